// Stand-in for the outside library com.sc.lib_ad (an ad service): shows no ad, written from this
// project's callers.
package com.sc.lib_ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** Shows no ad: empties the container and hides it. */
fun loadInformationFlowAd(fragment: Fragment, container: ViewGroup) = clear(container)

/** Shows no ad: empties the container and hides it. */
fun loadInformationFlowAd(activity: Activity, container: ViewGroup) = clear(container)

/** Nothing was loaded, so nothing is released. */
fun destroyInformationFlowAd(fragment: Fragment) {
}

/** Nothing was loaded, so nothing is released. */
fun destroyInformationFlowAd(activity: Activity) {
}

private fun clear(container: ViewGroup) {
    container.removeAllViews()
    container.visibility = View.GONE
}
