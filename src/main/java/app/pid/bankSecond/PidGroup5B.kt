package app.pid.bankSecond

import android.content.Context
import app.sensor.PidDataHub
import app.obd.pids.PidConverter
import app.pid2.PidRangeSetter
import com.belrelix.welderen.elm327.bean.PIDW

/**
 * Puts the particulate-filter resource under key a. tearDown sends extraD scaled to a 0–100 range
 * with range code 28.
 */
object PidGroup5B : PidDataHub("5B") {
    init {
        storeIfAbsent(R.string.diesel_particulate_filter_mean_pressure_vph, "a")
    }

    val converter = PidConverter(12)

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // extraD 204 gives 20400 / 255 = 80, and 0 gives 0.
        pidw.setParentPIDV("a", getStoredInt("a", null)!!, ctx, PidRangeSetter(extraD * 100 / 255.0f, 28))
    }
}
