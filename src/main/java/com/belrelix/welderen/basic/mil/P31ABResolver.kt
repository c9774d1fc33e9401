/*
 * Maps PidNumericB's "ab" reading onto a MilBean. If getTargetPIDV finds nothing, both colors
 * become 808080 and the value becomes N/A. Otherwise the title is b3b3b3 and the value e6e6e6, and
 * the text is either a converted value with its output unit or the raw value with its unit.
 */
package com.belrelix.welderen.basic.mil

import android.content.Context
import com.belrelix.welderen.basic.metric2imperial.unit.Metric2ImperialUnits
import com.belrelix.welderen.basic.metric2imperial.util.Metric2ImperialUtil
import com.belrelix.welderen.elm327.bean.MilBean
import com.evtavo.baseres.R
import obd.pid.PidNumericB

object P31ABResolver:MilResolver(PidNumericB.pid,"ab",null) {
    override fun resovle(context:Context,milBean: MilBean){
        val targetPIDV=getTargetPIDV(PidNumericB.pid,"ab")
        if (targetPIDV==null){
            milBean.titleColor=context.resources.getColor(R.color.text_color_808080)
            milBean.valueColor=context.resources.getColor(R.color.text_color_808080)
            milBean.value=context.getString(R.string.na)
            return
        }
        milBean.titleColor=context.resources.getColor(R.color.text_color_b3b3b3)
        milBean.valueColor=context.resources.getColor(R.color.text_color_e6e6e6)
        // The support check decides between the conversion path and the plain-text path below.
        if (Metric2ImperialUnits.support(targetPIDV.value,targetPIDV.unit)){
            // Text is assigned only from the callback, in the form "value unit".
            object : Metric2ImperialUtil(){}.setValue(targetPIDV.value.toFloat(), targetPIDV.unit, targetPIDV.valueFormat, targetPIDV.imperialUnit){ outputValue:String, outputUnit:String->
                milBean.value="$outputValue $outputUnit"
            }
        }else{
            milBean.value=if (targetPIDV.value.isNullOrEmpty()){
                context.getString(R.string.na)
            }else{
                // A missing unit leaves a trailing space, as in "8 ".
                targetPIDV.value+" "+(targetPIDV.unit?:"")
            }
        }
    }
}
