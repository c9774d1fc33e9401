/*
 * Maps one row of the Room table think_file, which holds a start time, an optional end time,
 * identifier strings, a state and a JSON payload string tagged with its data version.
 */
package com.evtavo.baisc.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evtavo.baisc.api.thinkfile.enums.ThinkFileState
import java.util.Date

/**
 * Room's autoGenerate assigns the key on insert while id stays 0; endTime, vin and vid may remain
 * null, and state starts as UNDEFINED.
 */
@Entity(tableName = "think_file")
data class ThinkFile(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,

    @ColumnInfo(name = "start_time")
    var startTime: Date = Date(),

    @ColumnInfo(name = "end_time")
    var endTime: Date? = null,

    @ColumnInfo(name = "sn")
    var sn: String = "",

    @ColumnInfo(name = "soft_package_id")
    var softPackageId: String = "",

    @ColumnInfo(name = "version")
    var version: String = "",

    @ColumnInfo(name = "vin")
    var vin: String? = null,

    @ColumnInfo(name = "vid")
    var vid: String? = null,

    @ColumnInfo(name = "state")
    var state: ThinkFileState = ThinkFileState.UNDEFINED,

    @ColumnInfo(name = "data_json")
    var dataJson: String = "",

    @ColumnInfo(name = "data_version")
    var dataVersion: String = ""
)
