/*
 * Draws a legend entry built entirely in code. A row holds a weighted column, with the value text
 * above a dot and title, followed by the range text; around it, onDraw strokes a rounded outline
 * in the current colour. setColor stores that colour, applies it to the value text and the dot,
 * and redraws. setData shows the latest sample and widens min and max, which persist across calls,
 * so the range grows over successive updates.
 */
package com.evtavo.diagnosebase.view.widgets.legend

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.evtavo.diagnosebase.utils.extend.isNumber

class CustomLegendItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val titleTextView: TextView
    private val valueTextView: TextView
    private var regionTextView: TextView
    var max: Float = 0f
    var min: Float = 0f
    /**
     * Read by onDraw on every draw; this value replaces the paint's own initial colour.
     */
    private var color: Int = Color.RED
    private var backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 2f
        style = Paint.Style.STROKE
        color = Color.RED
    }
    private var backgroundRect = RectF()
    private var dotView: DotView

    init {
        setPadding(5, 5, 5, 5)
        // The text sizes use raw pixels, so they do not scale with screen density.
        valueTextView = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f) }
        titleTextView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f)
            setTextColor(Color.BLACK)
        }
        regionTextView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f)
            setTextColor(Color.BLACK)
        }
        // Giving the view a background drawable, even a transparent one, clears the view group's
        // default will-not-draw state, so onDraw runs and the outline appears.
        setBackgroundColor(Color.TRANSPARENT)
        dotView = DotView(context)
        this.orientation = HORIZONTAL
        this.gravity = Gravity.CENTER_VERTICAL
        val innerLinearLayout = LinearLayout(context).apply {
            this.orientation = VERTICAL
            addView(valueTextView)
        }
        val horLinearLayout = LinearLayout(context).apply {
            this.orientation = HORIZONTAL
            this.gravity = Gravity.CENTER_VERTICAL
            addView(dotView)
            addView(titleTextView)
        }
        (dotView.layoutParams as LayoutParams).apply {
            width = 10; height = 10; marginEnd = 3
        }
        innerLinearLayout.addView(horLinearLayout)
        this.addView(innerLinearLayout)
        (innerLinearLayout.layoutParams as LayoutParams).apply {
            // A zero width with weight 1 lets the column take whatever width the range text
            // leaves.
            width = 0; weight = 1f;
        }
        this.addView(regionTextView)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        backgroundPaint.color = color
        // The 1px inset centres the 2px stroke on the line, so it covers pixels 0 to 2 and stays
        // inside the bounds.
        backgroundRect.apply {
            left = 1f
            top = 1f
            right = (measuredWidth - 1).toFloat()
            bottom = (measuredHeight - 1).toFloat()
        }
        canvas.drawRoundRect(backgroundRect, 6f, 6f, backgroundPaint)
    }

    fun setColor(color: Int) {
        this.color = color
        // The background is re-set to transparent, which keeps a drawable present and so keeps
        // onDraw running.
        setBackgroundColor(Color.TRANSPARENT)
        valueTextView.setTextColor(color)
        dotView.setColor(color)
        invalidate()
    }

    @SuppressLint("SetTextI18n")
    fun setData(times: Int, data: ArrayList<BasicDataStreamBean>) {
        // The last element is used, so an empty list throws NoSuchElementException.
        val lastData = data.last()
        val unit = lastData.unit
        valueTextView.text = lastData.value + unit
        titleTextView.text = lastData.title

        // min and max are never reset and both begin at 0. For example, a value of 12 gives 0-12,
        // a later 8 leaves it unchanged, and a later -3 sets min to -3.
        if (lastData.value.replace(" ", "").isNumber()) {
            if (lastData.value.toFloat() > this.max) {
                this.max = lastData.value.toFloat()
            }
            if (lastData.value.toFloat() < this.min) {
                this.min = lastData.value.toFloat()
            }
        }
        // With the unit "V", this prints something like "0.0V-12.0V".
        regionTextView.text = "${this.min}${unit}-${this.max}${unit}"
    }
}
