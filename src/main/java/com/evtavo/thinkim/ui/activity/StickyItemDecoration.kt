package com.evtavo.thinkim.ui.activity

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.evtavo.thinkim.ui.widget.StickyHeadContainer

/**
 * Keeps the header container showing the title row (rows of stickyType) above the first
 * visible row; as the next title row reaches the header, the header is pushed up by the overlap.
 */
class StickyItemDecoration(
    private val container: StickyHeadContainer,
    private val stickyType: Int,
) : RecyclerView.ItemDecoration() {

    private var listener: StickyHeadContainer.OnStickyChangeListener? = null

    fun setOnStickyChangeListener(listener: StickyHeadContainer.OnStickyChangeListener?) {
        this.listener = listener
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val first = parent.getChildAt(0)?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        if (first == RecyclerView.NO_POSITION) return
        val title = (first downTo 0).firstOrNull { adapter.getItemViewType(it) == stickyType }
        if (title == null) {
            listener?.onInVisible()
            return
        }
        container.onDataChange(title)
        var offset = 0
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) == stickyType) {
                if (child.top < container.height) offset = child.top - container.height
                break
            }
        }
        listener?.onScrollable(offset)
    }
}
