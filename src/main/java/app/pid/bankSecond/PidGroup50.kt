/*
 * Reports one value under key a. Init registers the battery-voltage resource, setUp hands it to
 * initParentPIDV, and tearDown passes extraD scaled by ten to b with 19, so extraD 12 becomes 120.
 */
package app.pid.bankSecond

import android.content.Context
import app.sensor.PidDataHub
import app.obd.pids.PidConverter
import com.belrelix.welderen.elm327.bean.PIDW

object PidGroup50 : PidDataHub("50") {
    init {
        storeIfAbsent(R.string.battery_voltage_measured_value_by_obdii_manual, "a")
    }

    val converter = PidConverter(7)

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        pidw.setParentPIDV("a", getStoredInt("a", null)!!, ctx, androidx.room.support.b(extraD * 10, 19))
    }
}
