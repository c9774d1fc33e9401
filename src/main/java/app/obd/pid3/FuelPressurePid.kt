/*
 * Binds PID "0A" to a shared instance whose companion stores an int under "a" right after building
 * it. setUp and tearDown both read that int back.
 */
package app.obd.pid3

import android.content.Context
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class FuelPressurePid(pid: String) : PidDataHub(pid) {
    companion object {
        @JvmField
        val instance = FuelPressurePid("0A")
        init {
            instance.storeIfAbsent(2132022919, "a")
        }
        @JvmField
        val formula = PidRangeTable(2)
    }
    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
    }
    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Scales extraD by 3, so 100 becomes 300, and passes it with 9 to b.
        pidw.setParentPIDV("a", getStoredInt("a", null)!!, ctx, androidx.room.support.b(extraD * 3, 9))
    }
}
