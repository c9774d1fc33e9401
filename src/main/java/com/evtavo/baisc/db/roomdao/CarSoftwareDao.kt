/*
 * Declares the Room queries over the car_software table, whose rows are selected by sn, soft_type,
 * p_id or soft_id and by flag columns such as is_high_level, isDownloadAble,
 * full_model_full_system and model_full_systems. Reads return software rows or counts directly, or
 * join car_software to car_logo on p_id so software comes back together with logo rows filtered by
 * language. Every join query accepts EN alongside the requested language. Writes are plain inserts
 * that abort on a key conflict, key-matched updates and deletes, and SQL updates that set
 * is_high_level or other columns in bulk, so later reads that filter on is_high_level = '1' pick
 * those rows up. Non-suspend functions block their caller.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.evtavo.baisc.api.user.bean.CarSoftwareBean
import com.evtavo.baisc.db.entity.CarLogoEntity

/**
 * Several names are overloaded (deleteAllCarSoftwareBean, getAllReset, getCarIconBySoftById) and
 * differ only in their parameters; where one version omits sn, it acts on every sn.
 */
@Dao
interface CarSoftwareDao {

    /**
     * No conflict strategy is set, so Room uses ABORT: inserting a row whose primary key already
     * exists throws SQLiteConstraintException and leaves the table unchanged.
     */
    @Insert
    suspend fun insertCarSoftware(carSoftwareBean: CarSoftwareBean)

    /**
     * Blocking twin of insertCarSoftware, with the same abort-on-conflict behaviour.
     */
    @Insert
    fun insertCarSoftwareNormal(carSoftwareBean: CarSoftwareBean)


    /**
     * The list is inserted in one transaction, so a single conflicting bean makes the call throw
     * and rolls back the beans inserted before it.
     */
    @Insert
    suspend fun insertCarSoftwareList(carSoftwareBeans: MutableList<CarSoftwareBean>)

    /**
     * Updates each bean by primary key inside one transaction; beans with no stored row are
     * skipped.
     */
    @Update
    suspend fun upDataCarSoftwareList(carSoftwareBeans: MutableList<CarSoftwareBean>)

    /**
     * Key-matched update of one bean; it never inserts.
     */
    @Update
    suspend fun upDataCarSoftware(carSoftwareBean: CarSoftwareBean)

    /**
     * Deletes by primary key only, whatever the other fields hold.
     */
    @Delete
    suspend fun deleteCarSoftware(carSoftwareBean: CarSoftwareBean)

    /**
     * Empties the table for every sn; the overload that takes sn limits the delete to one sn.
     */
    @Query("DELETE FROM car_software")
    suspend fun deleteAllCarSoftwareBean()

    /**
     * Removes only the rows of this sn.
     */
    @Query("DELETE FROM car_software WHERE sn= :sn")
    suspend fun deleteAllCarSoftwareBean(sn: String)

    /**
     * Returns the rows of every sn, unfiltered.
     */
    @Query("select * from car_software")
    suspend fun selectAll(): MutableList<CarSoftwareBean>

    /**
     * 筛选出所有热门软件列表
     */
    @Query("select * from car_software where is_high_level= '1'")
    suspend fun selectAllByHight(): MutableList<CarSoftwareBean>

    /**
     * 筛选所有车型车型进入时显示
     */
    @Query("select * from car_software where is_high_level= '1' or isDownloadAble ='1'")
    suspend fun selectAllByHightByReset(): MutableList<CarSoftwareBean>

    /**
     * Returns every row of one sn, whatever its soft_type or flags.
     */
    @Query("select * from car_software WHERE sn =:sn")
    suspend fun selectAllBySn(sn: String): MutableList<CarSoftwareBean>

    /**
     * Matches p_id without sn, so when several rows share the package id, the single row returned
     * is whichever SQLite yields first; the result is null when nothing matches.
     */
    @Query("select * from car_software where p_id = :softPackageId")
    suspend fun selectBySoftPackageId(softPackageId: String): CarSoftwareBean?
    @Query("SELECT p_id FROM car_software WHERE sn= :sn  and is_high_level !='1'")
    suspend fun getAllCarHight(sn: String):MutableList<String>

