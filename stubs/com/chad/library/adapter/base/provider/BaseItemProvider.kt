// Stand-in for BRVAH 3.x (com.chad.library) BaseItemProvider: the layout and binding of one view type of a
// BaseProviderMultiAdapter.
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseItemProvider<T> {
    /**
     * Held strongly here; BRVAH keeps the adapter in a WeakReference, so its getAdapter can return
     * null once the adapter is collected.
     */
    private var adapter: BaseProviderMultiAdapter<T>? = null

    abstract val itemViewType: Int

    abstract val layoutId: Int

    val context: Context
        get() = adapter!!.context

    open fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        this.adapter = adapter
    }

    open fun getAdapter(): BaseProviderMultiAdapter<T>? = adapter

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false
}
