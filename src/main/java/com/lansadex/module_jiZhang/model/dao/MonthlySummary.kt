/*
 * Result row for getMonthlyIncomeExpense; its field names match the query's column aliases.
 */
package com.lansadex.module_jiZhang.model.dao

data class MonthlySummary(
    val totalIncome: Double,
    val totalExpense: Double,
    val incomeCount: Int,
    val expenseCount: Int
)
