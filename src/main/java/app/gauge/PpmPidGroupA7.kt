/*
 * Handles group A7: setUp registers five entries, and tearDown splits extraD into eight single-bit
 * flags. It gives "a" a renderer from a fixed code and each other entry a pair of flags. The
 * static formatPpmWithStatus turns two bytes into a ppm reading, and it tells status 0 apart from
 * mode 1 by passing different ids to PidHelpers.
 */
package app.gauge

import android.content.Context
import app.obd.pid3.PidHelpers
import app.pid.display.IValRenderer
import app.pid3.ValueSetter
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object PpmPidGroupA7 : PidDataHub("A7") {
    @JvmStatic
    fun formatPpmWithStatus(context: Context, status: Int, mode:Int, a: Int, b: Int, ival: IVal): String? {
        // Status is tested first, so status 0 with mode 1 still uses 2132022803; only a nonzero
        // status with mode 1 reaches 2132024033. Otherwise a=1, b=44 returns "300" in ppm.
        return if (status==0){
            PidHelpers.setUnitFromResource(ival,"", context, 2132022803)
        }else if (mode==1){
            PidHelpers.setUnitFromResource(ival,"", context, 2132024033)
        }else {
            ival.setUnit("ppm")
            val ppm = a*256+b
            "$ppm"
        }
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a",2132023940, ctx)
        pidw.initParentPIDV("bc",2132023941, ctx)
        pidw.initParentPIDV("de",2132023942, ctx)
        pidw.initParentPIDV("fg",2132023944, ctx)
        pidw.initParentPIDV("hi",2132023945, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val a = BitUtils.extractBits(extraD,0,0)
        val b = BitUtils.extractBits(extraD,1,1)
        val c = BitUtils.extractBits(extraD,2,2)
        val d = BitUtils.extractBits(extraD,3,3)
        val e = BitUtils.extractBits(extraD,4,4)
        val f = BitUtils.extractBits(extraD,5,5)
        val g = BitUtils.extractBits(extraD,6,6)
        val h = BitUtils.extractBits(extraD,7,7)

        pidw.setParentPIDV("a",2132023940,ctx, IValRenderer(26))
        // Pairs bit n with bit n+4 (a with e, up to d with h), as group A1 does, but with codes 12
        // to 15.
        pidw.setParentPIDV("bc",2132023941,ctx, ValueSetter(ctx,a,e,12))
        pidw.setParentPIDV("de",2132023942,ctx, ValueSetter(ctx,b,f,13))
        pidw.setParentPIDV("fg",2132023944,ctx, ValueSetter(ctx,c,g,14))
        pidw.setParentPIDV("hi",2132023945,ctx,
            ValueSetter(ctx,d,h,15))
    }


}
