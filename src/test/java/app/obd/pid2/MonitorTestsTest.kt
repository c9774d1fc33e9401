package app.obd.pid2

import app.obd.pid2.ObdReply.decode
import app.obd.pid2.ObdReply.field
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MonitorTestsTest {

    @Test
    fun mode05OxygenSensorTestValueAndRange() {
        // TID 01, sensor 01: value, minimum and maximum at 0.005 V per count
        val v = decode("05", "01", "45 01 01 C8 64 F0", header = 3).field("a")
        assertEquals("1", v.value)
        assertEquals("V", v.unit)
        assertEquals("0.5", v.minValue)
        assertEquals("1.2", v.maxValue)
        assertTrue(v.isTestSucceed)
        // without limits the full 0..1.275 V range applies
        assertEquals("1.275", decode("05", "01", "45 01 01 C8", header = 3).field("a").maxValue)
    }

    @Test
    fun mode06CanRecordsScaleByTheirUnitAndScalingId() {
        // MID 01, TID 80, scaling 0x0B (0.001 V): 500 in 300..800
        val volts = decode("06", "01", "46 01 80 0B 01 F4 01 2C 03 20").field("a", "80")
        assertEquals("0.5", volts.value)
        assertEquals("V", volts.unit)
        assertEquals("0.3", volts.minValue)
        assertEquals("0.8", volts.maxValue)
        assertEquals("0x80", volts.raw)
        assertTrue(volts.isTestSucceed)
        // scaling 0x96 is signed 0.1 ℃: -100 counts is -10 ℃, below the -5..10 ℃ limits
        val temp = decode("06", "21", "46 21 81 96 FF 9C FF CE 00 64").field("a", "81")
        assertEquals("-10", temp.value)
        assertEquals("℃", temp.unit)
        assertTrue(temp.isTestFailure)
    }

    @Test
    fun mode06OlderProtocolsCompareWithAMinimumOrMaximumLimit() {
        // component 0x81: bit 7 marks the limit as a minimum, 60 >= 50 passes
        val v = decode("06", "05", "46 05 81 00 3C 00 32", registry = ModeSevenResolvers).field("a", "01")
        assertEquals("60", v.value)
        assertEquals("50", v.minValue)
        assertTrue(v.isTestSucceed)
        assertTrue(decode("06", "05", "46 05 01 00 3C 00 32", registry = ModeSevenResolvers).field("a", "01").isTestFailure)
    }
}
