/*
 * Fills one "ab" reading for the "3E" hub from extraD and extraE as a Float.
 */
package obd.pid

import android.content.Context
import app.pid2.PidRangeSetter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object PidFloatP : PidDataHub("3E") {

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("ab", 2132023153, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Dividing by 10.0f keeps the tenths: D=0x00, E=0x05 gives 5 / 10 - 40 = -39.5.
        val float = (extraD * 0x100 + extraE) / 10.0f - 40
        pidw.setParentPIDV("ab", 2132023153, ctx, PidRangeSetter(float, 6))
    }

}
