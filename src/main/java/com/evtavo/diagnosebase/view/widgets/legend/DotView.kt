/*
 * Draws a filled anti-aliased circle whose diameter is the measured width, red until setColor
 * changes it; setColor triggers a redraw.
 */
package com.evtavo.diagnosebase.view.widgets.legend

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class DotView : View {
    private var radius: Float = 0F
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ){
        paint.color = Color.RED
        paint.style = Paint.Style.FILL
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(radius, radius, radius, paint)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The radius is half the measured width, and the center sits at (radius, radius), so the
        // circle touches the left and top edges; height is ignored, so a view shorter than it is
        // wide clips the dot.
        radius = MeasureSpec.getSize(widthMeasureSpec) / 2f
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }
}
