/*
 * Room entity for the statistics_data table, holding one event with its type, user behavior,
 * session id, session start and end times, report time and a JSON text payload.
 */
package com.evtavo.baisc.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * eventName is the primary key, so a second row with the same event name collides on insert
 * instead of being added.
 */
@Entity(tableName = "statistics_data")
data class StatisticsEntity(
    @PrimaryKey
    var eventName: String = "",
    var eventType: String = "",
    var userBehavior: String = "",
    var sessionId: String = "",
    var sessionStart: Long = 0L,
    var sessionEnd: Long = 0L,
    var reportTime: Long = 0L,
    var jsonData: String = ""
) : Serializable
