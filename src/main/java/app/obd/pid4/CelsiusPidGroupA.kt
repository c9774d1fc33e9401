/*
 * Formats five fields for the PidDataHub created with "75": setUp registers a, b, c, de and fg
 * with their string resources, and tearDown attaches an updater to each. tearDown reads bits 0 to
 * 3 of extraD once and stores them in local PidValueUpdater modes 2 to 5. The temperature bytes
 * extraE to extraJ are read from this singleton only later, when those updaters run through the
 * two format methods below.
 */
package app.obd.pid4

import android.content.Context
import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.R
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object CelsiusPidGroupA : PidDataHub("75") {

    /**
     * Returns the not-supported text when raw is 0, otherwise the byte minus 40, so a = 100 gives
     * "60" and a = 0 gives "-40".
     */
    fun formatCelsius(context: Context, raw: Int, a: Int, iVal: IVal): String {
        return if (raw == 0) {
            PidHelpers.setUnitFromResource(iVal, "", context, R.string.no_support_pid)
        } else {
            iVal.unit = "℃"
            (a - 40).toString()
        }
    }

    /**
     * Passes a and b to PidHelpers.setUnitAndScale, then divides its result by 10 and subtracts
     * 40, so a result of 1000 gives "60.0".
     */
    fun formatCelsiusScaled(context: Context, raw: Int, a: Int, b: Int, iVal: IVal): String {
        return if (raw == 0) {
            PidHelpers.setUnitFromResource(iVal, "", context, R.string.no_support_pid)
        } else {
            val v = PidHelpers.setUnitAndScale(iVal, "℃", a, 256, b)
            ((v / 10f) - 40).toString()
        }
    }

    override fun setUp(context: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.pb75_a, context)
        pidw.initParentPIDV("b", R.string.pb75_b, context)
        pidw.initParentPIDV("c", R.string.pb75_c, context)
        pidw.initParentPIDV("de", R.string.pb75_de, context)
        pidw.initParentPIDV("fg", R.string.pb75_fg, context)
    }

    override fun tearDown(context: Context, pidw: PIDW) {
        // Bits of extraD tell whether each field is supported (0 = not supported)
        val bBit = BitUtils.extractBits(extraD, 0, 0)
        val cBit = BitUtils.extractBits(extraD, 1, 1)
        val deBit = BitUtils.extractBits(extraD, 2, 2)
        val fgBit = BitUtils.extractBits(extraD, 3, 3)
        // Field a uses app.pid.values.PidValueUpdater, a different class from the local one, so
        // its 11 is not a local mode.
        pidw.setParentPIDV("a", R.string.pb75_a, context, app.pid.values.PidValueUpdater(11))
        pidw.setParentPIDV("b", R.string.pb75_b, context, PidValueUpdater(context, bBit, 2))
        pidw.setParentPIDV("c", R.string.pb75_c, context, PidValueUpdater(context, cBit, 3))
        pidw.setParentPIDV("de", R.string.pb75_de, context, PidValueUpdater(context, deBit, 4))
        pidw.setParentPIDV("fg", R.string.pb75_fg, context, PidValueUpdater(context, fgBit, 5))
    }
}
