/*
 * Registered with PidMode41.PID_SET keys "d"/"d1", this resolver builds its bean from that set's
 * "c"/"c1" entry.
 */
package com.belrelix.welderen.basic.im

import android.content.Context
import app.obd.pids.PidMode41
import com.belrelix.welderen.elm327.bean.IMValueBean
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDV

object P41D1Resolver : IMResolver(PidMode41.PID_SET.pid,"d", "d1") {
    override fun resolve(ctx: Context,iVal: IVal,pidv: PIDV): IMValueBean? {
        val pids = PidMode41.PID_SET.pid
        // buildIMBean's result, null included, is returned unchanged.
        return buildIMBean(pids,"c", "c1", iVal, pidv)
    }
}
