/*
 * Declares blocking Room access to dashboard_item rows, each belonging to a panel through panel_id
 * and listed in ascending index order. The insert returns the new row id, the count queries let a
 * caller check whether a uid/panel/pid/eid combination already exists before adding, and rows are
 * then changed or removed by id, or cleared for a whole panel. None of the methods suspend.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtavo.baisc.db.entity.DashboardItemEntity

/**
 * Every method runs synchronously on the calling thread. The insert's Long is the SQLite rowid of
 * the stored row, and REPLACE swaps out any row whose key already exists.
 */
@Dao
interface DashboardItemDao {
    //添加一个item
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDashboardItemEntity(dashboardItemEntity: DashboardItemEntity):Long
    //删除一个dashboardItem
    @Query("DELETE FROM dashboard_item WHERE id = :id")
    fun deleteDashboardItem(id:Long)
    //删除一类dashboardItem
    @Query("DELETE FROM dashboard_item WHERE panel_id = :panelId")
    fun deleteDashboardItems(panelId:Long)
    //获取一个标记
    @Query("select * from dashboard_item WHERE id = :id ")
    fun getDashboardItemEntity(id:Long): DashboardItemEntity
    //获取一类标记
    @Query("select * from dashboard_item WHERE panel_id = :panelId ORDER BY `index` ASC")
    fun getDashboardItemEntitys(panelId:Long): MutableList<DashboardItemEntity>
    //查询是否重复添加item
    @Query("select count(id) from dashboard_item WHERE uid = :uid ANd panel_id = :panelId AND pid = :pid AND eidParent = :eidParent AND eidSon = :eidSon")
    fun getDashboardItemEntitySize(uid:Long,panelId:Long,pid:String,eidParent:String,eidSon:String):Int
    //查询是否重复添加item
    @Query("select count(id) from dashboard_item WHERE uid = :uid ANd panel_id = :panelId AND pid = :pid AND eidParent = :eidParent")
    fun getDashboardItemEntitySize(uid:Long,panelId:Long,pid:String,eidParent:String):Int

    //查询面板中item的数量
    @Query("select count(id) from dashboard_item WHERE panel_id = :panelId ")
    fun getDashboardItemSize(panelId:Long):Int

    /**
     * Writes all columns of the row with the same primary key; an entity with no stored row is
     * ignored, so new items must go through insertDashboardItemEntity.
     */
    @Update
    fun update(dashboardItemEntity: DashboardItemEntity)
}
