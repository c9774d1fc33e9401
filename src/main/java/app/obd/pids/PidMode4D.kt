/*
 * Joins extraD as the high byte and extraE as the low byte into one Int. It passes that Int with
 * 16 to androidx.room.support.b for the "ab" entry.
 */
package app.obd.pids

import android.content.Context
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object PidMode4D : PidDataHub("4D") {
    init {
        storeIfAbsent(2132023217, "ab")
    }

    @JvmField
    val parser = PidConverter(1)

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("ab", getStoredInt("ab", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // For example, extraD 1 and extraE 44 give 256 + 44 = 300.
        val a = (extraD * 256) + extraE
        pidw.setParentPIDV("ab", getStoredInt("ab", null)!!, ctx, androidx.room.support.b(a, 16))
    }
}
