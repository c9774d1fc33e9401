// Stand-in for BRVAH 4.x (com.chad.library.adapter4) TrailingLoadStateAdapter: the load-more row after a list; when it
// comes into view it asks its listener for the next page.
package com.chad.library.adapter4.loadState.trailing

import androidx.recyclerview.widget.RecyclerView
import app.loadstate.trailing.TrailingListenerValidator
import app.loadstate.trailing.TrailingLoadStateRunnable
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.LoadStateAdapter

abstract class TrailingLoadStateAdapter<VH : RecyclerView.ViewHolder>(val isLoadEndDisplay: Boolean = true) :
    LoadStateAdapter<VH>() {

    var onTrailingListener: OnTrailingListener? = null
        private set

    var isAutoLoadMore = true

    fun setOnLoadMoreListener(listener: OnTrailingListener?) = apply { onTrailingListener = listener }

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean =
        super.displayLoadStateAsItem(loadState) ||
            (loadState is LoadState.NotLoading && (!loadState.endOfPaginationReached || isLoadEndDisplay))

    /**
     * This stub starts loading only when the row attaches; BRVAH 4 also starts it early, per its
     * preloadSize, as rows near the end bind.
     */
    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        val state = loadState
        if (isAutoLoadMore && state is LoadState.NotLoading && !state.endOfPaginationReached &&
            onTrailingListener?.isAllowLoading() == true
        ) {
            recyclerView?.post(TrailingLoadStateRunnable(this, 0))
        }
    }

    fun invokeLoadMore() {
        loadState = LoadState.Loading
        onTrailingListener?.onLoad()
    }

    fun invokeFailRetry() {
        loadState = LoadState.Loading
        onTrailingListener?.onFailRetry()
    }

    interface OnTrailingListener {
        fun onLoad()

        fun onFailRetry()

        fun isAllowLoading(): Boolean = TrailingListenerValidator.isAllowed(this)
    }
}
