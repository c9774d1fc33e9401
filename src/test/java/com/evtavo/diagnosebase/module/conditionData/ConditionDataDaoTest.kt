/*
 * Exercises ConditionDataDao in the Robolectric app context. Records built by record are inserted,
 * then looked up by package id, numeric function type and condition id/value pairs, or by one
 * condition and a leading fragment. Each test makes its own dao.
 */
package com.evtavo.diagnosebase.module.conditionData

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConditionDataDaoTest {

    /**
     * Package, function type and data type are fixed, so rows differ only in time, condition1 and
     * data. Function type is stored as "3" but queried as the Int 3.
     */
    private fun record(time: String, cond1: String, data: String) = ConditionDataInfo().apply {
        package_id = "BENZ"
        function_type = "3"
        data_type = "1"
        data_info = data
        create_time = time
        condition1 = cond1
    }

    /**
     * Id 1 is the condition the tests match against condition1.
     */
    private fun cond(id: Int, value: String) = ConditionDataBean().apply { this.id = id; this.value = value }

    @Test
    fun savedDataIsFoundByItsConditions() {
        val dao = ConditionDataDao(ApplicationProvider.getApplicationContext())
        // A value above zero is taken as a successful insert.
        assertTrue(dao.insertConditionData(record("100", "W205", "CODE-A")) > 0)
        assertTrue(dao.insertConditionData(record("200", "W213", "CODE-B")) > 0)

        val found = dao.getDataInfoByPackageID("BENZ", 3, arrayListOf(cond(1, "W213")))
        assertEquals(listOf("CODE-B"), found.map { it.data_info })
        // An empty condition list filters nothing, so both BENZ rows return. Function type 4
        // matches neither.
        assertEquals(2, dao.getDataInfoByPackageID("BENZ", 3, arrayListOf()).size)
        assertTrue(dao.getDataInfoByPackageID("BENZ", 4, arrayListOf()).isEmpty())
        // the single-condition lookup offers each matching value once, newest first
        assertEquals(listOf("W213", "W205"), dao.getDataInfoByPackageID("BENZ", 3, 1, "W2"))
    }

    @Test
    fun aConditionHoldingACommaIsSaved() {
        val dao = ConditionDataDao(ApplicationProvider.getApplicationContext())
        // "E90, M3" must be stored and matched whole as one value.
        assertTrue(dao.insertConditionData(record("100", "E90, M3", "CODE-C").apply { package_id = "BMW" }) > 0)
        assertEquals(listOf("CODE-C"), dao.getDataInfoByPackageID("BMW", 3, arrayListOf(cond(1, "E90, M3"))).map { it.data_info })
    }
}
