/*
 * Registers the five sub-items a to e of PID 6C and turns a raw value into percent text for them.
 * tearDown hands sub-items b to e to ValueUpdater cases 4 to 7, each with one bit of extraD. Those
 * cases read this object's extraE to extraH when they run.
 */
package app.pid.values

import android.content.Context
import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object Pid6C : PidDataHub("6C") {
    fun formatPercent(context: Context, op: Int, data: Int, iVal: IVal): String {
        val output: String
        if (data == 0) {
            output = PidHelpers.setUnitFromResource(iVal, "", context, app.R.string.n_a)
        } else {
            iVal.unit = "%"
            // Unlike Pid6A.formatPercent, the float is turned into text directly with no pattern.
            // So op=255 yields 100.0, and op=128 yields a fraction with many digits.
            output = (op * 100 / 255.0f).toString()
        }
        return output
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", app.R.string.iv_dyn_11, ctx)
        pidw.initParentPIDV("b", app.R.string.iv_dyn_12, ctx)
        pidw.initParentPIDV("c", app.R.string.iv_dyn_13, ctx)
        pidw.initParentPIDV("d", app.R.string.iv_dyn_14, ctx)
        pidw.initParentPIDV("e", app.R.string.iv_dyn_15, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val morebits0 = BitUtils.extractBits(extraD, 0, 0)
        val morebits1 = BitUtils.extractBits(extraD, 1, 1)
        val morebits2 = BitUtils.extractBits(extraD, 2, 2)
        val morebits3 = BitUtils.extractBits(extraD, 3, 3)

        pidw.setParentPIDV("a", app.R.string.iv_dyn_11, ctx, (PidValueUpdater(2)))
        pidw.setParentPIDV("b", app.R.string.iv_dyn_12, ctx, (ValueUpdater(ctx, morebits0, 4)))
        pidw.setParentPIDV("c", app.R.string.iv_dyn_13, ctx, (ValueUpdater(ctx, morebits1, 5)))
        pidw.setParentPIDV("d", app.R.string.iv_dyn_14, ctx, (ValueUpdater(ctx, morebits2, 6)))
        pidw.setParentPIDV("e", app.R.string.iv_dyn_15, ctx, (ValueUpdater(ctx, morebits3, 7)))
    }
}
