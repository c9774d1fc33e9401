/*
 * Declares the hub for PID "93": setUp registers a purge command parent "a" and a valve status
 * parent "bc". tearDown fills "a" from a fixed renderer code and "bc" from the lowest bit of
 * extraD.
 */
package app.pid3

import android.content.Context
import app.pid.display.IValRenderer
import app.pid.display.PidValueFormatter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object PidGroup93 : PidDataHub("93") {
    override fun setUp(context: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.commanded_evap_purge, context)
        pidw.initParentPIDV("bc", R.string.purge_valve_status, context)
    }

    override fun tearDown(context: Context, pidw: PIDW) {
        // Keeps the lowest bit only: extraD 3 gives 1 and extraD 2 gives 0.
        val purge = extraD and 0x01
        pidw.setParentPIDV("a", R.string.commanded_evap_purge, context,
            IValRenderer(14)
        )
        pidw.setParentPIDV("bc", R.string.purge_valve_status, context,
            PidValueFormatter(context, purge, 3))
    }

}
