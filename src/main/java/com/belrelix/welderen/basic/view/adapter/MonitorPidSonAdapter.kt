/*
 * Binds one monitored reading per row: a state icon chosen from the item's test flags, the title,
 * the current value with its unit, the min and max limits, and the upper-cased id. The value, min
 * and max go through Metric2ImperialUtil when Metric2ImperialUnits.support accepts the string and
 * unit; otherwise they are shown raw. getValueColor builds each label-plus-value line and tints
 * only the label.
 */
package com.belrelix.welderen.basic.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.metric2imperial.unit.Metric2ImperialUnits
import com.belrelix.welderen.basic.metric2imperial.util.Metric2ImperialUtil
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baseres.R
import java.util.Locale

class MonitorPidSonAdapter(val scene:BaseScene, val layoutResId:Int) : BaseQuickAdapter<MonitorSonValue, BaseViewHolder>(layoutResId){

    override fun convert(holder: BaseViewHolder, item: MonitorSonValue) {
        // Failure is checked before unknown. Both branches set the value colour because holders
        // are reused, and red left over from a failed row would otherwise stay.
        if (item.isTestFailure){
            holder.setImageDrawable(R.id.state_img, scene.resources.getDrawable(R.drawable.state_failed))
            holder.setTextColor(R.id.value_t,scene.resources.getColor(R.color.color_text_red))
        }else{
            if (item.isTestUnknown){
                holder.setImageDrawable(R.id.state_img,  scene.resources.getDrawable(R.drawable.state_unknown))
            }else{
                holder.setImageDrawable(R.id.state_img,  scene.resources.getDrawable(R.drawable.state_succeed))
            }
            holder.setTextColor(R.id.value_t,scene.resources.getColor(R.color.text_color_000000))
        }
        holder.setText(R.id.title_t, item.title.ifEmpty { "" })
        // Only strings that support accepts are parsed with toFloat. The null argument passes no
        // imperial unit, and the callback writes the converted value and its unit.
        if (Metric2ImperialUnits.support(item.value,item.unit)){
            object : Metric2ImperialUtil(){}.setValue(item.value.toFloat(),item.unit,item.valueFormat,null){value,unit ->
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
            object : Metric2ImperialUtil(){}.setValue(item.minValue.toFloat(),item.unit,item.valueFormat,null){value,_ ->
                minValue = value
            }
        }else{
            minValue = item.minValue
        }
        holder.setText(R.id.min_value_t, getValueColor(scene.getText(R.string.min) ,minValue))

        if (Metric2ImperialUnits.support(item.maxValue,item.unit)){
            object : Metric2ImperialUtil(){}.setValue(item.maxValue.toFloat(),item.unit,item.valueFormat,null){value,_ ->
                maxValue = value
            }
        }else{
            maxValue = item.maxValue
        }
        holder.setText(R.id.max_value_t, getValueColor(scene.getText(R.string.max) ,maxValue ))
        // Locale.ROOT keeps upper-casing independent of the device language, so "0c" always
        // becomes "0C". The label comes from BaseApplication.mContext, while min and max use
        // scene.
        holder.setText(R.id.id_t, getValueColor(BaseApplication.mContext.getString(R.string.tid),item.id.uppercase(
            Locale.ROOT)))

    }

    /**
     * Joins the label and value with one space and colours characters from 0 up to the label
     * length. For label "Min" and value "12" the text is "Min 12", and only "Min" is tinted.
     * Because the span is exclusive at both ends, text inserted at either edge would not take the
     * colour.
     */
    private fun getValueColor(source1: CharSequence, source2: String): SpannableString{
        val spannableString = SpannableString("$source1 $source2")
        spannableString.setSpan(ForegroundColorSpan(context.getColor(R.color.text_color_ff7e868c)), 0, source1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

}
