/*
 * Resolves the a/a7 entry of Mode01PidSet's pid into an otherType bean titled with the mil_status
 * string, carrying pidv's display value and the typeExtMilStatus marker; iVal is not read.
 */
package com.belrelix.welderen.basic.im

import android.content.Context
import app.obd.pid3.Mode01PidSet
import com.belrelix.welderen.elm327.bean.IMBBase
import com.belrelix.welderen.elm327.bean.IMValueBean
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDV
import com.evtavo.baseres.R

object P01A7Resolver : IMResolver(Mode01PidSet.instance.pid,"a", "a7") {
    override fun resolve(
        ctx: Context,
        iVal: IVal,
        pidv: PIDV
    ): IMValueBean? {
        val back = IMValueBean(
            IMBBase.otherType,
            ctx.getString(R.string.mil_status),
            pidv.getValue(),
            IMBBase.typeExtMilStatus
        )
        return back
    }
}
