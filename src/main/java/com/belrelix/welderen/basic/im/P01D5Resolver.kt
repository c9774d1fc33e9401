/*
 * Registered with Mode01PidSet keys "d"/"d5", this resolver builds its bean from the same set's
 * "c"/"c5" entry.
 */
package com.belrelix.welderen.basic.im

import android.content.Context
import app.obd.pid3.Mode01PidSet
import com.belrelix.welderen.elm327.bean.IMValueBean
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDV

object P01D5Resolver : IMResolver(Mode01PidSet.instance.pid,"d", "d5") {
    override fun resolve(ctx: Context,iVal: IVal,pidv: PIDV): IMValueBean? {
        val pids = Mode01PidSet.instance.pid
        // Whatever buildIMBean yields, null included, is returned unchanged.
        return buildIMBean(pids,"c", "c5", iVal, pidv)
    }
}
