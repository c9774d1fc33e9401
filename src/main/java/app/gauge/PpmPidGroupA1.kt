/*
 * Handles group A1: setUp registers five entries, and tearDown splits extraD into eight single-bit
 * flags. The first entry gets a fixed renderer and each other entry gets a pair of flags.
 * formatPpm is a static helper, callable from Java, that turns two bytes into a ppm reading or
 * delegates to PidHelpers when status or mode rule it out.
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

object PpmPidGroupA1 : PidDataHub("A1") {
    @JvmStatic
    fun formatPpm(context: Context, status: Int, mode:Int, a: Int, b: Int, ival: IVal): String? {
       // Status 0 and mode 1 both take the PidHelpers branch with the same id. Otherwise a=1, b=44
       // sets unit "ppm" and returns "300".
       return if (status==0||mode==1){
            PidHelpers.setUnitFromResource(ival,"", context, 2132022803)
        }else {
            ival.setUnit("ppm")
            val ppm = a*256+b
            "$ppm"
        }
    }
    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a",2132023898, ctx)
        pidw.initParentPIDV("bc",2132023899, ctx)
        pidw.initParentPIDV("de",2132023900, ctx)
        pidw.initParentPIDV("fg",2132023902, ctx)
        pidw.initParentPIDV("hi",2132023903, ctx)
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

        pidw.setParentPIDV("a",2132023898,ctx, IValRenderer(22))
        // Each ValueSetter pairs bit n with bit n+4, so a goes with e through to d with h, using
        // codes 7 to 10.
        pidw.setParentPIDV("bc",2132023899,ctx, ValueSetter(ctx,a,e,7))
        pidw.setParentPIDV("de",2132023900,ctx, ValueSetter(ctx,b,f,8))
        pidw.setParentPIDV("fg",2132023902,ctx, ValueSetter(ctx,c,g,9))
        pidw.setParentPIDV("hi",2132023903,ctx,
            ValueSetter(ctx,d,h,10))
    }


}
