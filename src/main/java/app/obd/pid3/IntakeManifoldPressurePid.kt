/*
 * Binds PID "0B" to a shared instance that stores an int under "a". setUp registers the key, and
 * tearDown lets PidValueMapper(2) fill the value.
 */
package app.obd.pid3

import android.content.Context
import mapping.PidValueMapper
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class IntakeManifoldPressurePid(pid: String) : PidDataHub(pid) {
    companion object {
        @JvmField
        val instance = IntakeManifoldPressurePid("0B")
        init {
            instance.storeIfAbsent(2132022921, "a")
        }
        @JvmField
        val formula = PidRangeTable(3)
    }
    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
    }
    override fun tearDown(ctx: Context, pidw: PIDW) {
        // The lambda builds a new PidValueMapper each time it runs and applies it to the IVal it
        // receives.
        pidw.setParentPIDV("a", getStoredInt("a", null)!!, ctx, { PidValueMapper(2)(it) })
    }
}
