/*
 * Declares the hub for PID "91": setUp registers three parent rows ("a", "bc", "de") and tearDown
 * binds a producer to each of them. formatPair is a standalone helper that combines two bytes as
 * high*256+low.
 */
package app.pid3

import android.content.Context
import app.obd.pid3.ValueTextSetter
import app.pid.display.IValRenderer
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object PidGroup91 : PidDataHub("91") {
    override fun setUp(context: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.electrical_load_from_coils_and_vehicle,
            context)
        pidw.initParentPIDV("bc", R.string.engine_dwell_time,
            context)
        pidw.initParentPIDV("de", R.string.electrical_load_from_coils_and_vehicle,
            context)
    }

    override fun tearDown(context: Context, pidw: PIDW) {
        pidw.setParentPIDV("a",
            R.string.electrical_load_from_coils_and_vehicle,
            context,
            ValueTextSetter(context, 8)
        )
        pidw.setParentPIDV("bc",
            R.string.engine_dwell_time,
            context,

            IValRenderer(11))
        pidw.setParentPIDV("de",
            R.string.f_intake_exhaust_cam_timing_adj,
            context,
            IValRenderer(12))
    }


    /**
     * Combines the bytes big-endian and prints the number twice, separated by a space: high 1 and
     * low 44 give 300 and the string "300 300".
     */
    fun formatPair(high: Int, low: Int): String {
        val value = high * 256 + low
        val s = "$value ${high * 256 + low}"
        return s
    }
}
