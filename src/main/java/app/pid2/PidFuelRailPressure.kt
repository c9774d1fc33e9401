/*
 * Weights two values into one number, scales it and publishes it under key "ab" for the object
 * with code "22". The label resource for "ab" is registered once, when the companion initializes.
 */
package app.pid2

import android.content.Context
import app.obd.pid3.PidRangeTable
import app.obd.pid3.PidValueFormatter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class PidFuelRailPressure(code: String) : PidDataHub(code) {

    companion object {
        val instance: PidFuelRailPressure = PidFuelRailPressure("22")
        init {
            instance.storeIfAbsent(R.string.pid_2201_f, "ab")
        }
        val converter = PidRangeTable(12)
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        // The !! makes a missing entry for "ab" fail with a NullPointerException.
        pidw.initParentPIDV("ab", getStoredInt("ab", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // extraD * 256 + extraE is summed in Int and then multiplied by 0.079f, e.g. 1 and 0 give
        // 256 * 0.079 = 20.224.
        val value = (
                extraD * 256
                        + extraE
                        ).times(0.079f)
        pidw.setParentPIDV("ab", getStoredInt("ab", null)!!, ctx, PidValueFormatter(value, 29))
    }

}
