/*
 * Implements ModelDao for the MODEL table: a single insert adapter writes ModelEntity rows, and
 * getModelName reads a maker's models into a list. Both methods block inside performBlocking, the
 * insert in a transaction and the read on a read-only connection, and the read closes its
 * statement in a finally block.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.evtavo.baisc.db.entity.ModelEntity

import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ModelDao_Impl(
  __db: RoomDatabase,
) : ModelDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfModelEntity: EntityInsertAdapter<ModelEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfModelEntity = object : EntityInsertAdapter<ModelEntity>() {
      // An _id of 0 is written as NULL through nullif, so the database assigns the key; other
      // values are stored as given, and OR REPLACE removes any row they conflict with.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MODEL` (`_id`,`makerCode`,`makerName`,`modelCode`,`modelEn`,`modelUpdateTime`) VALUES (nullif(?, 0),?,?,?,?,?)"

      // Positions 1 to 6 must match the column order in the INSERT text.
      protected override fun bind(statement: SQLiteStatement, entity: ModelEntity) {
        statement.bindLong(1, entity._id.toLong())
        statement.bindText(2, entity.makerCode)
        statement.bindText(3, entity.makerName)
        statement.bindText(4, entity.modelCode)
        statement.bindText(5, entity.modelEn)
        statement.bindText(6, entity.modelUpdateTime)
      }
    }
  }

  public override fun insertSerialEntity(modelDao: ModelEntity): Unit = performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfModelEntity.insert(_connection, modelDao)
  }

  public override fun getModelName(makerCode: String): List<ModelEntity> {
    val _sql: String = "select * from MODEL WHERE makerCode = ? ORDER BY modelEn asc"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // makerCode fills the only placeholder; a code with no models gives an empty list, not
        // null.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, makerCode)
        // Indexes come from column names because select * fixes no order; an absent column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfMakerCode: Int = getColumnIndexOrThrow(_stmt, "makerCode")
        val _columnIndexOfMakerName: Int = getColumnIndexOrThrow(_stmt, "makerName")
        val _columnIndexOfModelCode: Int = getColumnIndexOrThrow(_stmt, "modelCode")
        val _columnIndexOfModelEn: Int = getColumnIndexOrThrow(_stmt, "modelEn")
        val _columnIndexOfModelUpdateTime: Int = getColumnIndexOrThrow(_stmt, "modelUpdateTime")
        val _result: MutableList<ModelEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ModelEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMakerCode: String
          _tmpMakerCode = _stmt.getText(_columnIndexOfMakerCode)
          val _tmpMakerName: String
          _tmpMakerName = _stmt.getText(_columnIndexOfMakerName)
          val _tmpModelCode: String
          _tmpModelCode = _stmt.getText(_columnIndexOfModelCode)
          val _tmpModelEn: String
          _tmpModelEn = _stmt.getText(_columnIndexOfModelEn)
          val _tmpModelUpdateTime: String
          _tmpModelUpdateTime = _stmt.getText(_columnIndexOfModelUpdateTime)
          // Constructor arguments are positional: id, makerCode, makerName, modelCode, modelEn,
          // modelUpdateTime.
          _item = ModelEntity(_tmpId,_tmpMakerCode,_tmpMakerName,_tmpModelCode,_tmpModelEn,_tmpModelUpdateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empty because all six columns are Int or String.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
