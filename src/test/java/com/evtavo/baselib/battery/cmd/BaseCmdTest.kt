/*
 * Checks how BaseCmd parses a clamp's battery test answer and its SOC, SOH and ripple formulas,
 * with no Bluetooth link opened.
 */
package com.evtavo.baselib.battery.cmd

import androidx.test.core.app.ApplicationProvider
import com.evtavo.baselib.battery.api.TCBleAPI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseCmdTest {
    private val cmd = BaseCmd(TCBleAPI(ApplicationProvider.getApplicationContext()))

    /** A clamp answer: status nibble at 17, then voltage, current (CCA) and resistance, 4 digit bytes each. */
    private fun answer(status: Char, voltage: String, cca: String, resistance: String) =
        "00000000000000000$status$voltage$cca$resistance"

    @Test
    fun aBatteryTestGivesStateVoltageCcaResistanceSocAndSoh() {
        // 12.60 V, 650 A measured against 650 A rated, 4.50 mOhm
        val r = cmd.getBatteryTestData("650", answer('1', "01020600", "00060500", "00040500"))
        assertEquals("1", r.state)
        assertEquals("12.60", r.voltage)
        assertEquals("650.00", r.cca)
        assertEquals("650", r.inputCCA)
        assertEquals("4.50", r.resistance)
        assertEquals("100", r.soc)
        assertEquals("100", r.soh)
    }

    @Test
    fun socFollowsTheRestVoltageBetween12And12Point6() {
        // Linear from 12.0 V at 0 to 12.6 V at 100, so 12.30 is halfway and gives 50; values
        // outside that range are clamped to 0 and 100.
        assertEquals("50", cmd.getSoc("12.30"))
        assertEquals("0", cmd.getSoc("11.20"))
        assertEquals("100", cmd.getSoc("13.10"))
    }

    @Test
    fun sohIsTheSquareOfMeasuredOverRatedCcaCappedAt100() {
        // Rated CCA comes first: (325/650)² = 0.25 gives 25, while (650/500)² = 1.69 is capped at
        // 100.
        assertEquals("25", cmd.getSOH("650", "325"))
        assertEquals("100", cmd.getSOH("500", "650"))
    }

    @Test
    fun rippleIsScaledFromVolts() {
        assertEquals("0.60", cmd.getRipple(0.005))
    }
}
