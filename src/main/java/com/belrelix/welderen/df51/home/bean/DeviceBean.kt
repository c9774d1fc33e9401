/*
 * Holds a device's icon resource ID, name and a mutable, nullable address.
 */
package com.belrelix.welderen.df51.home.bean

data class DeviceBean(
    val iconID: Int,
    val name: String,
    var address: String?
)
