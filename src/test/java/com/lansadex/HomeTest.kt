/*
 * Robolectric tests of the home screen reached through MainActivity. They cover this month's bills
 * and totals for the current ledger, and totals shown in 万 or 亿 units with two decimals. They also
 * cover the ledger dialog, which creates, renames, picks, merges and deletes ledgers. The current
 * ledger is read both from the title and from MMKV under 当前账单, so each check covers what is shown
 * and what is stored. Dialogs live in the home fragment's child fragment manager and are found by
 * their DialogBuilder tags.
 */
package com.lansadex

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.lib_dialog.dialog.DialogBuilder
import com.lansadex.lib_dialog.dialog.InputDialogFragment
import com.lansadex.lib_dialog.dialog.MenuDialogFragment
import com.lansadex.module_host.MainActivity
import com.lansadex.module_jiZhang.R
import com.lansadex.module_jiZhang.ui.JiZhangFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Read once per test instance; month is 1-based, as day() expects.
     */
    private val now = Calendar.getInstance()
    private val year = now.get(Calendar.YEAR)
    private val month = now.get(Calendar.MONTH) + 1

    @Before
    fun setUp() = clearDatabase()

    /**
     * The home fragment is added after setup returns, so the container is polled until it holds
     * one.
     */
    private fun openHome(): JiZhangFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var home: JiZhangFragment
        waitFor {
            (activity.supportFragmentManager.findFragmentById(com.lansadex.module_host.R.id.container) as? JiZhangFragment)
                ?.also { home = it } != null
        }
        return home
    }

    @Test
    fun homeShowsThisMonthsBillsAndTotalsOfTheCurrentLedger() {
        addBill("我的", "收入", "工资", 15000.0, day(year, month, 1))
        addBill("我的", "支出", "食物", 300.25, now.timeInMillis)
        addBill("我的", "支出", "交通", 200.0, now.timeInMillis)
        // Another ledger, the month before and the 1st of the next month stay out.
        addBill("工作", "支出", "购物", 99.0, now.timeInMillis)
        // One millisecond before the 1st is the last moment of the previous month; for month 12,
        // day(year, 13, 1) rolls over to 1 January of the next year through the lenient set of
        // Calendar.
        addBill("我的", "支出", "房屋", 70.0, day(year, month, 1) - 1)
        addBill("我的", "收入", "红包", 80.0, day(year, month + 1, 1))
        val home = openHome()
        val b = home.binding
        waitFor { b.rv.texts(R.id.tv_title) == listOf("工资", "食物", "交通") }
        assertEquals(listOf("¥15000.0", "-¥300.25", "-¥200.0"), b.rv.texts(R.id.tv_amount))
        // The balance 15000 − 500.25 = 14499.75 is shown in 万 as ¥1.45万; the expense total, under
        // 10000, stays plain as -¥500.25.
        waitFor { b.tvShengyu.text.toString() == "¥1.45万" }
        assertEquals("¥1.50万", b.tvShouru.text.toString())
        assertEquals("-¥500.25", b.tvZhichu.text.toString())
        assertEquals("%02d/01 ~ %02d/%02d".format(month, month, now.get(Calendar.DAY_OF_MONTH)), b.tvDate.text.toString())
    }

    @Test
    fun balanceBelowZeroAndAmountsInYi() {
        addBill("我的", "收入", "理财", 300.0, now.timeInMillis)
        addBill("我的", "支出", "医疗", 250_000_500.0, now.timeInMillis)
        val b = openHome().binding
        // 300 − 250000500 = −250000200, which is −2.500002亿 and reads -¥2.50亿; the expense total,
        // 2.500005亿, rounds to the same text.
        waitFor { b.tvShengyu.text.toString() == "-¥2.50亿" }
        assertEquals("-¥2.50亿", b.tvZhichu.text.toString())
    }

    @Test
    fun ledgersAreListedCreatedRenamedPickedAndDeleted() {
        addBill("我的", "支出", "食物", 10.0, now.timeInMillis)
        addBill("我的", "支出", "购物", 20.0, now.timeInMillis)
        val home = openHome()
        val fm = home.childFragmentManager
        home.binding.tvTitle.performClick()
        // Read afresh on each call, since the ledger dialog is dismissed and reopened during the
        // test.
        val list = { fm.fragments.filterIsInstance<DialogFragment>().first().requireView().findViewById<RecyclerView>(R.id.rv)!! }
        waitFor { list().texts(R.id.item_count) == listOf("共2条记录") }

        fun input(text: String) {
            val dialog = fm.findFragmentByTag(DialogBuilder.INPUT_DIALOG_TAG) as InputDialogFragment
            dialog.editText.setText(text)
            dialog.okButton.performClick()
        }
        // Opens the row's menu, taps entry item and waits for the menu dialog to go; here entry 0
        // renames and entry 1 deletes.
        fun menu(row: Int, item: Int) {
            list().getChildAt(row).findViewById<View>(R.id.item_menu)!!.performClick()
            waitFor { fm.findFragmentByTag(DialogBuilder.MENU_DIALOG_TAG) != null }
            (fm.findFragmentByTag(DialogBuilder.MENU_DIALOG_TAG) as MenuDialogFragment).itemViews[item].performClick()
            waitFor { fm.findFragmentByTag(DialogBuilder.MENU_DIALOG_TAG) == null }
        }

        list().rootView.findViewById<View>(R.id.iv_new)!!.performClick()
        waitFor { fm.findFragmentByTag(DialogBuilder.INPUT_DIALOG_TAG) != null }
        // A name of only spaces is refused with a toast and the input dialog closes, so the new
        // button is pressed again.
        input("  ")
        assertEquals("请输入账单名", ShadowToast.getTextOfLatestToast())
        waitFor { fm.findFragmentByTag(DialogBuilder.INPUT_DIALOG_TAG) == null }
        list().rootView.findViewById<View>(R.id.iv_new)!!.performClick()
        waitFor { fm.findFragmentByTag(DialogBuilder.INPUT_DIALOG_TAG) != null }
        input("工作")
        // A second add of one name leaves one row.
        home.model.addName("工作")
        waitFor { list().texts(R.id.item_title) == listOf("我的", "工作") }

        // Pairs the title text with the stored selection, which defaults to 我的 when unset.
        fun current() = listOf(home.binding.tvTitle.text.toString(), MMKVUtils.get("当前账单", "我的"))

        // Renaming moves the ledger's bills with it, and the selection if it is the current one.
        menu(0, 0)
        input("旅行")
        waitFor { list().texts(R.id.item_title) == listOf("旅行", "工作") }
        assertEquals(2, bills("旅行").size)
        assertEquals(listOf("旅行", "旅行"), current())
        waitFor { home.binding.rv.texts(R.id.tv_title) == listOf("食物", "购物") }

        // Picking a ledger remembers it and shows its bills.
        list().getChildAt(1).performClick()
        waitFor { home.binding.rv.texts(R.id.tv_title).isEmpty() }
        assertEquals(listOf("工作", "工作"), current())

        // Renaming onto an existing name merges the two.
        home.binding.tvTitle.performClick()
        waitFor { list().texts(R.id.item_title) == listOf("旅行", "工作") }
        menu(1, 0)
        input("旅行")
        waitFor { list().texts(R.id.item_title) == listOf("旅行") && current() == listOf("旅行", "旅行") }

        // Deleting removes the ledger and its bills; the current one falls back to 我的.
        menu(0, 1)
        waitFor { list().texts(R.id.item_title) == listOf("我的") }
        assertEquals(0, bills("旅行").size)
        assertEquals(listOf("我的", "我的"), current())
    }
}
