/*
 * Publishes one 9E reading, "ab", as the word extraD*256+extraE times 0.2 in kg/h via selector 0,
 * so D=0, E=100 gives 20.0. init must store the id before the !! lookups.
 */
package app.pid3

import android.content.Context

import com.belrelix.welderen.elm327.bean.PIDW

import app.obd.pids.PidConverter
import app.sensor.PidDataHub

/**
 * Mode 9E PID group.
 */
object MiscPidGroup : PidDataHub("9E") {

    init {
        storeIfAbsent(R.string.pid9x_mid_5_e1, "ab")
    }

    val pressureFactoryC = PidConverter(29)

    override fun setUp(context: Context, pidw: PIDW) {
        pidw.initParentPIDV("ab", getStoredInt("ab", null)!!, context, true)
    }

    override fun tearDown(context: Context, pidw: PIDW) {
        pidw.setParentPIDV("ab", getStoredInt("ab", null)!!, context, ConstantValueFormatter(((extraD * 256 + extraE) * 0.2).toString(), 0))
    }
}
