/*
 * Binds PID "0C" to a shared instance keyed "ab". tearDown combines two inherited fields into one
 * reading and passes it to PidValueFormatter case 9 (rpm).
 */
package app.obd.pid3

import android.content.Context
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class EngineRpmPid(pid: String) : PidDataHub(pid) {
    companion object {
        @JvmField
        val instance = EngineRpmPid("0C")
        init {
            instance.storeIfAbsent(2132022923, "ab")
        }
        @JvmField
        val formula = PidRangeTable(4)
    }
    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("ab", getStoredInt("ab", null)!!, ctx, true)
    }
    override fun tearDown(ctx: Context, pidw: PIDW) {
        // extraD counts 256 per unit, so extraD 26 and extraE 248 give (6656 + 248) / 4 = 1726.
        pidw.setParentPIDV("ab", getStoredInt("ab", null)!!, ctx,
            PidValueFormatter((extraD * 256 + extraE) / 4.0F, 9))
    }
}
