/*
 * Holds a single entry "a" for group "84", whose resource is stored at init and read back by key
 * in both setUp and tearDown; the !! throws if that lookup returns null.
 */
package app.pid.display

import android.content.Context
import app.obd.pids.PidConverter
import app.pid.values.PidValueUpdater
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object Pid84Group: PidDataHub("84") {
    init {
        storeIfAbsent(R.string.pid84_array,"a")
    }
    val converter = PidConverter(24)

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", getStoredInt("a", null)!!,ctx,true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        pidw.setParentPIDV("a", getStoredInt("a", null)!!,ctx,PidValueUpdater(23))
    }
}
