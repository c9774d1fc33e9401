/*
 * Implements MakerDao against a RoomDatabase: writes go through one shared insert adapter, and
 * reads prepare SQL statements, step through the rows and build MakerEntity objects. Every method
 * runs through performBlocking, which blocks the caller; reads ask for a read-only connection and
 * writes run in a transaction. Each prepared statement is closed in a finally block, so an
 * exception while reading does not leave it open.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.evtavo.baisc.db.entity.MakerEntity

import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MakerDao_Impl(
  __db: RoomDatabase,
) : MakerDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMakerEntity: EntityInsertAdapter<MakerEntity>
  init {
    this.__db = __db
    // The adapter is built once and reused by both insert methods, so the single and list inserts
    // share the same SQL and binding order.
    this.__insertAdapterOfMakerEntity = object : EntityInsertAdapter<MakerEntity>() {
      // nullif(?, 0) stores an _id of 0 as NULL, so a new entity gets its key from the database; a
      // nonzero _id is written as given, and OR REPLACE removes any row it conflicts with.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MAKER` (`_id`,`makerCode`,`makerNameEn`,`makerUpdateTime`) VALUES (nullif(?, 0),?,?,?)"

      // Bind positions 1 to 4 follow the column list in createQuery.
      protected override fun bind(statement: SQLiteStatement, entity: MakerEntity) {
        statement.bindLong(1, entity._id.toLong())
        statement.bindText(2, entity.makerCode)
        statement.bindText(3, entity.makerNameEn)
        statement.bindText(4, entity.makerUpdateTime)
      }
    }
  }

  /**
   * The whole list is inserted inside one transaction, so a failure partway through rolls back the
   * rows already written.
   */
  public override fun insertSerialListEntity(makerEntity: List<MakerEntity>): Unit = performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfMakerEntity.insert(_connection, makerEntity)
  }

  public override fun insertSerialEntity(makerEntity: MakerEntity): Unit = performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfMakerEntity.insert(_connection, makerEntity)
  }

  public override fun getMakerNamesDesc(): List<MakerEntity> {
    val _sql: String = "select * from MAKER ORDER BY makerNameEn asc"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // select * gives no fixed column order, so each index is looked up by name, and a missing
        // column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfMakerCode: Int = getColumnIndexOrThrow(_stmt, "makerCode")
        val _columnIndexOfMakerNameEn: Int = getColumnIndexOrThrow(_stmt, "makerNameEn")
        val _columnIndexOfMakerUpdateTime: Int = getColumnIndexOrThrow(_stmt, "makerUpdateTime")
        val _result: MutableList<MakerEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MakerEntity
          val _tmpId: Int
          // The stored long is narrowed to Int to fit the entity's _id.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMakerCode: String
          _tmpMakerCode = _stmt.getText(_columnIndexOfMakerCode)
          val _tmpMakerNameEn: String
          _tmpMakerNameEn = _stmt.getText(_columnIndexOfMakerNameEn)
          val _tmpMakerUpdateTime: String
          _tmpMakerUpdateTime = _stmt.getText(_columnIndexOfMakerUpdateTime)
          _item = MakerEntity(_tmpId,_tmpMakerCode,_tmpMakerNameEn,_tmpMakerUpdateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getWmiQueryMakerName(wmi: String): MakerEntity? {
    val _sql: String = "SELECT t1._id,t1.makerCode,t1.makerNameEn,t1.makerUpdateTime from MAKER t1, WMI t2 WHERE UPPER(t1.makerCode)=UPPER(t2.makerCode) And t2.wmiCode=? order by t2.wmiUpdateTime desc limit 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, wmi)
        // The query names its four columns explicitly, so their indexes are fixed at 0 to 3 and
        // are not looked up.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfMakerCode: Int = 1
        val _columnIndexOfMakerNameEn: Int = 2
        val _columnIndexOfMakerUpdateTime: Int = 3
        val _result: MakerEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMakerCode: String
          _tmpMakerCode = _stmt.getText(_columnIndexOfMakerCode)
          val _tmpMakerNameEn: String
          _tmpMakerNameEn = _stmt.getText(_columnIndexOfMakerNameEn)
          val _tmpMakerUpdateTime: String
          _tmpMakerUpdateTime = _stmt.getText(_columnIndexOfMakerUpdateTime)
          _result = MakerEntity(_tmpId,_tmpMakerCode,_tmpMakerNameEn,_tmpMakerUpdateTime)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAllEntity() {
    val _sql: String = "DELETE FROM MAKER"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the delete; it returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * No type converters are needed because every column maps to Int or String.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
