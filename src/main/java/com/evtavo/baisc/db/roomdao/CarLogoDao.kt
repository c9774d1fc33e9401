/*
 * Declares the Room queries over the car_logo table. Rows are filtered by sn and linked through
 * p_id and parents_id, so a package and its child rows can be read, deleted or retyped together.
 * Writes are replacing inserts, key-matched updates and deletes, and bulk SQL deletes and updates
 * that are mostly scoped by sn. Reads narrow rows by area_id, by an exclusion list of ids, by the
 * is_show, is_adas and is_online flags, and by a substring match on language_list, which several
 * of them widen to rows tagged EN. Functions without suspend run on the calling thread, so they
 * belong off the main thread unless the database allows main-thread queries.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtavo.baisc.db.entity.CarLogoEntity

/**
 * Room generates the implementation and checks each query string against the car_logo schema at
 * build time, so the column names used here must match the entity's columns.
 */
@Dao
interface CarLogoDao {

    /**
     * With REPLACE, a row that collides on the primary key or on a unique index is deleted and the
     * new one is inserted, so inserting a known logo again overwrites it instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCarLogoEntity(carLogoEntity: CarLogoEntity)

    /**
     * Matches the row by the entity's primary key only; the other field values play no part, and
     * nothing happens if no row has that key.
     */
    @Delete
    suspend fun deleteCarLogoEntity(carLogoEntity: CarLogoEntity)

    /**
     * Writes every column of the row whose primary key matches; an entity whose key is not stored
     * is skipped without error, so this never creates rows.
     */
    @Update
    suspend fun upDataCarLogoEntity(carLogoEntity: CarLogoEntity)

    /**
     * The whole list is inserted in one transaction with REPLACE, so if two entries in the list
     * share a key, the later one is the one that stays stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCarLogoEntityList(carLogoEntityList: MutableList<CarLogoEntity>)

    /**
     * Blocking twin of insertCarLogoEntityList, for callers outside coroutines.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCarLogoEntityListNoSu(carLogoEntityList: MutableList<CarLogoEntity>)

    /**
     * Clears the table for every sn, unlike the sn-scoped deletes below.
     */
    @Query("DELETE FROM car_logo")
    suspend fun deleteAllCarLogoEntity()

    /**
     * Removes every logo of one sn, whatever its parent, language or area.
     */
    @Query("DELETE FROM car_logo WHERE sn= :sn")
    suspend fun deleteAllCarLogoEntityBySn( sn:String)

    /**
     * Deletes only the rows whose parents_id is the given id. The row whose p_id equals that id
     * stays, unlike deleteAllCarLogoEntityBySnAndParentId, which removes both.
     */
    @Query("DELETE FROM car_logo WHERE sn= :sn and parents_id= :parents_id")
    fun deleteAllCarLogoEntityBySnAndParentIdVoid( sn:String ,parents_id: String)

    /**
     * Deletes only the rows with this p_id and keeps the rows that name it as parents_id.
     */
    @Query("DELETE FROM car_logo WHERE sn= :sn and p_id= :pId")
    suspend fun deleteAllCarLogoEntityBySnAndPid( sn:String ,pId: String)

    /**
     * Removes a package and its direct children in one statement. For pId P, rows with p_id = P
     * and rows with parents_id = P are both deleted, while grandchildren, whose parents_id is a
     * child's p_id, are kept.
     */
    @Query("DELETE FROM car_logo WHERE sn= :sn and (p_id= :pId or parents_id = :pId)")
    fun deleteAllCarLogoEntityBySnAndPidVoid( sn:String ,pId: String)

    /**
     * Suspend form of the package-plus-children delete; the single argument is bound to both p_id
     * and parents_id.
     */
    @Query("DELETE FROM car_logo WHERE sn= :sn and (p_id= :parents_id or parents_id=:parents_id)")
    suspend fun deleteAllCarLogoEntityBySnAndParentId( sn:String,parents_id: String)

