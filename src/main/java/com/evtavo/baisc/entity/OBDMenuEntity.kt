/*
 * Carries a menu entry's id, url and integer status, parcelable on Android and serializable with
 * kotlinx.serialization.
 */
package com.evtavo.baisc.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class OBDMenuEntity(
    val id: Int,
    val url: String,
    val status: Int
) : Parcelable
