/*
 * Declares the hub for PID "90": setUp registers a coil-count parent "a" with three child rows and
 * a timing-advance parent "bc". tearDown then attaches a value producer to each of those same
 * keys. Only the "a6" row depends on this object's own bit arithmetic; the others get producers
 * built from fixed numeric codes.
 */
package app.pid3

import android.content.Context
import app.obd.pid3.ValueTextSetter
import app.pid.display.IValRenderer
import app.pid.display.PidValueFormatter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object PidGroup90 : PidDataHub("90") {
    override fun setUp(context: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.ignition_coil_count, context)
        pidw.initSonPIDV("a", "a01", R.string.ignition_coil_01, context)
        pidw.initSonPIDV("a", "a2345", R.string.ignition_coil_02345, context)
        pidw.initSonPIDV("a", "a6", R.string.ignition_coil_6, context)
        pidw.initParentPIDV("bc", R.string.ignition_timing_advance, context)
    }

    override fun tearDown(context: Context, pidw: PIDW) {
        // This is bit 6 of extraD, which is read from the PidDataHub base. shr and and share
        // precedence and bind left to right, so extraD 0x40 gives 1 and 0xBF gives 0.
        val coil01 = extraD shr 6 and 0x01
        pidw.setSonPIDV("a", "a01", R.string.ignition_coil_01,
            context, ValueTextSetter(context, 6)
            )
        pidw.setSonPIDV("a", "a2345", R.string.ignition_coil_02345,
            context, ValueTextSetter(context, 7)
        )
        pidw.setSonPIDV("a", "a6", R.string.ignition_coil_6,
            context, PidValueFormatter(context, coil01, 2)
        )
        pidw.setParentPIDV("bc", R.string.ignition_timing_advance,
            context, IValRenderer(10)
        )
    }
}
