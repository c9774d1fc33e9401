/*
 * Scales extraD onto 0 to 100 and passes it with index 13 to the "a" entry, under the int that
 * getStoredInt returns for "a".
 */
package app.obd.pids

import android.content.Context
import app.obd.pid3.PidRangeTable
import app.pid2.PidRangeSetter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object PidMode49 : PidDataHub("49") {
    init {
        storeIfAbsent(2132023209, "a")
    }

    @JvmField
    val parser = PidRangeTable(27)

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val a = extraD
        // For example, 204 gives 20400 / 255 = 80.0.
        val v = a * 100 / 255F
        pidw.setParentPIDV("a", getStoredInt("a", null)!!, ctx,
            PidRangeSetter(v,
                13))
    }
}
