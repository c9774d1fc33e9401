/*
 * Drives ActivateViewModel against a TpmsToolStandIn reached through TpmsToolLink and BleInstance
 * under Robolectric. Each test gets its own tool, attached and connected in setup with the main
 * looper idled, and the BLE link is released afterwards. Tests pick a tyre, then poll the main
 * looper until the view model's LiveData or the tool's received frames show the outcome, and check
 * the reading or its absence.
 */
package com.zenmeno.tpms.future.mvvm.programme.child

import android.os.Looper
import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.util.TpmsUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.tpms.TpmsToolLink
import standin.tpms.TpmsToolStandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ActivateSensorTest {
    /**
     * A new tool per test instance; its sensors map, indexed by the tyre number passed to
     * sendSelectTire, sets what each tyre reports.
     */
    private val tool = TpmsToolStandIn()

    @Before
    fun connectTheTool() {
        TpmsToolLink.attach(tool)
        BleInstance.connect(tool.address)
        idle()
    }

    @After
    fun release() = BleInstance.releaseBle()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The view model writes from an IO coroutine after a real-time delay: idle the main looper until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        // Gives up after 20 s of wall time without failing, so a timeout surfaces as the next
        // assertion failing.
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            // Real sleep lets the IO coroutine progress; the looper is then advanced 100 ms so its
            // posts reach observers.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun choosingATyreActivatesItsSensorAndReadsIdPressureAndTemperature() {
        tool.sensors[1] = TpmsToolStandIn.Sensor(id = 0x1A2B3C4D, pressure = 230, temperature = 24)
        val vm = ActivateViewModel()
        val results = mutableListOf<ActivateResult>()
        vm.activateResult.observeForever { results.add(it) }

        vm.sendSelectTire(1)
        idleUntil { results.isNotEmpty() }

        // single() also fails if more than one result was posted.
        val r = results.single()
        assertEquals(0x1A2B3C4DL, r.sensorId)
        assertEquals(230, r.pressure)
        assertEquals(24, r.temperature)
    }

    @Test
    fun aTyreWithoutASensorGivesNoReading() {
        val vm = ActivateViewModel()
        vm.sendSelectTire(2)
        // Waits until the tool has taken a frame, then idles once more so any reply is handled
        // before checking that nothing was posted.
        idleUntil { tool.received.isNotEmpty() }
        idle()
        assertNull(vm.activateResult.value)
    }

    @Test
    fun aSensorReportingALowVoltageWarningShowsLowBattery() {
        val lowBattery = TpmsApplication.context.getString(com.evtavo.tt.baseres.R.string.low_power)
        assertEquals(lowBattery, TpmsUtil.instance.formatVoltageString(1, 29, 29, 29, 29))
    }
}
