/*
 * Robolectric tests that seed bills in two ledgers and both modes, open the 统计 tab of
 * MainActivity, pick a date on a pager page, and check the count, total, chart, ranking list and
 * the BillTypeActivity a ranking row opens. openPage must run first: it sets the shared activity
 * that tap later uses to read the started intent. changesOnMain is registered before pick so that
 * each later list refresh is recorded. Results load asynchronously, so each check on them is
 * polled through waitFor.
 */
package com.lansadex

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.module_host.MainActivity
import com.lansadex.module_jiZhang.R
import com.lansadex.module_jiZhang.databinding.PageMonthBinding
import com.lansadex.module_jiZhang.ui.tongji.BillTypeActivity
import com.lansadex.module_jiZhang.ui.tongji.TongjiFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.job
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.lansadex.module_host.R as HostR

@RunWith(RobolectricTestRunner::class)
class TongjiTest {
    @Before
    fun setUp() {
        clearDatabase()
        // Two ledgers, both modes; bills on the 1st belong to that month only.
        addBill("我的", "支出", "食物", 30.0, day(2023, 3, 1))
        addBill("旅行", "支出", "食物", 20.5, day(2023, 3, 15))
        addBill("我的", "支出", "交通", 100.0, day(2023, 3, 20))
        addBill("旅行", "收入", "工资", 12345.0, day(2023, 3, 10))
        // The bills on 2023-02-28 and 2023-12-31 sit inside 2023 but outside March.
        addBill("我的", "支出", "购物", 12.0, day(2023, 2, 28))
        addBill("我的", "支出", "食物", 7.0, day(2023, 4, 1))
        addBill("我的", "支出", "购物", 8.0, day(2023, 12, 31))
        // This 2024 bill must show in neither the 2023 totals nor the 2023 chart.
        addBill("我的", "支出", "食物", 1000.0, day(2024, 1, 1))
    }

    /**
     * Set by openPage; tap reads the intents started from it.
     */
    private lateinit var activity: MainActivity

