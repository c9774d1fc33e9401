/*
 * Registers five display entries for PID "79" and, in tearDown, binds an updater to each, passing
 * bits 0–3 of extraD to the four entries after "a". formatValue yields degrees Celsius as the
 * combineWithUnit result over 10 minus 40, so 650 gives 25.0, or resource text when dataMode is 0.
 */
package app.obd.pid4

import android.content.Context
import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object TemperaturePidA : PidDataHub("79") {

    fun formatValue(context: Context, dataMode: Int, upper: Int, lower: Int, payload: IVal): String =
        if (dataMode == 0) PidHelpers.setUnitFromResource(payload, "", context, 2132022803)
        else (PidHelpers.combineWithUnit(payload, "℃", upper, 256, lower) / 10.0f - 40).toString()

    override fun setUp(context: Context, dataHub: PIDW) {
        dataHub.initParentPIDV("a",  2132023530, context)
        dataHub.initParentPIDV("bc", 2132023531, context)
        dataHub.initParentPIDV("de", 2132023532, context)
        dataHub.initParentPIDV("fg", 2132023534, context)
        dataHub.initParentPIDV("hi", 2132023535, context)
    }

    /**
     * Four bits feed the four entries bc, de, fg and hi in that order; each key keeps the resource
     * id it was registered with in setUp.
     */
    override fun tearDown(context: Context, dataHub: PIDW) {
        // Per-value support bits
        val bit0 = BitUtils.extractBits(extraD, 0, 0)
        val bit1 = BitUtils.extractBits(extraD, 1, 1)
        val bit2 = BitUtils.extractBits(extraD, 2, 2)
        val bit3 = BitUtils.extractBits(extraD, 3, 3)
        // The fully qualified one-argument class here is not the unqualified PidValueUpdater used
        // for the remaining keys.
        dataHub.setParentPIDV("a",  2132023530, context, app.pid.values.PidValueUpdater(15))
        dataHub.setParentPIDV("bc", 2132023531, context, PidValueUpdater(context, bit0, 18))
        dataHub.setParentPIDV("de", 2132023532, context, PidValueUpdater(context, bit1, 19))
        dataHub.setParentPIDV("fg", 2132023534, context, PidValueUpdater(context, bit2, 20))
        dataHub.setParentPIDV("hi", 2132023535, context, PidValueUpdater(context, bit3, 21))
    }
}
