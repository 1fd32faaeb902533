/*
 * Robolectric test that the app starts the way the launcher starts it. The activity class comes
 * from the package's launch intent, the home fragment shows first with ledger 我的 and a hidden ad
 * slot, and each bottom tab swaps the fragment in the container.
 */
package com.lansadex

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.module_host.R
import com.lansadex.module_host.SettingFragment
import com.lansadex.module_jiZhang.ui.JiZhangFragment
import com.lansadex.module_jiZhang.ui.tongji.TongjiFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherOpensHomeAndSwitchesTabs() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, BaseApplication.application)
        // Loading the class by the launch intent's name ties the test to the manifest's launcher
        // entry, not to a fixed class.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        val fm = activity.supportFragmentManager
        waitFor { fm.findFragmentById(R.id.container) is JiZhangFragment }
        val home = fm.findFragmentById(R.id.container) as JiZhangFragment
        assertEquals("我的", home.binding.tvTitle.text.toString())
        // The ad slot stays empty and out of the way.
        assertEquals(View.GONE, home.binding.ad.visibility)

        // Each tab switch is polled, since the container changes after the click returns.
        activity.findViewById<View>(R.id.tab_tongji)!!.performClick()
        waitFor { fm.findFragmentById(R.id.container) is TongjiFragment }
        activity.findViewById<View>(R.id.tab_setting)!!.performClick()
        waitFor { fm.findFragmentById(R.id.container) is SettingFragment }
        activity.findViewById<View>(R.id.tab_ji_zhang)!!.performClick()
        waitFor { fm.findFragmentById(R.id.container) is JiZhangFragment }
    }
}
