/*
 * Binds PID "0D" to a shared instance. The companion stores an int under "a", setUp registers it,
 * and tearDown lets PidValueMapper(3) fill the value.
 */
package app.obd.pid3

import android.content.Context
import mapping.PidValueMapper
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class VehicleSpeedPid(pid: String) : PidDataHub(pid) {
    companion object {
        @JvmField
        val instance = VehicleSpeedPid("0D")
        init {
            instance.storeIfAbsent(2132022925, "a")
        }
        @JvmField
        val formula = PidRangeTable(5)
    }
    override fun setUp(ctx: Context, pidw: PIDW) {
        // !! throws NullPointerException if getStoredInt returns null for "a".
        pidw.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
    }
    override fun tearDown(ctx: Context, pidw: PIDW) {
        pidw.setParentPIDV("a", getStoredInt("a", null)!!, ctx, { PidValueMapper(3)(it) })
    }
}
