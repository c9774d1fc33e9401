package com.evtavo.baisc.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 仪表盘具体的项目
 */
@Entity(tableName = "dashboard_item")
data class DashboardItemEntity(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0,

    @ColumnInfo(name = "uid")
    var uid: Long = 0,
    //所属仪表盘
    @ColumnInfo(name = "panel_id")
    var panelId: Long = 0,

    @ColumnInfo(name = "pid")
    var pid: String = "",

    @ColumnInfo(name = "eidParent")
    var eidParent: String = "",

    @ColumnInfo(name = "eidSon")
    var eidSon: String? = "",

    @ColumnInfo(name = "style")
    var style: Int = 0,

    @ColumnInfo(name = "index")
    var index: Int = 0,
) : Serializable
