/*
 * Turns a 1-based month or a whole year into a millisecond timestamp range and hands it to
 * BillTongjiDao queries for totals, type rankings and bill lists. Ranges are built either by
 * formatting a "yyyy-MM-dd" string for DateTimeUtils.toTimestamp or with Calendar in the default
 * time zone, and both styles end 1 ms before the next period starts. getMonthlyDataByYear runs one
 * query per month through getStartAndEndOfMonth and keeps only months that have bills.
 */
package com.lansadex.module_jiZhang.ui.tongji

import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.module_jiZhang.model.dao.BillTongjiDao
import com.lansadex.module_jiZhang.model.dao.MonthlySummary
import com.lansadex.module_jiZhang.model.dao.TypeRanking
import com.lansadex.module_jiZhang.model.database.BillDatabase
import com.lansadex.module_jiZhang.model.entity.BillEntity
import java.util.Calendar

class TongjiRepository {
     /**
      * Created on first query, so BillDatabase.getInstance() must already work by the time any
      * suspend method runs.
      */
     private val dao: BillTongjiDao by lazy {
        BillDatabase.getInstance().billTongjiDao()
    }

    // 获取月度收支总额
    suspend fun getMonthlyIncomeExpense(year: Int, month: Int): MonthlySummary {
        // The month is written unpadded, and month + 1 names the following month for the end
        // bound.
        val startOfMonth = "${year}-${month}-01"
        val startOfNextMonth = "${year}-${month + 1}-01"

        val startTime = DateTimeUtils.toTimestamp(startOfMonth, "yyyy-MM-dd")
        // BETWEEN includes its end, so the range stops 1 ms before the next month's first day.
        val endTime = DateTimeUtils.toTimestamp(startOfNextMonth, "yyyy-MM-dd") - 1

        return dao.getMonthlyIncomeExpense(startTime, endTime)
    }

    suspend fun getTypeRanking(billType: String, year: Int, month: Int): List<TypeRanking> {
        val startOfMonth = "${year}-${month}-01"
        val startOfNextMonth = "${year}-${month + 1}-01"

        val startTime = DateTimeUtils.toTimestamp(startOfMonth, "yyyy-MM-dd")
        // BETWEEN includes its end, so the range stops 1 ms before the next month's first day.
        val endTime = DateTimeUtils.toTimestamp(startOfNextMonth, "yyyy-MM-dd") - 1
        return dao.getTypeRanking(billType, startTime, endTime)
    }
    /**
     * Whole-year range: from local midnight on 1 January of year to 1 ms before the next
     * 1 January, since BETWEEN includes its end.
     */
    suspend fun getTypeRanking(billType: String, year: Int): List<TypeRanking> {
        // Calendar months are 0-based, hence Calendar.JANUARY rather than 1.
        val startTime = Calendar.getInstance().apply {
            set(year, Calendar.JANUARY, 1, 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        val endTime = Calendar.getInstance().apply {
            set(year + 1, Calendar.JANUARY, 1, 0, 0, 0)
            set(Calendar.MILLISECOND, 0)

        }.timeInMillis - 1
        return dao.getTypeRanking(billType, startTime, endTime)
    }

    suspend fun getBillsByMonth(billType: String, type: String, year: Int, month: Int): List<BillEntity> {
        LoggerUtils.d("""
            $billType
            $type
            $year
            $month
            """.trimIndent())
        // month - 1 converts the 1-based month to Calendar's 0-based index, e.g. month 3 becomes
        // index 2.
        val startTime = Calendar.getInstance().apply {
            set(year, month - 1, 1, 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        // Passing month unchanged lands on the first day of the next month, e.g. month 3 sets
        // index 3; for month 12, lenient Calendar rolls index 12 over to January of year + 1.
        val endTime = Calendar.getInstance().apply {
            set(year, month, 1, 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis - 1
        // also logs the result list and returns it unchanged.
        return dao.getBillsByType(billType, type, startTime, endTime).also {
            LoggerUtils.d(it)
        }
    }
    // 获取按年分组的月份账单数据
    suspend fun getMonthlyDataByYear(billType: String, type: String, year: Int): List<Pair<Int, List<BillEntity>>> {
        val monthlyMap = mutableMapOf<Int, List<BillEntity>>()

        // 只获取当前可见月份的数据
        val monthsToView = if (year == DateTimeUtils.toYear(System.currentTimeMillis())) {
            Calendar.getInstance().get(Calendar.MONTH) + 1 // 当前月份
        } else {
            12 // 全年
        }

        for (month in monthsToView downTo 1) {
            val (start, end) = getStartAndEndOfMonth(year, month)
            // One DAO query per month; months with no bills never enter the map.
            val bills = dao.getBillsByType(billType, type, start, end)
            if (bills.isNotEmpty()) {
                monthlyMap[month] = bills
            }
        }

        // 按月份降序排列（最新月份在前）
        return monthlyMap.entries.sortedByDescending { it.key }.map { it.key to it.value }
    }

    internal fun getStartAndEndOfMonth(year: Int, month: Int): Pair<Long, Long> {
        val calendar = Calendar.getInstance()

        // 月份开始时间（毫秒时间戳）
        calendar.set(year, month - 1, 1, 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val start = calendar.timeInMillis

        // 月份结束时间（毫秒时间戳）
        calendar.add(Calendar.MONTH, 1)
        // The add above rolls the year forward, so month 12 ends 1 ms before January 1 of the next
        // year.
        val end = calendar.timeInMillis - 1

        return Pair(start, end)
    }
}
