/*
 * Fills one "ab" reading for the "3C" hub from extraD and extraE as a Float.
 */
package obd.pid

import android.content.Context
import app.pid2.PidRangeSetter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object PidFloatN : PidDataHub("3C") {

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("ab", 2132023149, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Dividing by 10.0f keeps the tenths: D=0x02, E=0x5D gives 605 / 10 - 40 = 20.5.
        val float = (extraD * 0x100 + extraE) / 10.0f - 40
        pidw.setParentPIDV("ab", 2132023149, ctx, PidRangeSetter(float, 4))
    }
}
