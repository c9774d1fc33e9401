/*
 * Serializable record holding sn, a nullable VinBean list and two counts, all with defaults.
 */
package com.evtavo.baisc.entity

import kotlinx.serialization.Serializable

@Serializable
data class DriverVinInfoBean(
    var sn: String? = "",
    var free_num: Int = 0,
    val list: List<VinBean>? = null,
    var days: Int = 0
) {
}
