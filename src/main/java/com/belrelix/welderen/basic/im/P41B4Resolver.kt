/*
 * Registered with PidMode41.PID_SET keys "b"/"b4", this resolver builds its bean from that set's
 * "b"/"b0" entry.
 */
package com.belrelix.welderen.basic.im

import android.content.Context
import app.obd.pids.PidMode41
import com.belrelix.welderen.elm327.bean.IMValueBean
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDV

object P41B4Resolver : IMResolver(PidMode41.PID_SET.pid,"b", "b4") {
    override fun resolve(ctx: Context,iVal: IVal,pidv: PIDV): IMValueBean? {
        val pids = PidMode41.PID_SET.pid
        // buildIMBean's result, null included, is returned unchanged.
        return buildIMBean(pids,"b", "b0", iVal, pidv)
    }
}
