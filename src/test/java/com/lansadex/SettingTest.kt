/*
 * Robolectric test of the settings tab. It seeds the cache directory with a file, checks the size
 * shown on the stHuanCun row, and clears it through the confirm dialog, whose labels and buttons
 * are found by text under the decor view.
 */
package com.lansadex

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lansadex.module_host.MainActivity
import com.lansadex.module_host.R
import com.lansadex.module_host.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @Before
    fun setUp() = clearDatabase()

    /**
     * Depth-first search that returns the first shown TextView whose text matches exactly, in
     * child order.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    @Test
    fun cacheRowClearsOnlyWhenConfirmedAndRoutedRowsDoNotCrash() {
        // 10240 bytes is 10 × 1024, which the row shows as 10.00KB.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "img.tmp")
        file.writeBytes(ByteArray(10240))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tab_setting)!!.performClick()
        val fm = activity.supportFragmentManager
        waitFor { fm.findFragmentById(R.id.container) is SettingFragment }
        val setting = fm.findFragmentById(R.id.container) as SettingFragment
        val row = setting.binding.stHuanCun
        val decor = activity.window.decorView
        assertEquals("10.00KB", row.rightString)

        row.performClick()
        waitFor { decor.find("您确定要清除缓存吗?") != null }
        decor.find("取消")!!.performClick()
        waitFor { decor.find("您确定要清除缓存吗?") == null }
        assertTrue(file.exists())
        assertEquals("10.00KB", row.rightString)

        row.performClick()
        waitFor { decor.find("您确定要清除缓存吗?") != null }
        decor.find("确定")!!.performClick()
        waitFor { row.rightString == "0K" && decor.find("您确定要清除缓存吗?") == null }
        assertFalse(file.exists())
        waitFor { decor.find("清理中!") == null }

        // 意见反馈, 隐私设置 and 关于我们 route to modules this app does not hold.
        listOf(setting.binding.stYiJian, setting.binding.stYinSi, setting.binding.stGuanYu).forEach {
            it.performClick()
            // waitFor { true } idles the main looper once, running any work the click posted
            // before the next row is clicked.
            waitFor { true }
        }
        assertTrue(setting.isResumed)
    }
}
