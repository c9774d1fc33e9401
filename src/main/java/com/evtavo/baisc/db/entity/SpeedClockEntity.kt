/*
 * Room entity for one row of the speed_clock table, with a user id, a time value, a text payload
 * and an online id that defaults to -1.
 */
package com.evtavo.baisc.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "speed_clock")
data class SpeedClockEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0L,

    @ColumnInfo(name = "user_id")
    var userId: String = "",

    @ColumnInfo(name = "time")
    var time: Long = 0L,

    @ColumnInfo(name = "data")
    var data: String = "",

    @ColumnInfo(name = "online_id")
    var onlineId: Int = -1,

    @Ignore
    var title: String = "",
) : Serializable
