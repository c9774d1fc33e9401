// Stand-in for BRVAH 4.x (com.chad.library.adapter4) BaseQuickAdapter: a RecyclerView adapter over a list of items
// whose subclass creates and binds the view holders, with item and child click listeners.
package com.chad.library.adapter4

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseQuickAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    open var items: List<T> = emptyList()
) : RecyclerView.Adapter<VH>() {

    private var onItemClickListener: OnItemClickListener<T>? = null

    /** The view for an empty list, as setStateViewLayout makes it: kept, not shown (no caller enables it). */
    var stateView: View? = null

    fun setStateViewLayout(context: Context, @LayoutRes layoutResId: Int) {
        stateView = LayoutInflater.from(context).inflate(layoutResId, FrameLayout(context), false)
    }
    private val childClickListeners = SparseArray<OnItemChildClickListener<T>>()
    private var recyclerViewOrNull: RecyclerView? = null

    val recyclerView: RecyclerView
        get() = checkNotNull(recyclerViewOrNull) { "The adapter is not attached to a RecyclerView" }

    val context: Context
        get() = recyclerView.context

    protected abstract fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH

    protected abstract fun onBindViewHolder(holder: VH, position: Int, item: T?)

    protected open fun onBindViewHolder(holder: VH, position: Int, item: T?, payloads: List<Any>) {
        onBindViewHolder(holder, position, item)
    }

    protected open fun getItemViewType(position: Int, list: List<T>): Int = 0

    /**
     * Counts only the items; BRVAH 4 returns one row, the state view, when that view is enabled
     * and the list is empty.
     */
    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = getItemViewType(position, items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = onCreateViewHolder(parent.context, parent, viewType)
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onClick(this, v, position)
        }
        for (i in 0 until childClickListeners.size()) {
            val listener = childClickListeners.valueAt(i)
            holder.itemView.findViewById<View>(childClickListeners.keyAt(i))?.setOnClickListener { v ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) listener.onItemClick(this, v, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, position, getItem(position))
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) onBindViewHolder(holder, position, getItem(position))
        else onBindViewHolder(holder, position, getItem(position), payloads)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewOrNull = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerViewOrNull = null
    }

    fun getItem(position: Int): T? = items.getOrNull(position)

    fun itemIndexOfFirst(item: T): Int = items.indexOfFirst { it == item }

    /** Shows list (a new list replaces the old one). */
    open fun submitList(list: List<T>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    private fun mutableItems(): MutableList<T> {
        val current = items
        return if (current is MutableList<T>) current else current.toMutableList().also { items = it }
    }

    fun add(data: T) {
        mutableItems().add(data)
        notifyItemInserted(items.size - 1)
    }

    fun addAll(collection: Collection<T>) {
        val start = items.size
        mutableItems().addAll(collection)
        notifyItemRangeInserted(start, collection.size)
    }

    fun removeAt(position: Int) {
        if (position >= items.size) return
        mutableItems().removeAt(position)
        notifyItemRemoved(position)
    }

    /** Removes the rows of range that exist. */
    fun removeAtRange(range: IntRange) {
        if (range.isEmpty() || range.first >= items.size) return
        val last = minOf(range.last, items.size - 1)
        val list = mutableItems()
        for (i in last downTo range.first) list.removeAt(i)
        notifyItemRangeRemoved(range.first, last - range.first + 1)
    }

    operator fun set(position: Int, data: T) {
        mutableItems()[position] = data
        notifyItemChanged(position)
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>?) = apply { onItemClickListener = listener }

    fun getOnItemClickListener(): OnItemClickListener<T>? = onItemClickListener

    fun addOnItemChildClickListener(id: Int, listener: OnItemChildClickListener<T>) = apply {
        childClickListeners.put(id, listener)
    }

    fun removeOnItemChildClickListener(id: Int) = apply { childClickListeners.remove(id) }

    fun interface OnItemClickListener<T : Any> {
        fun onClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int)
    }

    fun interface OnItemChildClickListener<T : Any> {
        fun onItemClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int)
    }
}
