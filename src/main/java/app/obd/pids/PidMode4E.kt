/*
 * Joins extraD as the high byte and extraE as the low byte into one Int. It passes that Int with
 * 17 to androidx.room.support.b for the "ab" entry.
 */
package app.obd.pids

import android.content.Context
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object PidMode4E : PidDataHub("4E") {
    init {
        storeIfAbsent(2132023219, "ab")
    }

    @JvmField
    val parser = PidConverter(2)

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("ab", getStoredInt("ab", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // For example, extraD 15 and extraE 160 give 3840 + 160 = 4000.
        val a = (extraD * 256) + extraE
        pidw.setParentPIDV("ab", getStoredInt("ab", null)!!, ctx, androidx.room.support.b(a, 17))
    }
}
