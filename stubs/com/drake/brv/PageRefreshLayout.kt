// Stand-in for drake BRV (com.drake.brv), which no registry serves: a SmartRefreshLayout (the served kernel) that
// pages: index counts pages from startIndex, onRefresh/onLoadMore load them, addData appends a page to the list; its
// content sits in a StateLayout, which showContent/showEmpty switch.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    /** The page to load next (startIndex on refresh). */
    var index = startIndex

    /** Loading more starts when this many items are left below the last shown one (-1: never early). */
    var preloadIndex = PageRefreshLayout.preloadIndex

    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshListener {
            index = startIndex
            onRefresh?.invoke(this)
        }
        setOnLoadMoreListener {
            (onLoadMore ?: onRefresh)?.invoke(this)
        }
    }

    private val state = StateLayout(context)

    /** Puts the content (the child that is no header or footer; none: an empty one) into the state layout. */
    override fun onFinishInflate() {
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent }
        if (content != null) {
            val at = indexOfChild(content)
            val params = content.layoutParams
            removeView(content)
            state.addView(content)
            addView(state, at, params)
        } else {
            addView(state, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        super.onFinishInflate()
    }

    fun showContent() = state.showContent()

    fun showEmpty() = state.showEmpty()

    fun onRefresh(block: PageRefreshLayout.() -> Unit) = apply { onRefresh = block }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit) = apply { onLoadMore = block }

    /** Loads the first page again (without the pull animation). */
    fun refresh() {
        index = startIndex
        onRefresh?.invoke(this)
    }

    /** Shows one loaded page: replaces the models on the first page, appends later ones, and finishes. */
    fun addData(
        data: List<Any?>?,
        adapter: RecyclerView.Adapter<*>? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.() -> Boolean = { true },
    ) {
        val target = (adapter ?: findRecycler()?.bindingAdapter) as BindingAdapter
        if (index == startIndex) target.models = data else target.addModels(data)
        val more = !isEmpty() && target.hasMore()
        index++
        finish(true, more)
    }

    /** Ends the refresh or load-more under way; hasMore false shows that no more data follows. */
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        if (isRefreshing) finishRefresh(success) else if (isLoading) finishLoadMore(0, success, !hasMore)
        setNoMoreData(!hasMore)
    }

    private fun findRecycler(): RecyclerView? {
        for (i in 0 until childCount) (getChildAt(i) as? RecyclerView)?.let { return it }
        return null
    }

    companion object {
        /** The first page index of every PageRefreshLayout. */
        var startIndex = 1

        /** The default preloadIndex of new layouts. */
        var preloadIndex = 3
    }
}
