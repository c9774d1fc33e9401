/*
 * Stores and reads OE_STATISTICS rows, each one picked out by the four columns Area, MfrsCode,
 * Code and Token that the delete and update statements match on. Three adapters, built once in
 * init, hold the insert, delete and update SQL and bind an entity's fields to its numbered
 * placeholders. The public write methods pass their array to those adapters through private
 * companion helpers, inside a blocking write transaction. Reads come as Flows that rerun whenever
 * OE_STATISTICS is invalidated, or as one blocking lookup by the full key. The shared Converters
 * instance turns updateDate into text for binding and back into a Date on read.
 */
package com.zenmeno.tpms.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zenmeno.tpms.db.Converters
import com.zenmeno.tpms.db.bean.OEStatistics
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION_OPTIMIZATION")
public class OEStatisticsDao_Impl(
  __db: RoomDatabase,
) : OEStatisticsDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfOEStatistics: EntityInsertAdapter<OEStatistics>

  private val __deleteAdapterOfOEStatistics: EntityDeleteOrUpdateAdapter<OEStatistics>

  private val __updateAdapterOfOEStatistics: EntityDeleteOrUpdateAdapter<OEStatistics>

  /**
   * One Converters instance serves all the binding and reading below, and it is built here
   * directly at construction.
   */
  private val __converters: Converters = Converters()

  init {
    this.__db = __db
    // OR REPLACE means that when an inserted row clashes with a unique or primary key constraint,
    // the existing row is replaced instead of the insert failing, so inserting the same key twice
    // leaves the later values.
    this.__insertAdapterOfOEStatistics = object : EntityInsertAdapter<OEStatistics>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `OE_STATISTICS` (`Area`,`Index`,`MfrsCode`,`MfrsName`,`Code`,`Token`,`Count`,`UpdateDate`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OEStatistics) {
        statement.bindText(1, entity.area)
        statement.bindText(2, entity.index)
        statement.bindText(3, entity.mfrsCode)
        statement.bindText(4, entity.mfrsName)
        statement.bindText(5, entity.code)
        statement.bindText(6, entity.token)
        // count is widened to Long for binding, and the read paths narrow it back with toInt.
        statement.bindLong(7, entity.count.toLong())
        // dateToTimestamp yields nullable text, and a null result is stored as SQL NULL; on read,
        // that NULL goes to fromTimestamp, and the read fails with an error if no Date comes back.
        val _tmp: String? = __converters.dateToTimestamp(entity.updateDate)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp)
        }
      }
    }
    // The delete matches on Area, MfrsCode, Code and Token only, so the entity's Index, MfrsName,
    // Count and UpdateDate play no part, and an entity with no matching row deletes nothing.
    this.__deleteAdapterOfOEStatistics = object : EntityDeleteOrUpdateAdapter<OEStatistics>() {
      protected override fun createQuery(): String =
          "DELETE FROM `OE_STATISTICS` WHERE `Area` = ? AND `MfrsCode` = ? AND `Code` = ? AND `Token` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: OEStatistics) {
        statement.bindText(1, entity.area)
        statement.bindText(2, entity.mfrsCode)
        statement.bindText(3, entity.code)
        statement.bindText(4, entity.token)
      }
    }
    // Placeholders 1 to 8 set every column and 9 to 12 select the row, and both sets come from the
    // same entity, so the key columns are rewritten with their own values and an update never
    // moves a row to another key. OR ABORT makes a constraint violation fail the statement.
    this.__updateAdapterOfOEStatistics = object : EntityDeleteOrUpdateAdapter<OEStatistics>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `OE_STATISTICS` SET `Area` = ?,`Index` = ?,`MfrsCode` = ?,`MfrsName` = ?,`Code` = ?,`Token` = ?,`Count` = ?,`UpdateDate` = ? WHERE `Area` = ? AND `MfrsCode` = ? AND `Code` = ? AND `Token` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: OEStatistics) {
        statement.bindText(1, entity.area)
        statement.bindText(2, entity.index)
        statement.bindText(3, entity.mfrsCode)
        statement.bindText(4, entity.mfrsName)
        statement.bindText(5, entity.code)
        statement.bindText(6, entity.token)
        statement.bindLong(7, entity.count.toLong())
        val _tmp: String? = __converters.dateToTimestamp(entity.updateDate)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp)
        }
        // The WHERE values come from the entity itself, so an entity whose key matches no stored
        // row changes nothing and raises no error.
        statement.bindText(9, entity.area)
        statement.bindText(10, entity.mfrsCode)
        statement.bindText(11, entity.code)
        statement.bindText(12, entity.token)
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction, so the whole array is deleted together, or
   * none of it is if a statement throws.
   */
  public override fun delete(vararg statistics: OEStatistics) {
    performBlocking(__db, false, true) { _connection ->
      OEStatisticsDao_Impl.performDelete(this@OEStatisticsDao_Impl, statistics, _connection)
    }
  }

  /**
   * Returns one rowid per entity, in argument order, as produced by insertAndReturnIdsList within
   * one write transaction.
   */
  public override fun insert(vararg statistics: OEStatistics): List<Long> = performBlocking(__db, false, true) { _connection ->
      OEStatisticsDao_Impl.performInsert(this@OEStatisticsDao_Impl, statistics, _connection)
    }

  /**
   * Emits every row for one area and token, newest first, and createFlow runs the block again and
   * emits a fresh list each time a write invalidates OE_STATISTICS.
   */
  public override fun query(area: String, token: String): Flow<List<OEStatistics>> {
    // UpdateDate holds the converter's text form, so DESC orders the rows by comparing that stored
    // value.
    val _sql: String = "SELECT * FROM OE_STATISTICS WHERE Area = ? and Token = ? ORDER BY UpdateDate DESC"
    return createFlow(__db, false, arrayOf("OE_STATISTICS"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, area)
        _argIndex = 2
        _stmt.bindText(_argIndex, token)
        // Columns are found by name after the arguments are bound, and a missing column throws
        // instead of reading from a wrong position.
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "Area")
        val _columnIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "Index")
        val _columnIndexOfMfrsCode: Int = getColumnIndexOrThrow(_stmt, "MfrsCode")
        val _columnIndexOfMfrsName: Int = getColumnIndexOrThrow(_stmt, "MfrsName")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "Code")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "Token")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "Count")
        val _columnIndexOfUpdateDate: Int = getColumnIndexOrThrow(_stmt, "UpdateDate")
        val _result: MutableList<OEStatistics> = mutableListOf()
        while (_stmt.step()) {
          val _item: OEStatistics
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpIndex: String
          _tmpIndex = _stmt.getText(_columnIndexOfIndex)
          val _tmpMfrsCode: String
          _tmpMfrsCode = _stmt.getText(_columnIndexOfMfrsCode)
          val _tmpMfrsName: String
          _tmpMfrsName = _stmt.getText(_columnIndexOfMfrsName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpCount: Int
          // Count is read as a Long and narrowed to Int, the reverse of the toLong used when
          // binding.
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpUpdateDate: Date
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfUpdateDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfUpdateDate)
          }
          val _tmp_1: Date? = __converters.fromTimestamp(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpUpdateDate = _tmp_1
          }
          _item = OEStatistics(_tmpArea,_tmpIndex,_tmpMfrsCode,_tmpMfrsName,_tmpCode,_tmpToken,_tmpCount,_tmpUpdateDate)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block closes the statement even when a column lookup or the date check
        // throws.
        _stmt.close()
      }
    })
  }

  /**
   * Uses the same row mapping as query(area, token), but across every area for the given token,
   * still ordered newest first by UpdateDate.
   */
  public override fun queryAll(token: String): Flow<List<OEStatistics>> {
    val _sql: String = "SELECT * FROM OE_STATISTICS WHERE Token = ? ORDER BY UpdateDate DESC"
    return createFlow(__db, false, arrayOf("OE_STATISTICS"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, token)
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "Area")
        val _columnIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "Index")
        val _columnIndexOfMfrsCode: Int = getColumnIndexOrThrow(_stmt, "MfrsCode")
        val _columnIndexOfMfrsName: Int = getColumnIndexOrThrow(_stmt, "MfrsName")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "Code")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "Token")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "Count")
        val _columnIndexOfUpdateDate: Int = getColumnIndexOrThrow(_stmt, "UpdateDate")
        val _result: MutableList<OEStatistics> = mutableListOf()
        while (_stmt.step()) {
          val _item: OEStatistics
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpIndex: String
          _tmpIndex = _stmt.getText(_columnIndexOfIndex)
          val _tmpMfrsCode: String
          _tmpMfrsCode = _stmt.getText(_columnIndexOfMfrsCode)
          val _tmpMfrsName: String
          _tmpMfrsName = _stmt.getText(_columnIndexOfMfrsName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpUpdateDate: Date
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfUpdateDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfUpdateDate)
          }
          val _tmp_1: Date? = __converters.fromTimestamp(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpUpdateDate = _tmp_1
          }
          _item = OEStatistics(_tmpArea,_tmpIndex,_tmpMfrsCode,_tmpMfrsName,_tmpCode,_tmpToken,_tmpCount,_tmpUpdateDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * All entities are updated in one write transaction, and the affected-row count from
   * handleMultiple is not returned, so callers cannot tell which entities matched a row.
   */
  public override fun update(vararg statistics: OEStatistics) {
    performBlocking(__db, false, true) { _connection ->
      OEStatisticsDao_Impl.performUpdate(this@OEStatisticsDao_Impl, statistics, _connection)
    }
  }

  /**
   * Blocking lookup by the full four-column key, on a read-only connection without a transaction.
   * It returns the row from the first step, or null when none matches; for an area with no stored
   * rows, step() is false and the result is null.
   */
  public override fun query(
    area: String,
    mfrsCode: String,
    code: String,
    token: String,
  ): OEStatistics? {
    val _sql: String = "SELECT * FROM OE_STATISTICS WHERE Area = ? and MfrsCode = ? and Code = ? and Token = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, area)
        _argIndex = 2
        _stmt.bindText(_argIndex, mfrsCode)
        _argIndex = 3
        _stmt.bindText(_argIndex, code)
        _argIndex = 4
        _stmt.bindText(_argIndex, token)
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "Area")
        val _columnIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "Index")
        val _columnIndexOfMfrsCode: Int = getColumnIndexOrThrow(_stmt, "MfrsCode")
        val _columnIndexOfMfrsName: Int = getColumnIndexOrThrow(_stmt, "MfrsName")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "Code")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "Token")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "Count")
        val _columnIndexOfUpdateDate: Int = getColumnIndexOrThrow(_stmt, "UpdateDate")
        val _result: OEStatistics?
        if (_stmt.step()) {
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpIndex: String
          _tmpIndex = _stmt.getText(_columnIndexOfIndex)
          val _tmpMfrsCode: String
          _tmpMfrsCode = _stmt.getText(_columnIndexOfMfrsCode)
          val _tmpMfrsName: String
          _tmpMfrsName = _stmt.getText(_columnIndexOfMfrsName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpUpdateDate: Date
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfUpdateDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfUpdateDate)
          }
          val _tmp_1: Date? = __converters.fromTimestamp(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpUpdateDate = _tmp_1
          }
          _result = OEStatistics(_tmpArea,_tmpIndex,_tmpMfrsCode,_tmpMfrsName,_tmpCode,_tmpToken,_tmpCount,_tmpUpdateDate)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Reports no converter classes as required for this DAO, because it creates its own Converters
     * instance.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * The companion helpers take the instance as _this so they can reach its private adapters, and
     * each one receives the connection that performBlocking opened for the transaction.
     */
    private fun performInsert(
      _this: OEStatisticsDao_Impl,
      statistics: Array<out OEStatistics>,
      _connection: SQLiteConnection,
    ): List<Long> = _this.__insertAdapterOfOEStatistics.insertAndReturnIdsList(_connection,
        statistics)

    private fun performDelete(
      _this: OEStatisticsDao_Impl,
      statistics: Array<out OEStatistics>,
      _connection: SQLiteConnection,
    ) {
      _this.__deleteAdapterOfOEStatistics.handleMultiple(_connection, statistics)
    }

    private fun performUpdate(
      _this: OEStatisticsDao_Impl,
      statistics: Array<out OEStatistics>,
      _connection: SQLiteConnection,
    ) {
      _this.__updateAdapterOfOEStatistics.handleMultiple(_connection, statistics)
    }
  }
}
