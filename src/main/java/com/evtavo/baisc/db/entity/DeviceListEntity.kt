package com.evtavo.baisc.db.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * 设备列表
 */

@Entity(tableName = "device_table")
@Serializable
data class DeviceListEntity(
    @NonNull
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "device_sn")
    var deviceSn: String = "",

    @ColumnInfo(name = "address")
    var address: String = "",

    @ColumnInfo(name = "device_name")
    var deviceName: String = "",

    @ColumnInfo(name = "type")
    var type: Int = 0,

    @ColumnInfo(name = "def")
    var def: Int = 0,

    @ColumnInfo(name = "id")
    var id: Int = 0,

    @ColumnInfo(name = "new_blue")
    var isNewBlue: String = "",

    @ColumnInfo(name = "real_device_sn")
    var realDeviceSn: String = "",

    @ColumnInfo(name = "sn_type")
    var snType: String = "",

    @ColumnInfo(name = "new_product")
    var newProduct: String = "",

    @ColumnInfo(name = "soft_list")
    var softList: String = "",

    @ColumnInfo(name = "is_online")
    var isOnline: Boolean = false
)
