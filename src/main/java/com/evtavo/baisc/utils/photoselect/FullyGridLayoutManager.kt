package com.evtavo.baisc.utils.photoselect

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid that measures all its rows, so a RecyclerView inside a scrolling parent wraps its whole content.
 */
class FullyGridLayoutManager(
    context: Context?,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {
    override fun isAutoMeasureEnabled(): Boolean = true
}
