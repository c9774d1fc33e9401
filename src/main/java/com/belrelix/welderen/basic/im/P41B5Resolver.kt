/*
 * Registered with PidMode41.PID_SET keys "b"/"b5", this resolver builds its bean from that set's
 * "b"/"b1" entry.
 */
package com.belrelix.welderen.basic.im

import android.content.Context
import app.obd.pids.PidMode41
import com.belrelix.welderen.elm327.bean.IMValueBean
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDV

object P41B5Resolver : IMResolver(PidMode41.PID_SET.pid,"b", "b5") {
    override fun resolve(ctx: Context,iVal: IVal,pidv: PIDV): IMValueBean? {
        val pids = PidMode41.PID_SET.pid
        // buildIMBean's result, null included, is returned unchanged.
        return buildIMBean(pids,"b", "b1", iVal, pidv)
    }
}
