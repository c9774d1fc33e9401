/*
 * Reads data_vin rows matching a vin and inserts DataVinBean rows, replacing any row that
 * conflicts on a unique key.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.evtavo.baisc.entity.DataVinBean

@Dao
interface DataVinDao {

    @Query("select * from data_vin WHERE vin = :vin")
    fun getDataByVin(vin: String): List<DataVinBean>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVinEntity(modelDao: DataVinBean)

}
