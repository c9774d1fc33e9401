/*
 * Implements a Room database over three tables, TPMS_MENU_ALL, TPMS_MENU_ALL_STATISTICS and
 * OE_STATISTICS. When Room opens the file it uses the delegate from createOpenDelegate. That
 * delegate creates the tables on a fresh file, drops them when data is discarded, and runs hooks
 * around migrations. It then checks the on-disk schema against the expected one in
 * onValidateSchema. createInvalidationTracker and clearAllTables work on the same three table
 * names, and each DAO getter returns one lazily built instance bound to this database.
 */
package com.zenmeno.tpms.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.zenmeno.tpms.db.dao.OEStatisticsDao
import com.zenmeno.tpms.db.dao.OEStatisticsDao_Impl
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao_MyDatabase_Impl
import com.zenmeno.tpms.db.dao.TpmsMenuAllStatisticsDao
import com.zenmeno.tpms.db.dao.TpmsMenuAllStatisticsDao_Impl
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
internal class MyDatabase_Impl : MyDatabase() {
  /**
   * Each DAO is built on first use through lazy, whose default mode is synchronized, so concurrent
   * first calls still share one instance and later calls reuse it.
   */
  private val _tpmsMenuAllDao: Lazy<TpmsMenuAllDao> = lazy {
    TpmsMenuAllDao_MyDatabase_Impl(this)
  }

  private val _tpmsMenuAllStatisticsDao: Lazy<TpmsMenuAllStatisticsDao> = lazy {
    TpmsMenuAllStatisticsDao_Impl(this)
  }

  private val _oEStatisticsDao: Lazy<OEStatisticsDao> = lazy {
    OEStatisticsDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The arguments are the schema version, the identity hash and the legacy identity hash. The
    // identity hash must match the value written to room_master_table in createAllTables, because
    // Room compares the stored hash on open to spot a schema change.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "6f269a65c3cf5ae8aaf4de63aee4cb5a", "b6fb8d1514b25e57bf557cfcb1b8ae7b") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The primary key spans all eight NOT NULL text columns, so two rows may share a Make or
        // Model but not all eight values. Names with spaces or parentheses, such as `Make(CN)`,
        // only parse because they are backquoted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TPMS_MENU_ALL` (`Area` TEXT NOT NULL, `Make` TEXT NOT NULL, `Make(CN)` TEXT NOT NULL, `Model` TEXT NOT NULL, `Model(CN)` TEXT NOT NULL, `Year` TEXT NOT NULL, `Frequency` TEXT NOT NULL, `Type` TEXT NOT NULL, `Firmware ID` INTEGER, `ActivatClass` TEXT, `Condition` TEXT, `ID Byte` INTEGER, `Manufactuer` TEXT, `OE Part Number` TEXT, `Number On Sensor` TEXT, `Wheel` INTEGER, `Read ID` TEXT, `ReadCode` TEXT, `EraseCode` TEXT, `Relearn` TEXT, `Router Relearn` TEXT, `More Relearn` TEXT, `Relearn Step` TEXT, `Relearn Type` TEXT, `DiagEntry` TEXT, `DiagNote` TEXT, `是否开放菜单` TEXT, `是否是新能源` TEXT, `是否元征特有` TEXT, `替代关系` TEXT, `_0` TEXT, `_1` TEXT, `_2` TEXT, `_3` TEXT, `_4` TEXT, PRIMARY KEY(`Area`, `Make`, `Make(CN)`, `Model`, `Model(CN)`, `Year`, `Frequency`, `Type`))")
        // The key repeats the eight menu columns and adds Token, so one menu entry can hold a
        // separate Count and UpdateDate row per token.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TPMS_MENU_ALL_STATISTICS` (`Area` TEXT NOT NULL, `Make` TEXT NOT NULL, `Make(CN)` TEXT NOT NULL, `Model` TEXT NOT NULL, `Model(CN)` TEXT NOT NULL, `Year` TEXT NOT NULL, `Frequency` TEXT NOT NULL, `Type` TEXT NOT NULL, `Token` TEXT NOT NULL, `Count` INTEGER NOT NULL, `UpdateDate` TEXT NOT NULL, PRIMARY KEY(`Area`, `Make`, `Make(CN)`, `Model`, `Model(CN)`, `Year`, `Frequency`, `Type`, `Token`))")
        // Index and MfrsName are NOT NULL but sit outside the key, so rows are unique only by
        // Area, MfrsCode, Code and Token.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OE_STATISTICS` (`Area` TEXT NOT NULL, `Index` TEXT NOT NULL, `MfrsCode` TEXT NOT NULL, `MfrsName` TEXT NOT NULL, `Code` TEXT NOT NULL, `Token` TEXT NOT NULL, `Count` INTEGER NOT NULL, `UpdateDate` TEXT NOT NULL, PRIMARY KEY(`Area`, `MfrsCode`, `Code`, `Token`))")
        // Room's own bookkeeping table stores the schema hash that later opens compare against the
        // delegate's identity hash.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row, even if this method
        // runs again after dropAllTables.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f269a65c3cf5ae8aaf4de63aee4cb5a')")
      }

