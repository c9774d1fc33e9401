/*
 * Registers the five sub-items a to e of PID 6B and supplies their temperature text. As in the
 * other PID objects here, setUp labels the items and tearDown attaches the callbacks. Item a gets
 * PidValueUpdater(1), and items b to e each get a PidValueFormatter fed with two bits of extraD.
 */
package app.pid.values

import android.content.Context
import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object Pid6B : PidDataHub("6B") {

    fun formatTemperature(context: Context, data: Int, op: Int, op2: Int, iVal: IVal): String {
        val output: String
        // N/A needs both flags at zero. data=1 wins over op, and every other combination, such as
        // data=0 with op=1, falls to the ×4 branch.
        if (data == 0 && op == 0) {
            output = PidHelpers.setUnitFromResource(iVal, "", context, app.R.string.n_a)
        } else if (data == 1) {
            iVal.unit = "℃"
            output = (op2 - 40).toString()
        } else {
            iVal.unit = "℃"
            // op2=100 gives 100*4-40 = 360 here, but only 60 in the data=1 branch.
            output = (op2 * 4 - 40).toString()
        }
        return output
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", app.R.string.iv_dyn_5, ctx)
        pidw.initParentPIDV("b", app.R.string.iv_dyn_6, ctx)
        pidw.initParentPIDV("c", app.R.string.iv_dyn_7, ctx)
        pidw.initParentPIDV("d", app.R.string.iv_dyn_8, ctx)
        pidw.initParentPIDV("e", app.R.string.iv_dyn_9, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val morebits0 = BitUtils.extractBits(extraD, 0, 0)
        val morebits1 = BitUtils.extractBits(extraD, 1, 1)
        val morebits2 = BitUtils.extractBits(extraD, 2, 2)
        val morebits3 = BitUtils.extractBits(extraD, 3, 3)

        // Bits 4 to 7 are extracted as well, and each item b to e pairs bit n with bit n+4; for
        // example, c takes bits 1 and 5.
        val morebits4 = BitUtils.extractBits(extraD, 4, 4)
        val morebits5 = BitUtils.extractBits(extraD, 5, 5)
        val morebits6 = BitUtils.extractBits(extraD, 6, 6)
        val morebits7 = BitUtils.extractBits(extraD, 7, 7)

        pidw.setParentPIDV("a", app.R.string.iv_dyn_5, ctx, (PidValueUpdater(1)))
        pidw.setParentPIDV(
            "b",
            app.R.string.iv_dyn_6,
            ctx,
            (PidValueFormatter(ctx, morebits0, morebits4, 6))
        )
        pidw.setParentPIDV(
            "c",
            app.R.string.iv_dyn_7,
            ctx,
            (PidValueFormatter(ctx, morebits1, morebits5, 7))
        )
        pidw.setParentPIDV(
            "d",
            app.R.string.iv_dyn_8,
            ctx,
            (PidValueFormatter(ctx, morebits2, morebits6, 8))
        )
        pidw.setParentPIDV(
            "e",
            app.R.string.iv_dyn_9,
            ctx,
            (PidValueFormatter(ctx, morebits3, morebits7, 9))
        )
    }
}
