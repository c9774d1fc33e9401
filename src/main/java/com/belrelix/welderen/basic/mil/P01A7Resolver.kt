/*
 * Resolves Mode01PidSet's reading at parent "a", child "a7" into a MilBean, using the same key it
 * is registered under. A missing reading leaves the bean with the 808080 colors and N/A. A present
 * one gets the b3b3b3 title, the ff3333 value and the unitless value text.
 */
package com.belrelix.welderen.basic.mil

import android.content.Context
import com.belrelix.welderen.elm327.bean.MilBean
import com.evtavo.baseres.R
import app.obd.pid3.Mode01PidSet

object P01A7Resolver:MilResolver(Mode01PidSet.instance.pid,"a","a7") {
    override fun resovle(context:Context,milBean: MilBean){
        milBean.valueColor=context.resources.getColor(R.color.text_color_ff3333)
        val targetPIDV=getTargetPIDV(Mode01PidSet.instance.pid,"a","a7")
        // Returning here keeps the 808080 color from the line below, replacing the earlier
        // valueColor.
        if (targetPIDV==null){
            milBean.titleColor=context.resources.getColor(R.color.text_color_808080)
            milBean.valueColor=context.resources.getColor(R.color.text_color_808080)
            milBean.value=context.getString(R.string.na)
            return
        }
        milBean.titleColor=context.resources.getColor(R.color.text_color_b3b3b3)
        milBean.valueColor=context.resources.getColor(R.color.text_color_ff3333)
        // Null or empty text falls back to N/A without changing colors.
        milBean.value=if (targetPIDV.value.isNullOrEmpty()){
            context.getString(R.string.na)
        }else{
            targetPIDV.value
        }
    }
}
