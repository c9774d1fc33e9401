/*
 * Maps one row of the MAKER Room table, and is also serializable with kotlinx.serialization.
 */
package com.evtavo.baisc.db.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Entity(tableName = "MAKER")
data class MakerEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    @NonNull
    var _id: Int = 0,
    @ColumnInfo(name = "makerCode")
    @NonNull
    var makerCode: String = "",
    @ColumnInfo(name = "makerNameEn")
    @NonNull
    var makerNameEn: String = "",
    @ColumnInfo(name = "makerUpdateTime")
    @NonNull
    var makerUpdateTime: String = ""
)
