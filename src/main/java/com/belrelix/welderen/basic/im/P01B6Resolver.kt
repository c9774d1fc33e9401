/*
 * Registered with Mode01PidSet keys "b"/"b6", this resolver builds its bean from the same set's
 * "b"/"b2" entry.
 */
package com.belrelix.welderen.basic.im

import android.content.Context
import app.obd.pid3.Mode01PidSet
import com.belrelix.welderen.elm327.bean.IMValueBean
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDV

object P01B6Resolver : IMResolver(Mode01PidSet.instance.pid,"b", "b6") {
    override fun resolve(ctx: Context,iVal: IVal,pidv: PIDV): IMValueBean? {
        val pids = Mode01PidSet.instance.pid
        // Whatever buildIMBean yields, null included, is returned unchanged.
        return buildIMBean(pids,"b", "b2", iVal, pidv)
    }
}