    /**
     * Overload without the id array: returns every row of this sn and soft_type, not just
     * high-level or listed ones. The result is an empty list, not null, when nothing matches.
     */
    @Query("SELECT * FROM car_software WHERE sn= :sn and soft_type= :softTye")
    suspend fun getAllReset(sn: String,softTye: Int):MutableList<CarSoftwareBean>?

    @Query("SELECT * FROM car_software WHERE sn= :sn and soft_type= :softTye and (is_high_level='1' or p_id in (:soft))")
    suspend fun getAllReset(sn: String,softTye:Int,soft: Array<String>):MutableList<CarSoftwareBean>?

    @Query("SELECT * FROM car_software WHERE sn= :sn and soft_type= :softTye and p_id not in (:ids)")
    suspend fun getAllCarSoftData(sn: String,softTye:Int,ids:ArrayList<String>):MutableList<CarSoftwareBean>

    /**
     * Inner join, so software rows with no car_logo row of the same p_id drop out. The sn test
     * uses car_software.sn, and the language test keeps rows whose language_list contains lang or
     * EN.
     */
    @Query("select * from car_software JOIN car_logo ON car_software.p_id = car_logo.p_id where car_software.sn=:sn and (language_list like '%'|| :lang ||'%' or language_list like '%EN%')")
    suspend fun selectAllByMap(sn:String,lang: String): Map<String, CarLogoEntity>?

    @Query("select * from car_software JOIN car_logo ON car_software.p_id = car_logo.p_id where car_software.sn=:sn and (language_list like '%'|| :lang ||'%' or language_list like '%EN%')")
    suspend fun selectAllBySnAndLanguage(sn: String,lang: String):Map<String, CarSoftwareBean>

    /**
     * Same join as selectAllByMap, limited to is_high_level = '1'; the variant below also admits
     * isDownloadAble = '1'.
     */
    @Query("select * from car_software JOIN car_logo ON car_software.p_id = car_logo.p_id where car_software.sn=:sn and  is_high_level='1' and (language_list like '%'||:lang||'%' or language_list like '%EN%')")
    suspend fun selectAllByMapByHight(sn:String,lang: String): Map<String, CarLogoEntity>?

    @Query("select * from car_software JOIN car_logo ON car_software.p_id = car_logo.p_id where car_software.sn=:sn and  (is_high_level='1' or isDownloadAble='1') and (language_list like '%'||:lang||'%' or language_list like '%EN%')")
    suspend fun selectAllByMapByHightAndRest(sn:String,lang: String): Map<String, CarLogoEntity>?

    @Query("SELECT * FROM car_software WHERE soft_id= :id")
    fun getCarIconBySoftById(id:String): CarSoftwareBean?

    @Query("SELECT * FROM car_software WHERE sn= :sn and soft_id= :id")
    suspend fun getCarIconBySoftById(sn: String,id:String): CarSoftwareBean?

    /**
     * 根据自动选中的软件获函数包名取ID
     */
    @Query("SELECT  p_id FROM car_software WHERE  soft_id in (:softIds)")
    fun getAutoSelectPackId( softIds: List<String>): MutableList<String>

    /**
     * Flags every soft_type '2' row of this serial as is_high_level '1', so those rows then
     * satisfy the is_high_level = '1' filters in the read queries.
     */
    @Query("update car_software set is_high_level='1' WHERE soft_type= '2' AND sn = :serialNo")
    fun updateAllReset(serialNo:String)

    /**
     * sn is not in the WHERE clause, so the update applies to these soft_ids in every sn; an empty
     * list updates nothing.
     */
    @Query("update  car_software set is_high_level='1'  WHERE  soft_id in (:softIds)")
    fun updateHightSoft(softIds:List<String>)

    /**
     * Lookup by package id within one sn. If several rows share sn and p_id, for example one per
     * lan_id, the first is returned; getCarIconBySoftIdByLanguage narrows the lookup by lan_id.
     */
    @Query("SELECT * FROM car_software WHERE sn= :sn and p_id= :id")
    suspend fun getCarIconBySoftId(sn: String,id:String): CarSoftwareBean?

