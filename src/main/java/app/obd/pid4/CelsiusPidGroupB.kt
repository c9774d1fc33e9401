/*
 * Follows the same layout as group A for the PidDataHub created with "75" replaced by "76": setUp
 * registers a, b, c, de and fg, and tearDown pairs bits 0 to 3 of extraD with local modes 6 to 9.
 * The bit values are fixed in the updaters when tearDown runs, while extraE to extraJ of this
 * object are read later, when each updater formats its field.
 */
package app.obd.pid4

import android.content.Context
import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.R
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object CelsiusPidGroupB : PidDataHub("76") {

    /**
     * A single-byte reading offset by 40, so a = 25 yields "-15"; raw 0 yields the not-supported
     * text instead.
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
     * Scales the combined a/b value by a tenth before the 40 offset, so 650 from setUnitAndScale
     * becomes "25.0".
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
        pidw.initParentPIDV("a", R.string.pb76_a, context)
        pidw.initParentPIDV("b", R.string.pb76_b, context)
        pidw.initParentPIDV("c", R.string.pb76_c, context)
        pidw.initParentPIDV("de", R.string.pb76_de, context)
        pidw.initParentPIDV("fg", R.string.pb76_fg, context)
    }

    override fun tearDown(context: Context, pidw: PIDW) {
        // Bits of extraD tell whether each field is supported (0 = not supported)
        val bBit = BitUtils.extractBits(extraD, 0, 0)
        val cBit = BitUtils.extractBits(extraD, 1, 1)
        val deBit = BitUtils.extractBits(extraD, 2, 2)
        val fgBit = BitUtils.extractBits(extraD, 3, 3)
        // Field a takes the app.pid.values updater class, not the local mode table.
        pidw.setParentPIDV("a", R.string.pb76_a, context, app.pid.values.PidValueUpdater(12))
        pidw.setParentPIDV("b", R.string.pb76_b, context, PidValueUpdater(context, bBit, 6))
        pidw.setParentPIDV("c", R.string.pb76_c, context, PidValueUpdater(context, cBit, 7))
        pidw.setParentPIDV("de", R.string.pb76_de, context, PidValueUpdater(context, deBit, 8))
        pidw.setParentPIDV("fg", R.string.pb76_fg, context, PidValueUpdater(context, fgBit, 9))
    }
}
