/*
 * Parcelable holder for either TPMS menu data or OE data. isOE defaults to whether oe is non-null,
 * but a caller can still pass it explicitly.
 */
package com.zenmeno.tpms.db.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TpmsOrOE(
    val tpmsMenuAll: TpmsMenuAll? = null,// TPMS有效数据
    val oe: OE? = null,                  // OE有效数据
    val isOE: Boolean = oe != null       // 是否是OE车型,false为TPMS车型
) : Parcelable
