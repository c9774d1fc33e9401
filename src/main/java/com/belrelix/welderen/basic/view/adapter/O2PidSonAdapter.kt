/*
 * Binds one PIDV reading per row the same way MonitorPidSonAdapter does: a state icon from the
 * test flags, the title, the value, and the min and max limits, but no id line. Conversions
 * through Metric2ImperialUtil here pass the item's imperialUnit instead of null. Values that have
 * not failed use a grey text colour instead of black.
 */
package com.belrelix.welderen.basic.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.metric2imperial.unit.Metric2ImperialUnits
import com.belrelix.welderen.basic.metric2imperial.util.Metric2ImperialUtil
import com.belrelix.welderen.elm327.bean.PIDV
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baseres.R

class O2PidSonAdapter(val scene:BaseScene, val layoutResId:Int) : BasePidSonAdapter(layoutResId){

    override fun convert(holder: BaseViewHolder, item: PIDV) {
        // The base convert binds nothing, so this call leaves the row unchanged.
        super.convert(holder, item)
        // Failure is checked before unknown. The value colour is set in both branches so a reused
        // holder does not keep red from an earlier failed row.
        if (item.isTestFailure){
            holder.setImageDrawable(R.id.state_img, scene.resources.getDrawable(R.drawable.state_failed))
            holder.setTextColor(R.id.value_t,scene.resources.getColor(R.color.color_text_red))
        }else{
            if (item.isTestUnknown){
                holder.setImageDrawable(R.id.state_img,  scene.resources.getDrawable(R.drawable.state_unknown))
            }else{
                holder.setImageDrawable(R.id.state_img,  scene.resources.getDrawable(R.drawable.state_succeed))
            }
            holder.setTextColor(R.id.value_t,scene.resources.getColor(R.color.text_color_b3b3b3))
        }
        holder.setText(R.id.title_t, item.title.ifEmpty { "" })
        if (Metric2ImperialUnits.support(item.value,item.unit)){
            // item.imperialUnit is passed to the conversion along with the metric unit and
            // valueFormat, and the callback supplies the text and unit that are shown.
            object : Metric2ImperialUtil(){}.setValue(item.value.toFloat(),item.unit,item.valueFormat,item.imperialUnit){value,unit ->
                holder.setText(R.id.value_t, "$value $unit")
            }
        }else{
            holder.setText(R.id.value_t, item.value+" "+item.unit)
        }

        // Both limits start empty and are filled either by the conversion callback or directly
        // from the raw limit string.
        var minValue = ""
        var maxValue = ""
        if (Metric2ImperialUnits.support(item.minValue,item.unit)){
            object : Metric2ImperialUtil(){}.setValue(item.minValue.toFloat(),item.unit,item.valueFormat,item.imperialUnit){value,_ ->
                minValue = value
            }
        }else{
            minValue = item.minValue
        }
        holder.setText(R.id.min_value_t, getValueColor(scene.getText(R.string.min) ,minValue))

        if (Metric2ImperialUnits.support(item.maxValue,item.unit)){
            object : Metric2ImperialUtil(){}.setValue(item.maxValue.toFloat(),item.unit,item.valueFormat,item.imperialUnit){value,_ ->
                maxValue = value
            }
        }else{
            maxValue = item.maxValue
        }
        holder.setText(R.id.max_value_t, getValueColor(scene.getText(R.string.max) ,maxValue ))

    }

    /**
     * Tints the label the same way as MonitorPidSonAdapter: "Max 80" colours only "Max",
     * characters 0 up to 3.
     */
    private fun getValueColor(source1: CharSequence, source2: String): SpannableString{
        val spannableString = SpannableString("$source1 $source2")
        spannableString.setSpan(ForegroundColorSpan(context.getColor(R.color.text_color_ff7e868c)), 0, source1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

}
