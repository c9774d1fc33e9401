/*
 * Declares the queries for the dashboard_panel table. Panels are keyed by id and grouped by uid,
 * and they can be read on their own or together with their items as PanelWithItemsEntity.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.evtavo.baisc.db.entity.DashboardPanelEntity
import com.evtavo.baisc.db.entity.PanelWithItemsEntity

@Dao
interface DashboardPanelDao {
    /**
     * REPLACE overwrites a conflicting panel row, and the returned Long is the rowid of the
     * written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDashboardPanelEntity(dashboardPanelEntity: DashboardPanelEntity): Long

    @Query("select * from dashboard_panel WHERE id = :id ")
    fun getDashboardPanelEntity(id: Long): DashboardPanelEntity

    @Query("SELECT * FROM dashboard_panel WHERE uid = :uid ")
    fun getDashboardPanelEntitys(uid: Long):  List<DashboardPanelEntity>

    @Transaction
    @Query("SELECT * FROM dashboard_panel WHERE uid = :uid ")
    fun getPanelWithItemsEntitys(uid: Long):  List<PanelWithItemsEntity>

    @Query("select count(id) from dashboard_panel WHERE uid = :uid ")
    fun getDashboardPanelSize(uid: Long):Int

    @Query("DELETE FROM dashboard_panel WHERE uid = :uid")
    fun deleteDashboardPanels(uid: Long): Unit

    @Query("DELETE FROM dashboard_panel WHERE id = :id")
    fun deleteDashboardPanel(id: Long): Unit
}
