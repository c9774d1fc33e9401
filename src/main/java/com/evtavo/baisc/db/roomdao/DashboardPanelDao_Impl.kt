/*
 * Implements DashboardPanelDao against the dashboard_panel and dashboard_item tables with raw
 * SQLite statements. Each public method wraps one companion helper in performBlocking. Its flags
 * make writes run writable inside a transaction and plain reads run read-only outside one. The
 * panel-with-items read is read-only but transactional, so both of its queries see the same rows.
 * Helpers prepare a statement, bind arguments from index 1, step through rows into entities and
 * close the statement in a finally block, while items are gathered through a LongSparseArray keyed
 * by panel id that loadItemRelationships fills in chunks when large.
 */
package com.evtavo.baisc.db.roomdao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.db.entity.DashboardItemEntity
import com.evtavo.baisc.db.entity.DashboardPanelEntity
import com.evtavo.baisc.db.entity.PanelWithItemsEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class DashboardPanelDao_Impl(
  __db: RoomDatabase,
) : DashboardPanelDao {
  private val __db: RoomDatabase = __db

  /**
   * Insert statement reused by insertPanelEntity: OR REPLACE deletes a row that conflicts on a
   * unique key and writes the new one, and nullif turns an id of 0 into NULL so such an entity
   * gets a key chosen by the database instead of being stored as 0.
   */
  private val __insertAdapterOfDashboardPanelEntity: EntityInsertAdapter<DashboardPanelEntity> =
      object : EntityInsertAdapter<DashboardPanelEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `dashboard_panel` (`id`,`uid`,`panel_name`) VALUES (nullif(?, 0),?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DashboardPanelEntity) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.uid)
      statement.bindText(3, entity.panelName)
    }
  }


  /**
   * Returns the row id of the inserted or replacing row as reported by insertAndReturnId; runs
   * writable and inside a transaction.
   */
  public override fun insertDashboardPanelEntity(dashboardPanelEntity: DashboardPanelEntity): Long = performBlocking(__db, false,
      true, object : Function1<SQLiteConnection, Long> {
    public override fun invoke(connection: SQLiteConnection): Long {
      return insertPanelEntity(this@DashboardPanelDao_Impl, dashboardPanelEntity, connection)
    }
  })

  public override fun deleteDashboardPanel(id: Long): Unit = performBlocking(__db, false,
      true, object : Function1<SQLiteConnection, Unit> {
    public override fun invoke(connection: SQLiteConnection): Unit {
      deletePanelById(id, connection)
      return Unit
    }
  })

  public override fun deleteDashboardPanels(uid: Long): Unit = performBlocking(__db, false,
      true, object : Function1<SQLiteConnection, Unit> {
    public override fun invoke(connection: SQLiteConnection): Unit {
      deletePanelsByUid(uid, connection)
      return Unit
    }
  })

  /**
   * Returns an empty list, not null, when the uid has no panels.
   */
  public override fun getDashboardPanelEntitys(uid: Long): List<DashboardPanelEntity> = performBlocking(__db, true,
      false, object : Function1<SQLiteConnection, List<DashboardPanelEntity>> {
    public override fun invoke(connection: SQLiteConnection): List<DashboardPanelEntity> {
      return queryPanelEntitysByUid(uid, connection)
    }
  })

  /**
   * Throws IllegalStateException through error() when no panel has this id, rather than returning
   * null.
   */
  public override fun getDashboardPanelEntity(id: Long): DashboardPanelEntity = performBlocking(__db, true,
      false, object : Function1<SQLiteConnection, DashboardPanelEntity> {
    public override fun invoke(connection: SQLiteConnection): DashboardPanelEntity {
      return queryPanelEntityById(id, connection)
    }
  })

  public override fun getDashboardPanelSize(uid: Long): Int = performBlocking(__db, true,
      false, object : Function1<SQLiteConnection, Int> {
    public override fun invoke(connection: SQLiteConnection): Int {
      return queryPanelSizeByUid(uid, connection)
    }
  })

  /**
   * Read-only yet inside a transaction, so the panel query and the item query in
   * queryPanelWithItemsByUid observe one consistent state of both tables.
   */
  public override fun getPanelWithItemsEntitys(uid: Long): List<PanelWithItemsEntity> = performBlocking(__db, true,
      true, object : Function1<SQLiteConnection, List<PanelWithItemsEntity>> {
    public override fun invoke(connection: SQLiteConnection): List<PanelWithItemsEntity> {
      return queryPanelWithItemsByUid(uid, this@DashboardPanelDao_Impl, connection)
    }
  })

  /**
   * Fills each list in map with the dashboard_item rows whose panel_id equals that list's key; the
   * caller must create the lists first, because rows whose key has no list or a null value are
   * skipped.
   */
  private fun loadItemRelationships(connection: SQLiteConnection, `map`: LongSparseArray<MutableList<DashboardItemEntity>?>) {
    if (map.isEmpty()) {
      return
    }
    // An IN list needs one bound parameter per key, so sets above 999 keys are split by
    // recursiveFetchLongSparseArray into chunks of at most 999 that each re-enter this method;
    // 2500 panels become queries for 999, 999 and 502 ids.
    if (map.size() > 999) {
      recursiveFetchLongSparseArray(map, true) { tmpMap ->
        fetchItemRelationships(this@DashboardPanelDao_Impl, connection, tmpMap)
        Unit
      }
      return
    }
    // Builds the IN clause with one placeholder per key, so three panels give IN (?,?,?).
    val _sql: String = buildString {
      append("SELECT `id`,`uid`,`panel_id`,`pid`,`eidParent`,`eidSon`,`style`,`index` FROM `dashboard_item` WHERE `panel_id` IN (")
      val _inputSize: Int = map.size()
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until map.size()) {
      val _item: Long = map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // If panel_id is missing from the result (-1) the lists are left untouched and the method
      // returns, still closing the statement through finally.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "panel_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions work because the SELECT above names its eight columns in exactly this
      // order, so no lookup by name is needed.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUid: Int = 1
      val _columnIndexOfPanelId: Int = 2
      val _columnIndexOfPid: Int = 3
      val _columnIndexOfEidParent: Int = 4
      val _columnIndexOfEidSon: Int = 5
      val _columnIndexOfStyle: Int = 6
      val _columnIndexOfIndex: Int = 7
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _values: MutableList<DashboardItemEntity>? = map.get(_tmpKey)
        if (_values != null) {
          val _item_1: DashboardItemEntity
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
          // eidSon is the only column read with a null check; the other text columns are read as
          // non-null.
          val _tmpEidSon: String?
          if (_stmt.isNull(_columnIndexOfEidSon)) {
            _tmpEidSon = null
          } else {
            _tmpEidSon = _stmt.getText(_columnIndexOfEidSon)
          }
          val _tmpStyle: Int
          // style and index are read as Long and narrowed with toInt(), which keeps only the low
          // 32 bits.
          _tmpStyle = _stmt.getLong(_columnIndexOfStyle).toInt()
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          _item_1 = DashboardItemEntity(_tmpId,_tmpUid,_tmpPanelId,_tmpPid,_tmpEidParent,_tmpEidSon,_tmpStyle,_tmpIndex)
          // The list is the same object held in the caller's map, so adding here is how items
          // reach the caller.
          _values.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No type converters are needed by any query here.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * count() always yields one row, so the else branch returning 0 is only a fallback; the Long
     * count is narrowed to Int.
     */
    private fun queryPanelSizeByUid(uid: Long, connection: SQLiteConnection): Int {
      val _sql: String = "select count(id) from dashboard_panel WHERE uid = ? "
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, uid)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Long
          _tmp = _stmt.getLong(0)
          _result = _tmp.toInt()
        } else {
          _result = 0
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun queryPanelEntityById(id: Long, connection: SQLiteConnection): DashboardPanelEntity {
      val _sql: String = "select * from dashboard_panel WHERE id = ? "
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // select * fixes no column order, so indexes are looked up by name and a missing column
        // throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfPanelName: Int = getColumnIndexOrThrow(_stmt, "panel_name")
        val _result: DashboardPanelEntity
        if (_stmt.step()) {
          _result = DashboardPanelEntity()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _result.id = _tmpId
          val _tmpUid: Long
          _tmpUid = _stmt.getLong(_columnIndexOfUid)
          _result.uid = _tmpUid
          val _tmpPanelName: String
          _tmpPanelName = _stmt.getText(_columnIndexOfPanelName)
          _result.panelName = _tmpPanelName
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type '${DashboardPanelEntity::class.qualifiedName}'.")
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun queryPanelEntitysByUid(uid: Long, connection: SQLiteConnection): List<DashboardPanelEntity> {
      val _sql: String = "SELECT * FROM dashboard_panel WHERE uid = ? "
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, uid)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfPanelName: Int = getColumnIndexOrThrow(_stmt, "panel_name")
        val _result: MutableList<DashboardPanelEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DashboardPanelEntity
          _item = DashboardPanelEntity()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item.id = _tmpId
          val _tmpUid: Long
          _tmpUid = _stmt.getLong(_columnIndexOfUid)
          _item.uid = _tmpUid
          val _tmpPanelName: String
          _tmpPanelName = _stmt.getText(_columnIndexOfPanelName)
          _item.panelName = _tmpPanelName
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun insertPanelEntity(
      __dao: DashboardPanelDao_Impl,
      panel: DashboardPanelEntity,
      connection: SQLiteConnection,
    ): Long {
      // The companion reaches the instance's private insert adapter through the DAO passed in.
      return __dao.__insertAdapterOfDashboardPanelEntity.insertAndReturnId(connection, panel)
    }

    private fun deletePanelById(id: Long, connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM dashboard_panel WHERE id = ?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // A single step runs the DELETE; the number of removed rows is not returned, and an id
        // with no row changes nothing.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deletePanelsByUid(uid: Long, connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM dashboard_panel WHERE uid = ?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, uid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Reads the uid's panels in two passes over one statement: the first maps each distinct panel
     * id to a new empty list, the items are then loaded into those lists, and the second builds
     * one PanelWithItemsEntity per panel row.
     */
    private fun queryPanelWithItemsByUid(uid: Long, __dao: DashboardPanelDao_Impl,
        connection: SQLiteConnection): List<PanelWithItemsEntity> {
      val _sql: String = "SELECT * FROM dashboard_panel WHERE uid = ? "
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, uid)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfPanelName: Int = getColumnIndexOrThrow(_stmt, "panel_name")
        val _collectionItems: LongSparseArray<MutableList<DashboardItemEntity>?> =
            LongSparseArray<MutableList<DashboardItemEntity>?>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          // Duplicate ids share a single list, so a repeated panel row would carry the same items.
          if (!_collectionItems.containsKey(_tmpKey)) {
            _collectionItems.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds the statement so the second loop rereads the same rows from the start; the bound
        // uid stays bound.
        _stmt.reset()
        // Panels with no items keep their empty list and are still returned.
        __dao.loadItemRelationships(connection, _collectionItems)
        val _result: MutableList<PanelWithItemsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: PanelWithItemsEntity
          val _tmpPanel: DashboardPanelEntity
          _tmpPanel = DashboardPanelEntity()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _tmpPanel.id = _tmpId
          val _tmpUid: Long
          _tmpUid = _stmt.getLong(_columnIndexOfUid)
          _tmpPanel.uid = _tmpUid
          val _tmpPanelName: String
          _tmpPanelName = _stmt.getText(_columnIndexOfPanelName)
          _tmpPanel.panelName = _tmpPanelName
          val _tmpItemsCollection: MutableList<DashboardItemEntity>?
          val _key: Long
          _key = _stmt.getLong(_columnIndexOfId)
          _tmpItemsCollection = _collectionItems.get(_key)
          // Every id from the first pass received a list, so this only fires if the second pass
          // sees an id the first did not.
          if (_tmpItemsCollection == null) {
            error("Required value was null.")
          }
          _item_1 = PanelWithItemsEntity(_tmpPanel,_tmpItemsCollection)
          _result.add(_item_1)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Callback run by recursiveFetchLongSparseArray for each chunk; it routes back into the
     * instance method loadItemRelationships.
     */
    private fun fetchItemRelationships(__dao: DashboardPanelDao_Impl, connection: SQLiteConnection,
        tmpMap: LongSparseArray<MutableList<DashboardItemEntity>?>) {
      __dao.loadItemRelationships(connection, tmpMap)
    }
  }
}
