/*
 * Resolves the a/a06 entry of Mode01PidSet's pid into an otherType bean titled with the
 * fault_codes_detected string, carrying pidv's display value and the typeExtDTCCount marker; iVal
 * is not read.
 */
package com.belrelix.welderen.basic.im

import android.content.Context
import app.obd.pid3.Mode01PidSet
import com.belrelix.welderen.elm327.bean.IMBBase
import com.belrelix.welderen.elm327.bean.IMValueBean
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDV
import com.evtavo.baseres.R

object P01A06Resolver : IMResolver(Mode01PidSet.instance.pid,"a", "a06") {
    override fun resolve(
        ctx: Context,
        iVal: IVal,
        pidv: PIDV
    ): IMValueBean? {
        val back = IMValueBean(
            IMBBase.otherType,
            ctx.getString(R.string.fault_codes_detected),
            pidv.getValue(),
            IMBBase.typeExtDTCCount
        )
        return back
    }
}
