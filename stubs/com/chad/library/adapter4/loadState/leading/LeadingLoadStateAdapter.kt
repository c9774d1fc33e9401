// Stand-in for BRVAH 4.x (com.chad.library.adapter4) LeadingLoadStateAdapter: the load-earlier row before a list; when
// it comes into view it asks its listener for the previous page.
package com.chad.library.adapter4.loadState.leading

import androidx.recyclerview.widget.RecyclerView
import app.loadstate.leading.LeadingListenerValidator
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.LoadStateAdapter

abstract class LeadingLoadStateAdapter<VH : RecyclerView.ViewHolder> : LoadStateAdapter<VH>() {
    var onLeadingListener: OnLeadingListener? = null
        private set

    fun setOnLeadingListener(listener: OnLeadingListener?) = apply { onLeadingListener = listener }

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean =
        loadState is LoadState.Loading || (loadState is LoadState.NotLoading && !loadState.endOfPaginationReached)

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        val state = loadState
        if (state is LoadState.NotLoading && !state.endOfPaginationReached && onLeadingListener?.isAllowLoading() == true) {
            recyclerView?.post { invokeLoad() }
        }
    }

    fun invokeLoad() {
        loadState = LoadState.Loading
        onLeadingListener?.onLoad()
    }

    interface OnLeadingListener {
        fun onLoad()

        fun isAllowLoading(): Boolean = LeadingListenerValidator.isAllowed(this)
    }
}
