/*
 * Declares Room access to the WMI table: inserts replace conflicting rows, a lookup by wmiCode
 * returns the maker code, and other queries list all rows, clear the table, or fetch the newest
 * row overall or for a code, value and maker triple.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.evtavo.baisc.db.entity.WmiEntity

@Dao
interface WmiDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSerialEntity(wmiEntity: WmiEntity)

    @Query("select makerCode from WMI WHERE wmiCode = :wmiCode")
    fun getMakerCode(wmiCode:String):String

    @Query("select * from WMI")
    fun getWmiEntitys():List<WmiEntity>


    /**
     * Sorts by wmiUpdateTime descending and keeps one row, so it returns the newest entry, or null
     * when the table is empty.
     */
    @Query("select * from wmi order by wmiUpdateTime desc limit 1")
    fun getLastUpdateEntity(): WmiEntity?

    @Query("delete from wmi")
    fun deleteAll()

    @Query("select * from wmi where wmiCode = :wmiCode and wmiValue = :wmiValue and makerCode = :makerCode order by wmiUpdateTime desc limit 1")
    fun getWmiEntity(wmiCode:String,wmiValue:String,makerCode:String):WmiEntity?


}
