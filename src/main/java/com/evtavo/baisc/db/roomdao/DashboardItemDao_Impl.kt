/*
 * Implements DashboardItemDao over a RoomDatabase by running bound SQLite statements against the
 * dashboard_item table. Inserts, updates and both deletes run through performBlocking in a
 * writable transaction. Lookups and counts use read-only connections with no transaction. Inserts
 * and updates use two adapters built once in init. Both write the eight columns in the same
 * parameter order. The two row readers map columns back by name, in the order the
 * DashboardItemEntity constructor expects. Every prepared statement is closed in a finally block,
 * so a failing bind or step does not leave it open.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.db.entity.DashboardItemEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class DashboardItemDao_Impl(
  __db: RoomDatabase,
) : DashboardItemDao {
  /**
   * Every method hands this database to performBlocking to obtain a connection. It is set once in
   * init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused for every insert. Its bind order must match the column list in its SQL.
   */
  private val __insertAdapterOfDashboardItemEntity: EntityInsertAdapter<DashboardItemEntity>

  private val __updateAdapterOfDashboardItemEntity: EntityDeleteOrUpdateAdapter<DashboardItemEntity>
  init {
    this.__db = __db
    // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. Any other id is
    // written as given, and OR REPLACE first removes any existing row that conflicts with it. For
    // example, an entity with id 0 gets the next rowid, while one with id 7 overwrites row 7.
    this.__insertAdapterOfDashboardItemEntity = object : EntityInsertAdapter<DashboardItemEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `dashboard_item` (`id`,`uid`,`panel_id`,`pid`,`eidParent`,`eidSon`,`style`,`index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DashboardItemEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.uid)
        statement.bindLong(3, entity.panelId)
        statement.bindText(4, entity.pid)
        statement.bindText(5, entity.eidParent)
        // eidSon is the only nullable field, so it alone needs an explicit bindNull.
        val _tmpEidSon: String? = entity.eidSon
        if (_tmpEidSon == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpEidSon)
        }
        // style and index are Int in the entity but are bound as 64-bit integers.
        statement.bindLong(7, entity.style.toLong())
        statement.bindLong(8, entity.index.toLong())
      }
    }
    // Rows are matched by the entity's own id, so an entity whose id is not in the table changes
    // nothing. OR ABORT makes a constraint violation throw and undoes this statement's changes.
    this.__updateAdapterOfDashboardItemEntity = object :
        EntityDeleteOrUpdateAdapter<DashboardItemEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `dashboard_item` SET `id` = ?,`uid` = ?,`panel_id` = ?,`pid` = ?,`eidParent` = ?,`eidSon` = ?,`style` = ?,`index` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DashboardItemEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.uid)
        statement.bindLong(3, entity.panelId)
        statement.bindText(4, entity.pid)
        statement.bindText(5, entity.eidParent)
        val _tmpEidSon: String? = entity.eidSon
        if (_tmpEidSon == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpEidSon)
        }
        statement.bindLong(7, entity.style.toLong())
        statement.bindLong(8, entity.index.toLong())
        // The ninth parameter fills the WHERE clause. It repeats the id bound in slot 1, so the
        // key itself is written back unchanged.
        statement.bindLong(9, entity.id)
      }
    }
  }

  /**
   * Returns the rowid SQLite reports for the inserted row. For an entity with id 0, that is the
   * newly assigned key, which the caller must use for later lookups.
   */
  public override fun insertDashboardItemEntity(dashboardItemEntity: DashboardItemEntity): Long = performBlocking(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDashboardItemEntity.insertAndReturnId(_connection, dashboardItemEntity)
    _result
  }

  /**
   * Removes the single row with this id. An id with no row simply deletes nothing, and no count is
   * returned.
   */
  public override fun deleteDashboardItem(id: Long): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM dashboard_item WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Clears every item of one panel in a single statement.
   */
  public override fun deleteDashboardItems(panelId: Long): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM dashboard_item WHERE panel_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, panelId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns exactly one entity. An id with no row makes error() throw IllegalStateException rather
   * than returning null, so callers must know the id exists.
   */
  public override fun getDashboardItemEntity(id: Long): DashboardItemEntity {
    val _sql: String = "select * from dashboard_item WHERE id = ? "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // Column positions are looked up by name in the select * result. A missing column throws
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfPanelId: Int = getColumnIndexOrThrow(_stmt, "panel_id")
        val _columnIndexOfPid: Int = getColumnIndexOrThrow(_stmt, "pid")
        val _columnIndexOfEidParent: Int = getColumnIndexOrThrow(_stmt, "eidParent")
        val _columnIndexOfEidSon: Int = getColumnIndexOrThrow(_stmt, "eidSon")
        val _columnIndexOfStyle: Int = getColumnIndexOrThrow(_stmt, "style")
        val _columnIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "index")
        val _result: DashboardItemEntity
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUid: Long
          _tmpUid = _stmt.getLong(_columnIndexOfUid)
          val _tmpPanelId: Long
          _tmpPanelId = _stmt.getLong(_columnIndexOfPanelId)
          val _tmpPid: String
          _tmpPid = _stmt.getText(_columnIndexOfPid)
          val _tmpEidParent: String
          _tmpEidParent = _stmt.getText(_columnIndexOfEidParent)
          val _tmpEidSon: String?
          if (_stmt.isNull(_columnIndexOfEidSon)) {
            _tmpEidSon = null
          } else {
            _tmpEidSon = _stmt.getText(_columnIndexOfEidSon)
          }
          val _tmpStyle: Int
          // style and index come back as Long and are narrowed with toInt() to fit the entity's
          // Int fields.
          _tmpStyle = _stmt.getLong(_columnIndexOfStyle).toInt()
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          _result = DashboardItemEntity(_tmpId,_tmpUid,_tmpPanelId,_tmpPid,_tmpEidParent,_tmpEidSon,_tmpStyle,_tmpIndex)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.evtavo.baisc.db.entity.DashboardItemEntity'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a new mutable list of the panel's items, sorted by the index column in ascending
   * order. A panel with no items yields an empty list, not an error.
   */
  public override fun getDashboardItemEntitys(panelId: Long): MutableList<DashboardItemEntity> {
    val _sql: String = "select * from dashboard_item WHERE panel_id = ? ORDER BY `index` ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, panelId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfPanelId: Int = getColumnIndexOrThrow(_stmt, "panel_id")
        val _columnIndexOfPid: Int = getColumnIndexOrThrow(_stmt, "pid")
        val _columnIndexOfEidParent: Int = getColumnIndexOrThrow(_stmt, "eidParent")
        val _columnIndexOfEidSon: Int = getColumnIndexOrThrow(_stmt, "eidSon")
        val _columnIndexOfStyle: Int = getColumnIndexOrThrow(_stmt, "style")
        val _columnIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "index")
        val _result: MutableList<DashboardItemEntity> = mutableListOf()
        // Each step advances one row, and rows are added in query order until step returns false.
        while (_stmt.step()) {
          val _item: DashboardItemEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUid: Long
          _tmpUid = _stmt.getLong(_columnIndexOfUid)
          val _tmpPanelId: Long
          _tmpPanelId = _stmt.getLong(_columnIndexOfPanelId)
          val _tmpPid: String
          _tmpPid = _stmt.getText(_columnIndexOfPid)
          val _tmpEidParent: String
          _tmpEidParent = _stmt.getText(_columnIndexOfEidParent)
          val _tmpEidSon: String?
          if (_stmt.isNull(_columnIndexOfEidSon)) {
            _tmpEidSon = null
          } else {
            _tmpEidSon = _stmt.getText(_columnIndexOfEidSon)
          }
          val _tmpStyle: Int
          _tmpStyle = _stmt.getLong(_columnIndexOfStyle).toInt()
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          _item = DashboardItemEntity(_tmpId,_tmpUid,_tmpPanelId,_tmpPid,_tmpEidParent,_tmpEidSon,_tmpStyle,_tmpIndex)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getDashboardItemSize(panelId: Long): Int {
    val _sql: String = "select count(id) from dashboard_item WHERE panel_id = ? "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, panelId)
        val _result: Int
        // An aggregate count yields one row in SQLite, so the 0 fallback only covers a statement
        // that produces no row.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts items that match uid, panel_id, pid and eidParent together, using exact equality on the
   * two text arguments.
   */
  public override fun getDashboardItemEntitySize(
    uid: Long,
    panelId: Long,
    pid: String,
    eidParent: String,
  ): Int {
    val _sql: String =
        "select count(id) from dashboard_item WHERE uid = ? ANd panel_id = ? AND pid = ? AND eidParent = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, uid)
        _argIndex = 2
        _stmt.bindLong(_argIndex, panelId)
        _argIndex = 3
        _stmt.bindText(_argIndex, pid)
        _argIndex = 4
        _stmt.bindText(_argIndex, eidParent)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds eidSon to the match. Because the comparison uses =, rows whose eidSon is NULL are never
   * counted here, whatever string is passed.
   */
  public override fun getDashboardItemEntitySize(
    uid: Long,
    panelId: Long,
    pid: String,
    eidParent: String,
    eidSon: String,
  ): Int {
    val _sql: String =
        "select count(id) from dashboard_item WHERE uid = ? ANd panel_id = ? AND pid = ? AND eidParent = ? AND eidSon = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, uid)
        _argIndex = 2
        _stmt.bindLong(_argIndex, panelId)
        _argIndex = 3
        _stmt.bindText(_argIndex, pid)
        _argIndex = 4
        _stmt.bindText(_argIndex, eidParent)
        _argIndex = 5
        _stmt.bindText(_argIndex, eidSon)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Applies the update adapter in a write transaction. The affected-row count from handle is
   * discarded, so callers cannot tell whether any row matched.
   */
  public override fun update(dashboardItemEntity: DashboardItemEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfDashboardItemEntity.handle(_connection, dashboardItemEntity)
  }

  /**
   * No type converters are needed, since every column maps directly to Long, Int or String.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
