/*
 * Tests SerialNoDao_Impl and ObdDtcCodeDao_Impl on an in-memory Room database built from
 * DeviceTestDb_Impl. That class creates the fault-code, serial and shopping-cart tables and passes
 * every schema check. Each test instance opens its own database, so every case starts empty, and
 * closes it afterwards. The cases cover storing and finding a bound device, the currently selected
 * device, replacement of a row by the same serial, selection updates, deletion, and one
 * description per fault code.
 */
package com.evtavo.baisc.db.roomdao

import android.app.Application
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import com.evtavo.baisc.db.entity.ObdDtcCodeEntity
import com.evtavo.baisc.db.entity.SerialEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tables as EvtaVoDatabase_Impl creates them, for the DAOs under test. */
abstract class DeviceTestDb : RoomDatabase()

/**
 * ShoppingCartDaoTest in the same package builds its database from this class too, so its
 * shop_cart table serves both tests.
 */
class DeviceTestDb_Impl : DeviceTestDb() {
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, "t", "t") {
        override fun createAllTables(connection: SQLiteConnection) {
            // fault_code is the primary key, so a second row with the same code conflicts with the
            // first. The last case shows that the later description wins.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `obd_fault_code` (`fault_code` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`fault_code`))")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `serial_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `device_sn` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `serial_no` TEXT NOT NULL, `reg_time` TEXT NOT NULL, `default_flag` INTEGER NOT NULL, `is_new_blue` INTEGER NOT NULL, `pdt_type` TEXT NOT NULL, `current_select` INTEGER NOT NULL, `serial_state` TEXT NOT NULL)")
            // The unique index makes a second row with the same serial_no a conflict. The replace
            // case shows that the newer row is the one kept.
            connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_serial_table_serial_no` ON `serial_table` (`serial_no`)")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `shop_cart` (`daoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `soft_id` INTEGER NOT NULL, `price` REAL NOT NULL, `price_unit` TEXT, `soft_name` TEXT NOT NULL, `soft_size` INTEGER NOT NULL, `version_no` TEXT NOT NULL, `shop_type` INTEGER NOT NULL, `shop_num` INTEGER NOT NULL, `sn` TEXT, `user_id` TEXT, `soft_package_id` TEXT, `icon` TEXT, `is_select` INTEGER NOT NULL)")
        }
        override fun dropAllTables(connection: SQLiteConnection) {}
        override fun onCreate(connection: SQLiteConnection) {}
        override fun onOpen(connection: SQLiteConnection) {}
        override fun onPreMigrate(connection: SQLiteConnection) {}
        override fun onPostMigrate(connection: SQLiteConnection) {}
        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }
    /**
     * The tracker is given all three tables, matching those created above.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "obd_fault_code", "serial_table", "shop_cart")
    override fun clearAllTables() {}
}

@RunWith(RobolectricTestRunner::class)
class SerialNoDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), DeviceTestDb::class.java)
        .allowMainThreadQueries().build()
    private val serials = SerialNoDao_Impl(db)

    @After
    fun close() = db.close()

    @Test
    fun aBoundDeviceIsStoredAndFoundAgainByAccountAndSerial() = runBlocking {
        // Only the first device is marked current. The second keeps the entity's default, which
        // the next case shows is not 1.
        serials.insertSerialEntity(SerialEntity(userId = "u1", serialNo = "98919001", isCurrentSelect = 1))
        serials.insertSerialEntity(SerialEntity(userId = "u1", serialNo = "98919002"))
        val found = serials.getSerialEntityBySn("u1", "98919002")
        assertEquals("98919002", found.serialNo)
        // The id comes from the AUTOINCREMENT column, so a positive value shows the entity was
        // read back from the table.
        assertTrue(found.id > 0)
        // getAllSerialNo returns rows of every account, here in insertion order.
        assertEquals(listOf("98919001", "98919002"), serials.getAllSerialNo().map { it.serialNo })
        assertEquals("98919001", serials.getCurrentSelectSn("u1", 1)?.serialNo)
    }

    @Test
    fun anAccountWithNoDeviceSelectedHasNoCurrentSerial() = runBlocking {
        serials.insertSerialEntity(SerialEntity(userId = "u1", serialNo = "98919001"))
        // A lookup gives null both when the account's only device is unselected and when the
        // account has no rows at all.
        assertNull(serials.getCurrentSelectSn("u1", 1))
        assertNull(serials.getCurrentSelectSn("u2", 1))
    }

    @Test
    fun theSameSerialReplacesItsRowAndAnUpdateChangesTheSelection() = runBlocking {
        serials.insertSerialEntity(SerialEntity(userId = "u1", serialNo = "98919001"))
        // The same serial under another account replaces the earlier row, leaving one row owned by
        // u2.
        serials.insertSerialEntity(SerialEntity(userId = "u2", serialNo = "98919001"))
        val row = serials.getAllSerialNo().single()
        assertEquals("u2", row.userId)
        // copy keeps the row's id, so the update reaches that row and sets its selection to 1.
        serials.updateSelectStatus(row.copy(isCurrentSelect = 1))
        assertEquals(1, serials.getAllSerialNo().single().isCurrentSelect)
        serials.deleteSerialEntityBySn("98919001")
        assertTrue(serials.getAllSerialNo().isEmpty())
    }

    @Test
    fun aFaultCodeDescriptionIsKeptOncePerCodeAndAnUnknownCodeHasNone() {
        // This DAO's calls are not suspend functions, which is why this case needs no runBlocking.
        val dtcs = ObdDtcCodeDao_Impl(db)
        dtcs.insertSerialEntity(ObdDtcCodeEntity("P0301", "Cylinder 1 misfire"))
        dtcs.insertSerialEntity(ObdDtcCodeEntity("P0301", "Cylinder 1 misfire detected"))
        // The second insert for P0301 replaced the first description.
        assertEquals("Cylinder 1 misfire detected", dtcs.getDescription("P0301"))
        // A code that was never stored gives null rather than an error.
        assertNull(dtcs.getDescription("P0420"))
    }
}
