package app.pid.bankSecond

import android.content.Context
import app.sensor.PidDataHub
import app.obd.pids.PidConverter
import app.pid2.PidRangeSetter
import com.belrelix.welderen.elm327.bean.PIDW

/**
 * Puts the pedal-position resource under key a. setUp registers it with the PIDW, and tearDown
 * sends extraD as a share of 255.
 */
object PidGroup5A : PidDataHub("5A") {
    init {
        storeIfAbsent(R.string.pedal_position_diagonal_vph, "a")
    }

    val converter = PidConverter(11)

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // extraD 51 gives 5100 / 255 = 20, and 255 gives the maximum of 100.
        pidw.setParentPIDV("a", getStoredInt("a", null)!!, ctx, PidRangeSetter(extraD * 100 / 255.0f, 27))
    }
}
