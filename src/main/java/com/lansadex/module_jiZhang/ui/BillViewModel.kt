package com.lansadex.module_jiZhang.ui

import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction

import com.haibin.calendarview.Calendar
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.DateTimeUtils.toDay
import com.lansadex.lib_base.utils.DateTimeUtils.toMonth
import com.lansadex.lib_base.utils.DateTimeUtils.toYear
import com.lansadex.module_jiZhang.model.data.BillCount
import com.lansadex.module_jiZhang.model.database.BillDatabase
import com.lansadex.module_jiZhang.model.entity.BillEntity
import com.lansadex.module_jiZhang.model.entity.BillNameEntity
import com.lansadex.module_jiZhang.type.BillMode
import com.lansadex.module_jiZhang.ui.tongji.TongjiRepository

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Bills and ledgers over BillDatabase. Each callback runs on the main thread, first with the
 * current rows and again after every change to them; a later call for the same data replaces the
 * earlier one.
 */
class BillViewModel : BaseViewModel() {
    private val db = BillDatabase.getInstance()
    private val billDao = db.billDao()
    private val nameDao = db.billNameDao()
    private val jobs = HashMap<String, Job>()
    private val writeLock = Mutex()
    // Its month bounds are the ones the statistics use, so every screen counts a month alike.
    private val tongjiRepository = TongjiRepository()

    /**
     * One live collector per key: a new call cancels the job already under that key. Callers that
     * share a key replace each other instead of both being fed.
     */
    private fun <T> Flow<T>.observe(key: String, callback: (T) -> Unit) {
        jobs[key]?.cancel()
        jobs[key] = viewModelScope.launch { collect { callback(it) } }
    }

    // Writes outlive the screen: the editor finishes right after asking for one. They run one at
    // a time in the order asked (the lock is queued for before the first suspension), so a ledger
    // deleted and then added again stays.
    private fun write(block: suspend () -> Unit) {
        viewModelScope.launch(NonCancellable, CoroutineStart.UNDISPATCHED) {
            // The lock is held until the IO call returns, so the next write starts only after the
            // previous one finished.
            writeLock.withLock { withContext(Dispatchers.IO) { block() } }
        }
    }

    // Local midnight of the day, as the editor stores a bill's date; months are 1-based.
    private fun dayStart(year: Int, month: Int, day: Int): Long =
        java.util.Calendar.getInstance().apply { clear(); set(year, month - 1, day) }.timeInMillis

    /**
     * Repeating this leaves a single 我的 row, just as a second addName of one name does.
     */
    fun initBill() = addName("我的")

    fun addName(name: String) = write { nameDao.addName(BillNameEntity(name)) }

    fun renameBill(oldName: String, newName: String) = write {
        // Names and bills change in one transaction, so a failure leaves both tables on the old
        // name.
        db.withTransaction {
            nameDao.renameBill(oldName, newName)
            billDao.renameBill(oldName, newName)
        }
    }

    fun removeName(name: String) = write {
        db.withTransaction {
            nameDao.removeName(name)
            billDao.deleteBill(name)
        }
    }

    /**
     * Counts are read again each time the name list emits.
     */
    fun getBillNamesWithCount(callback: (List<BillCount>) -> Unit) =
        nameDao.getAllName().map { names -> names.map { BillCount(it, billDao.getBillCount(it)) } }
            .observe("names", callback)

    fun getMonthData(name: String, time: Long, callback: (List<BillEntity>) -> Unit) {
        // Bounds come from time's own year and month, so any instant inside a month selects the
        // whole month.
        val (start, end) = tongjiRepository.getStartAndEndOfMonth(time.toYear(), time.toMonth())
        billDao.getMonthData(name, start, end).observe("month", callback)
    }

    fun getMonthShouRuAmount(name: String, year: Int, month: Int, callback: (Double) -> Unit) =
        getMonthAmount(name, year, month, BillMode.ShouRu, callback)

    fun getMonthZhiChuAmount(name: String, year: Int, month: Int, callback: (Double) -> Unit) =
        getMonthAmount(name, year, month, BillMode.ZhiChu, callback)

    private fun getMonthAmount(name: String, year: Int, month: Int, mode: BillMode, callback: (Double) -> Unit) {
        val (start, end) = tongjiRepository.getStartAndEndOfMonth(year, month)
        // A month with no bills of the mode sums to null and is reported as 0.0. Each mode keys by
        // its own name, so income and expense are observed at once.
        billDao.getMonthAmount(name, start, end, mode.type).map { it ?: 0.0 }.observe(mode.name, callback)
    }

    fun addData(entity: BillEntity) = write { billDao.add(entity) }

    fun updateData(entity: BillEntity) = write { billDao.update(entity) }

    fun deleteData(entity: BillEntity) = write { billDao.delete(entity) }

    /** The days of the month that have bills, keyed as the calendar's setSchemeDate reads them. */
    fun getMapDate(name: String, year: Int, month: Int, callback: (Map<String, Calendar>) -> Unit) {
        val (start, end) = tongjiRepository.getStartAndEndOfMonth(year, month)
        // Each date keeps only year, month and day. associateBy keeps the last of equal keys, so
        // several bills on one day give one entry.
        billDao.getMapDate(name, start, end).map { dates ->
            dates.map { date ->
                Calendar().apply {
                    this.year = date.toYear()
                    this.month = date.toMonth()
                    day = date.toDay()
                }
            }.associateBy { it.toString() }
        }.observe("mapDate", callback)
    }

    fun getData(name: String, year: Int, month: Int, day: Int, callback: (List<BillEntity>) -> Unit) {
        // dayStart(2024, 3, 5) is 2024-03-05 00:00:00.000 local time, the value the tests' day()
        // builds.
        billDao.getData(dayStart(year, month, day), name).observe("day", callback)
    }
}
