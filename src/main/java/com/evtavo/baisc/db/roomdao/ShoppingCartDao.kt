/*
 * Room access to the shop_cart table of SoftDetailEntity rows. Rows are reached in two ways: by
 * user_id plus shop_type, or by the sn column. Lookups and deletes exist for both, a SUM gives the
 * cart's item count, and inserts replace any row with a clashing key.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evtavo.baisc.db.entity.SoftDetailEntity

@Dao
interface ShoppingCartDao {
    /**
     * deviceId is matched against the soft_id column. The result is null when the user has no such
     * item for that shop type.
     */
    @Query("select * from shop_cart WHERE user_id = :userId AND shop_type = :shopType AND soft_id = :deviceId")
    suspend fun getShopCartDevice(userId:String,shopType :Int, deviceId: String): SoftDetailEntity?

    @Query("select * from shop_cart WHERE user_id = :userId AND shop_type = :shopType")
    suspend fun getShopCartDeviceList(userId:String,shopType :Int): List<SoftDetailEntity>

    @Query("select * from shop_cart WHERE sn = :sn")
    suspend fun selectAllBySn(sn: String): List<SoftDetailEntity>

    /**
     * Adds shop_num over the matching rows; for example, rows holding 2 and 3 give 5. SQL SUM
     * yields NULL when no row matches, so an empty cart returns null, not 0.
     */
    @Query("SELECT SUM(shop_num) FROM shop_cart WHERE user_id = :userId AND shop_type = :shopType")
    suspend fun getShopCartNum(userId:String,shopType :Int):Int?

    //插入数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShopCarEntity(softDetailEntity: SoftDetailEntity)

    /**
     * Two overloads share this name. This one deletes by sn and soft_id, and the next deletes by
     * user_id and soft_package_id.
     */
    @Query("DELETE FROM shop_cart WHERE sn= :sn and soft_id=:softId")
    suspend fun deleteSoftBySoftId(sn: String, softId: Int)

    @Query("DELETE FROM shop_cart WHERE user_id= :userId and soft_package_id=:softPackageId")
    suspend fun deleteSoftBySoftId(userId: String, softPackageId: String)

    @Delete
    suspend fun deleteSoftDetailEntity(softDetailEntity: SoftDetailEntity)

    @Query("SELECT * FROM shop_cart WHERE sn= :sn and soft_id= :id")
    suspend fun getShopCarEntityBySoftId(sn : String,id: String): SoftDetailEntity?
    @Query("DELETE FROM shop_cart WHERE sn= :sn and soft_id =:id")
    suspend fun deleteCarSoftwareBeanBySoftId( sn: String,id: String)
    /**
     * Clears every cart row for the sn, whatever its user or shop type.
     */
    @Query("DELETE FROM shop_cart WHERE sn= :sn")
    suspend fun deleteAllShopCarEntity(sn :String)

    /**
     * Empties one user's cart of a single shop type and leaves their other shop types untouched.
     */
    @Query("DELETE FROM shop_cart WHERE user_id= :userId and shop_type=:shopType")
    suspend fun deleteAllShopCartByUserId(userId: String,shopType :Int)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSoftDetailEntityList(softDetailEntityList : List<SoftDetailEntity>)
}
