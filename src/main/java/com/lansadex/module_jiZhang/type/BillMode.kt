/*
 * Looks up a bill mode by its stored label; unknown labels throw.
 */
package com.lansadex.module_jiZhang.type

enum class BillMode(val type: String) {
    ShouRu("收入"), //0
    ZhiChu("支出") //1
    ;

    companion object {
        fun fromType(type: String) = BillMode.entries.firstOrNull { it.type == type }!!
    }
}
