/*
 * Reading for pid "01": raw integers scaled by 0.005 go to PidRangeCallback kind 0, which rebuilds
 * its label from this same id.
 */
package app.pid

import android.content.Context
import com.belrelix.welderen.elm327.bean.PIDW

class Pid01Reading(pid: String) : PidBase(pid, 0) {

    companion object {
        val instance: Pid01Reading = Pid01Reading("01")
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132022808, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        computeParamValues(pidw, 1.275f, 0.005f, PidRangeCallback(pidw, ctx, 0))
    }
}
