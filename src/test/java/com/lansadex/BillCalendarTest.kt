/*
 * Robolectric tests of the bill calendar screen. Bills are written straight into the shared Room
 * database, the activity is opened on ledger 我的, and the month picker, month view, list and add
 * button are driven as a user would drive them. Room answers on background threads, so every check
 * of data-backed views goes through waitFor rather than reading once. The month view is read by
 * drawing it onto a recording Canvas and is tapped by synthetic touch events at cell centres.
 */
package com.lansadex

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.haibin.calendarview.MonthView
import com.lansadex.lib_base.recycler.dp
import com.lansadex.module_jiZhang.R
import com.lansadex.module_jiZhang.ui.BillCalendarActivity
import com.lansadex.module_jiZhang.ui.BillEditingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BillCalendarTest {
    /**
     * The database instance outlives each test, so it is emptied first or one test's bills would
     * show in the next.
     */
    @Before
    fun setUp() = clearDatabase()

    private fun open(): BillCalendarActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BillCalendarActivity::class.java).putExtra("name", "我的")
        return Robolectric.buildActivity(BillCalendarActivity::class.java, intent).setup().get()
    }

    /**
     * Sets the wheels by value and confirms; months are 1-based, so pickMonth(2024, 3) makes the
     * header read 2024年3月.
     */
    private fun BillCalendarActivity.pickMonth(year: Int, month: Int) {
        binding.tvYearMonth.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePicker
        picker.wheelLayout.yearWheelView.value = year
        picker.wheelLayout.monthWheelView.value = month
        picker.okView.performClick()
    }

    /**
     * Cells run seven to a row, so index 9 lies in row 1, column 2 and is touched at (2.5 ×
     * itemWidth, 1.5 × itemHeight); the day must be in the shown month. Down and up share one time
     * stamp, making a tap with no movement.
     */
    private fun MonthView.tap(day: Int) {
        val i = items.indexOfFirst { it.isCurrentMonth && it.day == day }
        val x = (i % 7 + 0.5f) * itemWidth
        val y = (i / 7 + 0.5f) * itemHeight
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Days of the shown month on which the month view draws a dot. */
    private fun MonthView.dotDays(): List<Int> {
        // A sorted set drops repeat draws and returns days ascending, so the result compares with
        // listOf(5, 18) whatever the draw order.
        val dots = sortedSetOf<Int>()
        draw(object : Canvas() {
            override fun drawRoundRect(l: Float, t: Float, r: Float, b: Float, rx: Float, ry: Float, p: Paint) {
                // Only round rects whose width is within half a pixel of 6dp count as dots; the
                // cell comes from the rect's top-left, so top 0.6 × itemHeight and left 2.3 ×
                // itemWidth give index 0 × 7 + 2.
                if (Math.abs(r - l - 6f.dp) < 0.5f) dots += items[(t / itemHeight).toInt() * 7 + (l / itemWidth).toInt()].day
            }
        })
        return dots.toList()
    }

    @Test
    fun monthPickedShowsDotsTotalsAndTheTappedDaysBills() {
        // Only the 5th and 18th carry 我的 bills in March 2024: expenses 20 + 3.5 give -¥23.5,
        // income 15000 shows as ¥1.50万, and the 工作 bill on the 6th and the April bill add neither
        // dots nor totals.
        addBill("我的", "收入", "工资", 15000.0, day(2024, 3, 5))
        addBill("我的", "支出", "食物", 20.0, day(2024, 3, 5))
        addBill("我的", "支出", "交通", 3.5, day(2024, 3, 18))
        addBill("工作", "支出", "购物", 99.0, day(2024, 3, 6))
        addBill("我的", "支出", "房屋", 70.0, day(2024, 4, 1))
        val a = open()
        val b = a.binding
        val monthView = b.calendarView.monthView
        a.pickMonth(2024, 3)
        assertEquals("2024年3月", b.tvYearMonth.text.toString())
        waitFor { b.tvZhichuAmount.text.toString() == "-¥23.5" }
        assertEquals("¥1.50万", b.tvShouruAmount.text.toString())
        waitFor { monthView.dotDays() == listOf(5, 18) }

        monthView.tap(5)
        waitFor { b.rv.texts(R.id.tv_title) == listOf("食物", "工资") }
        assertEquals(listOf("-¥20.0", "¥15000.0"), b.rv.texts(R.id.tv_amount))
        assertEquals("03月05日账单", b.tvSelectedMonth.text.toString())

        // The add button passes the selected day with a 1-based month, here 2024, 3, 5.
        b.ivAddBill.performClick()
        val started = shadowOf(a).nextStartedActivity
        assertEquals(BillEditingActivity::class.java.name, started.component!!.className)
        assertEquals(listOf("我的", 2024, 3, 5), listOf(started.getStringExtra("name"),
            started.getIntExtra("year", 0), started.getIntExtra("month", 0), started.getIntExtra("day", 0)))

        // tvTotal jumps back to today; the test relies on no seeded bill falling in the current
        // month, so the expense total reads -¥0.0 and the day label is padded with %02d.
        b.tvTotal.performClick()
        val now = Calendar.getInstance()
        assertEquals("${now.get(Calendar.YEAR)}年${now.get(Calendar.MONTH) + 1}月", b.tvYearMonth.text.toString())
        waitFor { b.tvZhichuAmount.text.toString() == "-¥0.0" }
        assertEquals("%02d月%02d日账单".format(now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)),
            b.tvSelectedMonth.text.toString())
    }

    @Test
    fun dayListFollowsTheDatabaseAndARowOpensItsBill() {
        val now = Calendar.getInstance()
        val a = open()
        val b = a.binding
        // Today has no bills: the list shows its empty row, which opens nothing.
        waitFor { b.rv.texts(R.id.tv_title).isEmpty() && b.rv.childCount == 1 }
        assertEquals("暂无账单", ((b.rv.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString())
        b.rv.getChildAt(0).performClick()
        assertNull(shadowOf(a).nextStartedActivity)
        // A bill saved while the calendar is open shows up in the list and the month's total.
        addBill("我的", "支出", "医疗", 45.0, day(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)))
        waitFor { b.rv.texts(R.id.tv_title) == listOf("医疗") }
        waitFor { b.tvZhichuAmount.text.toString() == "-¥45.0" }
        b.rv.getChildAt(0).performClick()
        val started = shadowOf(a).nextStartedActivity
        assertEquals(BillEditingActivity::class.java.name, started.component!!.className)
        assertEquals(bills().single(), started.getSerializableExtra("data"))
    }
}
