/*
 * Registers no key in init. Both calls pass the fuel-type resource straight to the PIDW under key
 * a, and tearDown supplies a ValueTextSetter built from ctx and 4.
 */
package app.pid.bankSecond

import android.content.Context
import app.sensor.PidDataHub
import app.obd.pid3.ValueTextSetter
import com.belrelix.welderen.elm327.bean.PIDW

object PidGroup51 : PidDataHub("51") {

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.vehicle_fuel_type_singleconstituent, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        pidw.setParentPIDV("a", R.string.vehicle_fuel_type_singleconstituent, ctx, ValueTextSetter(ctx, 4))
    }
}
