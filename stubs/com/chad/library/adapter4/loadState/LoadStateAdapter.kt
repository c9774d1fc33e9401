// Stand-in for BRVAH 4.x (com.chad.library.adapter4) LoadStateAdapter: a one-row adapter shown while its loadState
// calls for a row.
package com.chad.library.adapter4.loadState

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class LoadStateAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    var recyclerView: RecyclerView? = null
        private set

    var loadState: LoadState = LoadState.None
        set(value) {
            // This stub's NotLoading lacks equals, so an equal new NotLoading still rebinds row 0;
            // BRVAH compares it by its flag and stops here.
            if (field == value) return
            val had = displayLoadStateAsItem(field)
            val has = displayLoadStateAsItem(value)
            field = value
            when {
                had && !has -> notifyItemRemoved(0)
                !had && has -> notifyItemInserted(0)
                had && has -> notifyItemChanged(0)
            }
        }

    abstract fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): VH

    abstract fun onBindViewHolder(holder: VH, loadState: LoadState)

    open fun displayLoadStateAsItem(loadState: LoadState): Boolean = loadState is LoadState.Loading || loadState is LoadState.Error

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateViewHolder(parent, loadState)

    final override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, loadState)

    final override fun getItemCount(): Int = if (displayLoadStateAsItem(loadState)) 1 else 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }
}
