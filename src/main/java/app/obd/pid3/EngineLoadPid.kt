/*
 * Binds PID "04" to a shared instance that stores an int under "a" in its companion init. setUp
 * registers it, and tearDown reports a 0–100 percentage.
 */
package app.obd.pid3

import android.content.Context
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class EngineLoadPid(pid: String) : PidDataHub(pid) {
    companion object {
        @JvmField
        val instance = EngineLoadPid("04")
        init {
            instance.storeIfAbsent(2132022903, "a")
        }
        @JvmField
        val formula = PidRangeTable(0)
    }
    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
    }
    override fun tearDown(ctx: Context, pidw: PIDW) {
        // extraD 255 gives 100 and 51 gives 20; index 0 selects the 0–100 % range in
        // PidValueFormatter.
        pidw.setParentPIDV("a", getStoredInt("a", null)!!, ctx,
            PidValueFormatter(extraD * 100 / 255.0F, 0))
    }
}
