/*
 * Room data-access interface for the MAKER table, with a lookup that finds a maker through the WMI
 * table, and bulk or single inserts that replace conflicting rows.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.evtavo.baisc.db.entity.MakerEntity

@Dao
interface MakerDao {

    @Query("select * from MAKER ORDER BY makerNameEn asc") // 按照makemame正序排 asc 正序 desc 逆序排列
    fun getMakerNamesDesc():List<MakerEntity>

    /**
     * Matches makerCode without regard to case and, among the WMI rows for the given code, keeps
     * the maker of the newest by wmiUpdateTime; null if none match.
     */
    @Query("SELECT t1._id,t1.makerCode,t1.makerNameEn,t1.makerUpdateTime from MAKER t1, WMI t2 WHERE UPPER(t1.makerCode)=UPPER(t2.makerCode) And t2.wmiCode=:wmi order by t2.wmiUpdateTime desc limit 1")
    fun getWmiQueryMakerName(wmi: String):MakerEntity?

    @Query("DELETE FROM MAKER")
    fun deleteAllEntity()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSerialListEntity(
        makerEntity: List<MakerEntity>
    )


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSerialEntity(
        makerEntity: MakerEntity
    )


}
