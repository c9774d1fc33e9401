package com.evtavo.baisc.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A VIN decoded by the server (getBrandByVin), kept in data_vin under the VIN.
 */
@Entity(tableName = "data_vin")
data class DataVinBean(
    @PrimaryKey
    @ColumnInfo(name = "vin")
    var vin: String = "",
    @ColumnInfo(name = "auto_code")
    var auto_code: String = "",
    @ColumnInfo(name = "year")
    var year: String = "",
    @ColumnInfo(name = "car_brand")
    var car_brand: String = "",
    @ColumnInfo(name = "car_model")
    var car_model: String = ""
)
