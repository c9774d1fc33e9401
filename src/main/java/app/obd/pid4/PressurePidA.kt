/*
 * Registers four display entries for PID "7A" and later binds an updater to each, passing bits of
 * extraD to three of them. formatValue returns resource text when dataMode is 0, otherwise the
 * value combineWithUnit returns divided by 100 in kPa, so 10132 becomes 101.32.
 */
package app.obd.pid4

import android.content.Context
import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object PressurePidA : PidDataHub("7A") {

    fun formatValue(context: Context, dataMode: Int, upper: Int, lower: Int, payload: IVal): String =
        if (dataMode == 0) PidHelpers.setUnitFromResource(payload, "", context, 2132022803)
        else (PidHelpers.combineWithUnit(payload, "kPa", upper, 256, lower) / 100.0f).toString()

    override fun setUp(context: Context, dataHub: PIDW) {
        dataHub.initParentPIDV("a",  2132023539, context)
        dataHub.initParentPIDV("bc", 2132023540, context)
        dataHub.initParentPIDV("de", 2132023541, context)
        dataHub.initParentPIDV("fg", 2132023543, context)
    }

    /**
     * Bits 0, 1 and 2 of extraD go to bc, de and fg in that order; entry a takes no bit.
     */
    override fun tearDown(context: Context, dataHub: PIDW) {
        // Per-value support bits
        val bit0    = BitUtils.extractBits(extraD, 0, 0)
        val bit1    = BitUtils.extractBits(extraD, 1, 1)
        val bit2    = BitUtils.extractBits(extraD, 2, 2)
        // This fully qualified class is distinct from the unqualified PidValueUpdater on the next
        // three lines, and it takes only one argument.
        dataHub.setParentPIDV("a",  2132023539, context, app.pid.values.PidValueUpdater(16))
        dataHub.setParentPIDV("bc", 2132023540, context, PidValueUpdater(context, bit0, 22))
        dataHub.setParentPIDV("de", 2132023541, context, PidValueUpdater(context, bit1, 23))
        dataHub.setParentPIDV("fg", 2132023543, context, PidValueUpdater(context, bit2, 24))
    }
}
