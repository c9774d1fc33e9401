package app.pid.bankSecond

import android.content.Context
import app.sensor.PidDataHub
import app.pid2.PidRangeSetter
import com.belrelix.welderen.elm327.bean.PIDW

/**
 * Reports key a from extraD and key b from extraE. Both use the same percentage-around-zero scale
 * and pass their resources directly.
 */
object PidGroup58 : PidDataHub("58") {

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.fuel_rail_header_pump_voltage_vph, ctx, true)
        pidw.initParentPIDV("b", R.string.fuel_fuel_tank_level_vph, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // extraD 128 gives 100 here and 0 after the call's -100 offset.
        val fuelRailPressureVoltageVph = extraD * 100 / 128.0f
        pidw.setParentPIDV("a", R.string.fuel_rail_header_pump_voltage_vph, ctx, PidRangeSetter(fuelRailPressureVoltageVph - 100, 25))

        // extraE 32 gives 3200 / 128 = 25, so b receives -75.
        val fuelTankLevelInputVph = extraE * 100 / 128.0f
        pidw.setParentPIDV("b", R.string.fuel_fuel_tank_level_vph, ctx, PidRangeSetter(fuelTankLevelInputVph - 100, 26))
    }
}
