/*
 * Draws a filled circle that fills the smaller side of the view, with short text such as a count
 * centred on it. Colour, text size and initial text come from resource defaults, and XML
 * attributes can override them. setNumber swaps the text and redraws.
 */
package com.evtavo.baseres.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evtavo.tt.baseres.R

class RedDotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var dotColor = ContextCompat.getColor(context, R.color.theme_red)
    private var dotSize = context.resources.getDimension(R.dimen.sp_10)
    private var offset = context.resources.getDimension(R.dimen.dp_3)
    private var text = "1"
    private var paintText = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.color = ContextCompat.getColor(context, R.color.theme_red)
        paint.style = Paint.Style.FILL

        paintText.apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.white)
            // Set again after the attributes are read, so an XML text size wins.
            textSize = dotSize
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }

        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.RedDotView)
            dotColor = ta.getColor(R.styleable.RedDotView_dotColor, dotColor)
            dotSize = ta.getDimension(R.styleable.RedDotView_dotTextsize, dotSize)
            text = ta.getString(R.styleable.RedDotView_dotNumber) ?: text
            ta.recycle()
        }
        // Applied after reading the attributes so XML values replace the resource defaults.
        paint.color = dotColor
        paintText.textSize = dotSize
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 使用View的宽高，而不是内部定义的赞圆大小
        val centerX = width / 2f
        val centerY = height / 2f

        val fontMetrics = paintText.fontMetrics
        // Centres the text vertically. Ascent is negative, so subtracting half of ascent plus
        // descent puts the baseline below the centre. For example, ascent -10 and descent 3 give
        // baseY = centerY + 3.5.
        val baseY = centerY - (fontMetrics.ascent + fontMetrics.descent) / 2

        // Half the smaller side, so a 30x20 view gives radius 10; dotSize sets only the text size,
        // never the circle.
        val radius = (Math.min(width, height) / 2f)

        canvas.drawCircle(width / 2f, height / 2f, radius, paint)

        canvas.drawText(text, centerX, baseY, paintText)
    }

    /**
     * Only the text changes; the view's size stays as laid out.
     */
    fun setNumber(number: String) {
        text = number
        invalidate()
    }
}
