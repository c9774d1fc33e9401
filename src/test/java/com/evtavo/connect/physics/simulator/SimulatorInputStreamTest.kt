/*
 * Checks that a SimulatorInputStream returns, one byte per read, the answer its SimulatorManager
 * got for a write. The answer comes from a processor set on the DeviceFactoryManager singleton, so
 * the write must come before the reads. The processor is cleared after each test because the
 * singleton outlives it.
 */
package com.evtavo.connect.physics.simulator

import androidx.test.core.app.ApplicationProvider
import com.evtavo.connect.physics.DeviceFactoryManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SimulatorInputStreamTest {

    @After
    fun end() {
        DeviceFactoryManager.getInstance().setSimulatorDataProcessor(null)
    }

    /** A single-byte read gives the simulator's answer byte by byte, each as 0..255. */
    @Test
    fun singleByteReadsGiveTheAnswerBytes() {
        // Ignores the request and always answers with these two bytes.
        DeviceFactoryManager.getInstance().setSimulatorDataProcessor { byteArrayOf(0x55, 0xAA.toByte()) }
        val simulator = SimulatorManager(DeviceFactoryManager.getInstance(), ApplicationProvider.getApplicationContext(), false, "98639001234")
        simulator.write(byteArrayOf(0x21), 0, 1)
        val input = SimulatorInputStream(simulator)
        assertEquals(0x55, input.read())
        // 0xAA is -86 as a signed byte; read() gives 170, the unsigned value.
        assertEquals(0xAA, input.read())
    }
}
