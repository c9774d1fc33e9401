/*
 * Checks DaoManager's battery result store using Robolectric's app context. Results are inserted
 * with or without an explicit test time, listed per type and all together, and deleted by entity.
 */
package com.evtavo.baselib.bean

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DaoManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Sets only type, voltage and a fixed state; the insert supplies the test time.
     */
    private fun result(type: Int, voltage: String) = BatteryResult().apply {
        this.type = type
        this.voltage = voltage
        this.state = "0"
    }

    @Test
    fun batteryResultsAreStoredListedByTypeNewestFirstAndDeleted() {
        DaoManager.insertBatteryResult(context, result(0, "12.10"), 1_000L)
        DaoManager.insertBatteryResult(context, result(1, "10.20"), 2_000L)
        DaoManager.insertBatteryResult(context, result(0, "12.55"), 3_000L)

        // Type 0 holds the rows stamped 1000 and 3000, so newest first gives 12.55 then 12.10, and
        // the type 1 row is left out.
        val batteryTests = DaoManager.queryTypeResult(context, 0)!!
        assertEquals(listOf("12.55", "12.10"), batteryTests.map { it.voltage })
        assertEquals(3_000L, batteryTests[0].testTime)
        assertEquals(3, DaoManager.queryAllResult(context)!!.size)

        DaoManager.deleteBatteryResult(context, batteryTests[0])
        assertEquals(listOf("12.10"), DaoManager.queryTypeResult(context, 0)!!.map { it.voltage })
        assertEquals(listOf("10.20"), DaoManager.queryTypeResult(context, 1)!!.map { it.voltage })
    }

    @Test
    fun insertWithoutATimeStampsTheCurrentTime() {
        val before = System.currentTimeMillis()
        val r = result(2, "13.80")
        DaoManager.insertBatteryResult(context, r)
        // Finding the row by r.id relies on the insert writing the new row's id back into r.
        val stored = DaoManager.queryTypeResult(context, 2)!!.single { it.id == r.id }
        // Only a lower bound can be checked, because the stamp is taken inside the insert, after
        // before was read.
        assertEquals(true, stored.testTime >= before)
    }
}
