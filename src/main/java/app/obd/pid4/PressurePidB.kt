/*
 * Registers four display entries for PID "7B" with their own resource ids and binds an updater to
 * each in tearDown. formatValue scales like PressurePidA: resource text for dataMode 0, otherwise
 * the combineWithUnit result over 100 in kPa, so 9876 gives 98.76.
 */
package app.obd.pid4

import android.content.Context
import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object PressurePidB : PidDataHub("7B") {

    fun formatValue(context: Context, dataMode: Int, upper: Int, lower: Int, payload: IVal): String =
        if (dataMode == 0) PidHelpers.setUnitFromResource(payload, "", context, 2132022803)
        else (PidHelpers.combineWithUnit(payload, "kPa", upper, 256, lower) / 100.0f).toString()

    override fun setUp(context: Context, dataHub: PIDW) {
        dataHub.initParentPIDV("a",  2132023547, context)
        dataHub.initParentPIDV("bc", 2132023548, context)
        dataHub.initParentPIDV("de", 2132023549, context)
        dataHub.initParentPIDV("fg", 2132023551, context)
    }

    /**
     * Each key is bound with the same resource id it got in setUp; bits 0–2 of extraD feed bc, de
     * and fg.
     */
    override fun tearDown(context: Context, dataHub: PIDW) {
        // Per-value support bits
        val bit0    = BitUtils.extractBits(extraD, 0, 0)
        val bit1    = BitUtils.extractBits(extraD, 1, 1)
        val bit2    = BitUtils.extractBits(extraD, 2, 2)
        // Qualified updater for a, a different class from the three-argument PidValueUpdater
        // below.
        dataHub.setParentPIDV("a",  2132023547, context, app.pid.values.PidValueUpdater(17))
        dataHub.setParentPIDV("bc", 2132023548, context, PidValueUpdater(context, bit0, 25))
        dataHub.setParentPIDV("de", 2132023549, context, PidValueUpdater(context, bit1, 26))
        dataHub.setParentPIDV("fg", 2132023551, context, PidValueUpdater(context, bit2, 27))
    }
}