      // Only the three entity tables are dropped and room_master_table is left alone; the
      // following createAllTables overwrites its hash row.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `TPMS_MENU_ALL`")
        connection.execSQL("DROP TABLE IF EXISTS `TPMS_MENU_ALL_STATISTICS`")
        connection.execSQL("DROP TABLE IF EXISTS `OE_STATISTICS`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Opening a connection sets up the invalidation tracker for it, so observers registered on
        // the tracker are notified of writes to the three tables.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Room's FTS content-sync triggers are removed before any migration runs. The tables
        // declared here are plain tables, not FTS tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Tables are checked in order: TPMS_MENU_ALL, then TPMS_MENU_ALL_STATISTICS, then
      // OE_STATISTICS. The first mismatch returns at once with a message, so later tables are not
      // checked. Room treats a false result as a failed open.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsTpmsMenuAll: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, SQL type, notNull, primary key position and default value.
        // The position is 1-based, and 0 means the column is not in the key. Area through Type get
        // positions 1 to 8, matching the order of the PRIMARY KEY clause in createAllTables.
        _columnsTpmsMenuAll.put("Area", TableInfo.Column("Area", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("Make", TableInfo.Column("Make", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("Make(CN)", TableInfo.Column("Make(CN)", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("Model", TableInfo.Column("Model", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("Model(CN)", TableInfo.Column("Model(CN)", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("Year", TableInfo.Column("Year", "TEXT", true, 6, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("Frequency", TableInfo.Column("Frequency", "TEXT", true, 7, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("Type", TableInfo.Column("Type", "TEXT", true, 8, null, TableInfo.CREATED_FROM_ENTITY))
        // From here on the columns are nullable with position 0. For example, Firmware ID is
        // declared INTEGER without NOT NULL, so notNull is false here too.
        _columnsTpmsMenuAll.put("Firmware ID", TableInfo.Column("Firmware ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("ActivatClass", TableInfo.Column("ActivatClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("Condition", TableInfo.Column("Condition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("ID Byte", TableInfo.Column("ID Byte", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("Manufactuer", TableInfo.Column("Manufactuer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("OE Part Number", TableInfo.Column("OE Part Number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("Number On Sensor", TableInfo.Column("Number On Sensor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("Wheel", TableInfo.Column("Wheel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("Read ID", TableInfo.Column("Read ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("ReadCode", TableInfo.Column("ReadCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("EraseCode", TableInfo.Column("EraseCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("Relearn", TableInfo.Column("Relearn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("Router Relearn", TableInfo.Column("Router Relearn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("More Relearn", TableInfo.Column("More Relearn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("Relearn Step", TableInfo.Column("Relearn Step", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("Relearn Type", TableInfo.Column("Relearn Type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("DiagEntry", TableInfo.Column("DiagEntry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("DiagNote", TableInfo.Column("DiagNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("是否开放菜单", TableInfo.Column("是否开放菜单", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("是否是新能源", TableInfo.Column("是否是新能源", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("是否元征特有", TableInfo.Column("是否元征特有", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("替代关系", TableInfo.Column("替代关系", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("_0", TableInfo.Column("_0", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("_1", TableInfo.Column("_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("_2", TableInfo.Column("_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("_3", TableInfo.Column("_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAll.put("_4", TableInfo.Column("_4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected table has no foreign keys and no indices, matching the CREATE TABLE
        // statement, which declares neither.
        val _foreignKeysTpmsMenuAll: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTpmsMenuAll: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTpmsMenuAll: TableInfo = TableInfo("TPMS_MENU_ALL", _columnsTpmsMenuAll, _foreignKeysTpmsMenuAll, _indicesTpmsMenuAll)
        // read asks SQLite for the actual columns, foreign keys and indices of the named table,
        // giving the value compared against the expected description.
        val _existingTpmsMenuAll: TableInfo = read(connection, "TPMS_MENU_ALL")
        // A difference in any column's name, type, nullability or key position fails the check.
        // The message lists the entity class with the Expected and Found descriptions.
        if (!_infoTpmsMenuAll.equals(_existingTpmsMenuAll)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |TPMS_MENU_ALL(com.zenmeno.tpms.db.bean.TpmsMenuAll).
              | Expected:
              |""".trimMargin() + _infoTpmsMenuAll + """
              |
              | Found:
              |""".trimMargin() + _existingTpmsMenuAll)
        }
        val _columnsTpmsMenuAllStatistics: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTpmsMenuAllStatistics.put("Area", TableInfo.Column("Area", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAllStatistics.put("Make", TableInfo.Column("Make", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAllStatistics.put("Make(CN)", TableInfo.Column("Make(CN)", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAllStatistics.put("Model", TableInfo.Column("Model", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAllStatistics.put("Model(CN)", TableInfo.Column("Model(CN)", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAllStatistics.put("Year", TableInfo.Column("Year", "TEXT", true, 6, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAllStatistics.put("Frequency", TableInfo.Column("Frequency", "TEXT", true, 7, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAllStatistics.put("Type", TableInfo.Column("Type", "TEXT", true, 8, null, TableInfo.CREATED_FROM_ENTITY))
        // Token takes key position 9, after the eight shared menu columns, mirroring PRIMARY
        // KEY(..., `Type`, `Token`).
        _columnsTpmsMenuAllStatistics.put("Token", TableInfo.Column("Token", "TEXT", true, 9, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAllStatistics.put("Count", TableInfo.Column("Count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTpmsMenuAllStatistics.put("UpdateDate", TableInfo.Column("UpdateDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTpmsMenuAllStatistics: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTpmsMenuAllStatistics: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTpmsMenuAllStatistics: TableInfo = TableInfo("TPMS_MENU_ALL_STATISTICS", _columnsTpmsMenuAllStatistics, _foreignKeysTpmsMenuAllStatistics, _indicesTpmsMenuAllStatistics)
        val _existingTpmsMenuAllStatistics: TableInfo = read(connection, "TPMS_MENU_ALL_STATISTICS")
        if (!_infoTpmsMenuAllStatistics.equals(_existingTpmsMenuAllStatistics)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |TPMS_MENU_ALL_STATISTICS(com.zenmeno.tpms.db.bean.TpmsMenuAllStatistics).
              | Expected:
              |""".trimMargin() + _infoTpmsMenuAllStatistics + """
              |
              | Found:
              |""".trimMargin() + _existingTpmsMenuAllStatistics)
        }
        val _columnsOEStatistics: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOEStatistics.put("Area", TableInfo.Column("Area", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Index is listed second but has key position 0, because the key order is Area 1, MfrsCode
        // 2, Code 3, Token 4, and Index is not part of it.
        _columnsOEStatistics.put("Index", TableInfo.Column("Index", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOEStatistics.put("MfrsCode", TableInfo.Column("MfrsCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOEStatistics.put("MfrsName", TableInfo.Column("MfrsName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOEStatistics.put("Code", TableInfo.Column("Code", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOEStatistics.put("Token", TableInfo.Column("Token", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOEStatistics.put("Count", TableInfo.Column("Count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOEStatistics.put("UpdateDate", TableInfo.Column("UpdateDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOEStatistics: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOEStatistics: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOEStatistics: TableInfo = TableInfo("OE_STATISTICS", _columnsOEStatistics, _foreignKeysOEStatistics, _indicesOEStatistics)
        val _existingOEStatistics: TableInfo = read(connection, "OE_STATISTICS")
        if (!_infoOEStatistics.equals(_existingOEStatistics)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |OE_STATISTICS(com.zenmeno.tpms.db.bean.OEStatistics).
              | Expected:
              |""".trimMargin() + _infoOEStatistics + """
              |
              | Found:
              |""".trimMargin() + _existingOEStatistics)
        }
        // Reached only when all three tables matched, so the open goes ahead with no error
        // message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty because no FTS shadow tables or database views need mapping onto base
    // tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only the tables named here can be observed; a table missing from this list would never
    // trigger invalidation callbacks.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "TPMS_MENU_ALL", "TPMS_MENU_ALL_STATISTICS", "OE_STATISTICS")
  }

  public override fun clearAllTables() {
    // The first argument false tells Room there are no foreign keys to handle while clearing. Rows
    // are deleted from the three tables, but the tables themselves stay.
    performClear(false, "TPMS_MENU_ALL", "TPMS_MENU_ALL_STATISTICS", "OE_STATISTICS")
  }

  /**
   * Each DAO interface is mapped to the converter classes its implementation reports needing,
   * which Room uses to check the converters available to this database.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(TpmsMenuAllDao::class, TpmsMenuAllDao_MyDatabase_Impl.getRequiredConverters())
    _typeConvertersMap.put(TpmsMenuAllStatisticsDao::class, TpmsMenuAllStatisticsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OEStatisticsDao::class, OEStatisticsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // The set is empty, so no auto-migration spec classes are required.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // The list is empty, so no automatic migrations exist. Moving past version 1 depends on
    // migrations or a fallback set when the database is built.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * .value triggers the lazy construction on the first call and returns the cached DAO afterwards;
   * the two getters below work the same way.
   */
  public override fun tpmsMenuAllDao(): TpmsMenuAllDao = _tpmsMenuAllDao.value

  public override fun tpmsMenuAllStatisticsDao(): TpmsMenuAllStatisticsDao = _tpmsMenuAllStatisticsDao.value

  public override fun oeStatisticsDao(): OEStatisticsDao = _oEStatisticsDao.value
}
