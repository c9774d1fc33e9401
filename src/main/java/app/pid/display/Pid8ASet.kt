/*
 * Does the same for PID 8A as Pid89Set does for PID 89, with different title ids. Entry "a" gets
 * IValRenderer(3), and the ten bit-driven entries use binder indices 12 to 21. setUp creates
 * eleven entries. tearDown reads bit positions 0 to 4 of extraD and gives each bit to two entries.
 * getTimeText has the same code as Pid89Set's version.
 */
package app.pid.display

import android.content.Context
import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

/** OBD PID storage model for ``PID8A``. */
object Pid8ASet : PidDataHub("8A") {

    /**
     * Branch 0 hands the value to setUnitFromResource and returns its result. Any other branch
     * builds a big-endian 32-bit count in a Long, with unit "s": a=0, b=1, c=0, d=0 gives 65536.
     */
    @JvmStatic
    fun getTimeText(ctx: Context, branch: Int, a: Int, b: Int, c: Int, d: Int, value: IVal): String {
        if (branch == 0) {
            return PidHelpers.setUnitFromResource(value, "", ctx, 2132022803)
        }
        value.unit = "s"
        return (256L * 256 * 256 * a + 256L * 256 * b + 256 * c + d).toString()
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132023688, ctx)
        pidw.initParentPIDV("bcde", 2132023689, ctx)
        pidw.initParentPIDV("fghi", 2132023692, ctx)
        pidw.initParentPIDV("jklm", 2132023694, ctx)
        pidw.initParentPIDV("nopq", 2132023696, ctx)
        pidw.initParentPIDV("rstu", 2132023697, ctx)
        pidw.initParentPIDV("vwxy", 2132023698, ctx)
        pidw.initParentPIDV("za1b1c1", 2132023699, ctx)
        pidw.initParentPIDV("d1e1f1g1", 2132023690, ctx)
        pidw.initParentPIDV("h1i1j1k1", 2132023693, ctx)
        pidw.initParentPIDV("l1mln1o1", 2132023695, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Positions 0 to 4 of extraD; each drives two consecutive entries below.
        val d0 = BitUtils.extractBits(extraD, 0, 0)
        val d1 = BitUtils.extractBits(extraD, 1, 1)
        val d2 = BitUtils.extractBits(extraD, 2, 2)
        val d3 = BitUtils.extractBits(extraD, 3, 3)
        val d4 = BitUtils.extractBits(extraD, 4, 4)

        pidw.setParentPIDV("a", 2132023688, ctx, IValRenderer(3))
        // Indices 14 to 21 follow d0 to d3 in pairs, while d4 takes 12 and 13. Keep these in step
        // with the title ids from setUp when editing.
        pidw.setParentPIDV("bcde", 2132023689, ctx, PidValueBinder(ctx, d0, 14))
        pidw.setParentPIDV("fghi", 2132023692, ctx, PidValueBinder(ctx, d0, 15))
        pidw.setParentPIDV("jklm", 2132023694, ctx, PidValueBinder(ctx, d1, 16))
        pidw.setParentPIDV("nopq", 2132023696, ctx, PidValueBinder(ctx, d1, 17))
        pidw.setParentPIDV("rstu", 2132023697, ctx, PidValueBinder(ctx, d2, 18))
        pidw.setParentPIDV("vwxy", 2132023698, ctx, PidValueBinder(ctx, d2, 19))
        pidw.setParentPIDV("za1b1c1", 2132023699, ctx, PidValueBinder(ctx, d3, 20))
        pidw.setParentPIDV("d1e1f1g1", 2132023690, ctx, PidValueBinder(ctx, d3, 21))
        pidw.setParentPIDV("h1i1j1k1", 2132023693, ctx, PidValueBinder(ctx, d4, 12))
        pidw.setParentPIDV("l1mln1o1", 2132023695, ctx, PidValueBinder(ctx, d4, 13))
    }
}
