/*
 * Declares Room access to the vin_decode_brand table: an insert skips a row that conflicts with an
 * existing key, and the lookup matches its vin argument against the name column.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.evtavo.baisc.db.entity.VinDecodeBrandEntity

@Dao
interface VinDecodeBrandDao {
    @Insert(onConflict =OnConflictStrategy.IGNORE)
    fun insertSoftPackageEntity(vinDecodeBrandEntity: VinDecodeBrandEntity)

    @Query("select * from vin_decode_brand WHERE  name = :vin ")
    fun getBrand(vin:String):VinDecodeBrandEntity

}
