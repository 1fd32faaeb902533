/*
 * Sets up a statistics screen whose view pager swipes between a monthly page and a yearly page,
 * with the tabs tied to the pager through TabLayoutMediator.
 */
package com.lansadex.module_jiZhang.ui.tongji

import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_jiZhang.databinding.FragmentBillTongjituBinding
import com.google.android.material.tabs.TabLayoutMediator

class TongjiFragment: BaseFragment<BaseViewModel, FragmentBillTongjituBinding>(FragmentBillTongjituBinding::inflate) {
    override fun initView() {

        setTopView(binding.tvTitle)
        binding.viewPager.adapter = AdapterUtils.createViewPagerListAdapter(this,
            listOf(MonthPage(), YearPage())
        )
        // Tab labels follow the list order above: position 0 is MonthPage, and every other
        // position gets the yearly label.
        TabLayoutMediator(binding.tab, binding.viewPager) { tab, pos ->
            tab.text = if (pos == 0) "月度账单" else "年度账单"
        }.attach()
    }
}
