/*
 * Implements CarDatabase for Room. It creates, validates, clears and tracks the single
 * TPMS_MENU_ALL table, and it hands out one lazily built DAO. Room calls the open delegate when a
 * connection opens. createAllTables runs on a new file, onValidateSchema compares the table on
 * disk with the expected layout, and onOpen starts the invalidation tracker so observers of
 * TPMS_MENU_ALL hear about writes. The CREATE statement, the expected TableInfo and the identity
 * hash must describe the same schema, or validation fails when the database opens.
 */
package com.zenmeno.tpms.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao_CarDatabase_Impl
import kotlin.reflect.KClass

class CarDatabase_Impl : CarDatabase() {
    /**
     * Built on the first tpmsMenuAllDao() call and reused afterwards, so every caller shares one
     * DAO tied to this database.
     */
    private val _tpmsMenuAllDao: Lazy<TpmsMenuAllDao> = lazy { TpmsMenuAllDao_CarDatabase_Impl(this) }

    /**
     * Tracks only TPMS_MENU_ALL. The two empty maps mean no shadow tables and no views, so writes
     * to that table are the only ones that invalidate observers.
     */
    override fun createInvalidationTracker(): androidx.room.InvalidationTracker = InvalidationTracker(
        this,
        emptyMap(),
        emptyMap(),
        "TPMS_MENU_ALL"
    )

