/*
 * Scales extraD onto 0 to 100 and hands it with index 12 to the "a" entry.
 */
package app.obd.pids

import android.content.Context
import app.obd.pid3.PidRangeTable
import app.pid2.PidRangeSetter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object PidMode48 : PidDataHub("48") {
    init {
        storeIfAbsent(2132023207, "a")
    }

    @JvmField
    val parser = PidRangeTable(26)

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // The multiplication stays in Int before dividing by 255F; 0 gives 0.0 and 255 gives
        // 100.0.
        val v = extraD * 100 / 255F
        pidw.setParentPIDV("a", getStoredInt("a", null)!!, ctx, PidRangeSetter(v, 12))
    }
}
