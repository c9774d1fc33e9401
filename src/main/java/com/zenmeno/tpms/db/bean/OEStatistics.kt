/*
 * Room row, also parcelable, holding a count for each token under one area, manufacturer code and
 * code; updateDate defaults to the moment the object is built.
 */
package com.zenmeno.tpms.db.bean

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.parcelize.Parcelize
import java.util.Date

@Entity(tableName = "OE_STATISTICS", primaryKeys = ["Area", "MfrsCode", "Code", "Token"])
@Parcelize
data class OEStatistics(
    @ColumnInfo("Area") val area: String,
    @ColumnInfo("Index") val index: String,
    @ColumnInfo("MfrsCode") val mfrsCode: String,
    @ColumnInfo("MfrsName") val mfrsName: String,
    @ColumnInfo("Code") val code: String,
    @ColumnInfo("Token") override val token: String,
    @ColumnInfo("Count") override val count: Int,
    @ColumnInfo("UpdateDate") val updateDate: Date = Date()
) : Parcelable, Statistics

/**
 * Joins area, manufacturer code and code with single spaces and leaves out the token, so rows that
 * differ only by token give the same string.
 */
fun OEStatistics.primaryKeysToString(): String {
    return "$area $mfrsCode $code"
}