    /** Opens 统计 from the launcher and returns the pager's page [index] once it has a view. */
    private fun openPage(index: Int): Fragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(HostR.id.tab_tongji)!!.performClick()
        val fm = activity.supportFragmentManager
        waitFor { fm.findFragmentById(HostR.id.container) is TongjiFragment }
        val tongji = fm.findFragmentById(HostR.id.container) as TongjiFragment
        tongji.binding.viewPager.currentItem = index
        waitFor {
            // Each poll lays out the whole window at 1920x1920 px, so the pager and lists get a
            // size and bind their rows.
            val spec = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
            activity.window.decorView.run { measure(spec, spec); layout(0, 0, 1920, 1920) }
            // Page up and its first loads done, so they cannot land after a picked date's.
            val page = tongji.childFragmentManager.findFragmentByTag("f$index")
            page?.view != null && page.viewLifecycleOwner.lifecycleScope.coroutineContext.job.children.none { it.isActive }
        }
        return tongji.childFragmentManager.findFragmentByTag("f$index")!!
    }

    /**
     * Both the month page (0) and the year page (1) are read through PageMonthBinding.
     */
    private val Fragment.page get() = (this as BaseFragment<*, *>).binding as PageMonthBinding

    /**
     * Sets the dialog's wheels directly and presses 确定, leaving the day wheel as it is.
     */
    private fun pick(page: PageMonthBinding, year: Int, month: Int) {
        page.tvDate.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePicker
        picker.wheelLayout.yearWheelView.value = year
        picker.wheelLayout.monthWheelView.value = month
        picker.okView.performClick()
    }

    /**
     * Null until data is set, so a waitFor on it keeps polling.
     */
    private fun chart(page: PageMonthBinding) =
        page.barChart.data?.getDataSetByIndex(0)?.entries?.map { it.y.toDouble() }

    /**
     * Month numbers are 1-based: months(3 to 12345.0) gives twelve values, all 0.0 except index 2.
     */
    private fun months(vararg values: Pair<Int, Double>) =
        DoubleArray(12).also { a -> values.forEach { a[it.first - 1] = it.second } }.toList()

    /** For each change of [rv]'s rows from now on, whether it came on the main thread. */
    private fun changesOnMain(rv: RecyclerView) = mutableListOf<Boolean>().also { seen ->
        rv.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only whole-list onChanged calls are counted, not range notifications.
            override fun onChanged() { seen += Looper.myLooper() == Looper.getMainLooper() }
        })
    }

    private fun texts(rv: RecyclerView, vararg ids: Int) = ids.map { rv.texts(it) }

    /** Taps ranking row [row] and starts the screen it asks for. */
    private fun tap(rv: RecyclerView, row: Int, checkIntent: (Intent) -> Unit = {}): BillTypeActivity {
        rv.texts(R.id.tv_title)
        // getChildAt indexes attached children, which match the adapter rows only while the list
        // is unscrolled.
        rv.getChildAt(row).performClick()
        // Robolectric only records the intent, so the next line builds the activity from it;
        // checkIntent lets a caller assert on the intent first.
        val intent = shadowOf(activity).nextStartedActivity.also(checkIntent)
        return Robolectric.buildActivity(BillTypeActivity::class.java, intent).setup().get()
    }

    @Test
    fun monthPageShowsPickedMonthAcrossLedgersAndOpensTypeBills() {
        val page = openPage(0).page
        val changes = changesOnMain(page.rv)
        pick(page, 2023, 3)
        // March expenses across both ledgers: 30 + 20.5 + 100 = 150.5 over 3 bills; the bills on
        // Feb 28 and Apr 1 are excluded.
        waitFor { page.tvDate.text == "2023年3月" && page.tvBillCount.text == "共支出3笔，合计" }
        assertEquals("￥150.5", page.tvAmount.text.toString())
        // The month page still charts every month of the picked year: Feb 12, Mar 150.5, Apr 7,
        // Dec 8.
        waitFor { chart(page) == months(2 to 12.0, 3 to 150.5, 4 to 7.0, 12 to 8.0) }
        // Rows are ranked by amount: 交通 100.0 comes before 食物 30 + 20.5 = 50.5.
        waitFor { page.rv.texts(R.id.tv_title) == listOf("交通", "食物") }
        assertEquals(listOf(listOf("1", "2"), listOf("-￥100.0", "-￥50.5")),
            texts(page.rv, R.id.item_index, R.id.tv_amount))

        // The 食物 row opens that month's 食物 bills from both ledgers, newest first.
        val detail = tap(page.rv, 1)
        // Newest first: the bill on the 15th (20.5) comes before the one on the 1st (30.0).
        waitFor { detail.binding.rvMonth.texts(R.id.tv_amount) == listOf("-¥20.5", "-¥30.0") }
        assertEquals(View.VISIBLE, detail.binding.layoutMonth.visibility)
        assertEquals("2023年3月", detail.binding.itemDate.text.toString())
        assertEquals("支出￥50.5", detail.binding.itemAmount.text.toString())

        page.tvModeShouru.performClick()
        waitFor { page.tvBillCount.text == "共收入1笔，合计" && chart(page) == months(3 to 12345.0) }
        // 12345 is expected as ￥1.23万.
        assertEquals("￥1.23万", page.tvAmount.text.toString())
        waitFor { texts(page.rv, R.id.tv_title, R.id.tv_amount) == listOf(listOf("工资"), listOf("￥1.23万")) }
        val income = tap(page.rv, 0)
        waitFor { income.binding.itemAmount.text == "收入￥12345.0" }
        assertEquals(listOf("¥12345.0"), income.binding.rvMonth.texts(R.id.tv_amount))
        // One main-thread onChanged for the pick and one for the mode switch.
        assertEquals(listOf(true, true), changes)
    }

    @Test
    fun yearPageShowsPickedYearAndOpensTypeBillsGroupedByMonth() {
        val page = openPage(1).page
        val changes = changesOnMain(page.rv)
        pick(page, 2023, 1)
        // Six 2023 expense bills: 30 + 20.5 + 100 + 12 + 7 + 8 = 177.5.
        waitFor { page.tvDate.text == "2023年" && page.tvBillCount.text == "共支出6笔，合计" }
        assertEquals("￥177.5", page.tvAmount.text.toString())
        waitFor { chart(page) == months(2 to 12.0, 3 to 150.5, 4 to 7.0, 12 to 8.0) }
        waitFor {
            // 食物 is 30 + 20.5 + 7 = 57.5 and 购物 is 12 + 8 = 20.0.
            texts(page.rv, R.id.tv_title, R.id.tv_amount) ==
                listOf(listOf("交通", "食物", "购物"), listOf("-￥100.0", "-￥57.5", "-￥20.0"))
        }

        // The year page sends no month extra, so the detail screen hides layoutMonth and groups
        // the bills by month.
        val detail = tap(page.rv, 1) { assertFalse(it.hasExtra("month")) }
        val rv = detail.binding.rv
        // Only months with 食物 bills appear, newest first: April (7.0), then March (50.5).
        waitFor { rv.texts(R.id.item_date) == listOf("2023年4月", "2023年3月") }
        assertEquals(View.GONE, detail.binding.layoutMonth.visibility)
        assertEquals(listOf("支出￥7.0", "支出￥50.5"), rv.texts(R.id.item_amount))
        val march = rv.getChildAt(1).findViewById<RecyclerView>(R.id.item_rv)!!
        assertEquals(listOf("-¥20.5", "-¥30.0"), march.texts(R.id.tv_amount))

        page.tvModeShouru.performClick()
        waitFor { page.tvBillCount.text == "共收入1笔，合计" && chart(page) == months(3 to 12345.0) }
        assertEquals("￥1.23万", page.tvAmount.text.toString())
        waitFor { page.rv.texts(R.id.tv_title) == listOf("工资") }
        assertEquals(listOf(true, true), changes)
    }
}
