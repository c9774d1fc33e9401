/*
 * Room row, also parcelable, that counts one TPMS menu entry for each token; the key is the eight
 * TpmsMenuAll key columns plus Token, so a token holds at most one count per entry.
 */
package com.zenmeno.tpms.db.bean

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.parcelize.Parcelize
import java.util.Date

@Entity(
    tableName = "TPMS_MENU_ALL_STATISTICS",
    primaryKeys = ["Area", "Make", "Make(CN)", "Model", "Model(CN)", "Year", "Frequency", "Type", "Token"]
)
@Parcelize
data class TpmsMenuAllStatistics(
    @ColumnInfo("Area") val area: String,
    @ColumnInfo("Make") val make: String,
    @ColumnInfo("Make(CN)") val make_cn: String,
    @ColumnInfo("Model") val model: String,
    @ColumnInfo("Model(CN)") val model_cn: String,
    @ColumnInfo("Year") val year: String,
    @ColumnInfo("Frequency") val frequency: String,
    @ColumnInfo("Type") val type: String,
    @ColumnInfo("Token") override val token: String,
    @ColumnInfo("Count") override val count: Int,
    @ColumnInfo("UpdateDate") val updateDate: Date = Date()
): Parcelable, Statistics

/**
 * Gives the same text as TpmsMenuAll.primaryKeysToString for equal key values and leaves out the
 * token, so this string can pair a statistics row with its menu row.
 */
fun TpmsMenuAllStatistics.primaryKeysToString(): String {
    return this.area + " " + this.make + " " + this.make_cn + " " +
            this.model + " " + this.model_cn + " " + this.year + " " + this.frequency + " " + this.type
}
