// Stand-in for BRVAH 4.x (com.chad.library.adapter4) DefaultTrailingLoadStateAdapter: a text row that shows the
// load-more state; tapping it retries after a failure or loads when auto-load is off.
package com.chad.library.adapter4.loadState.trailing

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.loadstate.trailing.TrailingRetryClickListener
import com.chad.library.adapter4.loadState.LoadState

class DefaultTrailingLoadStateAdapter(isLoadEndDisplay: Boolean = true) :
    TrailingLoadStateAdapter<DefaultTrailingLoadStateAdapter.TrailingLoadStateVH>(isLoadEndDisplay) {

    class TrailingLoadStateVH(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * This stub builds a plain padded TextView with fixed English text; BRVAH's default row
     * inflates its own layout with a progress bar and string resources.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): TrailingLoadStateVH {
        val view = TextView(parent.context)
        val pad = (16 * parent.resources.displayMetrics.density).toInt()
        view.setPadding(pad, pad, pad, pad)
        view.gravity = Gravity.CENTER
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return TrailingLoadStateVH(view)
    }

    override fun onBindViewHolder(holder: TrailingLoadStateVH, loadState: LoadState) {
        holder.textView.text = when (loadState) {
            is LoadState.Loading -> "Loading..."
            is LoadState.Error -> "Load failed, tap to retry"
            is LoadState.NotLoading -> if (loadState.endOfPaginationReached) "No more data" else "Load more"
            else -> ""
        }
        holder.textView.setOnClickListener(
            when (loadState) {
                is LoadState.Error -> TrailingRetryClickListener(this, 0)
                is LoadState.NotLoading -> if (loadState.endOfPaginationReached) null else TrailingRetryClickListener(this, 1)
                else -> null
            }
        )
    }
}
