/*
 * Combines extraD and extraE through B with the factors 256 and 100. It then divides by 255 and
 * hands the float with index 9 to the "ab" entry.
 */
package app.obd.pids

import android.content.Context
import androidx.constraintlayout.widget.a_2.B
import app.obd.pid3.PidRangeTable
import app.pid2.PidRangeSetter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object PidMode43 : PidDataHub("43") {
    init {
        storeIfAbsent(2132023197, "ab")
    }

    @JvmField
    val parser = PidRangeTable(22)

    override fun setUp(ctx: Context, pidw: PIDW) {
        // The !! throws a NullPointerException if getStoredInt returns null for "ab", in both
        // setUp and tearDown.
        pidw.initParentPIDV("ab", getStoredInt("ab", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val b = extraD
        val a = B(b, 256, extraE, 100)
        val v = a / 255F
        pidw.setParentPIDV("ab", getStoredInt("ab", null)!!, ctx,
            PidRangeSetter(v.toFloat(),
                9))
    }
}
