// Stand-in for drake BRV (com.drake.brv), which no registry serves: RecyclerView set-up helpers.
package com.drake.brv.utils

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

/** The BindingAdapter of this list (fails if it has none). */
val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView without BindingAdapter")

var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }

@JvmName("assignModels")
fun RecyclerView.setModels(models: List<Any?>?) {
    bindingAdapter.models = models
}

val RecyclerView.mutable: MutableList<Any?> get() = bindingAdapter.mutable

fun RecyclerView.addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) =
    bindingAdapter.addModels(models, animation, index)

fun RecyclerView.setDifferModels(models: List<Any?>?, detectMoves: Boolean = true, commitCallback: Runnable? = null) =
    bindingAdapter.setDifferModels(models, detectMoves, commitCallback)

/** Gives this list a BindingAdapter configured by [block]. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.context = context
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

/**
 * BRV builds its hover layout managers in linear and grid, and those keep hover headers pinned.
 * This stub builds a plain LinearLayoutManager or GridLayoutManager, so no header stays pinned.
 */
fun RecyclerView.linear(
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true,
    stackFromEnd: Boolean = false,
): RecyclerView {
    layoutManager = object : LinearLayoutManager(context, orientation, reverseLayout) {
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
    }.apply { this.stackFromEnd = stackFromEnd }
    return this
}

fun RecyclerView.grid(
    spanCount: Int = 1,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true,
): RecyclerView {
    layoutManager = object : GridLayoutManager(context, spanCount, orientation, reverseLayout) {
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
    }
    return this
}

fun RecyclerView.staggered(
    spanCount: Int,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true,
): RecyclerView {
    layoutManager = object : StaggeredGridLayoutManager(spanCount, orientation) {
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
    }.apply { this.reverseLayout = reverseLayout }
    return this
}

fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    addItemDecoration(DefaultDecoration(context).apply(block))
    return this
}

fun RecyclerView.divider(
    @DrawableRes drawable: Int,
    orientation: DividerOrientation = DividerOrientation.HORIZONTAL,
): RecyclerView = divider {
    this.orientation = orientation
    setDrawable(drawable)
}

/** Plain space of [space] px between the items. */
fun RecyclerView.dividerSpace(
    space: Int,
    orientation: DividerOrientation = DividerOrientation.HORIZONTAL,
): RecyclerView = divider {
    this.orientation = orientation
    setDivider(space)
}
