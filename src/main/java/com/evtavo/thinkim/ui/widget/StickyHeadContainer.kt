package com.evtavo.thinkim.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The header pinned over a list (the current day's title): the decoration tells it which title
 * row it shows (the data callback fills it) and pushes it up as the next title comes.
 */
class StickyHeadContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface DataCallback {
        fun onDataChange(pos: Int)
    }

    interface OnStickyChangeListener {
        fun onScrollable(offset: Int)
        fun onInVisible()
    }

    private var dataCallback: DataCallback? = null
    private var dataPosition = -1

    fun setDataCallback(callback: DataCallback?) {
        dataCallback = callback
    }

    /** Shows the title row at pos (the callback is told only when it changes). */
    fun onDataChange(pos: Int) {
        if (pos != dataPosition) {
            dataPosition = pos
            dataCallback?.onDataChange(pos)
        }
    }

    fun scrollChild(offset: Int) {
        for (i in 0 until childCount) getChildAt(i).translationY = offset.toFloat()
    }

    fun reset() {
        dataPosition = -1
        scrollChild(0)
    }
}
