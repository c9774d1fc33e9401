package app.obd.pid2

import app.diag.text.StatusText
import app.obd.pid2.ObdReply.decode
import app.obd.pid2.ObdReply.field
import com.belrelix.welderen.elm327.bean.IVal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModeOneResolversTest {

    private fun assertReading(v: IVal, value: String, unit: String, min: String, max: String) {
        assertEquals(value, v.value)
        assertEquals(unit, v.unit)
        assertEquals(min, v.minValue)
        assertEquals(max, v.maxValue)
    }

    @Test
    fun mode01LiveDataDecodesValueUnitAndRange() {
        assertReading(decode("01", "05", "41 05 7B").field("a"), "83", "℃", "-40", "215")
        assertReading(decode("01", "0C", "41 0C 1A F8").field("ab"), "1726", "rpm", "0", "16384")
        assertReading(decode("01", "0D", "41 0D 3C").field("a"), "60", "km/h", "0", "255")
        val load = decode("01", "04", "41 04 80").field("a")
        assertEquals("%", load.unit)
        assertEquals(50.2, load.value.toDouble(), 0.05)
        val maf = decode("01", "10", "41 10 01 F4").field("ab")
        assertEquals("g/s", maf.unit)
        assertEquals(5.0, maf.value.toDouble(), 0.001)
        // fuel trims: (A - 128) * 100 / 128, bank 1 in A and bank 3 in B
        val trims = decode("01", "06", "41 06 90 70")
        assertEquals(12.5, trims.field("a").value.toDouble(), 0.01)
        assertEquals(-12.5, trims.field("b").value.toDouble(), 0.01)
        assertEquals("%", trims.field("a").unit)
        assertEquals(3.1, decode("01", "07", "41 07 84").field("a").value.toDouble(), 0.05)
    }

    @Test
    fun mode02FreezeFrameUsesTheModeOneTableAfterTheFrameNumber() {
        assertEquals(ModeOneResolvers, PidFormatter.modeResolvers["02"])
        assertEquals("90", decode("02", "05", "42 05 00 82", header = 3).field("a").value)
    }

    @Test
    fun readinessOfPid01ReportsMilDtcCountAndMonitors() {
        val pidw = decode("01", "01", "41 01 83 07 65 04")
        // A = 0x83: MIL on, three DTCs stored
        assertEquals(ObdReply.ctx.getString(app.obd.pid3.R.string.string_sensor_on), pidw.field("a", "a7").value)
        assertEquals("3", pidw.field("a", "a06").value)
        // C bit 0 (catalyst) supported and D bit 0 clear: complete; C bit 2 (evap) supported and D bit 2 set: incomplete
        assertEquals("Complete", pidw.field("d", "d0").value)
        assertEquals("Incomplete", pidw.field("d", "d2").value)
    }

    @Test
    fun readinessOfASparkIgnitionCarLabelsBit4AsTheAcRefrigerantMonitor() {
        // B bit 3 clear: spark ignition; C bit 4 set
        val pidw = decode("01", "01", "41 01 00 00 10 00")
        assertEquals("A/C refrigerant monitor supported", pidw.getPIDV("c", "c4")!!.title)
    }

    @Test
    fun pidDetailRowsShowTheCountOfTheirBytePair() {
        // D bit 0 set, E F = 01 2C
        val row = decode("01", "0105", "41 05 01 01 2C").field("a", "bc")
        assertEquals("300", row.value)
        assertEquals("count", row.unit)
    }

    @Test
    fun readinessOfPid41ReportsTheMonitorsOfThisDriveCycle() {
        val pidw = decode("01", "41", "41 41 00 07 65 04")
        assertEquals("Complete", pidw.field("d", "d0").value)
        assertEquals("Incomplete", pidw.field("d", "d2").value)
        assertEquals("Not supported", pidw.field("d", "d1").value)
    }

    @Test
    fun freezeFrameDtcIsShownWithFourDigits() {
        assertEquals("P0012", decode("01", "02", "41 02 00 12").field("ab").value)
    }

    @Test
    fun errorPathsNoDataShortReplyAndUnsupportedPid() {
        assertTrue("NO DATA" in StatusText.statusTexts)
        // a short reply decodes the missing bytes as zero
        assertEquals("1664", decode("01", "0C", "41 0C 1A").field("ab").value)
        // a PID with no resolver leaves the wrapper untouched
        val unknown = decode("01", "FF", "41 FF 00")
        assertTrue(unknown.pidvs().isEmpty())
        assertNull(ModeOneResolvers.getResolver("FF"))
    }

    @Test
    fun pidA9ShowsTheSwitchStateOfBit1() {
        // A = 0x01: supported, switch off; A = 0x03: supported, switch on
        assertEquals("Off", decode("01", "A9", "41 A9 01").field("b0").value)
        assertEquals("On", decode("01", "A9", "41 A9 03").field("b0").value)
    }
}