    @Query("SELECT * FROM car_software WHERE sn= :sn and p_id= :id and lan_id=:lan_id")
    suspend fun getCarIconBySoftIdByLanguage(sn: String,id:String,lan_id:String): CarSoftwareBean?

    @Query("SELECT * FROM car_software WHERE sn= :sn and p_id= :id")
    fun getCarIconBySoftIdNormal(sn: String,id:String): CarSoftwareBean?

    /**
     * 获取四大全车系的数量
     */
    @Query("SELECT count(*) FROM car_software WHERE sn= :sn and soft_type= :softTye and full_model_4_system =:isFourSystem and p_id not in (:ids)")
    suspend fun getFourSystem(sn: String, softTye: Int,isFourSystem:String,ids:ArrayList<String>): Int

    /**
     * 获取已购买软件数据
     */
    @Query("SELECT * FROM car_software WHERE sn= :sn and soft_type= :softTye and is_high_level =:isPurchased and p_id not in (:ids)")
    suspend fun getIsPurchasedCarSoftData(sn: String, softTye: Int,isPurchased:Int,ids:ArrayList<String>): MutableList<CarSoftwareBean>?

    /**
     * 获取付费软件数据
     */
    @Query("SELECT * FROM car_software WHERE sn= :sn and soft_type= :softTye and is_high_level =:isPurchased")
    suspend fun getIsPurchasedReset(sn: String, softTye:Int,isPurchased:Int): MutableList<CarSoftwareBean>?

    /**
     * 获取全车系全功能列表
     */
    @Query("SELECT * FROM car_software WHERE sn= :sn and soft_type= :softTye and model_full_systems =:isFullModelFullSystem and p_id not in (:ids)")
    fun getFullModelFullSystem(sn: String, softTye: Int,isFullModelFullSystem:String,ids:ArrayList<String>): MutableList<CarSoftwareBean>



    /**
     * 获取系统基本功能的数量
     */
    @Query("SELECT count(*) FROM car_software WHERE sn= :sn and soft_type= :softTye and full_model_full_system =:isModelFullSystem and p_id not in (:ids)")
    fun getFullSystemBaseFunction(sn: String, softTye: Int,isModelFullSystem:String,ids:ArrayList<String>): Int

    /**
     * 获取系统基本功能列表
     */
    @Query("SELECT * FROM car_software WHERE sn= :sn and soft_type= :softTye and full_model_full_system =:isFullModelFullSystem and p_id not in (:ids)")
    fun getFullSystemBaseFunctionList(sn: String, softTye: Int,isFullModelFullSystem:String,ids:ArrayList<String>): MutableList<CarSoftwareBean>

    /**
     *获全车系全功能车系列表
     */
    @Query("SELECT * FROM car_software WHERE sn= :sn and soft_type= :softTye and is_high_level =:isHighLevel and p_id not in (:ids)")
    suspend fun getFullReset(sn: String, softTye:Int,isHighLevel:String,ids:ArrayList<String>): MutableList<CarSoftwareBean>?

    /**
     * 获取所有可下载的软件包
     */
    @Query("SELECT * FROM car_software WHERE sn = :sn and isDownloadAble = '1' and is_high_level='0' and full_model_full_system = '0' ")
    suspend fun getDownloadAbleSoft(sn: String): MutableList<CarSoftwareBean>?

    /**
     * 更改系统标志为基本功能
     */
    @Query("update car_software set full_model_full_system = :fullSystem WHERE is_high_level = '1' and soft_type='1' and model_full_systems !='1' AND sn = :serialNo")
    fun updateSystemBaseFunction(fullSystem: String, serialNo: String)

    /**
     * Room binds parameters by name, so their order here can differ from the SQL. freeTime is
     * written unchanged to the rows of this p_id and serial.
     */
    @Query("update car_software set free_use_end_time = :freeTime WHERE p_id = :pid AND sn = :serialNo")
    fun updateFreeTime(freeTime: String, serialNo: String,pid:String)

    /**
     * Marks one soft_id of one serial as is_high_level '1', the single-serial form of
     * updateHightSoft.
     */
    @Query("update car_software set is_high_level='1' WHERE soft_id = :id AND sn = :serialNo")
    fun updateResetStatus(id:String,serialNo:String)
}
