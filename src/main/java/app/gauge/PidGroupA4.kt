/*
 * Registers three entries for group A4 in setUp, then fills them in tearDown from two flags in
 * extraD and a nibble of extraE, reusing the same keys and ids.
 */
package app.gauge

import android.content.Context
import app.pid.display.IValRenderer
import app.pid3.PidValueFormatter
import app.pid3.ValueSetter
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.PIDW

object PidGroupA4 : PidDataHub("A4") {
    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a",2132023920, ctx)
        pidw.initParentPIDV("b",2132023921, ctx)
        pidw.initParentPIDV("cd",2132023922, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Flag a feeds entry "b" together with the nibble, and flag b feeds entry "cd", so flag
        // letters sit one key ahead.
        val a = BitUtils.extractBits(extraD,0,0)
        val b = BitUtils.extractBits(extraD,1,1)
        // Entry "a" takes no frame data, only the fixed code 24.
        pidw.setParentPIDV("a",2132023920,ctx, IValRenderer(24))
        // Upper nibble of the second data byte
        val guoliuma = BitUtils.extractBits(extraE,4,7)
        pidw.setParentPIDV("b",2132023921,ctx, ValueSetter(ctx,a,guoliuma,11))
        pidw.setParentPIDV("cd",2132023922,ctx, PidValueFormatter(ctx,b,17))
    }


}
