/*
 * Host screen whose bottom tabs each map to a fragment constructor. A tap marks that tab selected
 * and puts a new fragment into the container. The first tab is opened only on a fresh start.
 */
package com.lansadex.module_host

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.lansadex.lib_base.recycler.replaceFragment
import com.lansadex.module_jiZhang.ui.JiZhangFragment
import com.lansadex.module_jiZhang.ui.tongji.TongjiFragment

/**
 * The launcher: shows 记账 first and switches between 记账, 统计 and 设置 from the bottom tabs.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Tab view id to the constructor of its fragment, so every tap creates a new instance.
        val tabs = mapOf(
            R.id.tab_ji_zhang to ::JiZhangFragment,
            R.id.tab_tongji to ::TongjiFragment,
            R.id.tab_setting to ::SettingFragment
        )
        // Throws if activity_main lacks any of the three ids.
        val views = tabs.keys.associateWith { findViewById<View>(it)!! }
        tabs.forEach { (id, create) ->
            views.getValue(id).setOnClickListener {
                // Exactly the tapped tab is selected; the others are cleared.
                views.forEach { (key, view) -> view.isSelected = key == id }
                supportFragmentManager.replaceFragment(R.id.container, create())
            }
        }
        // After recreation the fragment manager restores the shown fragment itself, so clicking
        // here would replace it.
        if (savedInstanceState == null) {
            views.getValue(R.id.tab_ji_zhang).performClick()
        }
    }
}
