/*
 * Room entity for the statistics_info_data table, with the same event fields as StatisticsEntity
 * but stored in its own table.
 */
package com.evtavo.baisc.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "statistics_info_data")
data class StatisticsInfoEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var eventName: String = "",
    var eventType: String = "",
    var userBehavior: String = "",
    var sessionId: String = "",
    var sessionStart: Long = 0L,
    var sessionEnd: Long = 0L,
    var reportTime: Long = 0L,
    var jsonData: String = ""
) : Serializable
