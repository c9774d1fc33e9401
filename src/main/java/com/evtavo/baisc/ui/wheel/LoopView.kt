/*
 * Draws a vertical wheel of text rows and lets a drag pick one. totalScrollY is the single scroll
 * state: item i sits in the middle when it equals i times itemHeight, every row is drawn offset by
 * it, and currentPassItem rounds it to an index. Dragging moves it within bounds and notifies the
 * listener; release or cancel snaps it to a whole item and reports the idle state.
 */
package com.evtavo.baisc.ui.wheel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A wheel picker: the items in a column, the selected one in the middle between two lines; a drag scrolls them and
 * on release the wheel settles on the item nearest the middle.
 */
class LoopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val items = ArrayList<String>()
    private val density = resources.displayMetrics.density
    private val itemHeight = 40 * density
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 16 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    private val linePaint = Paint().apply { color = Color.LTGRAY; strokeWidth = density }
    private var listener: OnItemScrollListener? = null
    private var totalScrollY = 0f
    private var lastY = 0f
    private var scrollState = SCROLL_STATE_IDLE

    /** The index of the item in the middle. */
    var selectedItem = 0
        private set

    fun setItems(list: List<String>) {
        items.clear()
        items.addAll(list)
        // Re-clamps the kept selection to the new list, so selecting 7 and then setting three
        // items moves the selection to 2.
        setCurrentPosition(selectedItem)
    }

    fun setCurrentPosition(position: Int) {
        // An empty list forces 0; otherwise an out-of-range position is pulled to the nearest end.
        selectedItem = if (items.isEmpty()) 0 else position.coerceIn(0, items.size - 1)
        totalScrollY = selectedItem * itemHeight
        invalidate()
    }

    fun setTypeface(typeface: Typeface) {
        textPaint.typeface = typeface
        invalidate()
    }

    fun setOnItemScrollListener(listener: OnItemScrollListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for five rows of height: at density 2, an itemHeight of 80 pixels gives 400, within
        // the parent's limit.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((itemHeight * VISIBLE_ITEMS).roundToInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val middle = height / 2f
        canvas.drawLine(0f, middle - itemHeight / 2, width.toFloat(), middle - itemHeight / 2, linePaint)
        canvas.drawLine(0f, middle + itemHeight / 2, width.toFloat(), middle + itemHeight / 2, linePaint)
        // Half of ascent plus descent is the offset from the baseline to the text's vertical
        // center, so subtracting it centers each label on its row's y.
        val baseline = (textPaint.descent() + textPaint.ascent()) / 2
        items.forEachIndexed { index, item ->
            val y = middle + index * itemHeight - totalScrollY
            // Rows more than one itemHeight above or below the view are skipped.
            if (y > -itemHeight && y < height + itemHeight) {
                textPaint.color = if (index == currentPassItem()) Color.BLACK else Color.GRAY
                canvas.drawText(item, width / 2f, y - baseline, textPaint)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                // Keeps a scrolling parent from taking over the gesture once it starts here.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                changeState(SCROLL_STATE_DRAGGING)
                // Moving the finger up grows totalScrollY and brings later items to the middle;
                // the clamp stops at the first and last item.
                totalScrollY = (totalScrollY + lastY - event.y).coerceIn(0f, (items.size - 1) * itemHeight)
                lastY = event.y
                listener?.onItemScrolling(this, currentPassItem(), scrollState, totalScrollY.toInt())
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Snapping before the state change means the idle callback reports the settled
                // index and offset.
                setCurrentPosition(currentPassItem())
                changeState(SCROLL_STATE_IDLE)
            }
        }
        return true
    }

    /**
     * With itemHeight 80, a scroll of 190 gives 2.375 and index 2, while 210 gives 2.625 and index
     * 3.
     */
    private fun currentPassItem() = (totalScrollY / itemHeight).roundToInt().coerceIn(0, maxOf(items.size - 1, 0))

    private fun changeState(state: Int) {
        if (state != scrollState) {
            val old = scrollState
            scrollState = state
            listener?.onItemScrollStateChanged(this, currentPassItem(), old, state, totalScrollY.toInt())
        }
    }

    private companion object {
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_DRAGGING = 1
        const val VISIBLE_ITEMS = 5
    }
}
