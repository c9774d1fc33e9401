package app.pid.bankSecond

import android.content.Context
import app.sensor.PidDataHub
import app.obd.pids.PidConverter
import app.pid2.PidRangeSetter
import com.belrelix.welderen.elm327.bean.PIDW

/**
 * Puts the ethanol-percentage resource under key a. setUp registers it with the PIDW, and tearDown
 * sends extraD rescaled to a percentage.
 */
object PidGroup52 : PidDataHub("52") {
    init {
        storeIfAbsent(R.string.ethanol_fuel_per, "a")
    }

    val converter = PidConverter(8)

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // The division by 255.0f maps 0 to 0 and 255 to 100, so extraD 128 gives about 50.2.
        pidw.setParentPIDV("a", getStoredInt("a", null)!!, ctx, PidRangeSetter(extraD * 100 / 255.0f, 17))
    }
}
