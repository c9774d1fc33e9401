/*
 * Formats the fields for the PidDataHub created with "74": a and two rpm readings bc and de.
 * tearDown captures bits 0 and 1 of extraD for local modes 0 and 1, whose updaters later read the
 * E/F and G/H byte pairs through formatRpm.
 */
package app.obd.pid4

import android.content.Context
import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.R
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object EngineRpmPid : PidDataHub("74") {

    /**
     * Joins a as high byte and b as low byte and multiplies by 10, so a = 3, b = 232 gives 1000 *
     * 10 = "10000".
     */
    fun formatRpm(context: Context, raw: Int, a: Int, b: Int, iVal: IVal): String {
        return if (raw == 0) {
            PidHelpers.setUnitFromResource(iVal, "", context, R.string.no_support_pid)
        } else {
            iVal.unit = "rpm"
            ((a * 256 + b) * 10).toString()
        }
    }

    override fun setUp(context: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.pb74_a, context)
        pidw.initParentPIDV("bc", R.string.pb74_bc, context)
        pidw.initParentPIDV("de", R.string.pb74_de, context)
    }

    override fun tearDown(context: Context, pidw: PIDW) {
        // Bits of extraD tell whether each field is supported (0 = not supported)
        val bcBit = BitUtils.extractBits(extraD, 0, 0)
        val deBit = BitUtils.extractBits(extraD, 1, 1)
        pidw.setParentPIDV("a", R.string.pb74_a, context, app.pid.values.PidValueUpdater(10))
        pidw.setParentPIDV("bc", R.string.pb74_bc, context, PidValueUpdater(context, bcBit, 0))
        pidw.setParentPIDV("de", R.string.pb74_de, context, PidValueUpdater(context, deBit, 1))
    }
}
