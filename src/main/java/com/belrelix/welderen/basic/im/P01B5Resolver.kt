/*
 * Classifies the b/b5 entry through its b/b1 partner for the same ecuId: a partner raw of "0"
 * means unsupported, otherwise an own raw of "0" means ready.
 */
package com.belrelix.welderen.basic.im

import android.content.Context
import app.obd.pid3.Mode01PidSet
import com.belrelix.welderen.elm327.bean.IMValueBean
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDV

object P01B5Resolver : IMResolver(Mode01PidSet.instance.pid,"b", "b5") {
    override fun resolve(
        ctx: Context,
        iVal: IVal,
        pidv: PIDV
    ): IMValueBean? {
        return buildIMBean(Mode01PidSet.instance.pid, "b", "b1", iVal, pidv)
    }
}
