/*
 * Reading for pid "06": raw integers scaled by 0.004 go to PidRangeCallback kind 5, which shows
 * them in "s" and reuses this id.
 */
package app.pid

import android.content.Context
import com.belrelix.welderen.elm327.bean.PIDW

class Pid06Reading(pid: String) : PidBase(pid, 0) {

    companion object {
        val instance: Pid06Reading = Pid06Reading("06")
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132022813, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        computeParamValues(pidw, 1.02f, 0.004f, PidRangeCallback(pidw, ctx, 5))
    }
}
