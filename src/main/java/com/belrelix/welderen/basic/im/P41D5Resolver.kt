/*
 * Registered with PidMode41.PID_SET keys "d"/"d5", this resolver builds its bean from that set's
 * "c"/"c5" entry.
 */
package com.belrelix.welderen.basic.im

import android.content.Context
import app.obd.pids.PidMode41
import com.belrelix.welderen.elm327.bean.IMValueBean
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDV

object P41D5Resolver : IMResolver(PidMode41.PID_SET.pid,"d", "d5") {
    override fun resolve(ctx: Context,iVal: IVal,pidv: PIDV): IMValueBean? {
        val pids = PidMode41.PID_SET.pid
        // buildIMBean's result, null included, is returned unchanged.
        return buildIMBean(pids,"c", "c5", iVal, pidv)
    }
}
