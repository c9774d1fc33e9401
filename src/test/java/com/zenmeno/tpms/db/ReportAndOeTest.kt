/*
 * Checks three stores under Robolectric. ReportDatabase's report dao has a no-argument query that
 * filters by the locale and login phone held in MmkvUtils. OEDataSource's flow lists OE sensors
 * from the car.db asset for the stored area and locale. An in-memory MyDatabase counts OE choices
 * per area, make, code and token.
 */
package com.zenmeno.tpms.db

import androidx.room.Room
import com.blankj.utilcode.util.Utils
import com.evtavo.baseres.util.MmkvUtils
import com.zenmeno.tpms.db.bean.OE
import com.zenmeno.tpms.db.dao.CommonDataSource
import com.zenmeno.tpms.db.dao.OEDataSource
import com.zenmeno.tpms.entity.ReportInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReportAndOeTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Utils.init(context)

    @Test
    fun reportsAreStoredListedPerAreaAndPhoneUpdatedAndDeleted() {
        // The locale and login phone are set first, because the rows below copy them and the
        // no-argument query filters on them.
        MmkvUtils.getInstance().locale = "en"
        MmkvUtils.getInstance().saveLoginPhone("13800000001")
        val db = Room.databaseBuilder(context, ReportDatabase::class.java, "reportInfo.db").allowMainThreadQueries().build()
        val dao = db.reportInfoDao()
        val kv = MmkvUtils.getInstance()
        val mine = ReportInfo().apply { title = "F-150"; date = 1; area = kv.locale; phone = kv.loginPhone; latitude = 22.5 }
        // other differs from mine only in area, which is the locale plus x, so queryAll lists it
        // but query() leaves it out.
        val other = ReportInfo().apply { title = "Camry"; date = 2; area = kv.locale + "x"; phone = kv.loginPhone }
        // insert returns the new row ids in argument order, which are 1 and 2 on an empty table.
        assertEquals(listOf(1L, 2L), dao.insert(mine, other))
        // queryAll puts Camry (date 2) before F-150 (date 1), and the indexes used below rely on
        // this order.
        assertEquals(listOf("Camry", "F-150"), dao.queryAll().map { it.title })
        // Without arguments the stored locale and login phone choose the reports.
        assertEquals(listOf("F-150"), dao.query().map { it.title })
        assertEquals(22.5, dao.query()[0].latitude, 0.0)

        // Given that order, stored[1] is F-150, which is renamed, and stored[0] is Camry, which is
        // deleted, leaving one row.
        val stored = dao.queryAll()
        stored[1].title = "F-150 (2)"
        dao.update(stored[1])
        dao.delete(stored[0])
        assertEquals(listOf("F-150 (2)"), dao.queryAll().map { it.title })
        // Inserting a stored id again replaces that row.
        dao.insert(dao.queryAll()[0].apply { title = "F-150 (3)" })
        assertEquals(listOf("F-150 (3)"), dao.queryAll().map { it.title })
        db.close()
    }

    @Test
    fun oeSensorsComeFromTheShippedTextFilesForTheAreaAndLanguage() = runBlocking {
        val carDb = Room.databaseBuilder(context, CarDatabase::class.java, "car.db").createFromAsset("car.db").build()
        val source = OEDataSource(context, CommonDataSource(context), carDb.tpmsMenuAllDao())
        // areaCar and locale are read at query time, so they can change after the source exists,
        // as the zh step below does.
        MmkvUtils.getInstance().areaCar = "US"
        MmkvUtils.getInstance().locale = "en"
        // first() takes one emission of the flow, so the call returns instead of collecting
        // forever.
        val all = source.query().first()
        assertEquals(listOf("F2GT-1A180-CB", "DE8T-1A180-AA", "42607-06030", "36106856209", "5Q0907275B"), all.map { it.code })
        assertEquals("Ford", all[0].mfrsName)
        assertEquals("US", all[0].area)
        assertEquals(listOf("42607-06030"), source.query("text0002").first().map { it.code })

        // Chinese names for the zh language.
        MmkvUtils.getInstance().locale = "zh"
        assertEquals("福特", source.query().first()[0].mfrsName)
        carDb.close()
    }

    @Test
    fun anOeChosenTwiceUnderATokenIsCountedTwice() {
        val db = Room.inMemoryDatabaseBuilder(context, MyDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.oeStatisticsDao()
        val oe = OE(area = "US", index = "1", mfrsCode = "FD", mfrsName = "Ford", code = "F2GT-1A180-CB")
        dao.statistics(oe, "token1")
        dao.statistics(oe, "token1")
        assertEquals(2, dao.query("US", "FD", "F2GT-1A180-CB", "token1")?.count)
        db.close()
    }
}
