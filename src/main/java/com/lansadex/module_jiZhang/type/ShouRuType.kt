/*
 * Ties each stored label string to an entry and its icon; getImg(type) resolves the label first,
 * then returns that entry's mipmap id.
 */
package com.lansadex.module_jiZhang.type

import com.lansadex.module_jiZhang.R

enum class ShouRuType(val type: String) {
    GongZhi("工资"),
    JianZhi("兼职"),

    ShengHuoFei("生活费"),
    HongBao("红包"),
    Licai("理财"),
    JiangJin("奖金"),
    QiTa("其他")
    ;

    private fun getImg() = when (this) {
        GongZhi -> R.mipmap.icon_shouru1
        JianZhi -> R.mipmap.icon_shouru2
        ShengHuoFei -> R.mipmap.icon_shouru3
        HongBao -> R.mipmap.icon_shouru4
        Licai -> R.mipmap.icon_shouru5
        JiangJin -> R.mipmap.icon_shouru6
        QiTa -> R.mipmap.icon_shouru7
    }

    companion object {
        /**
         * Matches labels exactly; an unknown or empty label makes !! throw rather than return
         * null.
         */
        fun fromType(type: String) = ShouRuType.entries.firstOrNull { it.type == type }!!
        fun getImg(type: String) = fromType(type).getImg()
    }
}
