/*
 * Room access to speed_clock rows, which carry a local id, an online_id and a user_id. An insert
 * replaces any conflicting row and returns the row id of the new row. Lookups page through one
 * user's rows or pick out those marked offline.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evtavo.baisc.db.entity.SpeedClockEntity

@Dao
interface SpeedClockDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSpeedClockEntity(speedClockEntity: SpeedClockEntity):Long

    @Delete
    fun deleteSpeedClockEntity(speedClockEntity: SpeedClockEntity)

    /**
     * Deletes by the id column alone, while the overload above deletes by the entity's primary
     * key.
     */
    @Query("DELETE FROM speed_clock WHERE id = :id")
    fun deleteSpeedClockEntity(id: Int)

    @Query("select * from speed_clock")
    fun getSpeedClockEntitys(): List<SpeedClockEntity>

    @Query("select * from speed_clock where online_id = :onlineId")
    fun getSpeedClockEntityByOnlineId(onlineId: Int): SpeedClockEntity?

    @Query("select * from speed_clock where user_id = :userId limit :limit offset :offset")
    fun getSpeedClockEntityByUserId(userId: String, limit: Int, offset: Int): List<SpeedClockEntity>

    /**
     * Returns the rows whose online_id is -1, the value this DAO treats as offline.
     */
    @Query("select * from speed_clock where online_id = -1")
    fun getOfflineSpeedClockEntitys(): List<SpeedClockEntity>

}
