/*
 * Room table row, also serializable, keyed by brand name and holding one value string per name.
 */
package com.evtavo.baisc.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.serialization.Serializable

@Entity(tableName = "vin_decode_brand")
@Serializable
data class VinDecodeBrandEntity(
    @PrimaryKey
    @ColumnInfo(name = "name")
    var name: String = "",
    @ColumnInfo(name = "value")
    var value: String = ""
) {
    /**
     * Prints both columns; name alone identifies the row.
     */
    override fun toString(): String {
        return "VinDecodeBrandEntity(name=$name, value=$value)"
    }
}
