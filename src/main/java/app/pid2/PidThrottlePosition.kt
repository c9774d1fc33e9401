/*
 * Scales extraD to a 0 to 100 range for the object with code "2F" and publishes it under key "a".
 * The label for "a" is registered once, when the companion initializes.
 */
package app.pid2

import android.content.Context
import app.obd.pid3.PidRangeTable
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class PidThrottlePosition(code: String) : PidDataHub(code) {

    companion object {
        val instance: PidThrottlePosition = PidThrottlePosition("2F")
        init {
            instance.storeIfAbsent(R.string.pid_2f01_f, "a")
        }
        val converter = PidRangeTable(17)
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        // A missing entry for "a" makes the !! throw a NullPointerException.
        pidw.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // 255 gives 100.0, 128 gives about 50.2 and 0 gives 0.0.
        val value = extraD * 100 / 255f
        pidw.setParentPIDV("a", getStoredInt("a", null)!!, ctx, PidRangeSetter(value, 3))
    }

}
