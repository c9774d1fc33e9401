/*
 * Carries out the SerialNoDao operations on serial_table through a single RoomDatabase. Inserts
 * and the update go through the two entity adapters held as fields. Deletes and reads prepare
 * their own SQL on the connection that performSuspending or performBlocking passes to the lambda,
 * bind the parameters, step, and close the statement in finally. Writes pass read-only false and
 * in-transaction true, and reads pass true and false. Each read looks up the eleven column indices
 * once, then builds a SerialEntity from each row, passing the fields in the order the adapters
 * bind them.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.db.entity.SerialEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SerialNoDao_Impl(
  __db: RoomDatabase,
) : SerialNoDao {
  /**
   * Database whose connections every method borrows; assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * Shared by both insert methods, so a single and a batch insert use the same upsert SQL and
   * binding.
   */
  private val __insertAdapterOfSerialEntity: EntityInsertAdapter<SerialEntity>

  /**
   * Used only by updateSelectStatus; it rewrites all eleven columns of the matched row, not just
   * current_select.
   */
  private val __updateAdapterOfSerialEntity: EntityDeleteOrUpdateAdapter<SerialEntity>
  /**
   * Both adapters are created once per DAO instance and reused on every call.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfSerialEntity = SerialEntityInsertAdapter()
    this.__updateAdapterOfSerialEntity = SerialEntityUpdateAdapter()
  }

  /**
   * Runs the upsert in a write transaction; an id of 0 is bound as NULL, while an existing id
   * replaces that row (see SerialEntityInsertAdapter).
   */
  public override suspend fun insertSerialEntity(serialEntity: SerialEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSerialEntity.insert(_connection, serialEntity)
  }

  /**
   * All elements are upserted in one transaction, so an exception on any element rolls back the
   * ones before it; an empty list writes nothing.
   */
  public override suspend fun insertSerialNoEntityList(serialEntityList: List<SerialEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSerialEntity.insert(_connection, serialEntityList)
  }

  /**
   * Blocking, unlike the suspend writes, so it holds the caller's thread until done. The whole
   * entity is written by id, so a caller changing only current_select must pass an entity whose
   * other fields are current; the updated-row count from handle is dropped.
   */
  public override fun updateSelectStatus(serialEntity: SerialEntity): Unit =
      performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfSerialEntity.handle(_connection, serialEntity)
  }

  /**
   * Removes every row for every user, since the DELETE has no WHERE clause.
   */
  public override suspend fun deleteAllSerialEntity(): Unit {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM serial_table"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step executes the DELETE; it yields no rows to read.
        _stmt.step()
      } finally {
        // Closing in finally releases the prepared statement even when step throws.
        _stmt.close()
      }
    }
  }

  /**
   * Deletes only rows whose user_id equals the argument exactly; a user with no rows leaves the
   * table unchanged.
   */
  public override suspend fun deleteAllSerialEntityByUserId(userId: String): Unit {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM serial_table WHERE user_id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind positions are 1-based, so index 1 is the single ? in the WHERE clause.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches on serial_no alone, so rows holding that serial under any user_id are all deleted.
   */
  public override suspend fun deleteSerialEntityBySn(serialNo: String): Unit {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM serial_table WHERE serial_no = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serialNo)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns all rows for this user, or an empty list; row order is whatever SQLite yields, as the
   * query has no ORDER BY.
   */
  public override suspend fun getSerialByAccount(userId: String): List<SerialEntity> {
    return performSuspending(__db, true, false) { _connection ->
      val _sql: String = "select * from serial_table WHERE user_id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        // Indices are found by name once before stepping, so the column order of select * does not
        // matter; a missing column throws here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfDeviceSn: Int = getColumnIndexOrThrow(_stmt, "device_sn")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "serial_no")
        val _columnIndexOfRegTime: Int = getColumnIndexOrThrow(_stmt, "reg_time")
        val _columnIndexOfDefaultFlag: Int = getColumnIndexOrThrow(_stmt, "default_flag")
        val _columnIndexOfIsNewBlue: Int = getColumnIndexOrThrow(_stmt, "is_new_blue")
        val _columnIndexOfPdtType: Int = getColumnIndexOrThrow(_stmt, "pdt_type")
        val _columnIndexOfIsCurrentSelect: Int = getColumnIndexOrThrow(_stmt, "current_select")
        val _columnIndexOfSerialState: Int = getColumnIndexOrThrow(_stmt, "serial_state")
        val _result: MutableList<SerialEntity> = mutableListOf()
        // Each step moves to the next row and returns false after the last one, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: SerialEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpDevice_sn: String
          _tmpDevice_sn = _stmt.getText(_columnIndexOfDeviceSn)
          val _tmpCreate_time: Long
          _tmpCreate_time = _stmt.getLong(_columnIndexOfCreateTime)
          val _tmpSerialNo: String
          _tmpSerialNo = _stmt.getText(_columnIndexOfSerialNo)
          val _tmpRegTime: String
          _tmpRegTime = _stmt.getText(_columnIndexOfRegTime)
          val _tmpDefaultFlag: Int
          // Integer columns are read as Long and narrowed with toInt, which keeps the low 32 bits:
          // a stored 4294967297 (2^32 + 1) comes back as 1.
          _tmpDefaultFlag = _stmt.getLong(_columnIndexOfDefaultFlag).toInt()
          val _tmpIs_new_blue: Int
          _tmpIs_new_blue = _stmt.getLong(_columnIndexOfIsNewBlue).toInt()
          val _tmpPdtType: String
          _tmpPdtType = _stmt.getText(_columnIndexOfPdtType)
          val _tmpIsCurrentSelect: Int
          _tmpIsCurrentSelect = _stmt.getLong(_columnIndexOfIsCurrentSelect).toInt()
          val _tmpSerialState: String
          _tmpSerialState = _stmt.getText(_columnIndexOfSerialState)
          // Arguments are positional; swapping two of the same type, such as userId and device_sn,
          // would still compile and would put the values into the wrong fields.
          _item = SerialEntity(_tmpId,_tmpUserId,_tmpDevice_sn,_tmpCreate_time,_tmpSerialNo,_tmpRegTime,_tmpDefaultFlag,_tmpIs_new_blue,_tmpPdtType,_tmpIsCurrentSelect,_tmpSerialState)
          _result.add(_item)
        }
        // The list is the lambda's last expression, so it becomes the result once the finally
        // block has closed the statement.
        _result
      } finally {
        // Runs even when reading or mapping throws, so the statement is not left open.
        _stmt.close()
      }
    }
  }

  /**
   * Blocking read of every row for all users, mapped like getSerialByAccount but run on the
   * caller's thread.
   */
  public override fun getAllSerialNo(): List<SerialEntity> {
    return performBlocking(__db, true, false) { _connection ->
      val _sql: String = "select * from serial_table"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfDeviceSn: Int = getColumnIndexOrThrow(_stmt, "device_sn")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "serial_no")
        val _columnIndexOfRegTime: Int = getColumnIndexOrThrow(_stmt, "reg_time")
        val _columnIndexOfDefaultFlag: Int = getColumnIndexOrThrow(_stmt, "default_flag")
        val _columnIndexOfIsNewBlue: Int = getColumnIndexOrThrow(_stmt, "is_new_blue")
        val _columnIndexOfPdtType: Int = getColumnIndexOrThrow(_stmt, "pdt_type")
        val _columnIndexOfIsCurrentSelect: Int = getColumnIndexOrThrow(_stmt, "current_select")
        val _columnIndexOfSerialState: Int = getColumnIndexOrThrow(_stmt, "serial_state")
        val _result: MutableList<SerialEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SerialEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpDevice_sn: String
          _tmpDevice_sn = _stmt.getText(_columnIndexOfDeviceSn)
          val _tmpCreate_time: Long
          _tmpCreate_time = _stmt.getLong(_columnIndexOfCreateTime)
          val _tmpSerialNo: String
          _tmpSerialNo = _stmt.getText(_columnIndexOfSerialNo)
          val _tmpRegTime: String
          _tmpRegTime = _stmt.getText(_columnIndexOfRegTime)
          val _tmpDefaultFlag: Int
          _tmpDefaultFlag = _stmt.getLong(_columnIndexOfDefaultFlag).toInt()
          val _tmpIs_new_blue: Int
          _tmpIs_new_blue = _stmt.getLong(_columnIndexOfIsNewBlue).toInt()
          val _tmpPdtType: String
          _tmpPdtType = _stmt.getText(_columnIndexOfPdtType)
          val _tmpIsCurrentSelect: Int
          _tmpIsCurrentSelect = _stmt.getLong(_columnIndexOfIsCurrentSelect).toInt()
          val _tmpSerialState: String
          _tmpSerialState = _stmt.getText(_columnIndexOfSerialState)
          _item = SerialEntity(_tmpId,_tmpUserId,_tmpDevice_sn,_tmpCreate_time,_tmpSerialNo,_tmpRegTime,_tmpDefaultFlag,_tmpIs_new_blue,_tmpPdtType,_tmpIsCurrentSelect,_tmpSerialState)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Expects at least one row for this user and serial: with none it throws, and with several it
   * returns the first one stepped, with no ORDER BY to fix which.
   */
  public override suspend fun getSerialEntityBySn(userId: String, serialNo: String): SerialEntity {
    return performSuspending(__db, true, false) { _connection ->
      val _sql: String = "select * from serial_table WHERE user_id = ? AND serial_no = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        // The second ? takes serialNo; bind order follows the order of ? in the WHERE clause.
        _argIndex = 2
        _stmt.bindText(_argIndex, serialNo)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfDeviceSn: Int = getColumnIndexOrThrow(_stmt, "device_sn")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "serial_no")
        val _columnIndexOfRegTime: Int = getColumnIndexOrThrow(_stmt, "reg_time")
        val _columnIndexOfDefaultFlag: Int = getColumnIndexOrThrow(_stmt, "default_flag")
        val _columnIndexOfIsNewBlue: Int = getColumnIndexOrThrow(_stmt, "is_new_blue")
        val _columnIndexOfPdtType: Int = getColumnIndexOrThrow(_stmt, "pdt_type")
        val _columnIndexOfIsCurrentSelect: Int = getColumnIndexOrThrow(_stmt, "current_select")
        val _columnIndexOfSerialState: Int = getColumnIndexOrThrow(_stmt, "serial_state")
        val _result: SerialEntity
        // A single step reads only the first match; later matches are never visited.
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpDevice_sn: String
          _tmpDevice_sn = _stmt.getText(_columnIndexOfDeviceSn)
          val _tmpCreate_time: Long
          _tmpCreate_time = _stmt.getLong(_columnIndexOfCreateTime)
          val _tmpSerialNo: String
          _tmpSerialNo = _stmt.getText(_columnIndexOfSerialNo)
          val _tmpRegTime: String
          _tmpRegTime = _stmt.getText(_columnIndexOfRegTime)
          val _tmpDefaultFlag: Int
          _tmpDefaultFlag = _stmt.getLong(_columnIndexOfDefaultFlag).toInt()
          val _tmpIs_new_blue: Int
          _tmpIs_new_blue = _stmt.getLong(_columnIndexOfIsNewBlue).toInt()
          val _tmpPdtType: String
          _tmpPdtType = _stmt.getText(_columnIndexOfPdtType)
          val _tmpIsCurrentSelect: Int
          _tmpIsCurrentSelect = _stmt.getLong(_columnIndexOfIsCurrentSelect).toInt()
          val _tmpSerialState: String
          _tmpSerialState = _stmt.getText(_columnIndexOfSerialState)
          _result = SerialEntity(_tmpId,_tmpUserId,_tmpDevice_sn,_tmpCreate_time,_tmpSerialNo,_tmpRegTime,_tmpDefaultFlag,_tmpIs_new_blue,_tmpPdtType,_tmpIsCurrentSelect,_tmpSerialState)
        } else {
          // Reached when the first step finds no row; callers querying a serial that may be absent
          // must catch this IllegalStateException.
          throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.evtavo.baisc.db.entity.SerialEntity'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null when no row for this user has current_select equal to isCurrentSelect. If more
   * than one row matches, which one is returned is not fixed.
   */
  public override suspend fun getCurrentSelectSn(
    userId: String,
    isCurrentSelect: Int,
  ): SerialEntity? {
    return performSuspending(__db, true, false) { _connection ->
      val _sql: String = "select * from serial_table WHERE user_id = ? AND current_select = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        // Bound with bindLong, the same way the adapters store current_select, so an Int argument
        // of 1 matches a stored 1.
        _stmt.bindLong(_argIndex, isCurrentSelect.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfDeviceSn: Int = getColumnIndexOrThrow(_stmt, "device_sn")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "serial_no")
        val _columnIndexOfRegTime: Int = getColumnIndexOrThrow(_stmt, "reg_time")
        val _columnIndexOfDefaultFlag: Int = getColumnIndexOrThrow(_stmt, "default_flag")
        val _columnIndexOfIsNewBlue: Int = getColumnIndexOrThrow(_stmt, "is_new_blue")
        val _columnIndexOfPdtType: Int = getColumnIndexOrThrow(_stmt, "pdt_type")
        val _columnIndexOfIsCurrentSelect: Int = getColumnIndexOrThrow(_stmt, "current_select")
        val _columnIndexOfSerialState: Int = getColumnIndexOrThrow(_stmt, "serial_state")
        val _result: SerialEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpDevice_sn: String
          _tmpDevice_sn = _stmt.getText(_columnIndexOfDeviceSn)
          val _tmpCreate_time: Long
          _tmpCreate_time = _stmt.getLong(_columnIndexOfCreateTime)
          val _tmpSerialNo: String
          _tmpSerialNo = _stmt.getText(_columnIndexOfSerialNo)
          val _tmpRegTime: String
          _tmpRegTime = _stmt.getText(_columnIndexOfRegTime)
          val _tmpDefaultFlag: Int
          _tmpDefaultFlag = _stmt.getLong(_columnIndexOfDefaultFlag).toInt()
          val _tmpIs_new_blue: Int
          _tmpIs_new_blue = _stmt.getLong(_columnIndexOfIsNewBlue).toInt()
          val _tmpPdtType: String
          _tmpPdtType = _stmt.getText(_columnIndexOfPdtType)
          val _tmpIsCurrentSelect: Int
          _tmpIsCurrentSelect = _stmt.getLong(_columnIndexOfIsCurrentSelect).toInt()
          val _tmpSerialState: String
          _tmpSerialState = _stmt.getText(_columnIndexOfSerialState)
          _result = SerialEntity(_tmpId,_tmpUserId,_tmpDevice_sn,_tmpCreate_time,_tmpSerialNo,_tmpRegTime,_tmpDefaultFlag,_tmpIs_new_blue,_tmpPdtType,_tmpIsCurrentSelect,_tmpSerialState)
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
   * Returns rows of every user except this one; rows whose user_id is NULL are left out too,
   * because a != comparison with NULL is never true in SQL.
   */
  public override suspend fun getOtherSerialNo(userId: String): List<SerialEntity> {
    return performSuspending(__db, true, false) { _connection ->
      val _sql: String = "select * from serial_table WHERE user_id != ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfDeviceSn: Int = getColumnIndexOrThrow(_stmt, "device_sn")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "serial_no")
        val _columnIndexOfRegTime: Int = getColumnIndexOrThrow(_stmt, "reg_time")
        val _columnIndexOfDefaultFlag: Int = getColumnIndexOrThrow(_stmt, "default_flag")
        val _columnIndexOfIsNewBlue: Int = getColumnIndexOrThrow(_stmt, "is_new_blue")
        val _columnIndexOfPdtType: Int = getColumnIndexOrThrow(_stmt, "pdt_type")
        val _columnIndexOfIsCurrentSelect: Int = getColumnIndexOrThrow(_stmt, "current_select")
        val _columnIndexOfSerialState: Int = getColumnIndexOrThrow(_stmt, "serial_state")
        val _result: MutableList<SerialEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SerialEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpDevice_sn: String
          _tmpDevice_sn = _stmt.getText(_columnIndexOfDeviceSn)
          val _tmpCreate_time: Long
          _tmpCreate_time = _stmt.getLong(_columnIndexOfCreateTime)
          val _tmpSerialNo: String
          _tmpSerialNo = _stmt.getText(_columnIndexOfSerialNo)
          val _tmpRegTime: String
          _tmpRegTime = _stmt.getText(_columnIndexOfRegTime)
          val _tmpDefaultFlag: Int
          _tmpDefaultFlag = _stmt.getLong(_columnIndexOfDefaultFlag).toInt()
          val _tmpIs_new_blue: Int
          _tmpIs_new_blue = _stmt.getLong(_columnIndexOfIsNewBlue).toInt()
          val _tmpPdtType: String
          _tmpPdtType = _stmt.getText(_columnIndexOfPdtType)
          val _tmpIsCurrentSelect: Int
          _tmpIsCurrentSelect = _stmt.getLong(_columnIndexOfIsCurrentSelect).toInt()
          val _tmpSerialState: String
          _tmpSerialState = _stmt.getText(_columnIndexOfSerialState)
          _item = SerialEntity(_tmpId,_tmpUserId,_tmpDevice_sn,_tmpCreate_time,_tmpSerialNo,_tmpRegTime,_tmpDefaultFlag,_tmpIs_new_blue,_tmpPdtType,_tmpIsCurrentSelect,_tmpSerialState)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empty, so no type converter classes are needed to map SerialEntity's columns.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
