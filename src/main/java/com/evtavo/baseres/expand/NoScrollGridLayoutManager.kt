/*
 * Builds a grid that cannot scroll along its own orientation. The base class only scrolls along
 * that orientation, so in effect neither axis scrolls and the grid lays out all of its items.
 */
package com.evtavo.baseres.expand

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NoScrollGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : GridLayoutManager(
    context,
    spanCount,
    orientation,
    reverseLayout
) {

    override fun canScrollHorizontally(): Boolean {
        return orientation != HORIZONTAL && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return orientation != VERTICAL && super.canScrollVertically()
    }
}
