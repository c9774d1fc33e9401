/*
 * Room data-access interface for the MODEL table: it inserts one model, replacing conflicting
 * rows, and lists a maker's models by makerCode in ascending modelEn order.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.evtavo.baisc.db.entity.ModelEntity

@Dao
interface ModelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSerialEntity(modelDao: ModelEntity)

    @Query("select * from MODEL WHERE makerCode = :makerCode ORDER BY modelEn asc")
    fun getModelName(makerCode: String):List<ModelEntity>

}
