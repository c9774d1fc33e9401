package com.evtavo.baisc.utils.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A thin scroll indicator under a horizontally scrolling list: the slider's length and place follow
 * the part of the list that is in view.
 */
class SmartScrollBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var scrollView: RecyclerView? = null
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val sliderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val rect = RectF()

    /** Follows the scrolling of the given list from now on. */
    fun bindScrollView(view: RecyclerView) {
        scrollView = view
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = invalidate()
        })
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        val list = scrollView ?: return
        val range = list.computeHorizontalScrollRange()
        if (range <= 0) return
        val extent = list.computeHorizontalScrollExtent()
        val offset = list.computeHorizontalScrollOffset()
        // the whole list in view fills the track
        val left = width * offset.toFloat() / range
        val length = width * minOf(1f, extent.toFloat() / range)
        rect.set(left, 0f, left + length, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, sliderPaint)
    }
}
