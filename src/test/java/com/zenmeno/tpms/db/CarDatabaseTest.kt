/*
 * Checks the car database opened from the shipped car.db asset, and the separate statistics
 * database. Reads take the first emission of the DAO flows inside runBlocking. Writes run on a new
 * thread through io, which rethrows that thread's failure. One test builds an import database with
 * raw SQL whose columns match the names the entity maps, then replaces every row from it.
 */
package com.zenmeno.tpms.db

import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CarDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var db: CarDatabase

    @Before
    fun setUp() {
        // As TpmsModule.provideCarDatabase opens it: the shipped car.db asset.
        db = Room.databaseBuilder(context, CarDatabase::class.java, "car.db")
            .createFromAsset("car.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @After
    fun tearDown() = db.close()

    /**
     * Runs block on a fresh thread and joins it; runCatching carries any exception back, so
     * getOrThrow raises it on the test thread.
     */
    private fun <T> io(block: () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    @Test
    fun vehiclesAndOePartsComeFromTheShippedDatabase() = runBlocking {
        val dao = db.tpmsMenuAllDao()
        // first() takes the flow's first emission, which is the rows at the moment of the query.
        val fords = dao.queryAll(area = "US", make = "Ford").first()
        assertEquals(listOf("F-150", "Mustang"), fords.map { it.model }.sorted())
        val f150 = fords.first { it.model == "F-150" }
        assertEquals("福特", f150.make_cn)
        assertEquals(1, f150.firmware_id)
        assertEquals("RL001", f150.relearn_step)
        assertEquals(null, f150._0)

        // The rows for area EU hold a single make.
        assertEquals(listOf("BMW"), dao.queryAll(area = "EU").first().map { it.make })
        // An OE number matches the OE part number or the number on the sensor.
        assertEquals(listOf("Camry"), dao.queryAllForOE("US", "PMV-C210").first().map { it.model })
        // Two rows share this number.
        assertEquals(2, dao.queryAllForOE("US", "F2GT-1A180-CB").first().size)
    }

    @Test
    fun aDuplicateKeyAbortsTheWholeInsertAndAFileReplacesAllRows() = runBlocking {
        val dao = db.tpmsMenuAllDao()
        val row = TpmsMenuAll(area = "US", make = "Ford", make_cn = "福特", model = "F-150", model_cn = "F-150",
            year = "2015-2020", frequency = "315MHz", type = "A")
        val fresh = row.copy(model = "Ranger", model_cn = "Ranger")
        // fresh could be inserted alone, but row clashes with an existing key, so the whole batch
        // is rolled back and the count stays at the asset's five rows.
        val failure = runCatching { io { dao.insertAll(listOf(fresh, row)) } }.exceptionOrNull()
        assertTrue(failure is SQLiteConstraintException)
        assertEquals(5, dao.queryAll().first().size)

        // Another database file with one row replaces every row.
        val file = File(context.cacheDir, "import.db")
        // The table name and the quoted column names, including those with spaces, parentheses or
        // non-ASCII text, are the ones createFromFile reads; only a few columns get values, and
        // the rest stay null.
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE TPMS_MENU_ALL (`Area` TEXT NOT NULL, `Make` TEXT NOT NULL, `Make(CN)` TEXT NOT NULL, `Model` TEXT NOT NULL, `Model(CN)` TEXT NOT NULL, `Year` TEXT NOT NULL, `Frequency` TEXT NOT NULL, `Type` TEXT NOT NULL, `Firmware ID` INTEGER, `ActivatClass` TEXT, `Condition` TEXT, `ID Byte` INTEGER, `Manufactuer` TEXT, `OE Part Number` TEXT, `Number On Sensor` TEXT, `Wheel` INTEGER, `Read ID` TEXT, `ReadCode` TEXT, `EraseCode` TEXT, `Relearn` TEXT, `Router Relearn` TEXT, `More Relearn` TEXT, `Relearn Step` TEXT, `Relearn Type` TEXT, `DiagEntry` TEXT, `DiagNote` TEXT, `是否开放菜单` TEXT, `是否是新能源` TEXT, `是否元征特有` TEXT, `替代关系` TEXT, `_0` TEXT, `_1` TEXT, `_2` TEXT, `_3` TEXT, `_4` TEXT)")
            it.execSQL("INSERT INTO TPMS_MENU_ALL (Area, Make, `Make(CN)`, Model, `Model(CN)`, Year, Frequency, Type, `Firmware ID`, `OE Part Number`, `替代关系`) VALUES ('EU','Audi','奥迪','A4','A4','2016','433MHz','A',7,'4M0907275','S1')")
        }
        io { dao.createFromFile(file) }
        val all = dao.queryAll().first()
        assertEquals(listOf("Audi"), all.map { it.make })
        assertEquals(7, all[0].firmware_id)
        assertEquals("4M0907275", all[0].oe_part_number)
        assertEquals("S1", all[0].substitution)
    }

    @Test
    fun aVehicleChosenTwiceUnderATokenIsCountedTwice() {
        // An in-memory database with main-thread queries allowed, so the statistics calls run
        // directly; it is closed at the end.
        val my = Room.inMemoryDatabaseBuilder(context, MyDatabase::class.java).allowMainThreadQueries().build()
        val dao = my.tpmsMenuAllStatisticsDao()
        val row = TpmsMenuAll(area = "US", make = "Ford", make_cn = "福特", model = "F-150", model_cn = "F-150",
            year = "2015-2020", frequency = "315MHz", type = "A")
        dao.statistics(row, "token1")
        dao.statistics(row, "token1")
        // All of the row's fields plus the token identify one entry, and the two calls raise its
        // count to 2.
        assertEquals(2, dao.query("US", "Ford", "福特", "F-150", "F-150", "2015-2020", "315MHz", "A", "token1")?.count)
        my.close()
    }
}
