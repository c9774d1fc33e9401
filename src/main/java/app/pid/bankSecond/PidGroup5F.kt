package app.pid.bankSecond

import android.content.Context
import app.sensor.PidDataHub
import app.obd.pid3.ValueTextSetter
import com.belrelix.welderen.elm327.bean.PIDW

/**
 * Registers no key in init. The ignition-key resource goes straight to the PIDW under key a, and
 * tearDown supplies a ValueTextSetter built from ctx and 5.
 */
object PidGroup5F : PidDataHub("5F") {

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.ignition_Ignition_key_vph, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        pidw.setParentPIDV("a", R.string.ignition_Ignition_key_vph, ctx, ValueTextSetter(ctx, 5))
    }
}
