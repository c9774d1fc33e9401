package app.pid.bankSecond

import android.content.Context
import app.sensor.PidDataHub
import app.obd.pids.PidConverter
import app.pid2.PidRangeSetter
import com.belrelix.welderen.elm327.bean.PIDW

/**
 * Puts the turbocharger inlet resource under key ab. tearDown joins extraD and extraE into one
 * number, scales it and offsets it.
 */
object PidGroup5D : PidDataHub("5D") {
    init {
        storeIfAbsent(R.string.turbocharger_inlet_pressure_vph, "ab")
    }

    val converter = PidConverter(14)

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("ab", getStoredInt("ab", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // D 105 and E 0 give 26880 / 128 = 210, minus 210 = 0. D 0 and E 0 give -210.
        pidw.setParentPIDV("ab", getStoredInt("ab", null)!!, ctx, PidRangeSetter((extraD * 256 + extraE) / 128.0f - 210, 29))
    }
}
