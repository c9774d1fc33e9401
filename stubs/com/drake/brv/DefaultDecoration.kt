// Stand-in for drake BRV (com.drake.brv), which no registry serves: dividers between the items of a RecyclerView
// (a drawable, a color or plain space), for linear and grid lists.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.annotaion.DividerOrientation

open class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /** HORIZONTAL: lines between rows of a vertical list; VERTICAL: between columns; GRID: both. */
    var orientation = DividerOrientation.HORIZONTAL
    /** A divider before the first item. */
    var startVisible = false
    /** A divider after the last item. */
    var endVisible = false
    /** Both of the above. */
    var includeVisible
        get() = startVisible && endVisible
        set(value) {
            startVisible = value
            endVisible = value
        }

    private var size = 1
    private var drawable: Drawable? = null
    private var marginStart = 0
    private var marginEnd = 0

    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density).toInt() else width
    }

    fun setDrawable(@DrawableRes drawableRes: Int) {
        setDrawable(ContextCompat.getDrawable(context, drawableRes)!!)
    }

    fun setDrawable(drawable: Drawable) {
        this.drawable = drawable
        val s = if (orientation == DividerOrientation.VERTICAL) drawable.intrinsicWidth else drawable.intrinsicHeight
        if (s > 0) size = s
    }

    fun setColor(@ColorInt color: Int) {
        drawable = ColorDrawable(color)
    }

    fun setColorRes(colorRes: Int) = setColor(ContextCompat.getColor(context, colorRes))

    fun setMargin(start: Int = 0, end: Int = 0, dp: Boolean = false) {
        val d = if (dp) context.resources.displayMetrics.density else 1f
        marginStart = (start * d).toInt()
        marginEnd = (end * d).toInt()
    }

    private fun spanCount(parent: RecyclerView) = when (val lm = parent.layoutManager) {
        is GridLayoutManager -> lm.spanCount
        is StaggeredGridLayoutManager -> lm.spanCount
        else -> 1
    }

    private fun vertical(parent: RecyclerView) = when (val lm = parent.layoutManager) {
        is LinearLayoutManager -> lm.orientation == RecyclerView.VERTICAL
        is StaggeredGridLayoutManager -> lm.orientation == RecyclerView.VERTICAL
        else -> true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val span = spanCount(parent)
        val v = vertical(parent)
        val horizontalLines = orientation != DividerOrientation.VERTICAL
        val verticalLines = orientation != DividerOrientation.HORIZONTAL
        // main axis: the scrolling direction; cross axis: the spans
        val main = position / span
        val cross = position % span
        val lastMain = (count - 1) / span
        var mainStart = 0; var mainEnd = 0; var crossStart = 0; var crossEnd = 0
        if (if (v) horizontalLines else verticalLines) {
            if (main == 0 && startVisible) mainStart = size
            if (main < lastMain || endVisible) mainEnd = size
        }
        if ((if (v) verticalLines else horizontalLines) && span > 1) {
            // the gaps are spread so that every span keeps the same width
            if (includeVisible) {
                crossStart = size - cross * size / span
                crossEnd = (cross + 1) * size / span
            } else {
                crossStart = cross * size / span
                crossEnd = size - (cross + 1) * size / span
            }
        }
        if (v) outRect.set(crossStart, mainStart, crossEnd, mainEnd) else outRect.set(mainStart, crossStart, mainEnd, crossEnd)
    }

    /**
     * This stub draws a line below or to the right of every child, the last one included, and none
     * before the first, whatever startVisible and endVisible say. BRV draws only at the edges
     * those flags allow.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation != DividerOrientation.VERTICAL) {
                val top = child.bottom + params.bottomMargin
                d.setBounds(child.left + marginStart, top, child.right - marginEnd, top + size)
                d.draw(canvas)
            }
            if (orientation != DividerOrientation.HORIZONTAL) {
                val left = child.right + params.rightMargin
                d.setBounds(left, child.top + marginStart, left + size, child.bottom - marginEnd)
                d.draw(canvas)
            }
        }
    }
}
