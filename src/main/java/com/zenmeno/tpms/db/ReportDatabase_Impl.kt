/*
 * Implements ReportDatabase with Room's open-delegate mechanism and a single table, REPORT_INFO.
 * When a connection opens, the delegate from createOpenDelegate either creates the table and
 * records the schema identity, or checks the existing table against the expected column layout.
 * After that, onOpen attaches invalidation tracking. The tracker, table clearing and schema checks
 * each name REPORT_INFO as a literal string, so renaming the table means changing every one of
 * them. The DAO is built lazily from this instance and shared by all callers.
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
import com.zenmeno.tpms.db.dao.ReportInfoDao
import com.zenmeno.tpms.db.dao.ReportInfoDao_Impl
import kotlin.reflect.KClass

@Suppress("ClassName", "LocalVariableName")
class ReportDatabase_Impl() : ReportDatabase() {
  /**
   * Created on the first reportInfoDao() call and reused after that; Kotlin's default lazy is
   * synchronized, so concurrent first calls still get one instance.
   */
  private val _reportInfoDao: Lazy<ReportInfoDao> = lazy { ReportInfoDao_Impl(this) }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1 with two hash strings; the first one is also written into room_master_table
    // in createAllTables, so the two copies must stay identical.
    val _openDelegate = object : RoomOpenDelegate(1, "aa86ac4f9265389a93a20dbcdd566cec",
        "32eda9aa5c68124eaa31804442ee4c2d") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Column names, types and NOT NULL flags here must match the TableInfo built in
        // onValidateSchema, or a freshly created database fails validation; id is the only primary
        // key and auto-increments.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `REPORT_INFO` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `strTime` TEXT NOT NULL, `title` TEXT NOT NULL, `reportName` TEXT NOT NULL, `pdfFileName` TEXT NOT NULL, `vehicleInfoString` TEXT NOT NULL, `activateResultsString` TEXT NOT NULL, `repairShopInfoString` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `address` TEXT NOT NULL, `province` TEXT NOT NULL, `ip` TEXT NOT NULL, `date` INTEGER NOT NULL, `phone` TEXT NOT NULL, `phoneModel` TEXT NOT NULL, `phoneBrand` TEXT NOT NULL, `userName` TEXT NOT NULL, `path` TEXT NOT NULL, `area` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the schema identity under row id 42; INSERT OR REPLACE keeps a single row even if
        // table creation runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa86ac4f9265389a93a20dbcdd566cec')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only REPORT_INFO is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `REPORT_INFO`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Attaches the invalidation tracker to this connection each time the database is opened.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes FTS sync triggers before any migration runs; this schema declares no FTS or
        // shadow tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsREPORT_INFO: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Builds the expected layout column by column: every column is NOT NULL with no default,
        // and only id has primary-key position 1 while the rest have 0, so the map must list all
        // 20 columns from the CREATE statement.
        _columnsREPORT_INFO.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsREPORT_INFO.put("strTime", TableInfo.Column("strTime", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsREPORT_INFO.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsREPORT_INFO.put("reportName", TableInfo.Column("reportName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsREPORT_INFO.put("pdfFileName", TableInfo.Column("pdfFileName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsREPORT_INFO.put("vehicleInfoString", TableInfo.Column("vehicleInfoString", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsREPORT_INFO.put("activateResultsString", TableInfo.Column("activateResultsString",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsREPORT_INFO.put("repairShopInfoString", TableInfo.Column("repairShopInfoString",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsREPORT_INFO.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsREPORT_INFO.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsREPORT_INFO.put("address", TableInfo.Column("address", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsREPORT_INFO.put("province", TableInfo.Column("province", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsREPORT_INFO.put("ip", TableInfo.Column("ip", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsREPORT_INFO.put("date", TableInfo.Column("date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsREPORT_INFO.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsREPORT_INFO.put("phoneModel", TableInfo.Column("phoneModel", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsREPORT_INFO.put("phoneBrand", TableInfo.Column("phoneBrand", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsREPORT_INFO.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsREPORT_INFO.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsREPORT_INFO.put("area", TableInfo.Column("area", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are expected, so an index that exists only on disk would make
        // the comparison fail.
        val _foreignKeysREPORT_INFO: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesREPORT_INFO: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoREPORT_INFO: TableInfo = TableInfo("REPORT_INFO", _columnsREPORT_INFO,
            _foreignKeysREPORT_INFO, _indicesREPORT_INFO)
        // Reads the table's actual on-disk structure through this connection.
        val _existingREPORT_INFO: TableInfo = read(connection, "REPORT_INFO")
        // Any difference in columns, keys or indices fails; for example, an on-disk table without
        // `area` yields false with a message that prints both the expected and the found
        // TableInfo.
        if (!_infoREPORT_INFO.equals(_existingREPORT_INFO)) {
          return ValidationResult(false, """
              |REPORT_INFO(com.zenmeno.tpms.entity.ReportInfo).
              | Expected:
              |""".trimMargin() + _infoREPORT_INFO + """
              |
              | Found:
              |""".trimMargin() + _existingREPORT_INFO)
        }
        // A null message goes with the success flag.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // With no shadow tables or views, only changes to REPORT_INFO notify observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "REPORT_INFO")
  }

  public override fun clearAllTables() {
    // The false flag matches the empty foreign-key set declared in onValidateSchema, so no
    // foreign-key handling is requested when emptying REPORT_INFO.
    super.performClear(false, "REPORT_INFO")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Only ReportInfoDao is registered; its converter list comes from the DAO implementation
    // itself.
    _typeConvertersMap.put(ReportInfoDao::class, ReportInfoDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // Empty because no auto-migration specs exist at schema version 1.
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // Returns an empty list, so no automatic migrations are applied.
    return _autoMigrations
  }

  /**
   * Returns the lazily created DAO, the same object on every call.
   */
  public override fun reportInfoDao(): ReportInfoDao = _reportInfoDao.value
}
