/*
 * Room access to statistics_info_data. Inserts replace on conflict, reads return every row or a
 * batch of at most 200, and deletes remove one id or clear the table.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evtavo.baisc.db.entity.StatisticsInfoEntity

@Dao
interface StatisticsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVinEntity(modelDao: StatisticsInfoEntity)

    @Query("select * from statistics_info_data")
    suspend fun getAll(): List<StatisticsInfoEntity>


    /**
     * The query has no ORDER BY, so SQLite decides which 200 rows are returned.
     */
    @Query("select * from statistics_info_data limit 200")
    suspend fun getDataColumn(): List<StatisticsInfoEntity>

    @Query("DELETE FROM statistics_info_data where id = :id")
     fun deleteOnce(id : Int)

    @Query("DELETE FROM statistics_info_data")
    fun clear()


}
