package app.pid.bankSecond

import android.content.Context
import app.sensor.PidDataHub
import app.pid2.PidRangeSetter
import com.belrelix.welderen.elm327.bean.PIDW

/**
 * Fills keys a and b from extraD and extraE. Both resources are passed straight to the PIDW, with
 * range codes 21 and 22.
 */
object PidGroup56 : PidDataHub("56") {

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.fuel_rail_pressure_high_supply_vph, ctx, true)
        pidw.initParentPIDV("b", R.string.fuel_rail_pressure_high_range_voltage_vph, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // The -100 offset is applied at the call rather than here, so extraD 64 gives 50 and ends
        // as -50.
        val vph = extraD * 100 / 128.0f
        pidw.setParentPIDV("a", R.string.fuel_rail_pressure_high_supply_vph, ctx, PidRangeSetter(vph - 100, 21))

        // extraE uses the same scale, so 255 gives about 199.2 here and about 99.2 after the
        // offset.
        val vph2 = extraE * 100 / 128.0f
        pidw.setParentPIDV("b", R.string.fuel_rail_pressure_high_range_voltage_vph, ctx, PidRangeSetter(vph2 - 100, 22))
    }
}
