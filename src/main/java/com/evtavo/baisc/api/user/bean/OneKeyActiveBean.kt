/*
 * Holds one-key activation data as a serializable record mapping snake_case JSON keys to contact,
 * device code, device serial and activation flag.
 */
package com.evtavo.baisc.api.user.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OneKeyActiveBean(
    @SerialName("contact_way")
    var contactWay: String,
    @SerialName("device_code")
    var deviceCode: String,
    @SerialName("device_sn")
    var deviceSn: String,
    @SerialName("is_active")
    var isActive: Int
)
