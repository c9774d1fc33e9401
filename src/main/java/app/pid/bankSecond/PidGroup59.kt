package app.pid.bankSecond

import android.content.Context
import app.sensor.PidDataHub
import app.obd.pids.PidConverter
import com.belrelix.welderen.elm327.bean.PIDW

/**
 * Puts the direct-injection rail-pressure resource under key ab. tearDown passes extraD, 256,
 * extraE and 10 to B and forwards the result to b with 21.
 */
object PidGroup59 : PidDataHub("59") {
    init {
        storeIfAbsent(R.string.fuel_rail_pressure_direct_injection_vph, "ab")
    }

    val converter = PidConverter(10)

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("ab", getStoredInt("ab", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // B's result is used only as the value handed to b.
        val scored = androidx.constraintlayout.widget.a_2.B(extraD, 256, extraE, 10)
        pidw.setParentPIDV("ab", getStoredInt("ab", null)!!, ctx, androidx.room.support.b(scored, 21))
    }
}
