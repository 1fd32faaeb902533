/*
 * Ties each stored label string to an entry and its mipmap icon; getImg(type) looks the entry up
 * by label, then returns its icon id.
 */
package com.lansadex.module_jiZhang.type

import com.lansadex.module_jiZhang.R

enum class ZhiChuType(val type: String) {
    ShiWu("食物"),
    GouWu("购物"),
    FangWu("房屋"),
    JiaoTong("交通"),
    YiLiao("医疗"),
    LvYou("旅游"),
    JiaoYu("教育"),
    TongXun("通讯"),
    ChongWu("宠物"),
    QiTa("其他")
    ;

    /**
     * The when has no else branch, so a new entry won't compile until it is given an icon.
     */
    private fun getImg() = when (this) {
        ShiWu -> R.mipmap.icon_zhichu1
        GouWu -> R.mipmap.icon_zhichu2
        FangWu -> R.mipmap.icon_zhichu3
        JiaoTong -> R.mipmap.icon_zhichu4
        YiLiao -> R.mipmap.icon_zhichu5
        LvYou -> R.mipmap.icon_zhichu6
        JiaoYu -> R.mipmap.icon_zhichu7
        TongXun -> R.mipmap.icon_zhichu8
        ChongWu -> R.mipmap.icon_zhichu9
        QiTa -> R.mipmap.icon_zhichu10
    }

    companion object {
        fun fromType(type: String) = ZhiChuType.entries.firstOrNull { it.type == type }!!
        fun getImg(type: String) = fromType(type).getImg()
    }
}
