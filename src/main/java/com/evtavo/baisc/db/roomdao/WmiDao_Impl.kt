/*
 * Implements WmiDao over the WMI table of a Room database, with one insert-or-replace write, four
 * reads and a delete of every row. Each method runs its SQL through performBlocking, which hands
 * the block a connection. Reads pass true as the read-only flag, and writes pass true as the
 * transaction flag. Each read prepares a statement, binds arguments by one-based position, finds
 * column indexes by name and steps through rows to build WmiEntity values. It closes the statement
 * in a finally block so the statement is released even when mapping throws.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.db.entity.WmiEntity
import kotlin.reflect.KClass

public class WmiDao_Impl(
  private val __db: RoomDatabase,
) : WmiDao {
  /**
   * Shared by every insertSerialEntity call. nullif(?, 0) turns an _id of 0 into NULL so the
   * database can assign the key. OR REPLACE makes a conflicting row, such as one with the same
   * _id, be replaced instead of failing the insert.
   */
  private val __insertAdapterOfWmiEntity: EntityInsertAdapter<WmiEntity> = object : EntityInsertAdapter<WmiEntity>() {
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `WMI` (`_id`,`wmiCode`,`wmiValue`,`makerCode`,`wmiUpdateTime`) VALUES (nullif(?, 0),?,?,?,?)"

    // Bind positions 1 to 5 follow the column list in createQuery, so reordering only one side
    // would put values into the wrong columns.
    public override fun bind(statement: SQLiteStatement, entity: WmiEntity) {
      statement.bindLong(1, entity._id.toLong())
      statement.bindText(2, entity.wmiCode)
      statement.bindText(3, entity.wmiValue)
      statement.bindText(4, entity.makerCode)
      statement.bindText(5, entity.wmiUpdateTime)
    }
  }

  /**
   * Runs inside a write transaction and returns nothing, so the caller never sees the assigned row
   * id.
   */
  public override fun insertSerialEntity(wmiEntity: WmiEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfWmiEntity.insert(_connection, wmiEntity)
  }

  /**
   * Returns the row with the greatest wmiUpdateTime, or null when the table is empty. That column
   * is bound as text, so "desc" compares strings, and the newest time only comes first if the
   * stored times sort correctly as text.
   */
  public override fun getLastUpdateEntity(): WmiEntity? {
    val _sql: String = "select * from wmi order by wmiUpdateTime desc limit 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name because select * does not fix the column order in the
        // query text, and a missing column throws here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfWmiCode: Int = getColumnIndexOrThrow(_stmt, "wmiCode")
        val _columnIndexOfWmiValue: Int = getColumnIndexOrThrow(_stmt, "wmiValue")
        val _columnIndexOfMakerCode: Int = getColumnIndexOrThrow(_stmt, "makerCode")
        val _columnIndexOfWmiUpdateTime: Int = getColumnIndexOrThrow(_stmt, "wmiUpdateTime")
        val _result: WmiEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          // The key is read as a 64-bit integer and narrowed to the Int field of WmiEntity.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpWmiCode: String
          _tmpWmiCode = _stmt.getText(_columnIndexOfWmiCode)
          val _tmpWmiValue: String
          _tmpWmiValue = _stmt.getText(_columnIndexOfWmiValue)
          val _tmpMakerCode: String
          _tmpMakerCode = _stmt.getText(_columnIndexOfMakerCode)
          val _tmpWmiUpdateTime: String
          _tmpWmiUpdateTime = _stmt.getText(_columnIndexOfWmiUpdateTime)
          _result = WmiEntity(_tmpId,_tmpWmiCode,_tmpWmiValue,_tmpMakerCode,_tmpWmiUpdateTime)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the newest row whose wmiCode, wmiValue and makerCode all equal the arguments, or null
   * if none match. For example, two rows with the same three values and times "a" and "b" yield
   * the "b" row.
   */
  public override fun getWmiEntity(
    wmiCode: String,
    wmiValue: String,
    makerCode: String,
  ): WmiEntity? {
    val _sql: String = "select * from wmi where wmiCode = ? and wmiValue = ? and makerCode = ? order by wmiUpdateTime desc limit 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Positions 1, 2 and 3 match the order of the ? placeholders in the where clause.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, wmiCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, wmiValue)
        _argIndex = 3
        _stmt.bindText(_argIndex, makerCode)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfWmiCode: Int = getColumnIndexOrThrow(_stmt, "wmiCode")
        val _columnIndexOfWmiValue: Int = getColumnIndexOrThrow(_stmt, "wmiValue")
        val _columnIndexOfMakerCode: Int = getColumnIndexOrThrow(_stmt, "makerCode")
        val _columnIndexOfWmiUpdateTime: Int = getColumnIndexOrThrow(_stmt, "wmiUpdateTime")
        val _result: WmiEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpWmiCode: String
          _tmpWmiCode = _stmt.getText(_columnIndexOfWmiCode)
          val _tmpWmiValue: String
          _tmpWmiValue = _stmt.getText(_columnIndexOfWmiValue)
          val _tmpMakerCode: String
          _tmpMakerCode = _stmt.getText(_columnIndexOfMakerCode)
          val _tmpWmiUpdateTime: String
          _tmpWmiUpdateTime = _stmt.getText(_columnIndexOfWmiUpdateTime)
          _result = WmiEntity(_tmpId,_tmpWmiCode,_tmpWmiValue,_tmpMakerCode,_tmpWmiUpdateTime)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike the other lookups this throws IllegalStateException through error() when no row
   * matches, so callers must handle an exception rather than a null. With several matching rows,
   * the row returned is whichever steps first, because the query has no order by.
   */
  public override fun getMakerCode(wmiCode: String): String {
    val _sql: String = "select makerCode from WMI WHERE wmiCode = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, wmiCode)
        val _result: String
        if (_stmt.step()) {
          // Index 0 is used because makerCode is the only selected column.
          _result = _stmt.getText(0)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'kotlin.String'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row in an order the query does not define, and an empty list for an empty table.
   */
  public override fun getWmiEntitys(): List<WmiEntity> {
    val _sql: String = "select * from WMI"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfWmiCode: Int = getColumnIndexOrThrow(_stmt, "wmiCode")
        val _columnIndexOfWmiValue: Int = getColumnIndexOrThrow(_stmt, "wmiValue")
        val _columnIndexOfMakerCode: Int = getColumnIndexOrThrow(_stmt, "makerCode")
        val _columnIndexOfWmiUpdateTime: Int = getColumnIndexOrThrow(_stmt, "wmiUpdateTime")
        val _result: MutableList<WmiEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: WmiEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpWmiCode: String
          _tmpWmiCode = _stmt.getText(_columnIndexOfWmiCode)
          val _tmpWmiValue: String
          _tmpWmiValue = _stmt.getText(_columnIndexOfWmiValue)
          val _tmpMakerCode: String
          _tmpMakerCode = _stmt.getText(_columnIndexOfMakerCode)
          val _tmpWmiUpdateTime: String
          _tmpWmiUpdateTime = _stmt.getText(_columnIndexOfWmiUpdateTime)
          _item = WmiEntity(_tmpId,_tmpWmiCode,_tmpWmiValue,_tmpMakerCode,_tmpWmiUpdateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll() {
    val _sql: String = "delete from wmi"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the whole delete inside the write transaction.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because this DAO needs no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
