/*
 * Result row for getTypeRanking; its fields match the selected type and totalAmount columns.
 */
package com.lansadex.module_jiZhang.model.dao

data class TypeRanking(
    val type: String,
    val totalAmount: Double
)
