/*
 * Turns a RecyclerView into a touch strip. An item touch listener claims every gesture, maps the
 * finger's position to the adapter position of the row under it, and reports each newly reached
 * row once. When the gesture ends, lastIndex resets, so touching the same row again reports it
 * again.
 */
package com.zenmeno.tpms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * The letter guide beside a vehicle or document list: touching or sliding over a letter row calls
 * onLetterChangedListener with that row's index, once per row reached.
 */
class LetterGuideRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Null means touches are still tracked but nobody is told.
     */
    var onLetterChangedListener: ((Int) -> Unit)? = null

    /**
     * Last row reported during the current gesture; NO_POSITION between gestures.
     */
    private var lastIndex = NO_POSITION

    /**
     * Renamed for the JVM because the property's own setter already has this signature.
     */
    @JvmName("setOnLetterChangedListenerFunction")
    fun setOnLetterChangedListener(listener: (Int) -> Unit) {
        onLetterChangedListener = listener
    }

    init {
        addOnItemTouchListener(object : SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                onLetterTouched(e)
                // Returning true claims the gesture. The DOWN is handled here, and later events of
                // the gesture go to onTouchEvent.
                return true
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                onLetterTouched(e)
            }
        })
    }

    private fun onLetterTouched(e: MotionEvent) {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // A finger over a gap or outside any row changes nothing, and lastIndex is kept.
                val child = findChildViewUnder(e.x, e.y) ?: return
                val index = getChildAdapterPosition(child)
                // Sliding over rows 3, 3, 4, 3 reports 3, 4, 3.
                if (index != NO_POSITION && index != lastIndex) {
                    lastIndex = index
                    onLetterChangedListener?.invoke(index)
                }
            }
            else -> lastIndex = NO_POSITION
        }
    }
}
