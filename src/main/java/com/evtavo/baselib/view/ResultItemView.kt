/*
 * Shows one result row made of a title, a value and an optional divider, inflated into this
 * vertical LinearLayout. The title, content and divider visibility come from XML attributes read
 * once during construction. setContentValue then updates only the value text at runtime.
 */
package com.evtavo.baselib.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renvenix.baselib.R

class ResultItemView(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * This property initializer runs before the init block, so the child views exist when
     * getAttributeSet looks them up.
     */
    private val inflate = View.inflate(context, R.layout.l_result_item, this)
    private lateinit var tv_value: TextView
    private lateinit var tv_content_title: TextView
    private lateinit var v_line: View

    init {
        orientation = VERTICAL
        getAttributeSet(attrs)
    }


    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel: 10 dp at density 2.75
     * gives 27.5 + 0.5 = 28.
     */
    private fun dp2px(context: Context, dpValue: Float): Int {
        val scale: Float = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    private fun getAttributeSet(attrs: AttributeSet?) {
        tv_content_title = inflate.findViewById(R.id.tv_content_title)
        tv_value = inflate.findViewById(R.id.tv_value)
        v_line = inflate.findViewById(R.id.v_line)

        // With null attrs, the views keep whatever text and visibility the inflated layout gives
        // them.
        if (attrs != null) {
            val ta: TypedArray = resources
                .obtainAttributes(attrs, R.styleable.ResultItemView)
            val itemTitle = ta.getString(R.styleable.ResultItemView_riv_title)
            val itemContent = ta.getString(R.styleable.ResultItemView_riv_content)
            // The divider defaults to visible when riv_show_line is absent, and a missing title or
            // content becomes an empty string.
            val showLine = ta.getBoolean(R.styleable.ResultItemView_riv_show_line, true)
            // Every value is read before recycle, because the TypedArray must not be used
            // afterwards.
            ta.recycle()
            tv_content_title.text = itemTitle ?: ""
            tv_value.text = itemContent ?: ""
            if (showLine) {
                v_line.visibility = View.VISIBLE
            } else {
                v_line.visibility = View.GONE
            }
        }

    }

    fun setContentValue(value: String) {
        tv_value.text = value
    }
}
