/*
 * Formats the fields for the PidDataHub created with "78": a plus four two-byte temperatures bc,
 * de, fg and hi. setUp registers them in that order and tearDown attaches updaters, with bits 0 to
 * 3 of extraD captured per field and the byte pairs extraE to extraL read at invoke time through
 * formatScaledTemp.
 */
package app.obd.pid4

import android.content.Context
import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.R
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object CelsiusPidGroupC : PidDataHub("78") {

    /**
     * Returns the not-supported text for raw 0, otherwise one tenth of the setUnitAndScale result
     * minus 40, so 400 gives "0.0".
     */
    fun formatScaledTemp(context: Context, raw: Int, a: Int, b: Int, iVal: IVal): String {
        return if (raw == 0) {
            PidHelpers.setUnitFromResource(iVal, "", context, R.string.no_support_pid)
        } else {
            val v = PidHelpers.setUnitAndScale(iVal, "℃", a, 256, b)
            ((v / 10f) - 40).toString()
        }
    }

    override fun setUp(context: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.pb78_a, context)
        pidw.initParentPIDV("bc", R.string.pb78_bc, context)
        pidw.initParentPIDV("de", R.string.pb78_de, context)
        pidw.initParentPIDV("fg", R.string.pb78_fg, context)
        pidw.initParentPIDV("hi", R.string.pb78_hi, context)
    }

    override fun tearDown(context: Context, pidw: PIDW) {
        // Bits of extraD tell whether each field is supported (0 = not supported)
        val bcBit = BitUtils.extractBits(extraD, 0, 0)
        val deBit = BitUtils.extractBits(extraD, 1, 1)
        val fgBit = BitUtils.extractBits(extraD, 2, 2)
        val hiBit = BitUtils.extractBits(extraD, 3, 3)
        // Both a and bc carry 14, but a's updater is the app.pid.values class, so it does not
        // reach local mode 14.
        pidw.setParentPIDV("a", R.string.pb78_a, context, app.pid.values.PidValueUpdater(14))
        pidw.setParentPIDV("bc", R.string.pb78_bc, context, PidValueUpdater(context, bcBit, 14))
        pidw.setParentPIDV("de", R.string.pb78_de, context, PidValueUpdater(context, deBit, 15))
        pidw.setParentPIDV("fg", R.string.pb78_fg, context, PidValueUpdater(context, fgBit, 16))
        pidw.setParentPIDV("hi", R.string.pb78_hi, context, PidValueUpdater(context, hiBit, 17))
    }
}
