/*
 * Serializable record of manufacturer and softPackageId, both defaulting to empty; only
 * manufacturer can be reassigned.
 */
package com.evtavo.baisc.entity

import kotlinx.serialization.Serializable

@Serializable
data class VehicleBrandBean(
    var manufacturer: String = "",
    val softPackageId: String = ""
)
