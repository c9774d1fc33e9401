/*
 * Makes items of one view type, passed in as pinnedHeaderType, span the full row in grid and
 * staggered-grid RecyclerViews. An adapter forwards its onAttachedToRecyclerView call for
 * GridLayoutManager, and its per-holder onViewAttachedToWindow call for
 * StaggeredGridLayoutManager.
 */
package com.evtavo.thinkim.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

object FullSpanUtils {
    fun onAttachedToRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>, pinnedHeaderType: Int) {
        val layoutManager = recyclerView!!.layoutManager
        if (layoutManager != null && layoutManager is GridLayoutManager) {
            val gridLayoutManager = layoutManager as GridLayoutManager
            // The previous lookup is captured so that the other view types keep their own sizing;
            // with no lookup they fall back to a span of 1.
            val spanSizeLookup = gridLayoutManager.spanSizeLookup
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = adapter.getItemViewType(position)
                    // With a spanCount of 3, a header item takes all 3 columns.
                    if (type == pinnedHeaderType) return (layoutManager as GridLayoutManager).spanCount
                    return spanSizeLookup?.getSpanSize(position) ?: 1
                }
            }
        }
    }

    fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder, adapter: RecyclerView.Adapter<*>, pinnedHeaderType: Int) {
        val layoutParams = holder.itemView.layoutParams
        // Only staggered-grid layout params are changed; views in other layouts are left
        // untouched.
        if (layoutParams != null && layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val type = adapter.getItemViewType(holder.layoutPosition)
            // Setting the flag to false for every other type resets holders that were previously
            // used for a header.
            layoutParams.isFullSpan = type == pinnedHeaderType
        }
    }
}
