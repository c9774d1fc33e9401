/*
 * Registers five sub-items of PID 6E and formats pressure text for them. tearDown gives item a
 * PidValueUpdater(4) and maps the two-letter items bc, de, fg and hi to ValueUpdater cases 14 to
 * 17, one extraD bit each. At update time those cases feed pairs of this object's extra values,
 * from extraE to extraL, into formatPressure.
 */
package app.pid.values

import android.content.Context
import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object Pid6E : PidDataHub("6E") {

    fun formatPressure(context: Context, data: Int, op: Int, op2: Int, iVal: IVal): String {
        val output: String
        if (data == 0) {
            output = PidHelpers.setUnitFromResource(iVal, "", context, app.R.string.n_a)
        } else {
            iVal.unit = "kPa"
            // Same formula as Pid6D.formatPressure: op is weighted by 256, op2 is added, and the
            // sum is multiplied by ten, so op=0, op2=25 gives 250 kPa.
            output = ((op * 256 + op2) * 10).toString()
        }
        return output
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", app.R.string.iv_dyn_23, ctx)
        pidw.initParentPIDV("bc", app.R.string.iv_dyn_24, ctx)
        pidw.initParentPIDV("de", app.R.string.iv_dyn_25, ctx)
        pidw.initParentPIDV("fg", app.R.string.iv_dyn_26, ctx)
        pidw.initParentPIDV("hi", app.R.string.iv_dyn_27, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val morebits0 = BitUtils.extractBits(extraD, 0, 0)
        val morebits1 = BitUtils.extractBits(extraD, 1, 1)
        val morebits2 = BitUtils.extractBits(extraD, 2, 2)
        val morebits3 = BitUtils.extractBits(extraD, 3, 3)

        pidw.setParentPIDV("a", app.R.string.iv_dyn_23, ctx, (PidValueUpdater(4)))
        pidw.setParentPIDV("bc", app.R.string.iv_dyn_24, ctx, (ValueUpdater(ctx, morebits0, 14)))
        pidw.setParentPIDV("de", app.R.string.iv_dyn_25, ctx, (ValueUpdater(ctx, morebits1, 15)))
        pidw.setParentPIDV("fg", app.R.string.iv_dyn_26, ctx, (ValueUpdater(ctx, morebits2, 16)))
        pidw.setParentPIDV("hi", app.R.string.iv_dyn_27, ctx, (ValueUpdater(ctx, morebits3, 17)))
    }
}
