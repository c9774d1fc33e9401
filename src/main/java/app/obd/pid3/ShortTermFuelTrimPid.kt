/*
 * Maps PID "06" to two percentage values, "a" from extraD and "b" from extraE. Its companion only
 * holds the shared instance and stores nothing.
 */
package app.obd.pid3

import android.content.Context
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class ShortTermFuelTrimPid(pid: String) : PidDataHub(pid) {
    companion object {
        @JvmField
        val instance = ShortTermFuelTrimPid("06")
    }
    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132022906, ctx, true)
        pidw.initParentPIDV("b", 2132022907, ctx, true)
    }
    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Through case 1, extraD 192 gives 192 * 100 / 128 - 100 = 50.
        pidw.setParentPIDV("a", 2132022906,
            ctx, PidValueFormatter(extraD * 100 / 128.0F - 100.0f, 1))
        pidw.setParentPIDV("b", 2132022907,
            ctx, PidValueFormatter(extraE * 100 / 128.0F - 100.0f, 2))
    }
}
