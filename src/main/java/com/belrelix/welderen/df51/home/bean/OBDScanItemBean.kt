/*
 * Holds one scanned code's name, optional mutable description, and an integer type defaulting to
 * 0.
 */
package com.belrelix.welderen.df51.home.bean

data class OBDScanItemBean(
    val dtcName: String, var dtcDesc: String? = null,
    val dtcType: Int = 0
)
