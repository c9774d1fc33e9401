// Stand-in for gzu-liyujiang AndroidPicker WheelView (not served): a wheel that shows its items as text, the
// current one in the middle between two indicator lines; a drag of one row height moves one item, a tap above or
// below the middle moves to the item there, and each move is reported as a selection.
package com.github.gzuliyujiang.wheelview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter

open class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var formatter: WheelFormatter? = null
    private var currentPosition = 0
    private var downY = 0f

    var data: List<*> = emptyList<Any>()
        set(value) {
            field = value
            currentPosition = defaultPosition.coerceIn(0, maxOf(0, value.size - 1))
            invalidate()
        }
    var defaultPosition = 0
        set(value) {
            field = value
            if (value in data.indices) currentPosition = value
            invalidate()
        }
    var indicatorColor = Color.LTGRAY
    var selectedTextColor = Color.BLACK
    var textColor = Color.GRAY
    var textSize = 40f
    var onWheelChangedListener: OnWheelChangedListener? = null

    /** Rows shown: the current item and two on each side. */
    private val visibleRows = 5

    fun setFormatter(formatter: WheelFormatter?) {
        this.formatter = formatter
        invalidate()
    }

    fun getCurrentPosition(): Int = currentPosition

    fun formatItem(item: Any?): String = item?.let { formatter?.formatItem(it) ?: it.toString() } ?: ""

    /** Moves to [position] (kept inside the data) and reports it. */
    fun setSelectedPosition(position: Int) {
        if (data.isEmpty()) return
        val p = position.coerceIn(0, data.size - 1)
        if (p != currentPosition) {
            currentPosition = p
            invalidate()
            onWheelChangedListener?.onWheelSelected(this, p)
        }
    }

    private fun rowHeight(): Float = textSize * 2

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = resolveSize((rowHeight() * visibleRows).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), h)
    }

    override fun onDraw(canvas: Canvas) {
        val row = rowHeight()
        val cy = height / 2f
        paint.color = indicatorColor
        canvas.drawLine(0f, cy - row / 2, width.toFloat(), cy - row / 2, paint)
        canvas.drawLine(0f, cy + row / 2, width.toFloat(), cy + row / 2, paint)
        paint.textSize = textSize
        for (offset in -visibleRows / 2..visibleRows / 2) {
            val item = data.getOrNull(currentPosition + offset) ?: continue
            paint.color = if (offset == 0) selectedTextColor else textColor
            canvas.drawText(formatItem(item), width / 2f, cy + offset * row + textSize / 3, paint)
        }
    }

    /**
     * The wheel moves by whole rows only when the finger is released, with no fling, scroll
     * animation or cyclic wrap. The library's WheelView scrolls while the finger moves.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                onWheelChangedListener?.onWheelScrollStateChanged(this, 1)
            }
            MotionEvent.ACTION_UP -> {
                val moved = downY - event.y
                val rows = if (Math.abs(moved) >= rowHeight()) (moved / rowHeight()).toInt()
                else ((event.y - height / 2f) / rowHeight()).let { Math.round(it) }
                onWheelChangedListener?.onWheelScrolled(this, rows)
                setSelectedPosition(currentPosition + rows)
                onWheelChangedListener?.onWheelScrollStateChanged(this, 0)
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
