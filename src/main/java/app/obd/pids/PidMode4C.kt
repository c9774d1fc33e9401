/*
 * Scales extraD onto 0 to 100 and passes it with index 16 to the "a" entry; parser is a
 * PidConverter built from 0.
 */
package app.obd.pids

import android.content.Context
import app.pid2.PidRangeSetter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object PidMode4C : PidDataHub("4C") {
    init {
        storeIfAbsent(2132023215, "a")
    }

    @JvmField
    val parser = PidConverter(0)

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val b = extraD
        // For example, 153 gives 15300 / 255 = 60.0.
        pidw.setParentPIDV("a", getStoredInt("a", null)!!, ctx, PidRangeSetter(b * 100 / 255F, 16))
    }
}
