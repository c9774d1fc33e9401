/*
 * Maps PID "07" to two values keyed "a" and "b", fed from extraD and extraE. setUp and tearDown
 * use matching literal ints for each key.
 */
package app.obd.pid3

import android.content.Context
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class LongTermFuelTrimPid(pid: String) : PidDataHub(pid) {
    companion object {
        @JvmField
        val instance = LongTermFuelTrimPid("07")
    }
    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132022909, ctx, true)
        pidw.initParentPIDV("b", 2132022910, ctx, true)
    }
    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Cases 3 and 4 give each value the -100 to 100 % range.
        pidw.setParentPIDV("a", 2132022909,
            ctx, PidValueFormatter(extraD * 100 / 128.0F - 100.0f, 3))
        pidw.setParentPIDV("b", 2132022910,
            ctx, PidValueFormatter(extraE * 100 / 128.0F - 100.0f, 4))
    }
}
