package com.evtavo.baisc.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * 通用车辆数据表（WMI与CarMakeCode映射表）
 */
@Entity(tableName = "WMI")
@Serializable
data class WmiEntity(@PrimaryKey(autoGenerate = true)
                     @ColumnInfo(name = "_id") var _id: Int = 0,

                     /*WMI码*/
                     @ColumnInfo(name = "wmiCode")var wmiCode: String = "",

                     @ColumnInfo(name = "wmiValue")var wmiValue: String = "",

                     @ColumnInfo(name = "makerCode")var makerCode: String = "",

                     @ColumnInfo(name = "wmiUpdateTime")var wmiUpdateTime: String = "") : java.io.Serializable
