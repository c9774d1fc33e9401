package app.pid.bankSecond

import android.content.Context
import app.sensor.PidDataHub
import app.obd.pids.PidConverter
import app.obd.pid2.PidFormatter
import com.belrelix.welderen.elm327.bean.PIDW

/**
 * Puts the turbocharger fuel resource under key ab. tearDown turns the combined extraD and extraE
 * value into text before handing it on.
 */
object PidGroup5E : PidDataHub("5E") {
    init {
        storeIfAbsent(R.string.turbocharger_fleet_fuel_vph, "ab")
    }

    val converter = PidConverter(15)

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("ab", getStoredInt("ab", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // D 1 and E 244 give 500 / 20 = 25. formatFloat applies the pattern "0.##", and
        // ConstantValueFormatter receives that text with 27.
        pidw.setParentPIDV("ab", getStoredInt("ab", null)!!, ctx, app.pid3.ConstantValueFormatter(PidFormatter.formatFloat((extraD * 256 + extraE) / 20.0f, "0.##"), 27))
    }
}
