/*
 * Stores and reads speed_clock rows, each holding a user id, a time, a data text and an online_id.
 * Writes go through a create-or-replace insert adapter, a delete adapter keyed by id, or a raw
 * delete by id. Every read goes through query, which opens its own read-only connection and maps
 * rows by column name. The rows whose online_id is -1 are the ones getOfflineSpeedClockEntitys
 * returns.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.db.entity.SpeedClockEntity
import kotlin.reflect.KClass

/**
 * Room implementation of SpeedClockDao over speed_clock; writes run in a transaction.
 */
public class SpeedClockDao_Impl(
  private val __db: RoomDatabase,
) : SpeedClockDao {
  /**
   * An id of 0 becomes NULL, so SQLite assigns a new key, while any other id replaces the row that
   * has it; onlineId is stored as an integer.
   */
  private val __insertAdapterOfSpeedClockEntity = object : EntityInsertAdapter<SpeedClockEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `speed_clock` (`id`,`user_id`,`time`,`data`,`online_id`) VALUES (nullif(?, 0),?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SpeedClockEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.userId)
      statement.bindLong(3, entity.time)
      statement.bindText(4, entity.data)
      statement.bindLong(5, entity.onlineId.toLong())
    }
  }

  /**
   * Matches on id alone; the entity's other fields are ignored, and an id with no row deletes
   * nothing.
   */
  private val __deleteAdapterOfSpeedClockEntity = object : EntityDeleteOrUpdateAdapter<SpeedClockEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `speed_clock` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: SpeedClockEntity) {
      statement.bindLong(1, entity.id)
    }
  }

  /**
   * Returns the rowid of the written row, which is the fresh id when the entity had id 0.
   */
  public override fun insertSpeedClockEntity(speedClockEntity: SpeedClockEntity): Long =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSpeedClockEntity.insertAndReturnId(_connection, speedClockEntity)
  }

  public override fun deleteSpeedClockEntity(speedClockEntity: SpeedClockEntity): Unit =
      performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfSpeedClockEntity.handle(_connection, speedClockEntity)
    Unit
  }

  /**
   * Same effect as the entity overload for that id, but the key arrives as Int and is widened to
   * Long for binding.
   */
  public override fun deleteSpeedClockEntity(id: Int): Unit = performBlocking(__db, false, true) { _connection ->
    _connection.prepare("DELETE FROM speed_clock WHERE id = ?").use {
      it.bindLong(1, id.toLong())
      it.step()
    }
    Unit
  }

  public override fun getSpeedClockEntitys(): List<SpeedClockEntity> =
      query("select * from speed_clock") {}

  /**
   * If several rows share the online_id, only the first one SQLite returns is kept; when none
   * matches, the result is null.
   */
  public override fun getSpeedClockEntityByOnlineId(onlineId: Int): SpeedClockEntity? =
      query("select * from speed_clock where online_id = ?") { it.bindLong(1, onlineId.toLong()) }.firstOrNull()

  /**
   * Pages through one user's rows: limit 20 with offset 40 gives rows 41 to 60 of the result. With
   * no ORDER BY, the order across pages is whatever SQLite returns.
   */
  public override fun getSpeedClockEntityByUserId(userId: String, limit: Int, offset: Int): List<SpeedClockEntity> =
      query("select * from speed_clock where user_id = ? limit ? offset ?") {
        it.bindText(1, userId)
        it.bindLong(2, limit.toLong())
        it.bindLong(3, offset.toLong())
      }

  public override fun getOfflineSpeedClockEntitys(): List<SpeedClockEntity> =
      query("select * from speed_clock where online_id = -1") {}

  /**
   * Runs a read-only select over speed_clock, binding its arguments first, and maps every row.
   */
  private fun query(sql: String, bindArgs: (SQLiteStatement) -> Unit): List<SpeedClockEntity> =
      performBlocking(__db, true, false) { _connection ->
    _connection.prepare(sql).use { _stmt ->
      bindArgs(_stmt)
      // Looking indices up by name lets select * work whatever the table's column order; a missing
      // column throws.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
      val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
      val _columnIndexOfOnlineId: Int = getColumnIndexOrThrow(_stmt, "online_id")
      val _result: MutableList<SpeedClockEntity> = mutableListOf()
      while (_stmt.step()) {
        _result.add(SpeedClockEntity(_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfUserId),
            _stmt.getLong(_columnIndexOfTime), _stmt.getText(_columnIndexOfData),
            _stmt.getLong(_columnIndexOfOnlineId).toInt()))
      }
      _result
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
