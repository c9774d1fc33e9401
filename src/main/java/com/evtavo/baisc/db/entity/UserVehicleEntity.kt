/*
 * Maps one user vehicle to a Room table row keyed by VIN, encodable with kotlinx serialization and
 * also Java-serializable. Every field has a default, so a no-argument construction is possible.
 */
package com.evtavo.baisc.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * PrimaryKey(false) turns off auto-generation, so callers must supply a unique vin; the id column,
 * defaulting to -1, is a plain column, not the key.
 */
@Entity(tableName = "user_vehicle_table")
@Serializable
data class UserVehicleEntity(
    @PrimaryKey(false) @ColumnInfo(name = "vin") var vin: String = "",
    @ColumnInfo(name = "vehicle_name") var vehicleName: String = "",
    @ColumnInfo(name = "year") var year: String="",
    @ColumnInfo(name = "manufacturer")var manufacturer: String="",
    @ColumnInfo(name = "vehicleModel")var vehicleModel: String = "",
    @ColumnInfo(name = "vehicle_type")var vehicleType: String="",
    @ColumnInfo(name = "is_select") var isSelect: Boolean = false,
    @ColumnInfo(name = "is_change") var isChange: Boolean = false,
    @ColumnInfo(name = "is_online") var isOnline: Boolean = false,
    @ColumnInfo(name = "softPackageId") var softPackageId: String = "",
    @ColumnInfo(name = "id") var id: Int = -1,
):java.io.Serializable
