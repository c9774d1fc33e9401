/*
 * Holds a mutable list of vehicle brand records that kotlinx serialization can encode and decode.
 */
package com.evtavo.baisc.entity

import kotlinx.serialization.Serializable

@Serializable
data class VehicleBrandListBean(
    var records: MutableList<VehicleBrandBean>
)
