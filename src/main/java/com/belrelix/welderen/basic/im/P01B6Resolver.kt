package com.belrelix.welderen.basic.im

import android.content.Context
import mode01.PidMode01PidSet
import com.belrelix.welderen.elm327.bean.IMValueBean
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDV

object P01B6Resolver : IMResolver(PidMode01PidSet.PID_SET.pid,"b", "b6") {
    override fun resolve(ctx: Context,iVal: IVal,pidv: PIDV): IMValueBean? {
        val pids = PidMode01PidSet.PID_SET.pid
        // Builds from the "b"/"b2" entry, not the "b"/"b6" pair given to the constructor.
        return buildIMBean(pids,"b", "b2", iVal, pidv)
    }
}
