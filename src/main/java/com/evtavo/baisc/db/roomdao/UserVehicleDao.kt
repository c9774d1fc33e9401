/*
 * Declares the Room operations on user_vehicle_table, most of them keyed by vin:
 * insert-or-replace, deletes, flag updates and reads. The selection lives in is_select.
 * setUserVehicleCheckByVin rewrites that column on every row, leaving 1 only on the matching vin,
 * and getSelectVehicle reads from the rows where it is 1.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.evtavo.baisc.db.entity.UserVehicleEntity

/**
 * getAllVehicle lists selected rows first, because is_select DESC puts 1 above 0. The CASE yields
 * vehicle_name only for unselected rows, so those follow in ascending name order. For example, a
 * selected "Zed" with unselected "Bee" and "Ant" comes out as Zed, Ant, Bee.
 */
@Dao
interface UserVehicleDao {

    /**
     * REPLACE removes any row that clashes on a key before inserting, so re-inserting a vehicle
     * overwrites all of its stored fields.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserVehicleEntity(userVehicleEntity: UserVehicleEntity)

    // 删除所有车辆信息
    @Query("DELETE FROM user_vehicle_table")
    suspend  fun deleteUserVehicleEntity()

    // 删除指定车辆
    @Query("DELETE FROM user_vehicle_table WHERE vin = :vin")
    fun deleteUserVehicleEntityByVin(vin:String)

    // 首先取消所有选中状态，然后将特定VIN的车辆设置为选中
    @Query("UPDATE user_vehicle_table SET is_select = CASE WHEN vin = :vin THEN 1 ELSE 0 END")
    fun setUserVehicleCheckByVin(vin: String)

    // 更新车辆选中状态
    @Update
     suspend fun updateSelectStatus(userVehicleEntity: UserVehicleEntity)

    //将指定车辆标记为已联网
    @Query("UPDATE user_vehicle_table SET is_online = 1 WHERE vin = :vin")
    fun setUserVehicleIsOnline(vin:String)

    // 查询所有用户车辆信息
    @Query("select * from user_vehicle_table ORDER BY is_select DESC,CASE WHEN is_select=0 THEN vehicle_name END asc ")
    fun getAllVehicle(): MutableList<UserVehicleEntity>

    // 获取选中车辆信息
    @Query("select * from user_vehicle_table WHERE is_select =1")
    fun  getSelectVehicle(): UserVehicleEntity?

    // 根据vin查询车辆
    @Query("select * from user_vehicle_table WHERE vin =:vin")
    fun  getVehicleForVin(vin: String): UserVehicleEntity?

    @Query("UPDATE user_vehicle_table SET id = :id WHERE vin = :vin")
    fun setOnlineId(id: String, vin: String)




}
