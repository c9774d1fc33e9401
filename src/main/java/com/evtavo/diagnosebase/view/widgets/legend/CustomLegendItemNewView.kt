/*
 * Shows a legend entry from an inflated layout: the latest sample's value with its unit, its
 * title, and a "(min-max)" range. The range comes from the sample's standard value when that holds
 * two numbers; otherwise it comes from the data passed in. The child views are looked up in
 * initView. That method runs from onFinishInflate only when the view is inflated from XML, so it
 * must be called by hand before setColor or setData in any other case.
 */
package com.evtavo.diagnosebase.view.widgets.legend

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.evtavo.diagnosebase.utils.extend.isNumber
import com.evtavo.tt.diagnosebases.R

class CustomLegendItemNewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private lateinit var titleTextView: TextView
    private lateinit var regionTextView: TextView
    private lateinit var valueTextView: TextView
    var max: Float = 0f
    var min: Float = 0f
    private lateinit var dotView: View

    init {
        // Passing this as the root attaches the layout's children directly under this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.custom_legend_item_new_view, this)
    }

    /**
     * If this has not run, setColor and setData fail because the lateinit views are not yet
     * assigned.
     */
    fun initView() {
        titleTextView = findViewById(R.id.title_tv)
        valueTextView = findViewById(R.id.value_tv)
        regionTextView = findViewById(R.id.range_tv)
        dotView = findViewById(R.id.dot_v)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    fun setColor(color: Int) {
        valueTextView.setTextColor(color)
        dotView.setBackgroundColor(color)
        invalidate()
    }

    @SuppressLint("SetTextI18n")
    fun setData(times: Int, data: ArrayList<BasicDataStreamBean>) {
        // The displayed value, unit, title and standard range all come from the last element, so
        // an empty list throws NoSuchElementException.
        val lastData = data.last()
        val unit = lastData.unit
        valueTextView.text = lastData.value + unit
        titleTextView.text = lastData.title
        // Use the standard "min,max" range if present, otherwise track the observed extremes
        val range = (lastData.standardvalue ?: "").split(",")
        // For example, "10,80" gives min 10 and max 80, while "" or "10," fall through to the
        // observed values.
        if (range.size == 2 && range[0].isNotEmpty() && range[1].isNotEmpty()) {
            this.min = range[0].toFloat()
            this.max = range[1].toFloat()
        } else {
            // Both bounds start at zero, so for the values 3, 7 and 5 the range is (0.0-7.0), and
            // min drops below zero only for a negative value.
            this.min = 0f
            this.max = 0f
            data.forEach { item ->
                if (item.value.replace(" ", "").isNumber()) {
                    if (item.value.toFloat() > this.max) {
                        this.max = item.value.toFloat()
                    }
                    if (item.value.toFloat() < this.min) {
                        this.min = item.value.toFloat()
                    }
                }
            }
        }
        // The floats print with a decimal point, for example "(10.0-80.0)".
        regionTextView.text = "(${this.min}-${this.max})"
    }
}
