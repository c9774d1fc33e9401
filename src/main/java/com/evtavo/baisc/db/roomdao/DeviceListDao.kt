/*
 * Room data-access interface for device_table: it lists devices with the default one first, looks
 * up single rows by name, serial number or default flag, deletes rows, and marks the default or
 * online device through SQL updates. The deletes and the entity update are suspend functions; the
 * other methods block the calling thread.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.evtavo.baisc.db.entity.DeviceListEntity

/**
 * 设备列表数据库
 **/
@Dao
interface DeviceListDao {


    /**
     * def is sorted descending, so a row with def 1 comes before rows with def 0.
     */
    @Query("select * from device_table order by def desc")
    fun getAllSerialNo(): List<DeviceListEntity>

    /**
     * Gives null when no row has def = 1.
     */
    @Query("select * from device_table WHERE def = 1")
    fun getDefDevice(): DeviceListEntity?

    @Query("select * from device_table WHERE def = 1")
    fun defDeviceListEntity(): DeviceListEntity?

    @Query("select * from device_table WHERE id = 0")
    fun getDeviceListEntityById(): List<DeviceListEntity>

    @Query("select * from device_table WHERE device_name = :name")
    fun getEntityByName(name: String): DeviceListEntity?


    @Query("select * from device_table WHERE device_sn = :deviceSn")
    fun getEntityByDeviceSn(deviceSn: String): DeviceListEntity?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSerialEntity(
        deviceListEntity: DeviceListEntity
    )

    @Query("DELETE FROM device_table WHERE device_sn = :deviceSn")
    suspend fun deleteSerialEntityBySn(deviceSn: String)


    @Query("DELETE FROM device_table")
    suspend fun deleteAllSerialEntity()

    /**
     * Rewrites def on every row: called with address A on rows A(def 0) and B(def 1), it leaves
     * A(def 1) and B(def 0), so one statement moves the default.
     */
    @Query("UPDATE device_table SET def = CASE WHEN address = :address THEN 1 ELSE 0 END")
    fun setDefByAddress(address: String)

    @Query("UPDATE device_table SET def = CASE WHEN device_name = :deviceName THEN 1 ELSE 0 END")
    fun setDefByDeviceName(deviceName: String)

    @Query("UPDATE device_table SET is_online = 1 WHERE address = :address")
    fun setDeviceIsOnline(address: String)

    @Query("UPDATE device_table SET def = CASE WHEN device_sn = :deviceSn THEN 1 ELSE 0 END")
    fun setDefByDeviceSn(deviceSn: String)

    @Query("UPDATE device_table SET id = :id WHERE address = :address")
    fun setOnlineId(id: String, address: String)

    /** 更新设备的选中状态*/
    @Update
    suspend fun updateSelectStatus(deviceListEntity: DeviceListEntity)


}
