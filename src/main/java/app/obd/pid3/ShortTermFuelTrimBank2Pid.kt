/*
 * Maps PID "08" to two percentage values, "a" from extraD and "b" from extraE, through
 * PidValueFormatter cases 5 and 6.
 */
package app.obd.pid3

import android.content.Context
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class ShortTermFuelTrimBank2Pid(pid: String) : PidDataHub(pid) {
    companion object {
        @JvmField
        val instance = ShortTermFuelTrimBank2Pid("08")
    }
    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132022912, ctx, true)
        pidw.initParentPIDV("b", 2132022913, ctx, true)
    }
    override fun tearDown(ctx: Context, pidw: PIDW) {
        // extraD 64 gives 64 * 100 / 128 - 100 = -50.
        pidw.setParentPIDV("a", 2132022912,
            ctx, PidValueFormatter(extraD * 100 / 128.0F - 100.0f, 5))
        pidw.setParentPIDV("b", 2132022913,
            ctx, PidValueFormatter(extraE * 100 / 128.0F - 100.0f, 6))
    }
}
