/*
 * Room data access for serial_table, whose rows tie a serial_no to a user_id and carry a
 * current_select flag marking the chosen serial. Reads filter by user, by serial or by that flag.
 * Inserts replace a row whose key already exists. Deletes work by serial, by user, or on the whole
 * table.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtavo.baisc.db.entity.SerialEntity

@Dao
interface SerialNoDao {
    @Query("select * from serial_table")
    fun getAllSerialNo(): List<SerialEntity>

    /**
     * Rows with a NULL user_id are left out as well, because a != comparison against NULL is never
     * true in SQL.
     */
    @Query("select * from serial_table WHERE user_id != :userId")
    suspend fun getOtherSerialNo(userId: String): List<SerialEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSerialEntity(serialEntity: SerialEntity)

    /**
     * current_select is compared as an Int, so callers pass the stored numeric flag. The result is
     * null when the user has no matching row, and Room returns the first row read if several
     * match.
     */
    @Query("select * from serial_table WHERE user_id = :userId AND current_select = :isCurrentSelect")
    suspend fun getCurrentSelectSn(userId: String,isCurrentSelect:Int): SerialEntity?

    @Query("select * from serial_table WHERE user_id = :userId")
    suspend fun getSerialByAccount(userId: String): List<SerialEntity>

    @Query("select * from serial_table WHERE user_id = :userId AND serial_no = :serialNo")
    suspend fun getSerialEntityBySn(userId: String,serialNo: String): SerialEntity

    /**
     * The filter has no user_id, so the serial is removed for every user.
     */
    @Query("DELETE FROM serial_table WHERE serial_no = :serialNo")
    suspend fun deleteSerialEntityBySn(serialNo: String)

    @Query("DELETE FROM serial_table WHERE user_id = :userId")
    suspend fun deleteAllSerialEntityByUserId(userId: String)

    @Query("DELETE FROM serial_table")
    suspend fun deleteAllSerialEntity()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSerialNoEntityList(serialEntityList : List<SerialEntity>)
    /**
     * Writes all columns of the stored row whose primary key matches the entity. This method is
     * not suspend, so it runs on the caller's thread.
     */
    @Update
    fun updateSelectStatus(serialEntity: SerialEntity)


}
