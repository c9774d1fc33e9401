package app.pid.bankSecond

import android.content.Context
import app.sensor.PidDataHub
import app.pid2.PidRangeSetter
import com.belrelix.welderen.elm327.bean.PIDW

/**
 * Sends two readings, the pump command under key a from extraD and the measured value under key b
 * from extraE. The resources go directly to the PIDW in both setUp and tearDown.
 */
object PidGroup57 : PidDataHub("57") {

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.fuel_rail_header_pump_command_vph, ctx, true)
        pidw.initParentPIDV("b", R.string.fuel_rail_header_pump_measured_value_vph, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // extraD 192 gives 19200 / 128 = 150, and the call subtracts 100, leaving 50. extraD 0
        // bottoms out at -100.
        val proportionalPumpVph = extraD * 100 / 128.0f
        pidw.setParentPIDV("a", R.string.fuel_rail_header_pump_command_vph, ctx, PidRangeSetter(proportionalPumpVph - 100, 23))

        // extraE follows the same scale but goes to key b with range code 24 instead of 23.
        val fuelRailPressureVph = extraE * 100 / 128.0f
        pidw.setParentPIDV("b", R.string.fuel_rail_header_pump_measured_value_vph, ctx, PidRangeSetter(fuelRailPressureVph - 100, 24))
    }
}
