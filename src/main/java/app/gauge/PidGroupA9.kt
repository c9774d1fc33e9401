/*
 * Registers two entries for group A9. tearDown gives "a" a renderer built from a fixed code only,
 * and passes both low flags of extraD together into a single ValueSetter for "b0".
 */
package app.gauge

import android.content.Context
import app.pid.display.IValRenderer
import app.pid3.ValueSetter
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.PIDW

object PidGroupA9 : PidDataHub("A9") {
    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a",2132023961, ctx)
        pidw.initParentPIDV("b0",2132023962, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val a = BitUtils.extractBits(extraD,0,0)
        val b = BitUtils.extractBits(extraD,1,1)

        pidw.setParentPIDV("a",2132023961,ctx, IValRenderer(28))
        pidw.setParentPIDV("b0",2132023962,ctx, ValueSetter(ctx,a,b,20))
    }


}
