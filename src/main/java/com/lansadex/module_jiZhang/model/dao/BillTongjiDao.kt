/*
 * Statistics queries on bill_entity. Unlike BillDao, none of them filters by billName, so they
 * cover all ledgers together. They are one-shot suspend calls. Room maps the aliased result
 * columns onto MonthlySummary and TypeRanking by name.
 */
package com.lansadex.module_jiZhang.model.dao

import androidx.room.Dao
import androidx.room.Query

import com.lansadex.module_jiZhang.model.entity.BillEntity

@Dao
interface BillTongjiDao{
    // 按月统计收支
    @Query("""
    SELECT 
        SUM(CASE WHEN billType = '收入' THEN amount ELSE 0 END) as totalIncome,
        SUM(CASE WHEN billType = '支出' THEN amount ELSE 0 END) as totalExpense,
        COUNT(CASE WHEN billType = '收入' THEN 1 END) as incomeCount,
        COUNT(CASE WHEN billType = '支出' THEN 1 END) as expenseCount
    FROM bill_entity
    WHERE date BETWEEN :minDate AND :maxDate
""")
    /**
     * COUNT skips the NULL that CASE gives for other billTypes, so each count covers only its own
     * type. For example, 3 income rows and 2 expense rows give incomeCount 3 and expenseCount 2.
     */
    suspend fun getMonthlyIncomeExpense(minDate:Long,maxDate:Long):MonthlySummary
    // 某一类型在时间段内的账单
    @Query("""
    SELECT * FROM bill_entity 
    WHERE billType = :billType AND type = :type AND date BETWEEN :minDate AND :maxDate
    ORDER BY date DESC
""")
    /**
     * The bills of one billType and type in the range, newest first.
     */
    suspend fun getBillsByType(billType:String,type: String, minDate: Long, maxDate: Long): List<BillEntity>
    // 按类型排行前十的条目
    @Query("""
    SELECT type, SUM(amount) as totalAmount 
    FROM bill_entity 
    WHERE billType = :billType 
    AND date BETWEEN :startOfMonth AND :endOfMonth
    GROUP BY type
    ORDER BY totalAmount DESC
    LIMIT 10
""")
    /**
     * Amounts are summed per type and sorted largest first, and any type after the tenth is
     * dropped.
     */
    suspend fun getTypeRanking(billType: String, startOfMonth: Long, endOfMonth: Long): List<TypeRanking>
}
