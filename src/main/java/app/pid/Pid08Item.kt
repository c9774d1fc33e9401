/*
 * PID "08": setUp registers parent value "a", and tearDown calls computeParamValues with 1.275,
 * 0.005 and PidRangeCallback index 7.
 */
package app.pid

import android.content.Context
import com.belrelix.welderen.elm327.bean.PIDW

object Pid08Item : PidBase("08") {

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132022815, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        computeParamValues(pidw, 1.275f, 0.005f, PidRangeCallback(pidw, ctx, 7))
    }
}
