/*
 * Fills a MilBean from Mode01PidSet's reading at parent "a", child "a06", the same key it is
 * registered under. With no reading, title and value both get text_color_808080 and the N/A
 * string; otherwise the title gets b3b3b3, the value ff3333 and the raw text with no unit.
 */
package com.belrelix.welderen.basic.mil

import android.content.Context
import com.belrelix.welderen.elm327.bean.MilBean
import com.evtavo.baseres.R
import app.obd.pid3.Mode01PidSet

object P01A06Resolver:MilResolver(Mode01PidSet.instance.pid,"a","a06") {
    override fun resovle(context:Context,milBean: MilBean){
        val targetPIDV=getTargetPIDV(Mode01PidSet.instance.pid,"a","a06")
        if (targetPIDV==null){
            milBean.titleColor=context.resources.getColor(R.color.text_color_808080)
            milBean.valueColor=context.resources.getColor(R.color.text_color_808080)
            milBean.value=context.getString(R.string.na)
            return
        }
        milBean.titleColor=context.resources.getColor(R.color.text_color_b3b3b3)
        milBean.valueColor=context.resources.getColor(R.color.text_color_ff3333)
        // A null or empty value shows N/A but keeps the active colors set just above.
        milBean.value=if (targetPIDV.value.isNullOrEmpty()){
            context.getString(R.string.na)
        }else{
            targetPIDV.value
        }
    }
}
