/*
 * Derives a data stream's min and max bounds from its standard-range text and picks the color for
 * its current value. The bound properties split the space-stripped range on "-" and use the piece
 * count to tell negative bounds apart. getNowValueColor takes numeric bounds as arguments rather
 * than reading these properties.
 */
package com.evtavo.diagnosebase.ui.datastream.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.evtavo.diagnosebase.utils.extend.isNumber
import com.evtavo.tt.diagnosebases.R

val BasicDataStreamBean.max get(): String {
    val standardValue = standardvalue.replace(" ", "").split("-")

    return try {
        when(standardValue.size) { // "[-95] - [95]" "[95] - [-95]"
            2 -> standardValue[1]
            // A leading minus leaves an empty first piece, so "-95-95" splits to ["", "95", "95"]
            // and the max is the last piece, "95".
            3 -> standardValue[2]
            4 -> "-${standardValue[3]}"
            else -> ""
        }
    } catch (e : Exception){
        e.printStackTrace()
        ""
    }
}

val BasicDataStreamBean.min get(): String {
    val standardValue = standardvalue.replace(" ", "").split("-")
    return try {
        when(standardValue.size) {
            2 -> standardValue[0]
            3 -> "-${standardValue[1]}"
            // With both bounds negative, "-95--10" splits to ["", "95", "", "10"], giving min
            // "-95" (and max "-10").
            4 -> "-${standardValue[1]}"
            else -> ""
        }
    } catch (e : Exception){
        e.printStackTrace()
        ""
    }
}

// min ≤ 当前值 ≤ max  mainColor >>  diag_data_stream_show_text_value_normal
// 超出范围  warnColor >> diag_data_stream_show_text_value_warning
// 没有标准范围， 即为空  mainColor
fun BasicDataStreamBean.getNowValueColor(context: Context, min: Double, max: Double): Int {
    val mainColor =
        ContextCompat.getColor(context, R.color.diag_data_stream_show_text_value_normal)
    val warnColor =
        ContextCompat.getColor(context, R.color.diag_data_stream_show_text_value_warning)
    if ((value ?: "").isNumber() && !standardvalue.isNullOrEmpty()) {
        // Spaces are removed before parsing, and both bounds are inclusive: with min 10.0 and max
        // 20.0, a value of "25" gets warnColor.
        val nowValue = value.replace(" ", "").toDouble()
        if (min <= nowValue && nowValue <= max)
            return mainColor
        else return warnColor
    }
    return mainColor
}
