/*
 * Maps one row of the dashboard_panel table as a Room entity that is also Serializable.
 */
package com.evtavo.baisc.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * Room ignores items, so it stays null unless code fills it.
 */
@Entity(tableName = "dashboard_panel")
data class DashboardPanelEntity constructor(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") var id: Long = 0,
    @ColumnInfo(name = "uid") var uid: Long = 0,
    @ColumnInfo(name = "panel_name") var panelName : String = String(),
    @Ignore var items : List<DashboardItemEntity> ?= null
) : Serializable{

}
