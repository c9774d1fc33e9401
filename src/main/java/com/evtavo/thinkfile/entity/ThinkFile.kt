package com.evtavo.thinkfile.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evtavo.thinkfile.enums.ThinkFileState
import java.util.Date

/**
 * 检测文件实体类
 *
 * @property id 主键id，自增
 * @property startTime 检测开始时间，默认为当前时间
 * @property endTime 检测结束时间
 * @property sn 诊断设备的sn
 * @property softPackageId 诊断软件的 软件包 id
 * @property version 诊断软件版本
 * @property vin 车辆（vin）
 * @property vid 检测文件的上传id
 * @property state 检测文件状态
 * @property dataJson 检测文件原始数据
 * @property dataVersion 检测文件数据版本
 */
@Entity(tableName = "think_file")
data class ThinkFile(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,

    @ColumnInfo(name = "start_time") var startTime: Date = Date(),

    @ColumnInfo(name = "end_time") var endTime: Date? = null,

    @ColumnInfo(name = "sn") var sn:String = "",

    @ColumnInfo(name = "soft_package_id") var softPackageId:String = "",

    @ColumnInfo(name = "version") var version: String = "",

    @ColumnInfo(name = "vin") var vin: String? = null,

    @ColumnInfo(name = "vid") var vid: String? = null,

    @ColumnInfo(name = "state") var state: ThinkFileState = ThinkFileState.UNDEFINED,

    @ColumnInfo(name = "data_json") var dataJson: String = "",

    @ColumnInfo(name = "data_version") var dataVersion: String = ""
)