    /**
     * Uses exact inequality, not LIKE: a row survives only if language_list equals languageName or
     * equals EN exactly, so a value that merely contains languageName is deleted. getCarLogoBySn
     * selects exactly these rows.
     */
    @Query("DELETE FROM car_logo WHERE sn = :sn and language_list != :languageName and language_list != 'EN'")
    suspend fun deleteAllCarLogoNotCurrentLanguageIdSoft(sn:String,languageName: String)

    /**
     * Returns the rows of every sn; an empty table gives an empty list.
     */
    @Query("select * from car_logo")
    suspend fun selectAll():MutableList<CarLogoEntity>

    /**
     * Returns the rows whose language_list is neither languageName nor EN, the same set
     * deleteAllCarLogoNotCurrentLanguageIdSoft deletes. Room yields an empty list, not null, when
     * nothing matches.
     */
    @Query("SELECT * FROM car_logo WHERE sn= :sn and language_list != :languageName and language_list != 'EN' ")
    suspend fun getCarLogoBySn(sn: String, languageName: String):MutableList<CarLogoEntity>?

    @Query("SELECT * FROM car_logo WHERE sn= :sn and p_id= :id and (language_list like '%' || :language || '%' or language_list like '%EN%')")
    suspend fun getCarIconBySoftId(sn: String,id:String,language: String):CarLogoEntity?

    @Query("SELECT * FROM car_logo WHERE sn= :sn and p_id= :id and (language_list like '%' || :language || '%' or language_list like '%EN%')")
    fun getCarIconBySoftIdNomal(sn: String,id:String,language: String):CarLogoEntity?

    @Query("SELECT * FROM car_logo WHERE sn= :sn and p_id= :id")
    fun getCarIcon(sn: String,id:String):CarLogoEntity?

    @Query("SELECT * FROM car_logo WHERE sn= :sn and p_id= :id")
    suspend fun getCarIconBySoftId(sn: String,id:String):CarLogoEntity?

    @Query("select * from car_logo WHERE sn = :sn and is_adas = '1' and is_show =:show and language_list like '%' || :language || '%'")
    suspend fun getADASData(sn: String,show: Boolean,language: String):MutableList<CarLogoEntity>

    /**
     * Same shape as getADASData but filters on is_online. The Boolean show is bound as 1 or 0, and
     * language is matched anywhere in language_list, with no EN fallback.
     */
    @Query("select * from car_logo WHERE sn = :sn and is_online = '1' and is_show =:show and language_list like '%' || :language || '%'")
    suspend fun getOnlineData(sn: String,show: Boolean,language: String):MutableList<CarLogoEntity>

    /**
     * Lists the direct children of package psoft under sn. The package's own row appears only if
     * its parents_id equals psoft.
     */
    @Query("select * from car_logo WHERE sn = :sn and parents_id = :psoft")
    suspend fun selectAllBySn(sn: String,psoft:String):MutableList<CarLogoEntity>?

    @Query("SELECT * FROM car_logo WHERE sn= :sn")
    suspend fun getAllCarLogoBySn(sn:String):MutableList<CarLogoEntity>?

    @Query("select * from car_logo WHERE sn = :sn  and area_id != :areaId and p_id not in (:ids) and parents_id not in (:ids)")
    suspend fun getAllScanCarLogo(sn: String, areaId: String, ids: ArrayList<String>):MutableList<CarLogoEntity>?

    @Query("select * from car_logo WHERE sn = :sn  and area_id = :areaId and p_id not in (:ids) and parents_id not in (:ids)")
    suspend fun getScanCarLogoByArea(sn: String, areaId: String, ids: ArrayList<String>):MutableList<CarLogoEntity>?

    @Query("SELECT * FROM car_logo WHERE sn= :sn and p_id= :pId and area_id != :areaId")
    suspend fun getCarBySNPid(sn:String,pId: String,areaId: String):MutableList<CarLogoEntity>?


    @Query("select * from car_logo WHERE sn = :sn  and area_id != :areaId and p_id not in (:ids)  and parents_id not in (:ids) and language_list like '%' || :language || '%'")
    suspend fun getAllScanCarLogo5(sn: String, areaId: String, ids: ArrayList<String>,language: String): MutableList<CarLogoEntity>

