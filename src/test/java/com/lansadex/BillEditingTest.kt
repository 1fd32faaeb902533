/*
 * Robolectric tests of the bill editor in its three launch modes: a new bill for a ledger given as
 * the name extra, an existing bill given as the data extra, and a new bill whose date comes from
 * name, year, month and day extras. Each test works the income and expense toggles, the type grid,
 * the date dialog and the amount field. It then reads the stored row back with bills(), waiting
 * because the save runs off the main thread.
 */
package com.lansadex

import android.content.Intent
import android.view.View
import com.aigestudio.wheelpicker.WheelPicker
import com.lansadex.module_jiZhang.R
import com.lansadex.module_jiZhang.ui.BillEditingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BillEditingTest {
    @Before
    fun setUp() = clearDatabase()

    private fun open(extras: Intent.() -> Unit): BillEditingActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BillEditingActivity::class.java).apply(extras)
        return Robolectric.buildActivity(BillEditingActivity::class.java, intent).setup().get()
    }

    /** Opens the date dialog, checks the wheels start on [from] and confirms [to]. */
    private fun BillEditingActivity.pickDate(from: List<Int>?, to: List<Int>) {
        binding.lDate.performClick()
        val root = window.decorView
        // The date dialog appears asynchronously and its views sit under the activity's decor
        // view, so the lookup polls for the OK button.
        waitFor { root.findViewById<View>(R.id.tv_ok) != null }
        val wheels = listOf(R.id.wheel_year, R.id.wheel_month, R.id.wheel_day).map { root.findViewById<WheelPicker>(it)!! }
        if (from != null) assertEquals(from, wheels.map { it.value })
        // zip pairs the year, month and day wheels with the values in to, in order; the month is
        // 1-based, so listOf(2023, 11, 20) shows as 2023年11月20日.
        wheels.zip(to).forEach { (w, v) -> w.value = v }
        root.findViewById<View>(R.id.tv_ok)!!.performClick()
    }

    /** Text of each row of the type grid, with a mark on the selected one. */
    private fun BillEditingActivity.types() = binding.rv.texts(R.id.tv).mapIndexed { i, t ->
        if (binding.rv.getChildAt(i).findViewById<View>(R.id.iv_selected)!!.visibility == View.VISIBLE) "[$t]" else t
    }

    @Test
    fun addsAnIncomeBillWithPickedTypeAmountAndDate() {
        val a = open { putExtra("name", "旅行") }
        val b = a.binding
        assertEquals(View.GONE, b.titleBar.rightTextView.visibility)
        b.tvShouru.performClick()
        assertTrue(b.tvShouru.isSelected)
        assertEquals("[工资]", a.types().first())
        // Children follow the grid order, so index 2 is the third income type, 生活费.
        b.rv.getChildAt(2).performClick()
        assertEquals(listOf("工资", "兼职", "[生活费]"), a.types().take(3))
        a.pickDate(null, listOf(2023, 11, 20))
        assertEquals("2023年11月20日", b.tvDate.text.toString())
        // Both a non-number and a negative value are refused with a toast and leave the editor
        // open.
        b.etvAmount.setText("x")
        b.tvSave.performClick()
        assertEquals("请输入正确的数值", ShadowToast.getTextOfLatestToast())
        b.etvAmount.setText("-1")
        b.tvSave.performClick()
        assertEquals("请输入不小于0的数值", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        b.etvAmount.setText("12.5")
        b.tvSave.performClick()
        // Saving finishes the activity at once while the insert completes later, hence the wait
        // for the row.
        assertTrue(a.isFinishing)
        waitFor { bills("旅行").isNotEmpty() }
        val bill = bills("旅行").single()
        assertEquals(listOf("收入", "生活费", 12.5, day(2023, 11, 20)), listOf(bill.billType, bill.type, bill.amount, bill.date))
    }

    @Test
    fun opensAnIncomeBillFilledInThenSavesChangesAndDeletesIt() {
        addBill("我的", "收入", "红包", 80.0, day(2024, 3, 5))
        val a = open { putExtra("data", bills().single()) }
        val b = a.binding
        assertEquals("记录详情", b.titleBar.titleView.text.toString())
        assertEquals(listOf(true, false), listOf(b.tvShouru.isSelected, b.tvZhichu.isSelected))
        assertEquals(listOf("工资", "兼职", "生活费", "[红包]"), a.types().take(4))
        assertEquals("80.0", b.etvAmount.text.toString())
        assertEquals("2024年3月5日", b.tvDate.text.toString())
        // The wheels open on the stored date, not on today.
        a.pickDate(listOf(2024, 3, 5), listOf(2024, 3, 9))
        // Switching to expense moves the selection to the first expense type, so the tap on child
        // 1 then picks 购物.
        b.tvZhichu.performClick()
        assertEquals(listOf("[食物]", "购物"), a.types().take(2))
        b.rv.getChildAt(1).performClick()
        b.etvAmount.setText("66")
        b.tvSave.performClick()
        waitFor { bills().single().billType == "支出" }
        val saved = bills().single()
        assertEquals(listOf("购物", 66.0, day(2024, 3, 9), "我的"), listOf(saved.type, saved.amount, saved.date, saved.billName))

        // A second editor on the saved row offers 删除 in the title bar; the toast comes at once,
        // and the row goes asynchronously.
        val delete = open { putExtra("data", saved) }.binding.titleBar.rightTextView
        assertEquals("删除", delete.text.toString())
        delete.performClick()
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        waitFor { bills().isEmpty() }
    }

    @Test
    fun aDateGivenByTheCalendarIsKeptAndZeroExpenseIsSavedWithTheFirstType() {
        val a = open { putExtra("name", "我的"); putExtra("year", 2024); putExtra("month", 7); putExtra("day", 31) }
        val b = a.binding
        assertEquals("2024年7月31日", b.tvDate.text.toString())
        assertTrue(b.tvZhichu.isSelected)
        assertEquals("[食物]", a.types().first())
        // Zero passes the not-below-zero check, and with no type tapped the first expense type is
        // stored.
        b.etvAmount.setText("0")
        b.tvSave.performClick()
        waitFor { bills().isNotEmpty() }
        val bill = bills().single()
        assertEquals(listOf("支出", "食物", 0.0, day(2024, 7, 31)), listOf(bill.billType, bill.type, bill.amount, bill.date))
    }
}
