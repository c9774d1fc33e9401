/*
 * PID "0A": setUp registers parent value "a", and tearDown calls computeParamValues with 10.2,
 * 0.04 and PidRangeCallback index 9.
 */
package app.pid

import android.content.Context
import com.belrelix.welderen.elm327.bean.PIDW

object Pid0AItem : PidBase("0A") {

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132022817, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        computeParamValues(pidw, 10.2f, 0.04f, PidRangeCallback(pidw, ctx, 9))
    }
}
