/*
 * Maps one serial record to a Room table row, and the same class can also be converted to and from
 * JSON through kotlinx.serialization.
 */
package com.evtavo.baisc.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import kotlinx.serialization.Serializable

/**
 * The unique index on serial_no means an insert with an existing serialNo fails, unless the
 * insert's conflict strategy replaces or ignores it.
 */
@Serializable
@Entity(
    tableName = "serial_table",
    indices = [Index(
        value = ["serial_no"],
        unique = true,
    )]
)
/**
 * Because autoGenerate is on, Room treats the default id of 0 as unset and assigns a new key on
 * insert; the ColumnInfo names fix the schema, so renaming a property does not rename its column.
 */
data class SerialEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
    @ColumnInfo(name = "user_id")
    var userId: String = "",
    @ColumnInfo(name = "device_sn")
    var device_sn: String = "",
    @ColumnInfo(name = "create_time")
    var create_time: Long = 0L,
    @ColumnInfo(name = "serial_no")
    var serialNo: String = "",
    @ColumnInfo(name = "reg_time")
    var regTime: String = "",
    @ColumnInfo(name = "default_flag")
    var defaultFlag: Int = 0,
    @ColumnInfo(name = "is_new_blue")
    var is_new_blue: Int = 0,
    @ColumnInfo(name = "pdt_type")
    var pdtType: String = "",
    @ColumnInfo(name = "current_select")
    var isCurrentSelect: Int = 0,
    @ColumnInfo(name = "serial_state")
    var serialState: String = ""
)
