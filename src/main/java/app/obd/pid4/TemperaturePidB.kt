/*
 * Handles PID "7C" with five entries and the same Celsius scaling as TemperaturePidA, but two
 * entries are bound to other formatters. Bit 2 of extraD, held as oxygenSense, becomes the mode of
 * a kind-0 PidValueAction for fg, which reads this object's extraI and extraJ back through
 * formatValue, and is also passed with bit 3 to the PidValueFormatter for hi.
 */
package app.obd.pid4

import android.content.Context
import app.obd.pid3.PidHelpers
import app.pid.values.PidValueFormatter
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object TemperaturePidB : PidDataHub("7C") {

    fun formatValue(context: Context, dataMode: Int, upper: Int, lower: Int, payload: IVal): String =
        if (dataMode == 0) PidHelpers.setUnitFromResource(payload, "", context, 2132022803)
        else (PidHelpers.combineWithUnit(payload, "℃", upper, 256, lower) / 10.0f - 40).toString()

    override fun setUp(context: Context, dataHub: PIDW) {
        dataHub.initParentPIDV("a",  2132023556, context)
        dataHub.initParentPIDV("bc", 2132023557, context)
        dataHub.initParentPIDV("de", 2132023558, context)
        dataHub.initParentPIDV("fg", 2132023560, context)
        dataHub.initParentPIDV("hi", 2132023561, context)
    }

    override fun tearDown(context: Context, dataHub: PIDW) {
        // Per-value support bits
        val bit0        = BitUtils.extractBits(extraD, 0, 0)
        val bit1        = BitUtils.extractBits(extraD, 1, 1)
        // Extracted once and reused by both the fg and hi bindings below.
        val oxygenSense = BitUtils.extractBits(extraD, 2, 2)
        val bit3        = BitUtils.extractBits(extraD, 3, 3)
        dataHub.setParentPIDV("a",  2132023556, context, app.pid.values.PidValueUpdater(18))
        dataHub.setParentPIDV("bc", 2132023557, context, PidValueUpdater(context, bit0, 28))
        dataHub.setParentPIDV("de", 2132023558, context, PidValueUpdater(context, bit1, 29))
        // Because oxygenSense is the action's mode, a zero bit makes formatValue return resource
        // text and a nonzero bit the numeric Celsius reading.
        dataHub.setParentPIDV("fg", 2132023560, context, PidValueAction(context, oxygenSense, 0))
        dataHub.setParentPIDV("hi", 2132023561, context, PidValueFormatter(context, bit3, oxygenSense, 14))
    }
}
