/*
 * Scales extraD to a 0 to 100 range for the object with code "2E" and publishes it under key "a".
 * The label for "a" is registered once, when the companion initializes.
 */
package app.pid2

import android.content.Context
import app.obd.pid3.PidRangeTable
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class PidRelativePedalPosition(code: String) : PidDataHub(code) {

    companion object {
        val instance: PidRelativePedalPosition = PidRelativePedalPosition("2E")
        init {
            instance.storeIfAbsent(R.string.pid_2e01_f, "a")
        }
        val converter = PidRangeTable(16)
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        // Fails with a NullPointerException through !! if "a" has no stored entry.
        pidw.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Int multiplication first, then float division: 255 gives 100.0 and 51 gives 20.0.
        val value = extraD * 100 / 255f
        pidw.setParentPIDV("a", getStoredInt("a", null)!!, ctx, PidRangeSetter(value, 2))
    }

}
