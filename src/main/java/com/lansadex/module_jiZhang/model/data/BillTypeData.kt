/*
 * Turns each constant of the ShouRuType or ZhiChuType enum into a display pair of that constant's
 * type string and a drawable resource id. createData picks the enum by BillMode, then maps every
 * entry in declaration order, so the returned list follows the enum's order.
 */
package com.lansadex.module_jiZhang.model.data

import androidx.annotation.DrawableRes
import com.lansadex.module_jiZhang.R
import com.lansadex.module_jiZhang.type.BillMode
import com.lansadex.module_jiZhang.type.ShouRuType
import com.lansadex.module_jiZhang.type.ZhiChuType

data class BillTypeData(
    val text: String,
    @DrawableRes
    val img: Int
) {
    companion object {
        /**
         * The when branches have no else, so a new enum constant stops compilation until it gets
         * an icon here; for example, ZhiChu yields ten items, the last being ZhiChuType.QiTa with
         * icon_zhichu10, and ShouRu yields seven.
         */
        fun createData(mode: BillMode): List<BillTypeData> {
            return when (mode) {
                BillMode.ShouRu -> ShouRuType.entries.map {
                    when (it) {
                        ShouRuType.GongZhi -> BillTypeData(it.type, R.mipmap.icon_shouru1)
                        ShouRuType.JianZhi -> BillTypeData(it.type, R.mipmap.icon_shouru2)
                        ShouRuType.ShengHuoFei -> BillTypeData(it.type, R.mipmap.icon_shouru3)
                        ShouRuType.HongBao -> BillTypeData(it.type, R.mipmap.icon_shouru4)
                        ShouRuType.Licai -> BillTypeData(it.type, R.mipmap.icon_shouru5)
                        ShouRuType.JiangJin -> BillTypeData(it.type, R.mipmap.icon_shouru6)
                        ShouRuType.QiTa -> BillTypeData(it.type, R.mipmap.icon_shouru7)
                    }
                }

                BillMode.ZhiChu -> ZhiChuType.entries.map {
                    when (it) {
                        ZhiChuType.ShiWu -> BillTypeData(it.type, R.mipmap.icon_zhichu1)
                        ZhiChuType.GouWu -> BillTypeData(it.type, R.mipmap.icon_zhichu2)
                        ZhiChuType.FangWu -> BillTypeData(it.type, R.mipmap.icon_zhichu3)
                        ZhiChuType.JiaoTong -> BillTypeData(it.type, R.mipmap.icon_zhichu4)
                        ZhiChuType.YiLiao -> BillTypeData(it.type, R.mipmap.icon_zhichu5)
                        ZhiChuType.LvYou -> BillTypeData(it.type, R.mipmap.icon_zhichu6)
                        ZhiChuType.JiaoYu -> BillTypeData(it.type, R.mipmap.icon_zhichu7)
                        ZhiChuType.TongXun -> BillTypeData(it.type, R.mipmap.icon_zhichu8)
                        ZhiChuType.ChongWu -> BillTypeData(it.type, R.mipmap.icon_zhichu9)
                        ZhiChuType.QiTa -> BillTypeData(it.type, R.mipmap.icon_zhichu10)
                    }
                }
            }
        }
    }
}
