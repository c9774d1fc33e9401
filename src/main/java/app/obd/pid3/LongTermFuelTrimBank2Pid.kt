/*
 * Maps PID "09" to two values, "a" from extraD and "b" from extraE, each turned into a percentage
 * centred on 128. Its ints are written as literals rather than stored.
 */
package app.obd.pid3

import android.content.Context
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class LongTermFuelTrimBank2Pid(pid: String) : PidDataHub(pid) {
    companion object {
        @JvmField
        val instance = LongTermFuelTrimBank2Pid("09")
    }
    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132022915, ctx, true)
        pidw.initParentPIDV("b", 2132022916, ctx, true)
    }
    override fun tearDown(ctx: Context, pidw: PIDW) {
        // 128 maps to 0, 0 to -100, and 255 to about 99.2.
        pidw.setParentPIDV("a", 2132022915,
            ctx, PidValueFormatter(extraD * 100 / 128.0F - 100.0f, 7))
        pidw.setParentPIDV("b", 2132022916,
            ctx, PidValueFormatter(extraE * 100 / 128.0F - 100.0f, 8))
    }
}
