/*
 * Registers seven sub-items of PID 6D and provides the pressure and temperature text for them.
 * setUp labels the items. tearDown attaches PidValueUpdater(3) to a and ValueUpdater cases 8 to 13
 * to the rest, keyed to extraD bits 0 to 5 in order. At update time those cases pass this object's
 * extraE to extraN to the two formatters. Each two-letter pressure item takes two values, and the
 * temperature items f and k take one each.
 */
package app.pid.values

import android.content.Context
import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object Pid6D : PidDataHub("6D") {
    fun formatPressure(context: Context, data: Int, op: Int, op2: Int, iVal: IVal): String {
        val output: String
        if (data == 0) {
            output = PidHelpers.setUnitFromResource(iVal, "", context, app.R.string.n_a)
        } else {
            iVal.unit = "kPa"
            // op is weighted by 256 and op2 is added, then the sum is scaled by 10: op=1, op2=44
            // gives 300*10 = 3000 kPa.
            output = ((op * 256 + op2) * 10).toString()
        }
        return output
    }

    fun formatTemperature(context: Context, data: Int, op: Int, iVal: IVal): String {
        val output: String
        if (data == 0) {
            output = PidHelpers.setUnitFromResource(iVal, "", context, app.R.string.n_a)
        } else {
            iVal.unit = "℃"
            // Only an offset of 40 is applied, with no scaling: op=20 gives -20 ℃, and op=0 gives
            // -40.
            output = (op - 40).toString()
        }
        return output
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", app.R.string.iv_dyn_16, ctx)
        pidw.initParentPIDV("bc", app.R.string.iv_dyn_17, ctx)
        pidw.initParentPIDV("de", app.R.string.iv_dyn_18, ctx)
        pidw.initParentPIDV("f", app.R.string.iv_dyn_19, ctx)
        pidw.initParentPIDV("gh", app.R.string.iv_dyn_20, ctx)
        pidw.initParentPIDV("ij", app.R.string.iv_dyn_21, ctx)
        pidw.initParentPIDV("k", app.R.string.iv_dyn_22, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val morebits0 = BitUtils.extractBits(extraD, 0, 0)
        val morebits1 = BitUtils.extractBits(extraD, 1, 1)
        val morebits2 = BitUtils.extractBits(extraD, 2, 2)
        val morebits3 = BitUtils.extractBits(extraD, 3, 3)
        val morebits4 = BitUtils.extractBits(extraD, 4, 4)
        val morebits5 = BitUtils.extractBits(extraD, 5, 5)

        pidw.setParentPIDV("a", app.R.string.iv_dyn_16, ctx, (PidValueUpdater(3)))
        pidw.setParentPIDV("bc", app.R.string.iv_dyn_17, ctx, (ValueUpdater(ctx, morebits0, 8)))
        pidw.setParentPIDV("de", app.R.string.iv_dyn_18, ctx, (ValueUpdater(ctx, morebits1, 9)))
        pidw.setParentPIDV("f", app.R.string.iv_dyn_19, ctx, (ValueUpdater(ctx, morebits2, 10)))
        pidw.setParentPIDV("gh", app.R.string.iv_dyn_20, ctx, (ValueUpdater(ctx, morebits3, 11)))
        pidw.setParentPIDV("ij", app.R.string.iv_dyn_21, ctx, (ValueUpdater(ctx, morebits4, 12)))
        pidw.setParentPIDV("k", app.R.string.iv_dyn_22, ctx, (ValueUpdater(ctx, morebits5, 13)))
    }
}