    override fun tpmsMenuAllDao(): TpmsMenuAllDao = _tpmsMenuAllDao.value

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 3 must equal the version in CarDatabase's @Database annotation. The first hash
        // is the identity hash also written into room_master_table, and Room compares the stored
        // value against it to detect a changed schema.
        return object : RoomOpenDelegate(3, 
            "d7ad414fb690375f722d0a0e4a4c2560", 
            "79e6c4524e1f43b792633597a093d637") {
            
            /**
             * Runs when the database file is new: it creates the entity table first, then the
             * metadata table that holds the schema hash.
             */
            override fun createAllTables(connection: SQLiteConnection) {
                // Backticks are needed because several column names contain spaces, parentheses or
                // Chinese characters. The eight NOT NULL text columns form a composite primary
                // key, so two rows with the same Area, Make, Make(CN), Model, Model(CN), Year,
                // Frequency and Type conflict on insert.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `TPMS_MENU_ALL` (`Area` TEXT NOT NULL, `Make` TEXT NOT NULL, `Make(CN)` TEXT NOT NULL, `Model` TEXT NOT NULL, `Model(CN)` TEXT NOT NULL, `Year` TEXT NOT NULL, `Frequency` TEXT NOT NULL, `Type` TEXT NOT NULL, `Firmware ID` INTEGER, `ActivatClass` TEXT, `Condition` TEXT, `ID Byte` INTEGER, `Manufactuer` TEXT, `OE Part Number` TEXT, `Number On Sensor` TEXT, `Wheel` INTEGER, `Read ID` TEXT, `ReadCode` TEXT, `EraseCode` TEXT, `Relearn` TEXT, `Router Relearn` TEXT, `More Relearn` TEXT, `Relearn Step` TEXT, `Relearn Type` TEXT, `DiagEntry` TEXT, `DiagNote` TEXT, `是否开放菜单` TEXT, `是否是新能源` TEXT, `是否元征特有` TEXT, `替代关系` TEXT, `_0` TEXT, `_1` TEXT, `_2` TEXT, `_3` TEXT, `_4` TEXT, PRIMARY KEY(`Area`, `Make`, `Make(CN)`, `Model`, `Model(CN)`, `Year`, `Frequency`, `Type`))"
                )
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                // Row id 42 holds the single identity hash. INSERT OR REPLACE overwrites it
                // instead of adding a second row when the tables are recreated.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd7ad414fb690375f722d0a0e4a4c2560')"
                )
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Only the entity table is dropped; room_master_table survives, and
                // createAllTables rewrites its hash.
                connection.execSQL("DROP TABLE IF EXISTS `TPMS_MENU_ALL`")
            }

            override fun onCreate(connection: SQLiteConnection) {}

            /**
             * Starts the invalidation tracker on this connection; until it runs, writes produce no
             * change notifications.
             */
            override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            /**
             * Runs before each migration and removes FTS sync triggers from the connection.
             */
            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {}

            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                val _columnsTpmsMenuAll = mutableMapOf<String, TableInfo.Column>()
                // The arguments are name, SQL type, not-null flag and primary-key position. Area
                // is 1 because it comes first in the PRIMARY KEY clause and Type is 8 as the last,
                // so reordering that clause means renumbering these entries.
                _columnsTpmsMenuAll["Area"] = TableInfo.Column("Area", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["Make"] = TableInfo.Column("Make", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["Make(CN)"] = TableInfo.Column("Make(CN)", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["Model"] = TableInfo.Column("Model", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["Model(CN)"] = TableInfo.Column("Model(CN)", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["Year"] = TableInfo.Column("Year", "TEXT", true, 6, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["Frequency"] = TableInfo.Column("Frequency", "TEXT", true, 7, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["Type"] = TableInfo.Column("Type", "TEXT", true, 8, null, TableInfo.CREATED_FROM_ENTITY)
                // Non-key columns use position 0 and are nullable, matching the columns without
                // NOT NULL in createAllTables. Firmware ID, ID Byte and Wheel are the only INTEGER
                // columns.
                _columnsTpmsMenuAll["Firmware ID"] = TableInfo.Column("Firmware ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["ActivatClass"] = TableInfo.Column("ActivatClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["Condition"] = TableInfo.Column("Condition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["ID Byte"] = TableInfo.Column("ID Byte", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["Manufactuer"] = TableInfo.Column("Manufactuer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["OE Part Number"] = TableInfo.Column("OE Part Number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["Number On Sensor"] = TableInfo.Column("Number On Sensor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["Wheel"] = TableInfo.Column("Wheel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["Read ID"] = TableInfo.Column("Read ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["ReadCode"] = TableInfo.Column("ReadCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["EraseCode"] = TableInfo.Column("EraseCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["Relearn"] = TableInfo.Column("Relearn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["Router Relearn"] = TableInfo.Column("Router Relearn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["More Relearn"] = TableInfo.Column("More Relearn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["Relearn Step"] = TableInfo.Column("Relearn Step", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["Relearn Type"] = TableInfo.Column("Relearn Type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["DiagEntry"] = TableInfo.Column("DiagEntry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["DiagNote"] = TableInfo.Column("DiagNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["是否开放菜单"] = TableInfo.Column("是否开放菜单", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["是否是新能源"] = TableInfo.Column("是否是新能源", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["是否元征特有"] = TableInfo.Column("是否元征特有", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["替代关系"] = TableInfo.Column("替代关系", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["_0"] = TableInfo.Column("_0", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["_1"] = TableInfo.Column("_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["_2"] = TableInfo.Column("_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["_3"] = TableInfo.Column("_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTpmsMenuAll["_4"] = TableInfo.Column("_4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                
                // The table declares no foreign keys or indices, so both expected sets stay empty.
                val _foreignKeysTpmsMenuAll = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesTpmsMenuAll = mutableSetOf<TableInfo.Index>()
                val _infoTpmsMenuAll = TableInfo("TPMS_MENU_ALL", _columnsTpmsMenuAll, _foreignKeysTpmsMenuAll, _indicesTpmsMenuAll)
                // Reads the table's actual description from the open connection so it can be
                // compared with the expected one.
                val _existingTpmsMenuAll = TableInfo.read(connection, "TPMS_MENU_ALL")
                
                // Any difference, such as a missing column or a changed not-null flag, returns a
                // failing result whose message prints both descriptions.
                return if (_infoTpmsMenuAll != _existingTpmsMenuAll) {
                    ValidationResult(false, "TPMS_MENU_ALL(com.zenmeno.tpms.db.bean.TpmsMenuAll).\n Expected:\n$_infoTpmsMenuAll\n Found:\n$_existingTpmsMenuAll")
                } else {
                    ValidationResult(true, null)
                }
            }
        }
    }

    override fun clearAllTables() {
        // Deletes every row but keeps the table; false tells Room there are no foreign keys to
        // handle during the clear.
        performClear(false, "TPMS_MENU_ALL")
    }

    /**
     * Lists, under the DAO class, the converter classes its implementation reports needing, so
     * Room can check that they were supplied.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = 
        mapOf(TpmsMenuAllDao::class to TpmsMenuAllDao_CarDatabase_Impl.getRequiredConverters())

    /**
     * With no auto-migration specs and no auto-migrations, an upgrade to version 3 from an older
     * file gets no migration steps from this class.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = emptyList()
}
