/*
 * Removes the offset from extraD and passes the signed result with 15 to androidx.room.support.b
 * for the "a" entry.
 */
package app.obd.pids

import android.content.Context
import app.obd.pid3.PidRangeTable
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object PidMode46 : PidDataHub("46") {
    init {
        storeIfAbsent(2132023203, "a")
    }

    @JvmField
    val parser = PidRangeTable(24)

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Raw byte carries an offset of 40
        val b = extraD - 40
        pidw.setParentPIDV("a", getStoredInt("a", null)!!, ctx, androidx.room.support.b(b, 15))
    }
}
