// Stand-in for BRVAH 4.x (com.chad.library.adapter4) BaseMultiItemAdapter: each view type is created and bound by
// the listener registered for it; a listener maps each position to its type.
package com.chad.library.adapter4

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseMultiItemAdapter<T : Any>(items: List<T> = emptyList()) :
    BaseQuickAdapter<T, RecyclerView.ViewHolder>(items) {

    private val typeListeners = SparseArray<OnMultiItemAdapterListener<T, RecyclerView.ViewHolder>>()
    private var itemViewTypeListener: OnItemViewTypeListener<T>? = null

    @Suppress("UNCHECKED_CAST")
    fun <V : RecyclerView.ViewHolder> addItemType(itemViewType: Int, listener: OnMultiItemAdapterListener<T, V>) = apply {
        typeListeners.put(itemViewType, listener as OnMultiItemAdapterListener<T, RecyclerView.ViewHolder>)
    }

    fun onItemViewType(listener: OnItemViewTypeListener<T>?) = apply { itemViewTypeListener = listener }

    override fun getItemViewType(position: Int, list: List<T>): Int =
        itemViewTypeListener?.onItemViewType(position, list) ?: super.getItemViewType(position, list)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val listener = typeListeners.get(viewType)
            ?: throw IllegalArgumentException("ViewType: $viewType not found onViewHolderListener，please use addItemType() first!")
        // Ignores the context argument and passes parent.context, where BRVAH 4 passes the
        // argument on.
        return listener.onCreate(parent.context, parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: T?) {
        typeListeners.get(holder.itemViewType)?.onBind(holder, position, item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: T?, payloads: List<Any>) {
        val listener = typeListeners.get(holder.itemViewType) ?: return
        if (payloads.isEmpty()) listener.onBind(holder, position, item) else listener.onBind(holder, position, item, payloads)
    }

    /**
     * BRVAH 4's listener also has attach, detach, failed-recycle and full-span hooks with
     * defaults; this one has only create and the binds.
     */
    interface OnMultiItemAdapterListener<T, V : RecyclerView.ViewHolder> {
        fun onCreate(context: Context, parent: ViewGroup, viewType: Int): V

        fun onBind(holder: V, position: Int, item: T?)

        fun onBind(holder: V, position: Int, item: T?, payloads: List<Any>) {
            onBind(holder, position, item)
        }
    }

    fun interface OnItemViewTypeListener<T> {
        fun onItemViewType(position: Int, list: List<T>): Int
    }
}
