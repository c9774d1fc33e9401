/*
 * Tests CarSoftwareDao_Impl against an in-memory Room database whose only table is car_software.
 * CarSoftwareTestDb_Impl plays the part of a generated database class: Room looks it up as the
 * abstract class's name plus _Impl. Its open delegate creates the table and accepts any schema.
 * Each case inserts CarSoftwareBean rows built by soft() and checks that reads, updates and
 * deletes stay within one serial number.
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
import com.evtavo.baisc.api.user.bean.CarSoftwareBean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The car_software table as EvtaVoDatabase_Impl creates it, for the DAO under test. */
abstract class CarSoftwareTestDb : RoomDatabase()

class CarSoftwareTestDb_Impl : CarSoftwareTestDb() {
    /**
     * onValidateSchema returns a valid result unconditionally, so schema validation never stops
     * the open.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, "t", "t") {
        override fun createAllTables(connection: SQLiteConnection) {
            // The column names must match the SQL in CarSoftwareDao_Impl. Every column is NOT
            // NULL, so the rows here rely on the bean's defaults for every field soft() does not
            // set.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `car_software` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `download_link` TEXT NOT NULL, `expiration_end` TEXT NOT NULL, `file_size` INTEGER NOT NULL, `free_use_end_time` TEXT NOT NULL, `full_software_price` TEXT NOT NULL, `is_high_level` TEXT NOT NULL, `is_new_path` INTEGER NOT NULL, `is_restrictions` INTEGER NOT NULL, `is_free` INTEGER NOT NULL, `lan_id` TEXT NOT NULL, `price` TEXT NOT NULL, `price_unit` INTEGER NOT NULL, `purchase` INTEGER NOT NULL, `score` TEXT NOT NULL, `server_current_time` TEXT NOT NULL, `soft_id` TEXT NOT NULL, `soft_name` TEXT NOT NULL, `p_id` TEXT NOT NULL, `soft_type` INTEGER NOT NULL, `version_detail_id` TEXT NOT NULL, `version_no` TEXT NOT NULL, `zy_version_no` TEXT NOT NULL, `sn` TEXT NOT NULL, `is_download` INTEGER NOT NULL, `vehicle_path` TEXT NOT NULL, `need_upgrade` INTEGER NOT NULL, `full_model_full_system` TEXT NOT NULL, `full_reset` TEXT NOT NULL, `full_model_4_system` TEXT NOT NULL, `model_full_systems` TEXT NOT NULL, `isDownloadAble` TEXT NOT NULL, `fullSystemDate` TEXT NOT NULL)")
        }
        // These hooks are left empty because each in-memory database starts fresh and is thrown
        // away on close.
        override fun dropAllTables(connection: SQLiteConnection) {}
        override fun onCreate(connection: SQLiteConnection) {}
        override fun onOpen(connection: SQLiteConnection) {}
        override fun onPreMigrate(connection: SQLiteConnection) {}
        override fun onPostMigrate(connection: SQLiteConnection) {}
        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }
    /**
     * This names the one table the tracker watches, which is the table created above.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "car_software")
    override fun clearAllTables() {}
}

@RunWith(RobolectricTestRunner::class)
class CarSoftwareDaoTest {
    /**
     * JUnit builds a new instance for each test, so each case gets its own empty database.
     * Main-thread queries are allowed because the DAO is called from the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), CarSoftwareTestDb::class.java)
        .allowMainThreadQueries().build()
    /**
     * The DAO implementation is constructed directly on this database.
     */
    private val dao = CarSoftwareDao_Impl(db)

    @After
    fun close() = db.close()

    /**
     * Only the serial, package id, soft id, high-level flag and type are set; type defaults to 1.
     */
    private fun soft(sn: String, pid: String, softId: String, high: String, type: Int = 1) = CarSoftwareBean().apply {
        serialNo = sn; softPackageID = pid; this.softId = softId; highLevel = high; softType = type
    }

    /** The catalogue (CarIconUtils) splits one device's packages into purchased and not, leaving out those already shown. */
    @Test
    fun purchasedQueriesKeepToTheDeviceAndLeaveOutTheGivenPackages() = runBlocking {
        // SN1 gets BENZ and BMW with flag "1" and AUDI with flag "0"; SN2 gets FORD.
        dao.insertCarSoftwareList(mutableListOf(soft("SN1", "BENZ", "1", "1"), soft("SN1", "BMW", "2", "1"),
            soft("SN1", "AUDI", "3", "0"), soft("SN2", "FORD", "4", "1")))
        // With the arguments 1, 1, SN1 matches BENZ and BMW, as the reset query below shows.
        // Excluding BENZ leaves only BMW, while AUDI and SN2's FORD never match.
        assertEquals(listOf("BMW"), dao.getIsPurchasedCarSoftData("SN1", 1, 1, arrayListOf("BENZ"))!!.map { it.softPackageID })
        // This returns package ids, and for SN1 only AUDI, the row whose flag is "0".
        assertEquals(listOf("AUDI"), dao.getAllCarHight("SN1"))
        // The same filter with no exclusion list returns both rows in insertion order.
        assertEquals(listOf("BENZ", "BMW"), dao.getIsPurchasedReset("SN1", 1, 1)!!.map { it.softPackageID })
    }

    /** The reset list (ResetDataMessenger) of one device: its purchased resets and the packages named, none of another device's. */
    @Test
    fun resetListKeepsToTheDevice() = runBlocking {
        dao.insertCarSoftwareList(mutableListOf(soft("SN1", "RESET_OIL", "1", "0", 2), soft("SN1", "RESET_TPMS", "2", "1", 2),
            soft("SN2", "RESET_OIL", "3", "0", 2)))
        // RESET_TPMS has flag "1" and RESET_OIL is named in the array, so both of SN1's type-2
        // rows come back. SN2's RESET_OIL row stays out.
        assertEquals(listOf("RESET_OIL", "RESET_TPMS"), dao.getAllReset("SN1", 2, arrayOf("RESET_OIL"))!!.map { it.softPackageID })
    }

    /** Free-time and purchase marks change only the row of that device and package; clearing one device keeps the other's; a deleted bean's row goes. */
    @Test
    fun updatesAndClearingKeepToOneDevice() = runBlocking {
        dao.insertCarSoftware(soft("SN1", "BENZ", "1", "0"))
        dao.insertCarSoftware(soft("SN2", "BENZ", "1", "0"))
        // Only the row with SN1 and BENZ gets the free-use end time. SN2's row keeps the bean
        // default, the empty string, as checked below.
        dao.updateFreeTime("2027-01-01", "SN1", "BENZ")
        // This sets highLevel to "1" on SN2's row, which the list below confirms ("0" for SN1, "1"
        // for SN2, in insertion order).
        dao.updateResetStatus("1", "SN2")
        assertEquals("2027-01-01", dao.getCarIconBySoftId("SN1", "BENZ")!!.freeUseEndTime)
        assertEquals("", dao.getCarIconBySoftIdNormal("SN2", "BENZ")!!.freeUseEndTime)
        assertEquals(listOf("0", "1"), dao.selectAll()!!.map { it.highLevel })

        // Clearing by serial removes SN1's row only.
        dao.deleteAllCarSoftwareBean("SN1")
        assertEquals(listOf("SN2"), dao.selectAll()!!.map { it.serialNo })
        // Deletion by bean works on the row read back, which carries its generated id.
        dao.deleteCarSoftware(dao.getCarIconBySoftId("SN2", "BENZ")!!)
        assertEquals(0, dao.selectAll()!!.size)
    }
}
