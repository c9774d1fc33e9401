/*
 * Declares the queries for dashboard_user rows, selected by id, by user_id, or by user_id together
 * with vin; Room supplies the implementation.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.evtavo.baisc.db.entity.DashboardUserEntity
import com.evtavo.baisc.db.entity.UserWithPanelsEntity

@Dao
interface DashboardUserDao {


    /**
     * REPLACE removes a conflicting row before inserting; the Long return is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDashboardUserEntity(dashboardUserEntity: DashboardUserEntity): Long

    @Query("select * from dashboard_user WHERE id = :id ")
    fun getDashboardUserEntity(id:Long) : DashboardUserEntity


    @Query("select * from dashboard_user WHERE user_id = :userId AND vin = :vin" )
    fun getDashboardUserEntity(userId: String, vin: String): DashboardUserEntity?

    @Query("select * from dashboard_user WHERE user_id = :userId " )
    fun getDashboardUserEntitys(userId: String): List<DashboardUserEntity>

    @Query("select count(id) from dashboard_user WHERE user_id = :userId ")
    fun getDashboardUserSize(userId: String): Int

    @Query("SELECT * FROM dashboard_user WHERE user_id = :userId ")
    @Transaction
    fun getUserWithPanelsEntitys(userId: String): List<UserWithPanelsEntity>

    @Query("DELETE FROM dashboard_user WHERE id = :id")
    fun deleteDashboardPanel(id:Long)

    @Query("DELETE FROM dashboard_user WHERE user_id = :userId")
    fun deleteDashboardPanels(userId:String)

}
