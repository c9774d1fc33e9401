/*
 * Bundles an order type's ids, name, price text, remark and is_open value as a Parcelable.
 */
package com.evtavo.baisc.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderTypeBean(
    val id: Int,
    val orderTypeId: Int,
    val type: Int,
    val orderTypeName: String,
    val orderTypePrice: String,
    val remark: String,
    val is_open: Int,
) : Parcelable
