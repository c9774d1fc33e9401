/*
 * A LinearLayoutManager whose smooth scrolls run at a fixed speed per pixel that scales with
 * screen density. Both constructors only pass their arguments to the parent.
 */
package com.evtavo.thinkim.ui

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SmoothScrollLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) :
            super(context, orientation, reverseLayout)

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        //Smooth Scroller
        val linearSmoothScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(recyclerView?.context) {
                // The result is milliseconds per pixel. At 480 dpi, 10/480 is about 0.021 ms, so
                // 960 px takes about 20 ms. A smaller numerator scrolls faster.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) =
                    10f / displayMetrics.densityDpi
            }
        linearSmoothScroller.targetPosition = position
        // Starting a new scroller stops any smooth scroll still running.
        startSmoothScroll(linearSmoothScroller)
    }

}
