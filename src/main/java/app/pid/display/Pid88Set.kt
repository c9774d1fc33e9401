/*
 * Creates ten display entries for PID 88 on a PIDW in setUp, then fills them in tearDown from the
 * extraD, extraE and extraF values held by the PidDataHub base. tearDown reads bit positions 0 to
 * 3 of extraD and all eight positions of extraE and extraF. It passes them in groups of four to
 * PidValueAction2; the last five entries get only a fixed index. Each key in tearDown reuses the
 * title id it was given in setUp. Two static helpers are also exposed to Java callers.
 */
package app.pid.display

import android.content.Context
import app.obd.pid4.PidValueAction2
import app.pid.values.PidValueUpdater
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.PIDW

/** OBD PID storage model for ``PID88``. */
object Pid88Set : PidDataHub("88") {

    /**
     * Treats a as the high byte and b as the low byte: a=1, b=4 gives 260. There is no range
     * check, so a=0, b=260 gives the same text as a=1, b=4.
     */
    @JvmStatic
    fun combineBytes(a: Int, b: Int): String = (256 * a + b).toString()

    @JvmStatic
    fun getLabel(ctx: Context, a: Int, b: Int, c: Int, d: Int): String {
        if (a == 1) return ctx.getString(2132024011)
        if (b == 1) return ctx.getString(2132022782)
        if (c == 1) return ctx.getString(2132022757)
        if (d == 1) return ctx.getString(2132022804)
        return ctx.getString(2132024012)
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132023655, ctx)
        pidw.initParentPIDV("b1", 2132023656, ctx)
        pidw.initParentPIDV("b2", 2132023657, ctx)
        pidw.initParentPIDV("c1", 2132023658, ctx)
        pidw.initParentPIDV("c2", 2132023659, ctx)
        pidw.initParentPIDV("de", 2132023660, ctx)
        pidw.initParentPIDV("fg", 2132023662, ctx)
        pidw.initParentPIDV("hi", 2132023663, ctx)
        pidw.initParentPIDV("jk", 2132023664, ctx)
        pidw.initParentPIDV("lm", 2132023665, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Only positions 0 to 3 of extraD are read here; positions 4 to 7 do not reach any entry.
        val d0 = BitUtils.extractBits(extraD, 0, 0)
        val d1 = BitUtils.extractBits(extraD, 1, 1)
        val d2 = BitUtils.extractBits(extraD, 2, 2)
        val d3 = BitUtils.extractBits(extraD, 3, 3)
        val e0 = BitUtils.extractBits(extraE, 0, 0)
        val e1 = BitUtils.extractBits(extraE, 1, 1)
        val e2 = BitUtils.extractBits(extraE, 2, 2)
        val e3 = BitUtils.extractBits(extraE, 3, 3)
        val e4 = BitUtils.extractBits(extraE, 4, 4)
        val e5 = BitUtils.extractBits(extraE, 5, 5)
        val e6 = BitUtils.extractBits(extraE, 6, 6)
        val e7 = BitUtils.extractBits(extraE, 7, 7)
        val f0 = BitUtils.extractBits(extraF, 0, 0)
        val f1 = BitUtils.extractBits(extraF, 1, 1)
        val f2 = BitUtils.extractBits(extraF, 2, 2)
        val f3 = BitUtils.extractBits(extraF, 3, 3)
        val f4 = BitUtils.extractBits(extraF, 4, 4)
        val f5 = BitUtils.extractBits(extraF, 5, 5)
        val f6 = BitUtils.extractBits(extraF, 6, 6)
        val f7 = BitUtils.extractBits(extraF, 7, 7)

        // Bits 0 to 3 of extraD feed "a". The low four positions of extraE feed "b1" and the high
        // four feed "b2". extraF is split the same way between "c1" and "c2". The trailing
        // arguments 2 to 6 differ for each entry.
        pidw.setParentPIDV("a", 2132023655, ctx, PidValueAction2(ctx, d0, d1, d2, d3, 2))
        pidw.setParentPIDV("b1", 2132023656, ctx, PidValueAction2(ctx, e0, e1, e2, e3, 3))
        pidw.setParentPIDV("b2", 2132023657, ctx, PidValueAction2(ctx, e4, e5, e6, e7, 4))
        pidw.setParentPIDV("c1", 2132023658, ctx, PidValueAction2(ctx, f0, f1, f2, f3, 5))
        pidw.setParentPIDV("c2", 2132023659, ctx, PidValueAction2(ctx, f4, f5, f6, f7, 6))
        // These entries receive no bits from the response, only a fixed index number.
        pidw.setParentPIDV("de", 2132023660, ctx, PidValueUpdater(27))
        pidw.setParentPIDV("fg", 2132023662, ctx, PidValueUpdater(28))
        pidw.setParentPIDV("hi", 2132023663, ctx, PidValueUpdater(29))
        pidw.setParentPIDV("jk", 2132023664, ctx, IValRenderer(0))
        pidw.setParentPIDV("lm", 2132023665, ctx, IValRenderer(1))
    }
}
