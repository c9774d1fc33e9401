/*
 * Registers the "abcd" entry for group A6 in setUp; tearDown rebuilds that same entry from four
 * data bytes as preformatted text.
 */
package app.gauge

import android.content.Context
import app.obd.pid2.PidFormatter
import app.pid3.ConstantValueFormatter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object FractionPidGroupA6 : PidDataHub("A6") {
    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("abcd", 2132023930, ctx,true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Unsigned 32-bit big-endian value from four data bytes, scaled by 0.1
        val abcd = (extraD.toDouble() * 16777216 + extraE * 65536 + extraF * 256 + extraG)*0.1
        pidw.setParentPIDV("abcd",2132023930,ctx,ConstantValueFormatter(PidFormatter.formatDouble(abcd,"0.#"),2))
    }


}
