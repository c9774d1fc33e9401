/*
 * Formats the fields for the PidDataHub created with "77": a plus four single-byte temperatures b
 * to e. tearDown captures bits 0 to 3 of extraD for local modes 10 to 13, whose updaters read
 * extraE to extraH, one byte each, at invoke time.
 */
package app.obd.pid4

import android.content.Context
import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.R
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object SingleByteTempPid : PidDataHub("77") {

    /**
     * Only the single byte and the 40 offset are used, so a = 0 gives "-40" and a = 255 gives
     * "215"; raw 0 returns the not-supported text.
     */
    fun formatSingleByteTemp(context: Context, raw: Int, a: Int, iVal: IVal): String {
        return if (raw == 0) {
            PidHelpers.setUnitFromResource(iVal, "", context, R.string.no_support_pid)
        } else {
            (a - 40).toString()
        }
    }

    override fun setUp(context: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.pb77_a, context)
        pidw.initParentPIDV("b", R.string.pb77_b, context)
        pidw.initParentPIDV("c", R.string.pb77_c, context)
        pidw.initParentPIDV("d", R.string.pb77_d, context)
        pidw.initParentPIDV("e", R.string.pb77_e, context)
    }

    override fun tearDown(context: Context, pidw: PIDW) {
        // Bits of extraD tell whether each field is supported (0 = not supported)
        val bBit = BitUtils.extractBits(extraD, 0, 0)
        val cBit = BitUtils.extractBits(extraD, 1, 1)
        val dBit = BitUtils.extractBits(extraD, 2, 2)
        val eBit = BitUtils.extractBits(extraD, 3, 3)
        // Field a uses the app.pid.values updater class, while b to e map to local modes in bit
        // order.
        pidw.setParentPIDV("a", R.string.pb77_a, context, app.pid.values.PidValueUpdater(13))
        pidw.setParentPIDV("b", R.string.pb77_b, context, PidValueUpdater(context, bBit, 10))
        pidw.setParentPIDV("c", R.string.pb77_c, context, PidValueUpdater(context, cBit, 11))
        pidw.setParentPIDV("d", R.string.pb77_d, context, PidValueUpdater(context, dBit, 12))
        pidw.setParentPIDV("e", R.string.pb77_e, context, PidValueUpdater(context, eBit, 13))
    }
}
