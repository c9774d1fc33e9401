/*
 * Ties PID "05" to a shared instance. The companion stores an int under key "a", setUp registers
 * that key with a PIDW, and tearDown sends a reading derived from extraD.
 */
package app.obd.pid3

import android.content.Context
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class CoolantTempPid(pid: String) : PidDataHub(pid) {
    companion object {
        @JvmField
        val instance = CoolantTempPid("05")
        init {
            instance.storeIfAbsent(2132022905, "a")
        }
        @JvmField
        val formula = PidRangeTable(1)
    }
    override fun setUp(ctx: Context, pidw: PIDW) {
        // !! throws NullPointerException if getStoredInt returns null for "a".
        pidw.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
    }
    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Passes extraD minus 40 (130 becomes 90) and 8 to b.
        pidw.setParentPIDV("a", getStoredInt("a", null)!!, ctx, androidx.room.support.b(extraD - 40, 8))
    }
}
