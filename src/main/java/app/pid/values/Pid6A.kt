/*
 * Registers the five sub-items a to e of PID 6A and supplies the percentage text they show. setUp
 * only labels the items. tearDown then attaches an update callback to each item, built from bits
 * extracted from extraD. For b to e that callback is a ValueUpdater, which calls formatPercent
 * with one of this object's extraE to extraH values each time it runs, so those values must be
 * current at update time, not when tearDown ran.
 */
package app.pid.values

import android.content.Context
import app.obd.pid2.PidFormatter
import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object Pid6A : PidDataHub("6A") {

    fun formatPercent(context: Context, op: Int, data: Int, iVal: IVal): String {
        val output: String
        // A zero data flag shows the N/A text and leaves op unused, whatever it holds.
        if (data == 0) {
            output = PidHelpers.setUnitFromResource(iVal, "", context, app.R.string.n_a)
        } else {
            iVal.unit = "%"
            // The Int product op*100 is divided as a float, so op=128 gives 12800/255 ≈ 50.196,
            // which the 0.## pattern shows as 50.2; op=255 gives 100.
            val n = op * 100 / 255.0f
            output = PidFormatter.formatFloat(n, "0.##")
        }
        return output
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", app.R.string.iv_dyn_0, ctx)
        pidw.initParentPIDV("b", app.R.string.iv_dyn_1, ctx)
        pidw.initParentPIDV("c", app.R.string.iv_dyn_2, ctx)
        pidw.initParentPIDV("d", app.R.string.iv_dyn_3, ctx)
        pidw.initParentPIDV("e", app.R.string.iv_dyn_4, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // extraD bits 0–3 are the support flags for sub-items b–e, passed as ValueUpdater cases
        // 0–3. Item a uses PidValueUpdater(0) and has no flag.
        val morebits0 = BitUtils.extractBits(extraD, 0, 0)
        val morebits1 = BitUtils.extractBits(extraD, 1, 1)
        val morebits2 = BitUtils.extractBits(extraD, 2, 2)
        val morebits3 = BitUtils.extractBits(extraD, 3, 3)

        pidw.setParentPIDV("a", app.R.string.iv_dyn_0, ctx, (PidValueUpdater(0)))
        pidw.setParentPIDV("b", app.R.string.iv_dyn_1, ctx, (ValueUpdater(ctx, morebits0, 0)))
        pidw.setParentPIDV("c", app.R.string.iv_dyn_2, ctx, (ValueUpdater(ctx, morebits1, 1)))
        pidw.setParentPIDV("d", app.R.string.iv_dyn_3, ctx, (ValueUpdater(ctx, morebits2, 2)))
        pidw.setParentPIDV("e", app.R.string.iv_dyn_4, ctx, (ValueUpdater(ctx, morebits3, 3)))
    }
}
