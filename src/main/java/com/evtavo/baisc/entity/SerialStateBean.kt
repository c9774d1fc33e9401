/*
 * Parcelable serial number with two flag strings; only upgradeFlag is read-only.
 */
package com.evtavo.baisc.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SerialStateBean(
    var serialNo: String = "",
    var forbitFlag: String = "",
    val upgradeFlag: String = ""
): Parcelable
