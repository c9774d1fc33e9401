/*
 * Wraps user vehicle entities in a serializable records list, reusing the database entity type
 * directly.
 */
package com.evtavo.baisc.entity

import com.evtavo.baisc.db.entity.UserVehicleEntity
import kotlinx.serialization.Serializable

@Serializable
data class VehicleListBean(
    var records: MutableList<UserVehicleEntity>
)
