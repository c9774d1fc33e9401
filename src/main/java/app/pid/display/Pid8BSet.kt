/*
 * Creates entries for PID 8B: four parents plus a parent "b" with four children b0 to b3. tearDown
 * fills each child from the same bit position of extraD and extraE through PidValueFormatter. "a",
 * "c", "de" and "fg" get IValRenderer indices 4 to 7. The parent "b" itself is created in setUp
 * but not set in tearDown. getStatusText is a static string picker for callers outside this
 * object.
 */
package app.pid.display

import android.content.Context
import app.pid.values.PidValueFormatter
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.PIDW

/** OBD PID storage model for ``PID8B``. */
object Pid8BSet : PidDataHub("8B") {

    /**
     * a==0 returns the same string in both branches and comes before b. mode 1 uses one pair of
     * strings, and any other mode uses a second pair. Only b==1 selects the first of the pair.
     */
    @JvmStatic
    fun getStatusText(a: Int, b: Int, ctx: Context, mode: Int): String {
        if (mode == 1) {
            if (a == 0) return ctx.getString(2132022803)
            if (b == 1) return ctx.getString(2132022737)
            return ctx.getString(2132024002)
        }
        if (a == 0) return ctx.getString(2132022803)
        if (b == 1) return ctx.getString(2132024038)
        return ctx.getString(2132022798)
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132023707, ctx)
        pidw.initParentPIDV("b", 2132023712, ctx)
        // The children are attached under the parent key "b", so the parent must be created first.
        pidw.initSonPIDV("b", "b0", 2132023708, ctx)
        pidw.initSonPIDV("b", "b1", 2132023709, ctx)
        pidw.initSonPIDV("b", "b2", 2132023710, ctx)
        pidw.initSonPIDV("b", "b3", 2132023711, ctx)
        pidw.initParentPIDV("c", 2132023713, ctx)
        pidw.initParentPIDV("de", 2132023714, ctx)
        pidw.initParentPIDV("fg", 2132023716, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val d0 = BitUtils.extractBits(extraD, 0, 0)
        val d1 = BitUtils.extractBits(extraD, 1, 1)
        val d2 = BitUtils.extractBits(extraD, 2, 2)
        val d3 = BitUtils.extractBits(extraD, 3, 3)
        // Bit n of extraE is paired with bit n of extraD for child bn, with formatter indices 19
        // to 22.
        val e0 = BitUtils.extractBits(extraE, 0, 0)
        val e1 = BitUtils.extractBits(extraE, 1, 1)
        val e2 = BitUtils.extractBits(extraE, 2, 2)
        val e3 = BitUtils.extractBits(extraE, 3, 3)

        pidw.setParentPIDV("a", 2132023707, ctx, IValRenderer(4))
        pidw.setSonPIDV("b", "b0", 2132023708, ctx, PidValueFormatter(ctx, d0, e0, 19))
        pidw.setSonPIDV("b", "b1", 2132023709, ctx, PidValueFormatter(ctx, d1, e1, 20))
        pidw.setSonPIDV("b", "b2", 2132023710, ctx, PidValueFormatter(ctx, d2, e2, 21))
        pidw.setSonPIDV("b", "b3", 2132023711, ctx, PidValueFormatter(ctx, d3, e3, 22))
        pidw.setParentPIDV("c", 2132023713, ctx, IValRenderer(5))
        pidw.setParentPIDV("de", 2132023714, ctx, IValRenderer(6))
        pidw.setParentPIDV("fg", 2132023716, ctx, IValRenderer(7))
    }
}
