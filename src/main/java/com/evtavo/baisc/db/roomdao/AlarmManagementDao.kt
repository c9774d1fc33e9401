/*
 * Declares the Room operations on the alarm_management table: insert with replace, delete or look
 * up by id or by uid plus vin, and update matched on the primary key.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.evtavo.baisc.db.entity.AlarmManagementEntity

@Dao
interface AlarmManagementDao {

    /**
     * REPLACE removes any conflicting row before inserting, and the Long returned is the row id of
     * the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAlarmManagementEntity(alarmManagementEntity: AlarmManagementEntity): Long

    @Query("DELETE FROM alarm_management WHERE id = :id")
    fun deleteAlarmManagementEntity(id: Long)

    /**
     * uid is taken as a Long here but as a String in the uid and vin lookup below.
     */
    @Query("DELETE FROM alarm_management WHERE uid = :uid AND vin = :vin")
    fun deleteAlarmManagementEntity(uid: Long,vin:String)

    @Query("select * from alarm_management WHERE id = :id ")
    fun getAlarmManagementEntity(id: Long): AlarmManagementEntity?

    @Query("select * from alarm_management WHERE uid = :uid AND vin = :vin")
    fun getAlarmManagementEntity(uid: String,vin:String): AlarmManagementEntity?

    @Update
    fun update(alarmManagementEntity: AlarmManagementEntity)

}
