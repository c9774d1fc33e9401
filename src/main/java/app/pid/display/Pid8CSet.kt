/*
 * Creates nine entries for PID 8C. tearDown binds one bit position of extraD to each of the eight
 * entries from "bc" to "pq", with PidValueBinder indices 22 to 29. "a" gets IValRenderer(8). The
 * two static helpers return a fixed string when a is 0, and otherwise scale a two-byte value.
 */
package app.pid.display

import android.content.Context
import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

/** OBD PID storage model for ``PID8C``. */
object Pid8CSet : PidDataHub("8C") {

    /**
     * b and c are combined in Int as 256*b+c, then multiplied in Float: b=1, c=0 gives
     * 256*0.000122, about 0.031232.
     */
    @JvmStatic
    fun getScaleText(a: Int, b: Int, ctx: Context, c: Int): String {
        if (a == 0) return ctx.getString(2132022803)
        return ((256 * b + c) * 0.000122f).toString()
    }

    /**
     * When a is 0, the value goes through setUnitFromResource with an empty unit. Otherwise
     * setUnitAndScale is called with unit "%", and its result is multiplied by 0.001526f.
     */
    @JvmStatic
    fun getScaledText(ctx: Context, a: Int, b: Int, c: Int, value: IVal): String {
        if (a == 0) {
            return PidHelpers.setUnitFromResource(value, "", ctx, 2132022803)
        }
        return (PidHelpers.setUnitAndScale(value, "%", b, 256, c) * 0.001526f).toString()
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132023725, ctx)
        pidw.initParentPIDV("bc", 2132023726, ctx)
        pidw.initParentPIDV("de", 2132023727, ctx)
        pidw.initParentPIDV("fg", 2132023729, ctx)
        pidw.initParentPIDV("hi", 2132023730, ctx)
        pidw.initParentPIDV("jk", 2132023731, ctx)
        pidw.initParentPIDV("lm", 2132023732, ctx)
        pidw.initParentPIDV("no", 2132023733, ctx)
        pidw.initParentPIDV("pq", 2132023734, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val d0 = BitUtils.extractBits(extraD, 0, 0)
        val d1 = BitUtils.extractBits(extraD, 1, 1)
        val d2 = BitUtils.extractBits(extraD, 2, 2)
        val d3 = BitUtils.extractBits(extraD, 3, 3)
        val d4 = BitUtils.extractBits(extraD, 4, 4)
        val d5 = BitUtils.extractBits(extraD, 5, 5)
        val d6 = BitUtils.extractBits(extraD, 6, 6)
        val d7 = BitUtils.extractBits(extraD, 7, 7)

        pidw.setParentPIDV("a", 2132023725, ctx, IValRenderer(8))
        pidw.setParentPIDV("bc", 2132023726, ctx, PidValueBinder(ctx, d0, 22))
        pidw.setParentPIDV("de", 2132023727, ctx, PidValueBinder(ctx, d1, 23))
        pidw.setParentPIDV("fg", 2132023729, ctx, PidValueBinder(ctx, d2, 24))
        pidw.setParentPIDV("hi", 2132023730, ctx, PidValueBinder(ctx, d3, 25))
        pidw.setParentPIDV("jk", 2132023731, ctx, PidValueBinder(ctx, d4, 26))
        pidw.setParentPIDV("lm", 2132023732, ctx, PidValueBinder(ctx, d5, 27))
        pidw.setParentPIDV("no", 2132023733, ctx, PidValueBinder(ctx, d6, 28))
        pidw.setParentPIDV("pq", 2132023734, ctx, PidValueBinder(ctx, d7, 29))
    }
}
