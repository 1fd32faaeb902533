package com.lansadex.lib_base.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

object AdapterUtils {
    // One page per fragment, in list order, owned by the given fragment's child fragment manager.
    fun createViewPagerListAdapter(fragment: Fragment, fragments: List<Fragment>): FragmentStateAdapter =
        object : FragmentStateAdapter(fragment) {
            override fun getItemCount(): Int = fragments.size

            // Returns the same instance each time, so a page recreated after being dropped gets
            // that fragment back.
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
}
