package app.pid.bankSecond

import android.content.Context
import app.sensor.PidDataHub
import app.obd.pids.PidConverter
import com.belrelix.welderen.elm327.bean.PIDW

/**
 * Puts the fuel-temperature resource under key a. setUp registers it, and tearDown forwards extraD
 * shifted down by 40.
 */
object PidGroup5C : PidDataHub("5C") {
    init {
        storeIfAbsent(R.string.engine_fuel_temperature_vph, "a")
    }

    val converter = PidConverter(13)

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // The -40 offset moves the scale, so extraD 0 gives -40 and 255 gives 215.
        pidw.setParentPIDV("a", getStoredInt("a", null)!!, ctx, androidx.room.support.b(extraD - 40, 22))
    }
}