    /**
     * Keeps rows in exactly this area whose p_id and parents_id are both absent from ids, so
     * excluding a parent id also hides its children. Under SQL NOT IN rules, a row whose
     * parents_id is NULL is dropped whenever ids is non-empty.
     */
    @Query("select * from car_logo WHERE sn = :sn  and area_id = :areaId and p_id not in (:ids) and parents_id not in (:ids) and is_show =:show and language_list like '%' || :language || '%'")
    suspend fun getScanCarLogoByArea5(sn: String, areaId: String, ids: ArrayList<String>, show: Boolean,language: String): MutableList<CarLogoEntity>

    /**
     * packageIdStart is a prefix: for 'AB', a p_id of 'ABC' matches and 'XAB' does not. A % or _
     * inside the argument acts as a wildcard, and SQLite's LIKE ignores ASCII case. Unlike the
     * minor-language variant below, rows tagged only EN are not added.
     */
    @Query("select * from car_logo where sn = :sn and is_show =:show and p_id not in (:ids) AND parents_id not in (:ids) AND p_id like :packageIdStart || '%' and language_list like '%' || :language || '%'")
    suspend fun getScanCarLogoByLikePackageId(sn: String, show: Boolean, ids: ArrayList<String>, packageIdStart: String, language: String):MutableList<CarLogoEntity>?

    /**
     * 次语言下一级详情拼接英语
     */
    @Query("select * from car_logo where sn = :sn and is_show =:show and p_id not in (:ids) and parents_id not in (:ids) and (p_id like :packageIdStart || '%' and (language_list like '%' || :language || '%' OR language_list like '%EN%'))")
    suspend fun getMinorAndEnglishLanguageCarLogoByLikePackageId(sn: String, show: Boolean, ids: ArrayList<String>, packageIdStart: String, language: String):MutableList<CarLogoEntity>?



    @Query("SELECT * FROM car_logo WHERE sn = :sn AND is_show = :show and p_id not in (:ids) AND parents_id not in (:ids) AND (hits > 0 AND (language_list LIKE '%' || :language || '%' OR language_list LIKE '%EN%'))ORDER BY hits DESC")
    suspend fun getMinorLanguageAndEnglishRecentList(sn: String, show: Boolean, ids:ArrayList<String>, language: String):MutableList<CarLogoEntity>?

    /**
     * 获取最近使用列表，按点击次数排序
     */
    @Query("select * from car_logo WHERE sn = :sn AND is_show =:show and p_id not in (:ids) AND parents_id not in (:ids) AND (hits > 0 AND (language_list like '%' || :language || '%')) ORDER BY hits DESC")
    suspend fun getRecentList(sn: String, show: Boolean, ids:ArrayList<String>, language: String):MutableList<CarLogoEntity>?

    @Query("select * from car_logo where p_id = :softPackageId")
    suspend fun selectCarLogoBySoftPackageId(softPackageId: String): CarLogoEntity?

    @Query("UPDATE car_logo SET hits = hits + 1 WHERE sn = :sn and p_id =:packageId")
    suspend fun addHits(sn:String,packageId:String)

    /**
     * Deletes, across every sn, all rows whose path contains the fixed substring in the pattern.
     */
    @Query("DELETE FROM car_logo WHERE  path like '%cnlaunch%'")
    fun delectByPath()

    /**
     * No-argument overload: rewrites every row of every sn whose car_type is '-1' to '2' and
     * leaves rows with other values untouched.
     */
    @Query("update car_logo set car_type = '2' WHERE car_type == '-1' ")
    fun updateCarTypeFullSystemBasicFun()

    /**
     * Sets car_type only on the package row with this p_id under sn; its children keep their
     * value, unlike updateCarTypeFullSystemFullFun.
     */
    @Query("update car_logo set car_type = :carType WHERE p_id =:pId and sn =:sn")
    fun updateCarTypeFullSystemBasicFun(carType: String,pId:String,sn:String)

    /**
     * Sets car_type '1' on the package and its direct children in one statement, using the same
     * p_id-or-parents_id match as the combined deletes.
     */
    @Query("update car_logo set car_type = '1' WHERE (p_id =:pId  or parents_id = :pId) and sn =:sn")
    fun updateCarTypeFullSystemFullFun(pId:String,sn:String)




}
