/*
 * Implements ObdDtcCodeDao: inserts go through one adapter inside a blocking transaction, and
 * getDescription reads one column of the first matching row on a read-only connection, closing the
 * statement in a finally block.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.evtavo.baisc.db.entity.ObdDtcCodeEntity

import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ObdDtcCodeDao_Impl(
  __db: RoomDatabase,
) : ObdDtcCodeDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfObdDtcCodeEntity: EntityInsertAdapter<ObdDtcCodeEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfObdDtcCodeEntity = object : EntityInsertAdapter<ObdDtcCodeEntity>() {
      // No column goes through nullif, so every value is stored as given; OR REPLACE removes any
      // row the new one conflicts with.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `obd_fault_code` (`fault_code`,`description`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ObdDtcCodeEntity) {
        statement.bindText(1, entity.faultCode)
        statement.bindText(2, entity.description)
      }
    }
  }

  public override fun insertSerialEntity(obdDtcCodeEntity: ObdDtcCodeEntity): Unit = performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfObdDtcCodeEntity.insert(_connection, obdDtcCodeEntity)
  }

  /**
   * Only the first row is read if several rows share the fault code.
   */
  public override fun getDescription(faultCode: String): String? {
    val _sql: String = "select description from obd_fault_code WHERE fault_code = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, faultCode)
        // Null comes back both when no row matches and when the matching row's description is
        // NULL, so callers cannot tell these cases apart.
        val _result: String?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getText(0)
          }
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
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
