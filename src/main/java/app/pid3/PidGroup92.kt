/*
 * Declares the hub for PID "92": setUp registers an EV charging parent "a" and a parent "b" with
 * eight monitor rows, b0 to b7. tearDown splits extraD and extraE into their low eight bit
 * positions and pairs position i of each value for row bi, so every monitor row reads one flag
 * from each. Rows b0 to b2 go to a four-argument formatter from app.pid.values. Rows b3 to b7 go
 * to ValueSetter modes 0 to 4, which call back into pickLabel here.
 */
package app.pid3

import android.content.Context
import app.pid.display.IValRenderer
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.PIDW

object PidGroup92 : PidDataHub("92") {
    override fun setUp(context: Context, pidw: PIDW) {

        pidw.initParentPIDV("a", R.string.ev_charging_status, context)
        pidw.initParentPIDV("b", R.string.num_of_cylinders_exhaust, context)
        pidw.initSonPIDV("b", "b0", R.string.monitor_catalyst, context)
        pidw.initSonPIDV("b", "b1", R.string.monitor_heater_catalyst, context)
        pidw.initSonPIDV("b", "b2", R.string.monitor_evaporative_system, context)
        pidw.initSonPIDV("b", "b3", R.string.monitor_secondary_air_system, context)
        pidw.initSonPIDV("b", "b4", R.string.monitor_a_c_refrigeration, context)
        pidw.initSonPIDV("b", "b5", R.string.monitor_oxygen_sensor, context)
        pidw.initSonPIDV("b", "b6", R.string.monitor_oxygen_sensor_heater, context)
        pidw.initSonPIDV("b", "b7", R.string.monitor_egr_vvt_system, context)
    }

    override fun tearDown(context: Context, pidw: PIDW) {
        // Each extractBits call passes the same index as start and end, which selects one
        // position. evMonitorN and cylMonitorN are only ever used as a pair, for row bN.
        val evMonitor0 = BitUtils.extractBits(extraD, 0, 0)
        val evMonitor1 = BitUtils.extractBits(extraD, 1, 1)
        val evMonitor2 = BitUtils.extractBits(extraD, 2, 2)
        val evMonitor3 = BitUtils.extractBits(extraD, 3, 3)
        val evMonitor4 = BitUtils.extractBits(extraD, 4, 4)
        val evMonitor5 = BitUtils.extractBits(extraD, 5, 5)
        val evMonitor6 = BitUtils.extractBits(extraD, 6, 6)
        val evMonitor7 = BitUtils.extractBits(extraD, 7, 7)

        val cylMonitor0 = BitUtils.extractBits(extraE, 0, 0)
        val cylMonitor1 = BitUtils.extractBits(extraE, 1, 1)
        val cylMonitor2 = BitUtils.extractBits(extraE, 2, 2)
        val cylMonitor3 = BitUtils.extractBits(extraE, 3, 3)
        val cylMonitor4 = BitUtils.extractBits(extraE, 4, 4)
        val cylMonitor5 = BitUtils.extractBits(extraE, 5, 5)
        val cylMonitor6 = BitUtils.extractBits(extraE, 6, 6)
        val cylMonitor7 = BitUtils.extractBits(extraE, 7, 7)

        // Parent "a" gets a renderer with code 13 and reads none of the extracted bits.
        pidw.setParentPIDV("a", R.string.ev_charging_status, context,
            IValRenderer(13))

        pidw.setSonPIDV("b", "b0",
            R.string.monitor_catalyst_status, context,
            app.pid.values.PidValueFormatter(context, evMonitor0, cylMonitor0, 27)
            )
        pidw.setSonPIDV("b", "b1",
            R.string.monitor_heater_catalyst_status, context,
            app.pid.values.PidValueFormatter(context, evMonitor1, cylMonitor1, 28)
            )
        pidw.setSonPIDV("b", "b2",
            R.string.monitor_evaporative_system_status, context,
            app.pid.values.PidValueFormatter(context, evMonitor2, cylMonitor2, 29)
            )
        // ValueSetter modes 0 to 4 on rows b3 to b7 all route to pickLabel, so these rows can only
        // show attention or not_supported.
        pidw.setSonPIDV("b", "b3",
            R.string.monitor_secondary_air_system_status, context,
            ValueSetter(context, evMonitor3, cylMonitor3, 0)
            )
        pidw.setSonPIDV("b", "b4",
            R.string.monitor_a_c_refrigeration_status, context,
            ValueSetter(context, evMonitor4, cylMonitor4,1)
            )
        pidw.setSonPIDV("b", "b5",
            R.string.monitor_oxygen_sensor_status, context,
            ValueSetter(context, evMonitor5, cylMonitor5,2)
            )
        pidw.setSonPIDV("b", "b6",
            R.string.monitor_oxygen_sensor_heater_status, context,
            ValueSetter(context, evMonitor6, cylMonitor6,3)
        )
        pidw.setSonPIDV("b", "b7",
            R.string.monitor_egr_vvt_system, context,
            ValueSetter(context, evMonitor7, cylMonitor7,4)
            )
    }

    /**
     * Returns attention only when both inputs are 1. byte 1 with bit 0, byte 0 with bit 1, or any
     * other value such as 2 falls through to not_supported.
     */
    fun pickLabel(byte: Int, bit: Int, context: Context): String = when {
        byte == 1 && bit == 1 -> context.getString(R.string.attention)
        else -> context.getString(R.string.not_supported)
    }
}
