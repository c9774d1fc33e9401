/*
 * Reads and writes dashboard_user rows through Room's blocking connection API, and pairs each user
 * with the dashboard_panel rows whose uid matches its id. Each public method opens its own
 * connection through performBlocking, with a read-only flag and a transaction flag. The list reads
 * share queryUsers, which maps rows by column name into DashboardUserEntity. All inserts go
 * through one create-or-replace adapter, and the two delete methods remove dashboard_user rows by
 * id or by user_id.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.db.entity.DashboardPanelEntity
import com.evtavo.baisc.db.entity.DashboardUserEntity
import com.evtavo.baisc.db.entity.UserWithPanelsEntity
import kotlin.reflect.KClass

/**
 * Room implementation of DashboardUserDao over dashboard_user; a user's panels are the
 * dashboard_panel rows whose uid is the user's id.
 */
public class DashboardUserDao_Impl(
  private val __db: RoomDatabase,
) : DashboardUserDao {
  /**
   * Binds the eight values in the order of the INSERT column list, with the Int flags hud,
   * landscape, lock and zoom widened to Long; OR REPLACE swaps out any row that conflicts on a
   * unique key.
   */
  private val __insertAdapterOfDashboardUserEntity = object : EntityInsertAdapter<DashboardUserEntity>() {
    // An id of 0 is sent as NULL through nullif, so SQLite assigns the key; any other id writes
    // over the row that already holds it.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `dashboard_user` (`id`,`user_id`,`vin`,`hud`,`landscape`,`lock`,`zoom`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DashboardUserEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.userId)
      statement.bindText(3, entity.vin)
      statement.bindLong(4, entity.hud.toLong())
      statement.bindLong(5, entity.landscape.toLong())
      statement.bindLong(6, entity.lock.toLong())
      statement.bindLong(7, entity.zoom.toLong())
      statement.bindLong(8, entity.updateTime)
    }
  }

  /**
   * Runs writable inside a transaction and returns the rowid of the written row, which is the
   * newly assigned id when the entity had id 0.
   */
  public override fun insertDashboardUserEntity(dashboardUserEntity: DashboardUserEntity): Long =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDashboardUserEntity.insertAndReturnId(_connection, dashboardUserEntity)
  }

  /**
   * Throws IllegalStateException through error when no row has this id, unlike the nullable lookup
   * by user and vin below.
   */
  public override fun getDashboardUserEntity(id: Long): DashboardUserEntity =
      performBlocking(__db, true, false) { _connection ->
    queryUsers(_connection, "select * from dashboard_user WHERE id = ? ") { it.bindLong(1, id) }.firstOrNull()
        ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type '${DashboardUserEntity::class.qualifiedName}'.")
  }

  /**
   * Returns null when no row matches the pair; if several match, the first row SQLite returns is
   * used.
   */
  public override fun getDashboardUserEntity(userId: String, vin: String): DashboardUserEntity? =
      performBlocking(__db, true, false) { _connection ->
    queryUsers(_connection, "select * from dashboard_user WHERE user_id = ? AND vin = ?") {
      it.bindText(1, userId)
      it.bindText(2, vin)
    }.firstOrNull()
  }

  public override fun getDashboardUserEntitys(userId: String): List<DashboardUserEntity> =
      performBlocking(__db, true, false) { _connection ->
    queryUsers(_connection, "select * from dashboard_user WHERE user_id = ? ") { it.bindText(1, userId) }
  }

  /**
   * count always yields one row, so the 0 branch only covers a step that returns none; the Long
   * count is narrowed to Int.
   */
  public override fun getDashboardUserSize(userId: String): Int = performBlocking(__db, true, false) { _connection ->
    _connection.prepare("select count(id) from dashboard_user WHERE user_id = ? ").use { _stmt ->
      _stmt.bindText(1, userId)
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    }
  }

  /**
   * Reads the users and, in the same transaction, each user's panels.
   */
  public override fun getUserWithPanelsEntitys(userId: String): List<UserWithPanelsEntity> =
      performBlocking(__db, true, true) { _connection ->
    queryUsers(_connection, "SELECT * FROM dashboard_user WHERE user_id = ? ") { it.bindText(1, userId) }.map { user ->
      val _panels: MutableList<DashboardPanelEntity> = mutableListOf()
      // A fresh panel statement is prepared for each user, so three users cost four statements; a
      // user with no panels gets an empty list.
      _connection.prepare("SELECT `id`,`uid`,`panel_name` FROM `dashboard_panel` WHERE `uid` = ?").use { _stmt ->
        _stmt.bindLong(1, user.id)
        while (_stmt.step()) {
          // Columns are read by position, matching the explicit id, uid, panel_name order of the
          // SELECT.
          _panels.add(DashboardPanelEntity(_stmt.getLong(0), _stmt.getLong(1), _stmt.getText(2)))
        }
      }
      UserWithPanelsEntity(user, _panels)
    }
  }

  /**
   * Deletes the dashboard_user row with this id in a writable transaction; an unknown id changes
   * nothing.
   */
  public override fun deleteDashboardPanel(id: Long): Unit = performBlocking(__db, false, true) { _connection ->
    _connection.prepare("DELETE FROM dashboard_user WHERE id = ?").use {
      it.bindLong(1, id)
      it.step()
    }
    Unit
  }

  public override fun deleteDashboardPanels(userId: String): Unit = performBlocking(__db, false, true) { _connection ->
    _connection.prepare("DELETE FROM dashboard_user WHERE user_id = ?").use {
      it.bindText(1, userId)
      it.step()
    }
    Unit
  }

  /**
   * Runs on the caller's connection inside its performBlocking block, and binds the arguments
   * before reading. Indices are looked up by name, so select * works whatever the column order,
   * and a missing column throws. Returns an empty list when no row matches.
   */
  private fun queryUsers(_connection: SQLiteConnection, sql: String, bindArgs: (SQLiteStatement) -> Unit): List<DashboardUserEntity> =
      _connection.prepare(sql).use { _stmt ->
    bindArgs(_stmt)
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
    val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
    val _columnIndexOfHud: Int = getColumnIndexOrThrow(_stmt, "hud")
    val _columnIndexOfLandscape: Int = getColumnIndexOrThrow(_stmt, "landscape")
    val _columnIndexOfLock: Int = getColumnIndexOrThrow(_stmt, "lock")
    val _columnIndexOfZoom: Int = getColumnIndexOrThrow(_stmt, "zoom")
    val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
    val _result: MutableList<DashboardUserEntity> = mutableListOf()
    while (_stmt.step()) {
      _result.add(DashboardUserEntity(_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfUserId),
          _stmt.getText(_columnIndexOfVin), _stmt.getLong(_columnIndexOfHud).toInt(),
          _stmt.getLong(_columnIndexOfLandscape).toInt(), _stmt.getLong(_columnIndexOfLock).toInt(),
          _stmt.getLong(_columnIndexOfZoom).toInt(), _stmt.getLong(_columnIndexOfUpdateTime)))
    }
    _result
  }

  public companion object {
    /**
     * Every column is bound and read as Long or text, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
