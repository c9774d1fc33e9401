package com.evtavo.baisc.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 *  @文件名:   OBDResourcePathBean
 */
@Serializable
@Parcelize
data class OBDResourcePathBean(val appType: String,
                               val downloadUrl: String,
                               val id: String,
                               val softName: String,
                               val softType: String) : Parcelable
