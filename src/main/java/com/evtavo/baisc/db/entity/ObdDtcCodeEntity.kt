/*
 * Maps one row of the obd_fault_code table, pairing a fault code with its description, for Room,
 * kotlinx and Java serialization.
 */
package com.evtavo.baisc.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * Because faultCode is the primary key, no two rows can share a code.
 */
@Entity(tableName = "obd_fault_code")
@Serializable
data class ObdDtcCodeEntity(
    @ColumnInfo(name = "fault_code")
    @PrimaryKey
    var faultCode: String = "",
    @ColumnInfo(name = "description")
    var description: String = "",
) : java.io.Serializable
