/*
 * Scales extraD onto 0 to 100 and passes it with index 10 to the "a" entry.
 */
package app.obd.pids

import android.content.Context
import app.obd.pid3.PidRangeTable
import app.pid2.PidRangeSetter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object PidMode45 : PidDataHub("45") {
    init {
        storeIfAbsent(2132023201, "a")
    }

    @JvmField
    val parser = PidRangeTable(23)

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val a = extraD
        // a * 100 is integer math before the float division, so 255 gives 100.0 and 128 gives
        // about 50.2.
        val v = a * 100 / 255F
        pidw.setParentPIDV("a", getStoredInt("a", null)!!, ctx, PidRangeSetter(v, 10))
    }
}
