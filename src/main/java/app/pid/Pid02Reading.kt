/*
 * Reading for pid "02": raw integers scaled by 0.005 go to PidRangeCallback kind 1, which rebuilds
 * its label from this same id.
 */
package app.pid

import android.content.Context
import com.belrelix.welderen.elm327.bean.PIDW

class Pid02Reading(pid: String) : PidBase(pid, 0) {

    companion object {
        val instance: Pid02Reading = Pid02Reading("02")
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132022809, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        computeParamValues(pidw, 1.275f, 0.005f, PidRangeCallback(pidw, ctx, 1))
    }
}
