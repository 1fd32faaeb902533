package com.lansadex

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.module_jiZhang.model.database.BillDatabase
import com.lansadex.module_jiZhang.model.entity.BillEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** Runs the main looper until [condition] holds, giving Room's threads time to answer. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        // idle() runs only tasks already posted. Room posts its answers later from its own
        // threads, hence the loop and the sleep.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Fails after about 5 s.
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        Thread.sleep(20)
    }
}

/** Empties the database that BillDatabase keeps across tests. */
fun clearDatabase() = runBlocking(Dispatchers.IO) { BillDatabase.getInstance().clearAllTables() }

/**
 * Local midnight, month 1-based: day(2024, 3, 5) is 2024-03-05 00:00:00.000. clear() also zeroes
 * the milliseconds, and month 13 rolls into January.
 */
fun day(year: Int, month: Int, day: Int): Long =
    Calendar.getInstance().apply { clear(); set(year, month - 1, day) }.timeInMillis

fun addBill(ledger: String, billType: String, type: String, amount: Double, date: Long) =
    runBlocking(Dispatchers.IO) {
        // A null id lets Room assign one.
        BillDatabase.getInstance().billDao().add(BillEntity(null, ledger, billType, type, amount, date, 0))
    }

/** Every bill of [ledger], oldest first. */
fun bills(ledger: String = "我的"): List<BillEntity> = runBlocking(Dispatchers.IO) {
    // 0 to Long.MAX_VALUE spans every stored date.
    BillDatabase.getInstance().billDao().getMonthData(ledger, 0, Long.MAX_VALUE).first()
}

/** Lays the list out and returns the text of view [id] in each row. */
fun RecyclerView.texts(id: Int): List<String> {
    // RecyclerView creates children only for rows that fit, so the tall 6000-px layout brings
    // every row of these tests on screen.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 6000)
    // Rows without view id, such as the empty row, are skipped.
    return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
}
