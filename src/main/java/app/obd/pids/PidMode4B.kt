/*
 * Scales extraD onto 0 to 100 with index 15. Unlike 42 to 4A, its parser field is a SettingRange
 * built from 0x01.
 */
package app.obd.pids

import android.content.Context
import app.pid2.PidRangeSetter
import app.gauge.SettingRange
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object PidMode4B : PidDataHub("4B") {
    init {
        storeIfAbsent(2132023213, "a")
    }

    @JvmField
    val parser = SettingRange(0x01)

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // For example, 102 gives 10200 / 255 = 40.0.
        val v = extraD * 100 / 255F
        pidw.setParentPIDV("a", getStoredInt("a", null)!!, ctx, PidRangeSetter(v, 15))
    }
}
