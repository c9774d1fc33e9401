/*
 * Derives one value from extraD and extraE for the object with code "23" and publishes it under
 * key "ab". The label resource for "ab" is registered on the shared instance when the companion
 * initializes.
 */
package app.pid2

import android.content.Context
import app.obd.pid3.PidRangeTable
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class PidFuelRailAbsPressure(code: String) : PidDataHub(code) {

    companion object {
        val instance: PidFuelRailAbsPressure = PidFuelRailAbsPressure("23")
        init {
            instance.storeIfAbsent(R.string.pid_2301_f, "ab")
        }
        val converter = PidRangeTable(13)
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        // Both this lookup and the one in tearDown must find the same entry under "ab"; the !!
        // throws if it is missing.
        pidw.initParentPIDV("ab", getStoredInt("ab", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Both values go to the helper with 256 and 10, and its result then goes with 13 to a
        // second helper.
        val value = androidx.constraintlayout.widget.a_2.B(extraD, 256, extraE, 10)
        pidw.setParentPIDV("ab", getStoredInt("ab", null)!!, ctx, androidx.room.support.b(value, 13))
    }

}
