/*
 * Maps extraD onto a range centred on zero for the object with code "2D" and publishes it under
 * key "a". The label for "a" is registered once, when the companion initializes.
 */
package app.pid2

import android.content.Context
import app.obd.pid3.PidRangeTable
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class PidPercentOffset(code: String) : PidDataHub(code) {

    companion object {
        val instance: PidPercentOffset = PidPercentOffset("2D")
        init {
            instance.storeIfAbsent(R.string.pid_2d01_f, "a")
        }
        val converter = PidRangeTable(15)
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        // The !! throws a NullPointerException if nothing is stored under "a".
        pidw.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // 0 gives -100, 128 gives 0 and 255 gives about 99.2. The multiplication is done in Int
        // before the float division.
        val value = extraD * 100 / 128f - 100
        pidw.setParentPIDV("a", getStoredInt("a", null)!!, ctx, PidRangeSetter(value, 1))
    }

}
