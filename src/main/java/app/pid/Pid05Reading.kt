/*
 * Reading for pid "05": raw integers scaled by 0.004 go to PidRangeCallback kind 4, which shows
 * them in "s" and reuses this id.
 */
package app.pid

import android.content.Context
import com.belrelix.welderen.elm327.bean.PIDW

class Pid05Reading(pid: String) : PidBase(pid, 0) {

    companion object {
        val instance: Pid05Reading = Pid05Reading("05")
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132022812, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        computeParamValues(pidw, 1.02f, 0.004f, PidRangeCallback(pidw, ctx, 4))
    }
}
