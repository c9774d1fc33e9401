/*
 * Creates eleven display entries for PID 89 on a PIDW in setUp, and tearDown fills them from bit
 * positions 0 to 4 of the hub's extraD. Entry "a" gets IValRenderer(2). The other ten form five
 * pairs, and each pair shares one bit, which is passed to PidValueBinder with its own index.
 * getTimeText turns four bytes into a seconds count unless its branch argument is 0.
 */
package app.pid.display

import android.content.Context
import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

/** OBD PID storage model for ``PID89``. */
object Pid89Set : PidDataHub("89") {

    /**
     * When branch is 0, the result of setUnitFromResource with an empty unit is returned as is.
     * Otherwise the unit is set to "s" and a, b, c, d are combined high byte first: 0,0,1,2 gives
     * 258. The 256L factors make the sum a Long, so a=255 gives 4278190080, which an Int could not
     * hold.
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
        pidw.initParentPIDV("a", 2132023671, ctx)
        pidw.initParentPIDV("bcde", 2132023672, ctx)
        pidw.initParentPIDV("fghi", 2132023675, ctx)
        pidw.initParentPIDV("jklm", 2132023677, ctx)
        pidw.initParentPIDV("nopq", 2132023679, ctx)
        pidw.initParentPIDV("rstu", 2132023680, ctx)
        pidw.initParentPIDV("vwxy", 2132023681, ctx)
        pidw.initParentPIDV("za1b1c1", 2132023682, ctx)
        pidw.initParentPIDV("d1e1f1g1", 2132023673, ctx)
        pidw.initParentPIDV("h1i1j1k1", 2132023676, ctx)
        pidw.initParentPIDV("l1mln1o1", 2132023678, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Only positions 0 to 4 of extraD are used, which gives one bit for each pair of entries.
        val d0 = BitUtils.extractBits(extraD, 0, 0)
        val d1 = BitUtils.extractBits(extraD, 1, 1)
        val d2 = BitUtils.extractBits(extraD, 2, 2)
        val d3 = BitUtils.extractBits(extraD, 3, 3)
        val d4 = BitUtils.extractBits(extraD, 4, 4)

        pidw.setParentPIDV("a", 2132023671, ctx, IValRenderer(2))
        // d0 to d3 go to indices 4 to 11 in pairs, while d4 goes to indices 2 and 3. The key order
        // here differs from setUp, but each key keeps its own title id.
        pidw.setParentPIDV("bcde", 2132023672, ctx, PidValueBinder(ctx, d0, 4))
        pidw.setParentPIDV("fghi", 2132023675, ctx, PidValueBinder(ctx, d0, 5))
        pidw.setParentPIDV("jklm", 2132023677, ctx, PidValueBinder(ctx, d1, 6))
        pidw.setParentPIDV("nopq", 2132023679, ctx, PidValueBinder(ctx, d1, 7))
        pidw.setParentPIDV("rstu", 2132023680, ctx, PidValueBinder(ctx, d2, 8))
        pidw.setParentPIDV("vwxy", 2132023681, ctx, PidValueBinder(ctx, d2, 9))
        pidw.setParentPIDV("za1b1c1", 2132023682, ctx, PidValueBinder(ctx, d3, 10))
        pidw.setParentPIDV("d1e1f1g1", 2132023673, ctx, PidValueBinder(ctx, d3, 11))
        pidw.setParentPIDV("h1i1j1k1", 2132023676, ctx, PidValueBinder(ctx, d4, 2))
        pidw.setParentPIDV("l1mln1o1", 2132023678, ctx, PidValueBinder(ctx, d4, 3))
    }
}
