/*
 * PID "09": setUp registers parent value "a", and tearDown runs computeParamValues with 10.2, 0.04
 * and PidRangeCallback index 8.
 */
package app.pid

import android.content.Context
import com.belrelix.welderen.elm327.bean.PIDW

object Pid09Item : PidBase("09") {

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132022816, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        computeParamValues(pidw, 10.2f, 0.04f, PidRangeCallback(pidw, ctx, 8))
    }
}
