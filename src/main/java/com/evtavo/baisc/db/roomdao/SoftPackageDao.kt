/*
 * Room access to soft_package_table, whose rows describe software packages with purchase, download
 * and version state, linked through sn, area and parent/son package ids. The listing queries
 * filter by sn and sort by soft_name, and soft_pack_id values starting with RESET are split off
 * into their own list. The update queries set is_download and record path and version for every
 * row under a parent id. Inserts ignore conflicts, so an existing row is kept. No method is
 * suspend, so each runs on the calling thread.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evtavo.baisc.db.entity.SoftPackageEntity

@Dao
interface SoftPackageDao {

    /**
     * Returns only the sn's purchased packages, leaving out the listed fixed ids and names and
     * every RESET-prefixed id. is_purchased is compared to the text '1'.
     */
    @Query("select * from soft_package_table WHERE sn =:sn and is_purchased ='1' and soft_pack_id != 'AUTOSEARCH' and soft_name != 'OBDII' and soft_name != 'EOBD/OBDII' and soft_name != 'TPMS' and soft_pack_id not LIKE 'RESET%' and soft_pack_id != 'DEMO' ORDER BY soft_name ASC")
    fun getAutoSearchSoftList(sn:String): List<SoftPackageEntity>

    //获取所有软件
    @Query("select DISTINCT * from soft_package_table")
    fun getAllSofts(): List<SoftPackageEntity>

    //获取所有软件
    @Query("select * from soft_package_table")
    fun getCurSofts(): List<SoftPackageEntity>

    @Query("select * from soft_package_table WHERE is_download =1")
    fun getIsDownloadSofts(): List<SoftPackageEntity>


    /**
     * group by soft_pack_id gives one row per downloaded package id. SQLite takes the other
     * columns from one row of each group.
     */
    @Query("select DISTINCT * from soft_package_table WHERE is_download =1 group by soft_pack_id")
    fun getIsDownloadSoftsForOnly(): List<SoftPackageEntity>

    /**
     * Every row whose parent_soft_pack_id equals the argument is marked downloaded and gets the
     * same path, version and language list. setDelSoft clears only the flag, so path and version
     * stay in place.
     */
    @Query("UPDATE soft_package_table SET is_download = 1,path = :path ,cur_version = :curVersion, languageList = :languageList WHERE parent_soft_pack_id =:soft_pack_id")
    fun setIsDownloadSoft(soft_pack_id :String, curVersion: String, path: String, languageList: String)

    @Query("UPDATE soft_package_table SET is_download = 0  WHERE parent_soft_pack_id =:soft_pack_id")
    fun setDelSoft(soft_pack_id :String)


    /**
     * Clears the download flag across the whole table, regardless of sn.
     */
    @Query("UPDATE soft_package_table SET is_download = 0")
    fun setAllNotDown()

    /**
     * If several rows share the parent id, Room returns the first one read.
     * getAllSelectVehicleSoftInfoByPSoftId returns all of them.
     */
    @Query("select * from soft_package_table WHERE parent_soft_pack_id = :softPackId")
    fun getSelectVehicleSoftInfoByPSoftId(softPackId: String): SoftPackageEntity?

    @Query("select * from soft_package_table WHERE son_soft_pack_id = :softPackId")
    fun getSelectVehicleSonSoftInfoBySoftId(softPackId: String): SoftPackageEntity?

    @Query("select * from soft_package_table WHERE soft_pack_id = :softPackId")
    fun getSelectVehicleSoftInfoBySoftId(softPackId: String): SoftPackageEntity?

    @Query("select * from soft_package_table WHERE parent_soft_pack_id = :softPackId")
    fun getAllSelectVehicleSoftInfoByPSoftId(softPackId: String): List<SoftPackageEntity>

    /**
     * The argument is matched against soft_pack_id, not package_soft_name.
     */
    @Query("select * from soft_package_table WHERE soft_pack_id = :packageSoftName")
    fun getSelectVehiclePSoftInfo(packageSoftName: String): SoftPackageEntity

    @Query("select * from soft_package_table WHERE package_soft_name = :packageSoftName")
    fun getSelectVehicleSoftInfo(packageSoftName: String): SoftPackageEntity?

    @Query("select * from soft_package_table WHERE sn =:sn and area=:area and soft_pack_id not LIKE 'RESET%' ORDER BY soft_name ASC")
    fun getAreaSoftwareCar(sn: String, area: String): List<SoftPackageEntity>

    /**
     * Works like getAreaSoftwareCar without the area filter. getMaintenance is its complement and
     * keeps only the RESET-prefixed ids of the sn.
     */
    @Query("select * from soft_package_table WHERE sn =:sn and soft_pack_id not LIKE 'RESET%' ORDER BY soft_name ASC")
    fun getSoftwareCar(sn: String): List<SoftPackageEntity>

    @Query("select * from soft_package_table WHERE sn =:sn and soft_pack_id LIKE 'RESET%' ORDER BY soft_name ASC")
    fun getMaintenance(sn: String): List<SoftPackageEntity>

    /**
     * Takes no sn and deletes every row in the table.
     */
    @Query("DELETE FROM soft_package_table")
    fun deleteUserVehicleBySn()

    /**
     * Sets soft_pack_id to the same value on every row of the sn.
     */
    @Query("UPDATE soft_package_table SET  soft_pack_id = :softPackId WHERE sn = :sn ")
    fun updateUserVehicleBySn(sn: String, softPackId: String)

    /**
     * With IGNORE, if a row with the same key exists, the new entity is dropped and the stored row
     * stays unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSoftPackageEntity(softPackageEntity: SoftPackageEntity)


    @Query("select DISTINCT soft_pack_id from soft_package_table")
    fun getDistinctAllSoftPkgName(): List<String>

    /**
     * Room binds the Boolean as 1 or 0, which matches the is_download = 1 checks above.
     */
    @Query("UPDATE soft_package_table SET  is_download = :isDownLoad ,cur_version=:cur_version WHERE soft_pack_id=:softPackId")
    fun updateSoftPackageEntity(isDownLoad: Boolean, softPackId: String, cur_version: String)


    /**
     * Looks up a package by its link column.
     */
    @Query("select DISTINCT * from soft_package_table WHERE  link = :url ")
    fun getSoftInfoForUrl(url: String): SoftPackageEntity

}
