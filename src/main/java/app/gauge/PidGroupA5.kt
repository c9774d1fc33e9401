/*
 * Registers three entries for group A5 in setUp, then fills them in tearDown from the two lowest
 * flags of extraD, reusing the keys and ids from setUp.
 */
package app.gauge

import android.content.Context
import app.pid.display.IValRenderer
import app.pid3.PidValueFormatter
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.PIDW

object PidGroupA5 : PidDataHub("A5") {
    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a",2132023926, ctx)
        pidw.initParentPIDV("b",2132023927, ctx)
        pidw.initParentPIDV("cd",2132023928, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val a = BitUtils.extractBits(extraD,0,0)
        val b = BitUtils.extractBits(extraD,1,1)

        pidw.setParentPIDV("a",2132023926,ctx, IValRenderer(25))
        // As in group A4, flags are shifted one key along: flag a fills "b" and flag b fills "cd",
        // here both through PidValueFormatter.
        pidw.setParentPIDV("b",2132023927,ctx, PidValueFormatter(ctx,a,18))
        pidw.setParentPIDV("cd",2132023928,ctx, PidValueFormatter(ctx,b,19))
    }


}
