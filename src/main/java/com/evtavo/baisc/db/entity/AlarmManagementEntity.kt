/*
 * Room row for the alarm_management table holding per-uid, per-vin alarm settings: an int check
 * field beside a value for speed, temperature and driving, plus optional imperial unit and value
 * strings.
 */
package com.evtavo.baisc.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room assigns a new key on insert while id stays 0; temp_value defaults to -40, not 0, and
 * Serializable allows Java object serialization.
 */
@Entity(tableName = "alarm_management")
data class AlarmManagementEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "uid")
    var uid: String = "",
    @ColumnInfo(name = "vin")
    var vin: String = "",
    @ColumnInfo(name = "speed_check")
    var speedcheck: Int = 0,
    @ColumnInfo(name = "speed_value")
    var speedvalue: Int = 0,
    @ColumnInfo(name = "imperial_speed_unit")
    var imperialspeedunit: String? = null,
    @ColumnInfo(name = "imperial_speed_value")
    var imperialspeedvalue: String? = null,
    @ColumnInfo(name = "temp_check")
    var tempcheck: Int = 0,
    @ColumnInfo(name = "temp_value")
    var tempvalue: Int = -40,
    @ColumnInfo(name = "imperial_temp_unit")
    var imperialtempunit: String? = null,
    @ColumnInfo(name = "imperial_temp_value")
    var imperialtempvalue: String? = null,
    @ColumnInfo(name = "driving_check")
    var drivingcheck: Int = 0,
    @ColumnInfo(name = "driving_value")
    var drivingvalue: Int = 0,
    @ColumnInfo(name = "updateTime")
    var updateTime: Long = 0
) : Serializable
