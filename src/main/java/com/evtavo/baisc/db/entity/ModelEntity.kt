/*
 * Maps one row of the MODEL table, with maker and model codes, names and an update time stored as
 * text, for Room and kotlinx serialization.
 */
package com.evtavo.baisc.db.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * An _id of 0 counts as unset under autoGenerate, so Room assigns a new key on insert; the
 * defaults fill fields missing from serialized input.
 */
@Entity(tableName = "MODEL")
@Serializable
data class ModelEntity(
    @NonNull
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var _id: Int = 0,
    @NonNull
    @ColumnInfo(name = "makerCode")
    var makerCode: String = "",
    @NonNull
    @ColumnInfo(name = "makerName")
    var makerName: String = "",
    @NonNull
    @ColumnInfo(name = "modelCode")
    var modelCode: String = "",
    @NonNull
    @ColumnInfo(name = "modelEn")
    var modelEn: String = "",
    @NonNull
    @ColumnInfo(name = "modelUpdateTime")
    var modelUpdateTime: String = "",
)
