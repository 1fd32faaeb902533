/*
 * Holds a name paired with an integer count, compared by value.
 */
package com.lansadex.module_jiZhang.model.data

data class BillCount(
    val name: String,
    val count: Int
)
