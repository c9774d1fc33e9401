/*
 * Implements the TPMS_MENU_ALL_STATISTICS data access with Room: three statement adapters turn a
 * TpmsMenuAllStatistics into SQL parameters for insert, delete and update, and four read methods
 * turn result rows back into objects. Writes run through performBlocking inside a transaction, so
 * each vararg batch either applies fully or not at all. The single-row query runs read-only and
 * returns at once, while the three list queries return Flows that Room re-runs whenever a watched
 * table changes. The only shared state is one Converters instance, which turns UpdateDate into
 * text on the way in and back into Date on the way out.
 */
package com.zenmeno.tpms.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.zenmeno.tpms.db.Converters
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.bean.TpmsMenuAllStatistics
import kotlinx.coroutines.flow.Flow
import java.util.Date
import kotlin.reflect.KClass

/**
 * Implements the DAO contract for one RoomDatabase; every method borrows a connection from that
 * database, so the instance holds no per-call state besides the adapters and converter.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class TpmsMenuAllStatisticsDao_Impl(
  private val db: RoomDatabase,
) : TpmsMenuAllStatisticsDao() {
  /**
   * Shared by all three adapters and every read method. Since getRequiredConverters returns an
   * empty list, Room supplies no converter instance, and this field is the only one used here.
   */
  private val converters: Converters = Converters()

  /**
   * Builds the insert statement once and rebinds it for each entity in a batch.
   */
  private val insertAdapter: EntityInsertAdapter<TpmsMenuAllStatistics> = object :
      EntityInsertAdapter<TpmsMenuAllStatistics>() {
    // OR REPLACE means a row that clashes on a key or unique constraint is deleted and the new one
    // written, so re-inserting the same nine text fields with a new Count or UpdateDate overwrites
    // the old statistics row instead of failing.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `TPMS_MENU_ALL_STATISTICS` (`Area`,`Make`,`Make(CN)`,`Model`,`Model(CN)`,`Year`,`Frequency`,`Type`,`Token`,`Count`,`UpdateDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    // The parameter numbers follow the column order in the INSERT text, so a column added to the
    // SQL must be bound at the same position here.
    protected override fun bind(statement: SQLiteStatement, entity: TpmsMenuAllStatistics) {
      statement.bindText(1, entity.area)
      statement.bindText(2, entity.make)
      statement.bindText(3, entity.make_cn)
      statement.bindText(4, entity.model)
      statement.bindText(5, entity.model_cn)
      statement.bindText(6, entity.year)
      statement.bindText(7, entity.frequency)
      statement.bindText(8, entity.type)
      statement.bindText(9, entity.token)
      statement.bindLong(10, entity.count.toLong())
      // UpdateDate is stored as whatever text dateToTimestamp returns; a null from the converter
      // is written as SQL NULL, although every read method below rejects a NULL date.
      val _tmpUpdateDate: String? = converters.dateToTimestamp(entity.updateDate)
      if (_tmpUpdateDate == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpUpdateDate)
      }
    }
  }

  /**
   * Matches rows on the nine text columns only, leaving Count and UpdateDate out, so a delete
   * removes the stored row even if the entity carries a stale count or date.
   */
  private val deleteAdapter: EntityDeleteOrUpdateAdapter<TpmsMenuAllStatistics> = object :
      EntityDeleteOrUpdateAdapter<TpmsMenuAllStatistics>() {
    protected override fun createQuery(): String =
        "DELETE FROM `TPMS_MENU_ALL_STATISTICS` WHERE `Area` = ? AND `Make` = ? AND `Make(CN)` = ? AND `Model` = ? AND `Model(CN)` = ? AND `Year` = ? AND `Frequency` = ? AND `Type` = ? AND `Token` = ?"

    // Binds only the nine match columns, in the same order as the WHERE clause.
    protected override fun bind(statement: SQLiteStatement, entity: TpmsMenuAllStatistics) {
      statement.bindText(1, entity.area)
      statement.bindText(2, entity.make)
      statement.bindText(3, entity.make_cn)
      statement.bindText(4, entity.model)
      statement.bindText(5, entity.model_cn)
      statement.bindText(6, entity.year)
      statement.bindText(7, entity.frequency)
      statement.bindText(8, entity.type)
      statement.bindText(9, entity.token)
    }
  }

  /**
   * Sets all eleven columns but finds the row by the nine text columns, so the nine columns act as
   * the row's identity for updates and deletes.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<TpmsMenuAllStatistics> = object :
      EntityDeleteOrUpdateAdapter<TpmsMenuAllStatistics>() {
    // OR ABORT makes a constraint conflict fail the statement, which aborts the enclosing
    // transaction started by update and undoes the whole batch.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `TPMS_MENU_ALL_STATISTICS` SET `Area` = ?,`Make` = ?,`Make(CN)` = ?,`Model` = ?,`Model(CN)` = ?,`Year` = ?,`Frequency` = ?,`Type` = ?,`Token` = ?,`Count` = ?,`UpdateDate` = ? WHERE `Area` = ? AND `Make` = ? AND `Make(CN)` = ? AND `Model` = ? AND `Model(CN)` = ? AND `Year` = ? AND `Frequency` = ? AND `Type` = ? AND `Token` = ?"

    // Parameters 1 to 11 fill the SET list and 12 to 20 the WHERE clause from the same entity, so
    // a changed Area or Token does not move an existing row; it only matches a row that already
    // has the new values.
    protected override fun bind(statement: SQLiteStatement, entity: TpmsMenuAllStatistics) {
      statement.bindText(1, entity.area)
      statement.bindText(2, entity.make)
      statement.bindText(3, entity.make_cn)
      statement.bindText(4, entity.model)
      statement.bindText(5, entity.model_cn)
      statement.bindText(6, entity.year)
      statement.bindText(7, entity.frequency)
      statement.bindText(8, entity.type)
      statement.bindText(9, entity.token)
      statement.bindLong(10, entity.count.toLong())
      val _tmpUpdateDate: String? = converters.dateToTimestamp(entity.updateDate)
      if (_tmpUpdateDate == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpUpdateDate)
      }
      // These WHERE values come from the entity's current fields; for example an entity with area
      // "EU" updates only the row whose Area is exactly "EU" with the same other eight text
      // fields, and if none exists nothing changes.
      statement.bindText(12, entity.area)
      statement.bindText(13, entity.make)
      statement.bindText(14, entity.make_cn)
      statement.bindText(15, entity.model)
      statement.bindText(16, entity.model_cn)
      statement.bindText(17, entity.year)
      statement.bindText(18, entity.frequency)
      statement.bindText(19, entity.type)
      statement.bindText(20, entity.token)
    }
  }

  /**
   * Runs as a writable transaction (read-only false, transaction true) and returns one row id per
   * entity in argument order; an empty vararg yields an empty list.
   */
  public override fun insert(vararg tpmsMenuAllStatistics: TpmsMenuAllStatistics): List<Long> =
      performBlocking(db, false, true) { _connection ->
    insertAdapter.insertAndReturnIdsList(_connection, tpmsMenuAllStatistics)
  }

  /**
   * Deletes each entity in turn within one transaction; entities that match no row are ignored,
   * and the method returns nothing, so callers can't tell how many rows went.
   */
  public override fun delete(vararg tpmsMenuAllStatistics: TpmsMenuAllStatistics): Unit =
      performBlocking(db, false, true) { _connection ->
    deleteAdapter.handleMultiple(_connection, tpmsMenuAllStatistics)
  }

  /**
   * Updates each entity in one transaction; an entity with no matching row changes nothing and
   * raises no error.
   */
  public override fun update(vararg tpmsMenuAllStatistics: TpmsMenuAllStatistics): Unit =
      performBlocking(db, false, true) { _connection ->
    updateAdapter.handleMultiple(_connection, tpmsMenuAllStatistics)
  }

  /**
   * Looks up one statistics row, read-only and outside a transaction; Area is matched as a
   * substring while the other eight arguments must match exactly.
   */
  public override fun query(
    area: String,
    make: String,
    make_cn: String,
    model: String,
    model_cn: String,
    year: String,
    frequency: String,
    type: String,
    token: String,
  ): TpmsMenuAllStatistics? = performBlocking(db, true, false) { _connection ->
    val _sql: String =
        "SELECT * FROM TPMS_MENU_ALL_STATISTICS WHERE Area LIKE '%' || ? || '%' and Make = ? and `Make(CN)` = ? and Model = ? and `Model(CN)` = ? and Year = ? and Frequency = ? and Type = ? and Token = ?"
    // The prepared statement is owned by this block and closed in finally, so it is released even
    // when binding or reading throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Placeholders are numbered from 1 in the order they appear in the SQL, so area fills the
      // LIKE pattern and token the last condition.
      var _argIndex: Int = 1
      // Area is wrapped as '%' || area || '%', so "US" also matches "USA"; SQLite LIKE also treats
      // % and _ inside the argument as wildcards and ignores ASCII case.
      _stmt.bindText(_argIndex, area)
      _argIndex = 2
      _stmt.bindText(_argIndex, make)
      _argIndex = 3
      _stmt.bindText(_argIndex, make_cn)
      _argIndex = 4
      _stmt.bindText(_argIndex, model)
      _argIndex = 5
      _stmt.bindText(_argIndex, model_cn)
      _argIndex = 6
      _stmt.bindText(_argIndex, year)
      _argIndex = 7
      _stmt.bindText(_argIndex, frequency)
      _argIndex = 8
      _stmt.bindText(_argIndex, type)
      _argIndex = 9
      _stmt.bindText(_argIndex, token)
      // Indices are looked up by column name from the SELECT * result, and a missing column throws
      // here before any row is read.
      val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "Area")
      val _columnIndexOfMake: Int = getColumnIndexOrThrow(_stmt, "Make")
      val _columnIndexOfMakeCn: Int = getColumnIndexOrThrow(_stmt, "Make(CN)")
      val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "Model")
      val _columnIndexOfModelCn: Int = getColumnIndexOrThrow(_stmt, "Model(CN)")
      val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "Year")
      val _columnIndexOfFrequency: Int = getColumnIndexOrThrow(_stmt, "Frequency")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "Type")
      val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "Token")
      val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "Count")
      val _columnIndexOfUpdateDate: Int = getColumnIndexOrThrow(_stmt, "UpdateDate")
      // Only the first row is read with a single step; since the substring match on Area can hit
      // several rows and there is no ORDER BY, which one is returned is left to SQLite.
      val _result: TpmsMenuAllStatistics?
      if (_stmt.step()) {
        val _tmpArea: String
        _tmpArea = _stmt.getText(_columnIndexOfArea)
        val _tmpMake: String
        _tmpMake = _stmt.getText(_columnIndexOfMake)
        val _tmpMake_cn: String
        _tmpMake_cn = _stmt.getText(_columnIndexOfMakeCn)
        val _tmpModel: String
        _tmpModel = _stmt.getText(_columnIndexOfModel)
        val _tmpModel_cn: String
        _tmpModel_cn = _stmt.getText(_columnIndexOfModelCn)
        val _tmpYear: String
        _tmpYear = _stmt.getText(_columnIndexOfYear)
        val _tmpFrequency: String
        _tmpFrequency = _stmt.getText(_columnIndexOfFrequency)
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpToken: String
        _tmpToken = _stmt.getText(_columnIndexOfToken)
        val _tmpCount: Int
        // Count is read as a 64-bit value and narrowed with toInt, which keeps only the low 32
        // bits, so a stored value above Int.MAX_VALUE comes back changed.
        _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
        val _tmpUpdateDate: Date?
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfUpdateDate)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfUpdateDate)
        }
        // Both a NULL UpdateDate and converter input that yields no Date end in error, which
        // throws IllegalStateException and aborts the whole query rather than returning a partial
        // object.
        val _tmp_1: Date? = converters.fromTimestamp(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.util.Date', but it was NULL.")
        } else {
          _tmpUpdateDate = _tmp_1
        }
        // The constructor arguments are positional and must stay in the entity's parameter order.
        _result =
            TpmsMenuAllStatistics(_tmpArea,_tmpMake,_tmpMake_cn,_tmpModel,_tmpModel_cn,_tmpYear,_tmpFrequency,_tmpType,_tmpToken,_tmpCount,_tmpUpdateDate)
      } else {
        // No matching row gives null rather than an exception.
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns a Flow that emits the matching rows and emits again whenever TPMS_MENU_ALL_STATISTICS
   * changes; area is a substring match and token an exact match.
   */
  public override fun query(area: String, token: String): Flow<List<TpmsMenuAllStatistics>> {
    // Rows come newest first by the stored UpdateDate value, which is the text written by
    // dateToTimestamp.
    val _sql: String =
        "SELECT * FROM TPMS_MENU_ALL_STATISTICS WHERE Area LIKE '%' || ? || '%' and Token = ? ORDER BY UpdateDate DESC"
    // The array names the tables Room watches for invalidation; writes through insert, delete or
    // update on this table cause a fresh query and emission.
    return createFlow(db, false, arrayOf("TPMS_MENU_ALL_STATISTICS")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, area)
        _argIndex = 2
        _stmt.bindText(_argIndex, token)
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "Area")
        val _columnIndexOfMake: Int = getColumnIndexOrThrow(_stmt, "Make")
        val _columnIndexOfMakeCn: Int = getColumnIndexOrThrow(_stmt, "Make(CN)")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "Model")
        val _columnIndexOfModelCn: Int = getColumnIndexOrThrow(_stmt, "Model(CN)")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "Year")
        val _columnIndexOfFrequency: Int = getColumnIndexOrThrow(_stmt, "Frequency")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "Type")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "Token")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "Count")
        val _columnIndexOfUpdateDate: Int = getColumnIndexOrThrow(_stmt, "UpdateDate")
        // Stays empty when nothing matches, so collectors receive an empty list instead of no
        // emission.
        val _result: MutableList<TpmsMenuAllStatistics> = mutableListOf()
        // Each step advances to the next row; the loop ends when step returns false after the last
        // row.
        while (_stmt.step()) {
          val _item: TpmsMenuAllStatistics
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpMake: String
          _tmpMake = _stmt.getText(_columnIndexOfMake)
          val _tmpMake_cn: String
          _tmpMake_cn = _stmt.getText(_columnIndexOfMakeCn)
          val _tmpModel: String
          _tmpModel = _stmt.getText(_columnIndexOfModel)
          val _tmpModel_cn: String
          _tmpModel_cn = _stmt.getText(_columnIndexOfModelCn)
          val _tmpYear: String
          _tmpYear = _stmt.getText(_columnIndexOfYear)
          val _tmpFrequency: String
          _tmpFrequency = _stmt.getText(_columnIndexOfFrequency)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpCount: Int
          // Same narrowing as in the single-row query: toInt keeps only the low 32 bits of the
          // stored count.
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpUpdateDate: Date?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfUpdateDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfUpdateDate)
          }
          val _tmp_1: Date? = converters.fromTimestamp(_tmp)
          if (_tmp_1 == null) {
            // One row with a NULL or unconvertible UpdateDate makes this whole emission fail, and
            // the Flow surfaces the exception to its collector.
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpUpdateDate = _tmp_1
          }
          _item =
              TpmsMenuAllStatistics(_tmpArea,_tmpMake,_tmpMake_cn,_tmpModel,_tmpModel_cn,_tmpYear,_tmpFrequency,_tmpType,_tmpToken,_tmpCount,_tmpUpdateDate)
          // Rows are appended in result order, so the list keeps the newest-first ordering from
          // the SQL.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same mapping as the area query, but filters by token alone with an exact match, giving every
   * statistics row for that token, newest first.
   */
  public override fun queryAll(token: String): Flow<List<TpmsMenuAllStatistics>> {
    val _sql: String =
        "SELECT * FROM TPMS_MENU_ALL_STATISTICS WHERE Token = ? ORDER BY UpdateDate DESC"
    // Watches only TPMS_MENU_ALL_STATISTICS, so edits elsewhere never trigger a new emission.
    return createFlow(db, false, arrayOf("TPMS_MENU_ALL_STATISTICS")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, token)
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "Area")
        val _columnIndexOfMake: Int = getColumnIndexOrThrow(_stmt, "Make")
        val _columnIndexOfMakeCn: Int = getColumnIndexOrThrow(_stmt, "Make(CN)")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "Model")
        val _columnIndexOfModelCn: Int = getColumnIndexOrThrow(_stmt, "Model(CN)")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "Year")
        val _columnIndexOfFrequency: Int = getColumnIndexOrThrow(_stmt, "Frequency")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "Type")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "Token")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "Count")
        val _columnIndexOfUpdateDate: Int = getColumnIndexOrThrow(_stmt, "UpdateDate")
        val _result: MutableList<TpmsMenuAllStatistics> = mutableListOf()
        while (_stmt.step()) {
          val _item: TpmsMenuAllStatistics
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpMake: String
          _tmpMake = _stmt.getText(_columnIndexOfMake)
          val _tmpMake_cn: String
          _tmpMake_cn = _stmt.getText(_columnIndexOfMakeCn)
          val _tmpModel: String
          _tmpModel = _stmt.getText(_columnIndexOfModel)
          val _tmpModel_cn: String
          _tmpModel_cn = _stmt.getText(_columnIndexOfModelCn)
          val _tmpYear: String
          _tmpYear = _stmt.getText(_columnIndexOfYear)
          val _tmpFrequency: String
          _tmpFrequency = _stmt.getText(_columnIndexOfFrequency)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpCount: Int
          // Count comes back through the same toInt narrowing, so values beyond Int range do not
          // survive the round trip.
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpUpdateDate: Date?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfUpdateDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfUpdateDate)
          }
          val _tmp_1: Date? = converters.fromTimestamp(_tmp)
          if (_tmp_1 == null) {
            // Throws for the whole list, as in the other Flow query, when a row has no usable
            // UpdateDate.
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpUpdateDate = _tmp_1
          }
          _item =
              TpmsMenuAllStatistics(_tmpArea,_tmpMake,_tmpMake_cn,_tmpModel,_tmpModel_cn,_tmpYear,_tmpFrequency,_tmpType,_tmpToken,_tmpCount,_tmpUpdateDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns full TpmsMenuAll rows for each statistics row with the given token, newest statistics
   * first. The join compares eight columns exactly, Area included, so a menu row whose Area
   * differs from the statistics row is not returned.
   */
  public override fun queryStatistics(token: String): Flow<List<TpmsMenuAll>> {
    // A menu row appears once for every statistics row it joins with, so two statistics rows
    // matching the same eight columns return that menu row twice.
    val _sql: String =
        "SELECT TPMS_MENU_ALL.* FROM TPMS_MENU_ALL INNER JOIN TPMS_MENU_ALL_STATISTICS ON TPMS_MENU_ALL.Area = TPMS_MENU_ALL_STATISTICS.Area and TPMS_MENU_ALL.Make = TPMS_MENU_ALL_STATISTICS.Make and TPMS_MENU_ALL.`Make(CN)` = TPMS_MENU_ALL_STATISTICS.`Make(CN)` and TPMS_MENU_ALL.Model = TPMS_MENU_ALL_STATISTICS.Model and TPMS_MENU_ALL.`Model(CN)` = TPMS_MENU_ALL_STATISTICS.`Model(CN)` and TPMS_MENU_ALL.Year = TPMS_MENU_ALL_STATISTICS.Year and TPMS_MENU_ALL.Frequency = TPMS_MENU_ALL_STATISTICS.Frequency and TPMS_MENU_ALL.Type = TPMS_MENU_ALL_STATISTICS.Type and TPMS_MENU_ALL_STATISTICS.Token = ? ORDER BY TPMS_MENU_ALL_STATISTICS.UpdateDate DESC"
    // Both joined tables are watched, so the list is re-queried when either the menu data or the
    // statistics change.
    return createFlow(db, false, arrayOf("TPMS_MENU_ALL", "TPMS_MENU_ALL_STATISTICS")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, token)
        // Indices are resolved on the join result, which selects only TPMS_MENU_ALL columns, so
        // every name here refers to the menu table.
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "Area")
        val _columnIndexOfMake: Int = getColumnIndexOrThrow(_stmt, "Make")
        val _columnIndexOfMakeCn: Int = getColumnIndexOrThrow(_stmt, "Make(CN)")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "Model")
        val _columnIndexOfModelCn: Int = getColumnIndexOrThrow(_stmt, "Model(CN)")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "Year")
        val _columnIndexOfFrequency: Int = getColumnIndexOrThrow(_stmt, "Frequency")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "Type")
        // Column names containing spaces are looked up exactly as stored, spaces included.
        val _columnIndexOfFirmwareId: Int = getColumnIndexOrThrow(_stmt, "Firmware ID")
        val _columnIndexOfActivatClass: Int = getColumnIndexOrThrow(_stmt, "ActivatClass")
        val _columnIndexOfCondition: Int = getColumnIndexOrThrow(_stmt, "Condition")
        val _columnIndexOfIdByte: Int = getColumnIndexOrThrow(_stmt, "ID Byte")
        val _columnIndexOfManufactuer: Int = getColumnIndexOrThrow(_stmt, "Manufactuer")
        val _columnIndexOfOePartNumber: Int = getColumnIndexOrThrow(_stmt, "OE Part Number")
        val _columnIndexOfNumberOnSensor: Int = getColumnIndexOrThrow(_stmt, "Number On Sensor")
        val _columnIndexOfWheel: Int = getColumnIndexOrThrow(_stmt, "Wheel")
        val _columnIndexOfReadId: Int = getColumnIndexOrThrow(_stmt, "Read ID")
        val _columnIndexOfReadCode: Int = getColumnIndexOrThrow(_stmt, "ReadCode")
        val _columnIndexOfEraseCode: Int = getColumnIndexOrThrow(_stmt, "EraseCode")
        val _columnIndexOfRelearn: Int = getColumnIndexOrThrow(_stmt, "Relearn")
        val _columnIndexOfRouterRelearn: Int = getColumnIndexOrThrow(_stmt, "Router Relearn")
        val _columnIndexOfMoreRelearn: Int = getColumnIndexOrThrow(_stmt, "More Relearn")
        val _columnIndexOfRelearnStep: Int = getColumnIndexOrThrow(_stmt, "Relearn Step")
        val _columnIndexOfRelearnType: Int = getColumnIndexOrThrow(_stmt, "Relearn Type")
        val _columnIndexOfDiagEntry: Int = getColumnIndexOrThrow(_stmt, "DiagEntry")
        val _columnIndexOfDiagNote: Int = getColumnIndexOrThrow(_stmt, "DiagNote")
        // These four columns have non-ASCII names and are looked up by those exact names; renaming
        // a column in the table requires the same change here.
        val _columnIndexOfIsOpen: Int = getColumnIndexOrThrow(_stmt, "是否开放菜单")
        val _columnIndexOfIsNewEnergy: Int = getColumnIndexOrThrow(_stmt, "是否是新能源")
        val _columnIndexOfIsExclusive: Int = getColumnIndexOrThrow(_stmt, "是否元征特有")
        val _columnIndexOfReplacementRelation: Int = getColumnIndexOrThrow(_stmt, "替代关系")
        // The five columns _0 to _4 are read as nullable text like the others.
        val _columnIndexOf0: Int = getColumnIndexOrThrow(_stmt, "_0")
        val _columnIndexOf1: Int = getColumnIndexOrThrow(_stmt, "_1")
        val _columnIndexOf2: Int = getColumnIndexOrThrow(_stmt, "_2")
        val _columnIndexOf3: Int = getColumnIndexOrThrow(_stmt, "_3")
        val _columnIndexOf4: Int = getColumnIndexOrThrow(_stmt, "_4")
        // Empty when the token has no statistics rows or none of them joins a menu row.
        val _result: MutableList<TpmsMenuAll> = mutableListOf()
        while (_stmt.step()) {
          val _item: TpmsMenuAll
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpMake: String
          _tmpMake = _stmt.getText(_columnIndexOfMake)
          val _tmpMake_cn: String
          _tmpMake_cn = _stmt.getText(_columnIndexOfMakeCn)
          val _tmpModel: String
          _tmpModel = _stmt.getText(_columnIndexOfModel)
          val _tmpModel_cn: String
          _tmpModel_cn = _stmt.getText(_columnIndexOfModelCn)
          val _tmpYear: String
          _tmpYear = _stmt.getText(_columnIndexOfYear)
          val _tmpFrequency: String
          _tmpFrequency = _stmt.getText(_columnIndexOfFrequency)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          // Unlike the statistics queries, every menu column after Type is nullable, so each one
          // is checked with isNull before reading and a NULL becomes a Kotlin null instead of an
          // error.
          val _tmpFirmwareId: Int?
          if (_stmt.isNull(_columnIndexOfFirmwareId)) {
            _tmpFirmwareId = null
          } else {
            // Integer columns are read as 64-bit values and narrowed with toInt, so values outside
            // Int range lose their high bits.
            _tmpFirmwareId = _stmt.getLong(_columnIndexOfFirmwareId).toInt()
          }
          val _tmpActivatClass: String?
          if (_stmt.isNull(_columnIndexOfActivatClass)) {
            _tmpActivatClass = null
          } else {
            _tmpActivatClass = _stmt.getText(_columnIndexOfActivatClass)
          }
          val _tmpCondition: String?
          if (_stmt.isNull(_columnIndexOfCondition)) {
            _tmpCondition = null
          } else {
            _tmpCondition = _stmt.getText(_columnIndexOfCondition)
          }
          val _tmpIdByte: Int?
          if (_stmt.isNull(_columnIndexOfIdByte)) {
            _tmpIdByte = null
          } else {
            // Same isNull check and toInt narrowing as the column read just above.
            _tmpIdByte = _stmt.getLong(_columnIndexOfIdByte).toInt()
          }
          val _tmpManufactuer: String?
          if (_stmt.isNull(_columnIndexOfManufactuer)) {
            _tmpManufactuer = null
          } else {
            _tmpManufactuer = _stmt.getText(_columnIndexOfManufactuer)
          }
          val _tmpOePartNumber: String?
          if (_stmt.isNull(_columnIndexOfOePartNumber)) {
            _tmpOePartNumber = null
          } else {
            _tmpOePartNumber = _stmt.getText(_columnIndexOfOePartNumber)
          }
          val _tmpNumberOnSensor: String?
          if (_stmt.isNull(_columnIndexOfNumberOnSensor)) {
            _tmpNumberOnSensor = null
          } else {
            _tmpNumberOnSensor = _stmt.getText(_columnIndexOfNumberOnSensor)
          }
          val _tmpWheel: Int?
          if (_stmt.isNull(_columnIndexOfWheel)) {
            _tmpWheel = null
          } else {
            // A NULL value stays null; any other value is narrowed to Int like the other integer
            // columns.
            _tmpWheel = _stmt.getLong(_columnIndexOfWheel).toInt()
          }
          val _tmpReadId: String?
          if (_stmt.isNull(_columnIndexOfReadId)) {
            _tmpReadId = null
          } else {
            _tmpReadId = _stmt.getText(_columnIndexOfReadId)
          }
          val _tmpReadCode: String?
          if (_stmt.isNull(_columnIndexOfReadCode)) {
            _tmpReadCode = null
          } else {
            _tmpReadCode = _stmt.getText(_columnIndexOfReadCode)
          }
          val _tmpEraseCode: String?
          if (_stmt.isNull(_columnIndexOfEraseCode)) {
            _tmpEraseCode = null
          } else {
            _tmpEraseCode = _stmt.getText(_columnIndexOfEraseCode)
          }
          val _tmpRelearn: String?
          if (_stmt.isNull(_columnIndexOfRelearn)) {
            _tmpRelearn = null
          } else {
            _tmpRelearn = _stmt.getText(_columnIndexOfRelearn)
          }
          val _tmpRouterRelearn: String?
          if (_stmt.isNull(_columnIndexOfRouterRelearn)) {
            _tmpRouterRelearn = null
          } else {
            _tmpRouterRelearn = _stmt.getText(_columnIndexOfRouterRelearn)
          }
          val _tmpMoreRelearn: String?
          if (_stmt.isNull(_columnIndexOfMoreRelearn)) {
            _tmpMoreRelearn = null
          } else {
            _tmpMoreRelearn = _stmt.getText(_columnIndexOfMoreRelearn)
          }
          val _tmpRelearnStep: String?
          if (_stmt.isNull(_columnIndexOfRelearnStep)) {
            _tmpRelearnStep = null
          } else {
            _tmpRelearnStep = _stmt.getText(_columnIndexOfRelearnStep)
          }
          val _tmpRelearnType: String?
          if (_stmt.isNull(_columnIndexOfRelearnType)) {
            _tmpRelearnType = null
          } else {
            _tmpRelearnType = _stmt.getText(_columnIndexOfRelearnType)
          }
          val _tmpDiagEntry: String?
          if (_stmt.isNull(_columnIndexOfDiagEntry)) {
            _tmpDiagEntry = null
          } else {
            _tmpDiagEntry = _stmt.getText(_columnIndexOfDiagEntry)
          }
          val _tmpDiagNote: String?
          if (_stmt.isNull(_columnIndexOfDiagNote)) {
            _tmpDiagNote = null
          } else {
            _tmpDiagNote = _stmt.getText(_columnIndexOfDiagNote)
          }
          val _tmpIsOpen: String?
          if (_stmt.isNull(_columnIndexOfIsOpen)) {
            _tmpIsOpen = null
          } else {
            _tmpIsOpen = _stmt.getText(_columnIndexOfIsOpen)
          }
          val _tmpIsNewEnergy: String?
          if (_stmt.isNull(_columnIndexOfIsNewEnergy)) {
            _tmpIsNewEnergy = null
          } else {
            _tmpIsNewEnergy = _stmt.getText(_columnIndexOfIsNewEnergy)
          }
          val _tmpIsExclusive: String?
          if (_stmt.isNull(_columnIndexOfIsExclusive)) {
            _tmpIsExclusive = null
          } else {
            _tmpIsExclusive = _stmt.getText(_columnIndexOfIsExclusive)
          }
          val _tmpReplacementRelation: String?
          if (_stmt.isNull(_columnIndexOfReplacementRelation)) {
            _tmpReplacementRelation = null
          } else {
            _tmpReplacementRelation = _stmt.getText(_columnIndexOfReplacementRelation)
          }
          val _tmp0: String?
          if (_stmt.isNull(_columnIndexOf0)) {
            _tmp0 = null
          } else {
            _tmp0 = _stmt.getText(_columnIndexOf0)
          }
          val _tmp1: String?
          if (_stmt.isNull(_columnIndexOf1)) {
            _tmp1 = null
          } else {
            _tmp1 = _stmt.getText(_columnIndexOf1)
          }
          val _tmp2: String?
          if (_stmt.isNull(_columnIndexOf2)) {
            _tmp2 = null
          } else {
            _tmp2 = _stmt.getText(_columnIndexOf2)
          }
          val _tmp3: String?
          if (_stmt.isNull(_columnIndexOf3)) {
            _tmp3 = null
          } else {
            _tmp3 = _stmt.getText(_columnIndexOf3)
          }
          val _tmp4: String?
          if (_stmt.isNull(_columnIndexOf4)) {
            _tmp4 = null
          } else {
            _tmp4 = _stmt.getText(_columnIndexOf4)
          }
          // All 35 constructor arguments are positional, so their order must match TpmsMenuAll's
          // constructor exactly; a swapped pair of String fields would compile and silently mix
          // values.
          _item =
              TpmsMenuAll(_tmpArea,_tmpMake,_tmpMake_cn,_tmpModel,_tmpModel_cn,_tmpYear,_tmpFrequency,_tmpType,_tmpFirmwareId,_tmpActivatClass,_tmpCondition,_tmpIdByte,_tmpManufactuer,_tmpOePartNumber,_tmpNumberOnSensor,_tmpWheel,_tmpReadId,_tmpReadCode,_tmpEraseCode,_tmpRelearn,_tmpRouterRelearn,_tmpMoreRelearn,_tmpRelearnStep,_tmpRelearnType,_tmpDiagEntry,_tmpDiagNote,_tmpIsOpen,_tmpIsNewEnergy,_tmpIsExclusive,_tmpReplacementRelation,_tmp0,_tmp1,_tmp2,_tmp3,_tmp4)
          // Rows are kept in join result order, newest statistics first.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Room asks the generated DAO which type converters it needs supplied from outside.
   */
  public companion object {
    /**
     * Returns an empty list because this DAO creates its own Converters instance in a field
     * instead of receiving one from Room.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
