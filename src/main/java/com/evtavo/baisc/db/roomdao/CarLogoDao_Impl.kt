/*
 * Reads and writes the car_logo table, whose rows are scoped by device sn; several deletes also
 * remove rows whose parents_id names the given p_id. Entity writes go through three adapters that
 * share bindAll. Each other statement goes through select or write, which prepare the SQL, bind
 * the varargs through bindArgs and, for select, map each row into a CarLogoEntity. Queries with id
 * lists are rewritten by expand first.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.db.entity.CarLogoEntity
import kotlin.reflect.KClass

/**
 * Room implementation of CarLogoDao over car_logo. Each query binds its arguments in the order of
 * its `?` markers; an `in (...)` list gets one marker per id. Booleans are stored as 0/1.
 */
public class CarLogoDao_Impl(
  private val __db: RoomDatabase,
) : CarLogoDao {
  private val __insertAdapterOfCarLogoEntity = object : EntityInsertAdapter<CarLogoEntity>() {
    // nullif turns an id of 0 into NULL, so an entity left at 0 is inserted for the table to fill
    // in its id; OR REPLACE overwrites a row with the same id instead of failing.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `car_logo` (`id`,`p_id`,`name`,`area_id`,`path`,`sn`,`version_no`,`language_list`,`is_sub`,`is_online`,`hits`,`func_cla`,`cla_cla`,`is_adas`,`expand1`,`expand2`,`expand3`,`sub_area_id`,`parents_id`,`is_show`,`car_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: CarLogoEntity) = bindAll(statement, entity)
  }

  private val __deleteAdapterOfCarLogoEntity = object : EntityDeleteOrUpdateAdapter<CarLogoEntity>() {
    // Matches on id alone; the entity's other fields are ignored.
    protected override fun createQuery(): String = "DELETE FROM `car_logo` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: CarLogoEntity) {
      statement.bindLong(1, entity.id)
    }
  }

  private val __updateAdapterOfCarLogoEntity = object : EntityDeleteOrUpdateAdapter<CarLogoEntity>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `car_logo` SET `id` = ?,`p_id` = ?,`name` = ?,`area_id` = ?,`path` = ?,`sn` = ?,`version_no` = ?,`language_list` = ?,`is_sub` = ?,`is_online` = ?,`hits` = ?,`func_cla` = ?,`cla_cla` = ?,`is_adas` = ?,`expand1` = ?,`expand2` = ?,`expand3` = ?,`sub_area_id` = ?,`parents_id` = ?,`is_show` = ?,`car_type` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: CarLogoEntity) {
      bindAll(statement, entity)
      // Marker 22 is the WHERE id and gets the same value as the SET id, so an update never moves
      // a row to another id, and an entity whose id matches no row changes nothing.
      statement.bindLong(22, entity.id)
    }
  }

  /**
   * Positions 1 to 21 follow the column list of both the INSERT and the UPDATE statement, so
   * adding a column means changing both lists and this order together.
   */
  private fun bindAll(statement: SQLiteStatement, entity: CarLogoEntity) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.softPackageId)
    statement.bindText(3, entity.carName)
    statement.bindText(4, entity.areaId)
    statement.bindText(5, entity.softwarePath)
    statement.bindText(6, entity.serialNo)
    statement.bindText(7, entity.versionNo)
    statement.bindText(8, entity.languageList)
    statement.bindLong(9, if (entity.isSub) 1L else 0L)
    statement.bindLong(10, if (entity.isOnline) 1L else 0L)
    statement.bindLong(11, entity.hits.toLong())
    statement.bindText(12, entity.funcCla)
    statement.bindText(13, entity.claCla)
    statement.bindLong(14, if (entity.isADAS) 1L else 0L)
    statement.bindText(15, entity.expand1)
    statement.bindText(16, entity.expand2)
    statement.bindText(17, entity.expand3)
    statement.bindText(18, entity.subAreaId)
    statement.bindText(19, entity.parentsId)
    statement.bindLong(20, if (entity.show) 1L else 0L)
    statement.bindText(21, entity.carType)
  }

  /** Binds each argument in order: String as text, Boolean as 0/1, a list as one value per id. */
  private fun bindArgs(_stmt: SQLiteStatement, args: Array<out Any>) {
    var _argIndex = 1
    for (arg in args) {
      when (arg) {
        is Boolean -> _stmt.bindLong(_argIndex++, if (arg) 1L else 0L)
        is List<*> -> for (_item in arg) _stmt.bindText(_argIndex++, _item as String)
        else -> _stmt.bindText(_argIndex++, arg.toString())
      }
    }
  }

  /** Expands every `(#)` in sql to as many markers as ids has entries. */
  private fun expand(sql: String, ids: List<String>): String =
      sql.replace("(#)", StringBuilder("(").apply { appendPlaceholders(this, ids.size) }.append(")").toString())

  /**
   * Runs read-only and outside a transaction; use closes the statement even if mapping throws.
   */
  private fun select(sql: String, vararg args: Any): MutableList<CarLogoEntity> = performBlocking(__db, true, false) { _connection ->
    _connection.prepare(sql).use { _stmt ->
      bindArgs(_stmt, args)
      // Column indexes are looked up by name once per query, and the CarLogoEntity arguments below
      // follow this same order, so the two must change together.
      val c = arrayOf("id", "p_id", "name", "area_id", "path", "sn", "version_no", "language_list", "is_sub",
          "is_online", "hits", "func_cla", "cla_cla", "is_adas", "expand1", "expand2", "expand3", "sub_area_id",
          "parents_id", "is_show", "car_type").map { getColumnIndexOrThrow(_stmt, it) }
      val _result: MutableList<CarLogoEntity> = mutableListOf()
      while (_stmt.step()) {
        // The 0/1 columns become Booleans by testing for non-zero, and hits narrows from Long to
        // Int.
        _result.add(CarLogoEntity(_stmt.getLong(c[0]), _stmt.getText(c[1]), _stmt.getText(c[2]), _stmt.getText(c[3]),
            _stmt.getText(c[4]), _stmt.getText(c[5]), _stmt.getText(c[6]), _stmt.getText(c[7]),
            _stmt.getLong(c[8]) != 0L, _stmt.getLong(c[9]) != 0L, _stmt.getLong(c[10]).toInt(), _stmt.getText(c[11]),
            _stmt.getText(c[12]), _stmt.getLong(c[13]) != 0L, _stmt.getText(c[14]), _stmt.getText(c[15]),
            _stmt.getText(c[16]), _stmt.getText(c[17]), _stmt.getText(c[18]), _stmt.getLong(c[19]) != 0L,
            _stmt.getText(c[20])))
      }
      _result
    }
  }

  /**
   * Runs in a write transaction and steps the statement once; how many rows changed is not
   * returned.
   */
  private fun write(sql: String, vararg args: Any): Unit = performBlocking(__db, false, true) { _connection ->
    _connection.prepare(sql).use { _stmt ->
      bindArgs(_stmt, args)
      _stmt.step()
    }
    Unit
  }

  /**
   * The suspending reads and writes reuse the blocking helpers inside performSuspending, so each
   * SQL string and binding rule lives in one place.
   */
  private suspend fun selectSuspending(sql: String, vararg args: Any): MutableList<CarLogoEntity> =
      performSuspending(__db, true, false) { select(sql, *args) }

  private suspend fun writeSuspending(sql: String, vararg args: Any): Unit =
      performSuspending(__db, false, true) { write(sql, *args) }

  public override suspend fun insertCarLogoEntity(carLogoEntity: CarLogoEntity): Unit =
      performSuspending(__db, false, true) { __insertAdapterOfCarLogoEntity.insert(it, carLogoEntity) }

  public override suspend fun deleteCarLogoEntity(carLogoEntity: CarLogoEntity): Unit =
      performSuspending(__db, false, true) { __deleteAdapterOfCarLogoEntity.handle(it, carLogoEntity); Unit }

  public override suspend fun upDataCarLogoEntity(carLogoEntity: CarLogoEntity): Unit =
      performSuspending(__db, false, true) { __updateAdapterOfCarLogoEntity.handle(it, carLogoEntity); Unit }

  /**
   * The whole list goes in one write transaction, so an exception on any row rolls back the rows
   * already written by this call.
   */
  public override suspend fun insertCarLogoEntityList(carLogoEntityList: MutableList<CarLogoEntity>): Unit =
      performSuspending(__db, false, true) { __insertAdapterOfCarLogoEntity.insert(it, carLogoEntityList) }

  /**
   * Does the same insert as insertCarLogoEntityList but blocks, returning on the caller's thread
   * once the rows are written.
   */
  public override fun insertCarLogoEntityListNoSu(carLogoEntityList: MutableList<CarLogoEntity>): Unit =
      performBlocking(__db, false, true) { __insertAdapterOfCarLogoEntity.insert(it, carLogoEntityList) }

  public override suspend fun deleteAllCarLogoEntity() = writeSuspending("DELETE FROM car_logo")

  public override suspend fun deleteAllCarLogoEntityBySn(sn: String) = writeSuspending("DELETE FROM car_logo WHERE sn= ?", sn)

  /**
   * Removes only rows whose parents_id matches; unlike deleteAllCarLogoEntityBySnAndParentId, a
   * row whose own p_id equals the value stays.
   */
  public override fun deleteAllCarLogoEntityBySnAndParentIdVoid(sn: String, parents_id: String) =
      write("DELETE FROM car_logo WHERE sn= ? and parents_id= ?", sn, parents_id)

  /**
   * Matches p_id only, while the blocking deleteAllCarLogoEntityBySnAndPidVoid also removes rows
   * whose parents_id is pId.
   */
  public override suspend fun deleteAllCarLogoEntityBySnAndPid(sn: String, pId: String) =
      writeSuspending("DELETE FROM car_logo WHERE sn= ? and p_id= ?", sn, pId)

  public override fun deleteAllCarLogoEntityBySnAndPidVoid(sn: String, pId: String) =
      write("DELETE FROM car_logo WHERE sn= ? and (p_id= ? or parents_id = ?)", sn, pId, pId)

  public override suspend fun deleteAllCarLogoEntityBySnAndParentId(sn: String, parents_id: String) =
      writeSuspending("DELETE FROM car_logo WHERE sn= ? and (p_id= ? or parents_id=?)", sn, parents_id, parents_id)

  /**
   * Compares the whole language_list text: with languageName "DE", rows listing exactly "DE" or
   * "EN" stay, and a row listing "DE,EN" is removed.
   */
  public override suspend fun deleteAllCarLogoNotCurrentLanguageIdSoft(sn: String, languageName: String) =
      writeSuspending("DELETE FROM car_logo WHERE sn = ? and language_list != ? and language_list != 'EN'", sn, languageName)

  public override suspend fun selectAll(): MutableList<CarLogoEntity> = selectSuspending("select * from car_logo")

  /**
   * Returns exactly the rows deleteAllCarLogoNotCurrentLanguageIdSoft removes for the same sn and
   * languageName.
   */
  public override suspend fun getCarLogoBySn(sn: String, languageName: String): MutableList<CarLogoEntity>? =
      selectSuspending("SELECT * FROM car_logo WHERE sn= ? and language_list != ? and language_list != 'EN' ", sn, languageName)

  public override suspend fun getCarIconBySoftId(sn: String, id: String, language: String): CarLogoEntity? =
      performSuspending(__db, true, false) { getCarIconBySoftIdNomal(sn, id, language) }

  /**
   * The language is a substring match, so "DE" matches a list such as "DE,EN", and any list
   * containing EN also qualifies; with no ORDER BY, the first row SQLite returns is taken.
   */
  public override fun getCarIconBySoftIdNomal(sn: String, id: String, language: String): CarLogoEntity? =
      select("SELECT * FROM car_logo WHERE sn= ? and p_id= ? and (language_list like '%' || ? || '%' or language_list like '%EN%')",
          sn, id, language).firstOrNull()

  public override fun getCarIcon(sn: String, id: String): CarLogoEntity? =
      select("SELECT * FROM car_logo WHERE sn= ? and p_id= ?", sn, id).firstOrNull()

  public override suspend fun getCarIconBySoftId(sn: String, id: String): CarLogoEntity? =
      performSuspending(__db, true, false) { getCarIcon(sn, id) }

  public override suspend fun getADASData(sn: String, show: Boolean, language: String): MutableList<CarLogoEntity> =
      selectSuspending("select * from car_logo WHERE sn = ? and is_adas = '1' and is_show =? and language_list like '%' || ? || '%'",
          sn, show, language)

  public override suspend fun getOnlineData(sn: String, show: Boolean, language: String): MutableList<CarLogoEntity> =
      selectSuspending("select * from car_logo WHERE sn = ? and is_online = '1' and is_show =? and language_list like '%' || ? || '%'",
          sn, show, language)

  /**
   * Lists this device's rows whose parents_id is psoft.
   */
  public override suspend fun selectAllBySn(sn: String, psoft: String): MutableList<CarLogoEntity>? =
      selectSuspending("select * from car_logo WHERE sn = ? and parents_id = ?", sn, psoft)

  public override suspend fun getAllCarLogoBySn(sn: String): MutableList<CarLogoEntity>? =
      selectSuspending("SELECT * FROM car_logo WHERE sn= ?", sn)

  /**
   * Markers bind as sn, areaId, then ids for the p_id list and ids again for the parents_id list:
   * with ids [a, b] that is positions 1, 2, 3–4 and 5–6. This excludes the area, and
   * getScanCarLogoByArea returns that area's rows for the same ids.
   */
  public override suspend fun getAllScanCarLogo(sn: String, areaId: String, ids: ArrayList<String>): MutableList<CarLogoEntity>? =
      selectSuspending(expand("select * from car_logo WHERE sn = ?  and area_id != ? and p_id not in (#) and parents_id not in (#)", ids),
          sn, areaId, ids, ids)

  public override suspend fun getScanCarLogoByArea(sn: String, areaId: String, ids: ArrayList<String>): MutableList<CarLogoEntity>? =
      selectSuspending(expand("select * from car_logo WHERE sn = ?  and area_id = ? and p_id not in (#) and parents_id not in (#)", ids),
          sn, areaId, ids, ids)

  public override suspend fun getCarBySNPid(sn: String, pId: String, areaId: String): MutableList<CarLogoEntity>? =
      selectSuspending("SELECT * FROM car_logo WHERE sn= ? and p_id= ? and area_id != ?", sn, pId, areaId)

  /**
   * Adds a language substring filter but, unlike getScanCarLogoByArea5, no is_show filter.
   */
  public override suspend fun getAllScanCarLogo5(sn: String, areaId: String, ids: ArrayList<String>, language: String): MutableList<CarLogoEntity> =
      selectSuspending(expand("select * from car_logo WHERE sn = ?  and area_id != ? and p_id not in (#)  and parents_id not in (#) and language_list like '%' || ? || '%'", ids),
          sn, areaId, ids, ids, language)

  public override suspend fun getScanCarLogoByArea5(sn: String, areaId: String, ids: ArrayList<String>, show: Boolean, language: String): MutableList<CarLogoEntity> =
      selectSuspending(expand("select * from car_logo WHERE sn = ?  and area_id = ? and p_id not in (#) and parents_id not in (#) and is_show =? and language_list like '%' || ? || '%'", ids),
          sn, areaId, ids, ids, show, language)

  /**
   * p_id must start with packageIdStart, so "12" matches "123"; any % or _ inside that argument
   * acts as a LIKE wildcard.
   */
  public override suspend fun getScanCarLogoByLikePackageId(sn: String, show: Boolean, ids: ArrayList<String>, packageIdStart: String, language: String): MutableList<CarLogoEntity>? =
      selectSuspending(expand("select * from car_logo where sn = ? and is_show =? and p_id not in (#) AND parents_id not in (#) AND p_id like ? || '%' and language_list like '%' || ? || '%'", ids),
          sn, show, ids, ids, packageIdStart, language)

  public override suspend fun getMinorAndEnglishLanguageCarLogoByLikePackageId(sn: String, show: Boolean, ids: ArrayList<String>, packageIdStart: String, language: String): MutableList<CarLogoEntity>? =
      selectSuspending(expand("select * from car_logo where sn = ? and is_show =? and p_id not in (#) and parents_id not in (#) and (p_id like ? || '%' and (language_list like '%' || ? || '%' OR language_list like '%EN%'))", ids),
          sn, show, ids, ids, packageIdStart, language)

  /**
   * Only rows with hits above 0, which addHits raises, appear, most-used first; rows whose list
   * contains EN qualify whatever the language.
   */
  public override suspend fun getMinorLanguageAndEnglishRecentList(sn: String, show: Boolean, ids: ArrayList<String>, language: String): MutableList<CarLogoEntity>? =
      selectSuspending(expand("SELECT * FROM car_logo WHERE sn = ? AND is_show = ? and p_id not in (#) AND parents_id not in (#) AND (hits > 0 AND (language_list LIKE '%' || ? || '%' OR language_list LIKE '%EN%'))ORDER BY hits DESC", ids),
          sn, show, ids, ids, language)

  public override suspend fun getRecentList(sn: String, show: Boolean, ids: ArrayList<String>, language: String): MutableList<CarLogoEntity>? =
      selectSuspending(expand("select * from car_logo WHERE sn = ? AND is_show =? and p_id not in (#) AND parents_id not in (#) AND (hits > 0 AND (language_list like '%' || ? || '%')) ORDER BY hits DESC", ids),
          sn, show, ids, ids, language)

  /**
   * Has no sn filter, so a row of any device can be returned.
   */
  public override suspend fun selectCarLogoBySoftPackageId(softPackageId: String): CarLogoEntity? =
      selectSuspending("select * from car_logo where p_id = ?", softPackageId).firstOrNull()

  /**
   * Adds one to hits for the matching rows, which is how entries first enter the two recent lists.
   */
  public override suspend fun addHits(sn: String, packageId: String) =
      writeSuspending("UPDATE car_logo SET hits = hits + 1 WHERE sn = ? and p_id =?", sn, packageId)

  /**
   * Deletes, across all devices, every row whose path contains the fixed text in the pattern.
   */
  public override fun delectByPath() = write("DELETE FROM car_logo WHERE  path like '%cnlaunch%'")

  public override fun updateCarTypeFullSystemBasicFun() =
      write("update car_logo set car_type = '2' WHERE car_type == '-1' ")

  public override fun updateCarTypeFullSystemBasicFun(carType: String, pId: String, sn: String) =
      write("update car_logo set car_type = ? WHERE p_id =? and sn =?", carType, pId, sn)

  /**
   * Sets car_type '1' on this device for the package row and every row naming it as parents_id.
   */
  public override fun updateCarTypeFullSystemFullFun(pId: String, sn: String) =
      write("update car_logo set car_type = '1' WHERE (p_id =?  or parents_id = ?) and sn =?", pId, pId, sn)

  public companion object {
    // Empty because Booleans are converted inline as 0/1, so no column needs a type converter.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
