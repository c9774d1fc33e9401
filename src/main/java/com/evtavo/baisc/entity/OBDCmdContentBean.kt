/*
 * Carries four string fields, serializable by kotlinx.serialization and passable as an Android
 * Parcelable through Parcelize-generated code.
 */
package com.evtavo.baisc.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class OBDCmdContentBean(
    val content: String,
    val url: String,
    val id: String,
    val version: String
) : Parcelable
