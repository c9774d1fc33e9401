/*
 * Wraps one command string so Android can parcel it and kotlinx.serialization can encode it.
 */
package com.evtavo.baisc.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class OBDFunctionCmdEntity(
    val content: String
) : Parcelable
