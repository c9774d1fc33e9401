package app.pid.bankSecond

import android.content.Context
import app.sensor.PidDataHub
import app.pid2.PidRangeSetter
import com.belrelix.welderen.elm327.bean.PIDW

/**
 * Reports two values, each from its own input: extraD feeds key a and extraE feeds key b. Both
 * resources are passed straight to the PIDW, so no init block is needed.
 */
object PidGroup55 : PidDataHub("55") {

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.fuel_rail_pressure_high_power_vph, ctx, true)
        pidw.initParentPIDV("b", R.string.fuel_rail_pressure_rail_supply_vph, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Maps the 0–255 input around zero: 0 gives -100, 128 gives 0, and 255 gives about 99.2.
        val shortFuelTrimVph = extraD * 100 / 128.0f - 100
        pidw.setParentPIDV("a", R.string.fuel_rail_pressure_high_power_vph, ctx, PidRangeSetter(shortFuelTrimVph, 19))

        val longFuelTrimVph = extraE * 100 / 128.0f - 100
        pidw.setParentPIDV("b", R.string.fuel_rail_pressure_rail_supply_vph, ctx, PidRangeSetter(longFuelTrimVph, 20))
    }
}
