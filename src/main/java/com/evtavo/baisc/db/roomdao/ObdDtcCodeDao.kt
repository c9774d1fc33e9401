/*
 * Room data-access interface for obd_fault_code: it stores a fault code with its description,
 * replacing conflicting rows, and returns the description for a given code.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.evtavo.baisc.db.entity.ObdDtcCodeEntity

@Dao
interface ObdDtcCodeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSerialEntity(obdDtcCodeEntity: ObdDtcCodeEntity)

    @Query("select description from obd_fault_code WHERE fault_code = :faultCode")
    fun getDescription(faultCode: String):String?
}
