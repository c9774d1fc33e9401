/*
 * Registered with PidMode41.PID_SET keys "d"/"d2", this resolver builds its bean from the "c"/"c2"
 * entry, but only when that ECU's raw "b"/"b3" value is "0".
 */
package com.belrelix.welderen.basic.im

import android.content.Context
import app.obd.pids.PidMode41
import com.belrelix.welderen.elm327.bean.IMValueBean
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDV

object P41D2Resolver : IMResolver(PidMode41.PID_SET.pid,"d", "d2") {
    override fun resolve(ctx: Context,iVal: IVal,pidv: PIDV): IMValueBean? {
        val pids = PidMode41.PID_SET.pid
        val stat1 = getTargetRaw(pids, "b", "b3", iVal.getEcuId())
        // Any raw value other than the string "0" returns null before buildIMBean runs.
        if ("0" != stat1) {
            return null
        }
        // Reached only after the "0" check passes.
        return buildIMBean(pids,"c", "c2", iVal, pidv)
    }
}
