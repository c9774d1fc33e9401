package com.evtavo.baisc.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * Leaving id at 0 lets Room generate it on insert; panels is not stored, so it stays null until
 * code attaches the panels.
 */
@Entity(tableName = "dashboard_user")
data class DashboardUserEntity constructor(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") var id: Long = 0,
    @ColumnInfo(name = "user_id") var userId : String = String(),
    @ColumnInfo(name = "vin") var vin: String = String(),
    @ColumnInfo(name = "hud") var hud: Int = 0,
    @ColumnInfo(name = "landscape") var landscape: Int = 0,
    @ColumnInfo(name = "lock") var lock: Int = 0,
    @ColumnInfo(name = "zoom") var zoom: Int = 0,
    @ColumnInfo(name = "updateTime") var updateTime: Long = 0,
    @Ignore var panels : List<DashboardPanelEntity>? = null
): Serializable{

}
