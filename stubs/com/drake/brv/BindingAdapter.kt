// Stand-in for drake BRV (com.drake.brv), which no registry serves: a RecyclerView adapter whose item layouts are
// chosen by model type (addType), with bind/click callbacks, headers and footers, expandable groups, checked
// positions and diffed updates.
package com.drake.brv

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.item.ItemExpand
import com.drake.brv.listener.ItemDifferCallback

@SuppressLint("NotifyDataSetChanged")
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    var rv: RecyclerView? = null
        private set

    lateinit var context: Context

    /** Model class to layout; an interface or superclass matches its implementations. */
    val typePool = LinkedHashMap<Class<*>, Any?.(position: Int) -> Int>()

    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onPayload: (BindingViewHolder.(payloads: List<Any>) -> Unit)? = null
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private val longClickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()

    @set:JvmName("assignItemDifferCallback")
    var itemDifferCallback: ItemDifferCallback = ItemDifferCallback.DEFAULT

    /** The DataBinding variable id under which each item's binding gets its model (-1: none). */
    var modelId: Int = -1

    /** Whether expanding and collapsing animate (this stand-in never animates). */
    var expandAnimationEnabled = true

    fun setItemDifferCallback(callback: ItemDifferCallback) {
        itemDifferCallback = callback
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
        context = recyclerView.context
    }

    //<editor-fold desc="Types and callbacks">
    inline fun <reified M> addType(@LayoutRes layout: Int) = apply {
        typePool[M::class.java] = { layout }
    }

    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) = apply {
        @Suppress("UNCHECKED_CAST")
        typePool[M::class.java] = block as Any?.(Int) -> Int
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) = apply { onCreate = block }

    fun onBind(block: BindingViewHolder.() -> Unit) = apply { onBind = block }

    fun onPayload(block: BindingViewHolder.(payloads: List<Any>) -> Unit) = apply { onPayload = block }

    /** Clicks on the views of these ids in each item (the item itself if it has the id). */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) = apply {
        id.forEach { clickListeners[it] = block }
    }

    /**
     * Here the same as onClick; BRV's onFastClick drops clicks that repeat within its click
     * throttle interval.
     */
    fun onFastClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) = onClick(*id, block = block)

    fun onLongClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) = apply {
        id.forEach { longClickListeners[it] = block }
    }

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) = apply { onChecked = block }
    //</editor-fold>

    //<editor-fold desc="Adapter">
    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position)
        val type = model?.javaClass
        val block = type?.let { typePool[it] } ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
        ?: throw IllegalStateException("Please add item model type : addType<${type?.name}>(R.layout.item)")
        return model.block(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(view)
        onCreate?.invoke(holder, viewType)
        clickListeners.forEach { (id, block) ->
            (if (view.id == id) view else view.findViewById<View>(id))?.setOnClickListener { holder.block(id) }
        }
        longClickListeners.forEach { (id, block) ->
            (if (view.id == id) view else view.findViewById<View>(id))?.setOnLongClickListener { holder.block(id); true }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        val payload = onPayload
        if (payloads.isNotEmpty() && payload != null) {
            holder._data = getModel(position)
            holder.payload(payloads)
        } else super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount() = headerCount + modelCount + footerCount
    //</editor-fold>

    //<editor-fold desc="Models">
    private var _headers = ArrayList<Any?>()
    private var _footers = ArrayList<Any?>()
    var _data: MutableList<Any?>? = null

    val headers: List<Any?> get() = _headers
    val footers: List<Any?> get() = _footers
    val headerCount: Int get() = _headers.size
    val footerCount: Int get() = _footers.size
    val modelCount: Int get() = _data?.size ?: 0

    /** The models (without headers and footers); expanded groups come followed by their sublists. */
    @set:JvmName("assignModels")
    var models: List<Any?>?
        get() = _data
        set(value) {
            // as BRV: an ArrayList given is kept (refilled flat in place), so a scene that changes its list and notifies
            // the adapter shows the change; another List is copied
            _data = value?.let { v -> flat(v).let { out -> if (v is ArrayList<*>) (v as ArrayList<Any?>).apply { clear(); addAll(out) } else out } }
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    /** The models as a mutable list (created when there are none). */
    val mutable: MutableList<Any?>
        get() = _data ?: ArrayList<Any?>().also { _data = it }

    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val added = flat(models)
        val list = mutable
        val at = if (index < 0 || index > list.size) list.size else index
        list.addAll(at, added)
        if (animation) notifyItemRangeInserted(headerCount + at, added.size) else notifyDataSetChanged()
    }

    /** Replaces the models, telling the RecyclerView only what changed (by itemDifferCallback). */
    fun setDifferModels(newModels: List<Any?>?, detectMoves: Boolean = true, commitCallback: Runnable? = null) {
        val old = _data?.toList() ?: emptyList()
        val new = newModels?.let { flat(it) } ?: ArrayList()
        val offset = headerCount
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int): Boolean {
                val a = old[o]; val b = new[n]
                return if (a == null || b == null) a == b else itemDifferCallback.areItemsTheSame(a, b)
            }
            override fun areContentsTheSame(o: Int, n: Int): Boolean {
                val a = old[o]; val b = new[n]
                return if (a == null || b == null) a == b else itemDifferCallback.areContentsTheSame(a, b)
            }
            override fun getChangePayload(o: Int, n: Int): Any? {
                val a = old[o]; val b = new[n]
                return if (a == null || b == null) null else itemDifferCallback.getChangePayload(a, b)
            }
        }, detectMoves)
        _data = new
        diff.dispatchUpdatesTo(object : androidx.recyclerview.widget.ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + offset, count)
            override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + offset, count)
            override fun onMoved(from: Int, to: Int) = notifyItemMoved(from + offset, to + offset)
            override fun onChanged(position: Int, count: Int, payload: Any?) =
                notifyItemRangeChanged(position + offset, count, payload)
        })
        commitCallback?.run()
    }

    /** The model at this adapter position (headers, models, footers). */
    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = when {
        position < headerCount -> _headers[position]
        position < headerCount + modelCount -> _data!![position - headerCount]
        else -> _footers[position - headerCount - modelCount]
    } as M

    fun <M> getModelOrNull(position: Int): M? = if (position in 0 until itemCount) getModel<M>(position) else null

    fun isHeader(position: Int) = position in 0 until headerCount

    fun isFooter(position: Int) = position >= headerCount + modelCount && position < itemCount

    fun isModel(position: Int) = position >= headerCount && position < headerCount + modelCount

    fun addHeader(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > headerCount) headerCount else index
        _headers.add(at, model)
        if (animation) notifyItemInserted(at) else notifyDataSetChanged()
    }

    fun removeHeader(model: Any?, animation: Boolean = false) {
        val at = _headers.indexOf(model)
        if (at < 0) return
        _headers.removeAt(at)
        if (animation) notifyItemRemoved(at) else notifyDataSetChanged()
    }

    fun clearHeader(animation: Boolean = false) {
        val count = headerCount
        _headers.clear()
        if (animation) notifyItemRangeRemoved(0, count) else notifyDataSetChanged()
    }

    fun addFooter(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > footerCount) footerCount else index
        _footers.add(at, model)
        if (animation) notifyItemInserted(headerCount + modelCount + at) else notifyDataSetChanged()
    }

    fun clearFooter(animation: Boolean = false) {
        val count = footerCount
        _footers.clear()
        if (animation) notifyItemRangeRemoved(headerCount + modelCount, count) else notifyDataSetChanged()
    }

    private fun flat(list: List<Any?>): MutableList<Any?> {
        val out = ArrayList<Any?>()
        fun add(items: List<Any?>) {
            items.forEach {
                out.add(it)
                if (it is ItemExpand) {
                    it.itemGroupPosition = out.size - 1
                    if (it.itemExpand) it.itemSublist?.let { sub -> add(sub) }
                }
            }
        }
        add(list)
        return out
    }
    //</editor-fold>

    //<editor-fold desc="Expand">
    /** Expands or collapses the group at this adapter position; gives the count of rows added or removed. */
    fun expandOrCollapse(position: Int, scrollTop: Boolean = false, depth: Int = 0): Int {
        val model = getModel<Any?>(position) as? ItemExpand ?: return 0
        return if (model.itemExpand) collapse(position, depth) else expand(position, scrollTop, depth)
    }

    /**
     * The depth argument is ignored here, so only this group's sublist rows are added, plus those
     * of nested groups already marked expanded; in BRV it sets how many nested levels expand too.
     */
    fun expand(position: Int, scrollTop: Boolean = false, depth: Int = 0): Int {
        val model = getModel<Any?>(position) as? ItemExpand ?: return 0
        if (model.itemExpand) return 0
        model.itemExpand = true
        model.itemGroupPosition = position - headerCount
        notifyItemChanged(position)
        val sub = model.itemSublist
        if (sub.isNullOrEmpty()) return 0
        val rows = flat(sub)
        mutable.addAll(position - headerCount + 1, rows)
        notifyItemRangeInserted(position + 1, rows.size)
        if (scrollTop) rv?.scrollToPosition(position)
        return rows.size
    }

    fun collapse(position: Int, depth: Int = 0): Int {
        val model = getModel<Any?>(position) as? ItemExpand ?: return 0
        if (!model.itemExpand) return 0
        val count = flat(model.itemSublist ?: emptyList()).size
        model.itemExpand = false
        notifyItemChanged(position)
        if (count == 0) return 0
        val from = position - headerCount + 1
        repeat(count) { mutable.removeAt(from) }
        notifyItemRangeRemoved(position + 1, count)
        return count
    }
    //</editor-fold>

    //<editor-fold desc="Checked">
    /** Adapter positions now checked. */
    val checkedPosition = ArrayList<Int>()
    val checkedCount: Int get() = checkedPosition.size
    fun isCheckedAll() = modelCount > 0 && checkedCount == modelCount

    fun <M> getCheckedModels(): List<M> = checkedPosition.map { getModel(it) }

    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPosition.contains(position) == checked) return
        if (checked) checkedPosition.add(position) else checkedPosition.remove(position)
        onChecked?.invoke(position, checked, isCheckedAll())
    }

    fun checkedSwitch(position: Int) = setChecked(position, !checkedPosition.contains(position))

    fun checkedAll(checked: Boolean = true) {
        for (p in headerCount until headerCount + modelCount) setChecked(p, checked)
    }
    //</editor-fold>

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context
        val adapter: BindingAdapter = this@BindingAdapter

        /** The model this holder shows. */
        var _data: Any? = null

        /** The binding of the item view, made on first getBinding. */
        var viewBinding: ViewBinding? = null

        /** Position among the models (without headers). */
        val modelPosition: Int get() = layoutPosition - adapter.headerCount

        internal fun bind(model: Any?) {
            _data = model
            if (adapter.modelId != -1) {
                val binding = viewBinding as? ViewDataBinding
                    ?: DataBindingUtil.bind<ViewDataBinding>(itemView)?.also { viewBinding = it }
                binding?.setVariable(adapter.modelId, model)
                binding?.executePendingBindings()
            }
            onBind?.invoke(this)
        }

        internal fun payload(payloads: List<Any>) {
            onPayload?.invoke(this, payloads)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        @Suppress("UNCHECKED_CAST")
        fun <M> getModelOrNull(): M? = _data as? M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)

        inline fun <reified B : ViewBinding> getBinding(): B {
            (viewBinding as? B)?.let { return it }
            return (B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B).also { viewBinding = it }
        }

        inline fun <reified B : ViewBinding> getBindingOrNull(): B? = try { getBinding<B>() } catch (e: Exception) { null }

        fun expandOrCollapse(scrollTop: Boolean = false, depth: Int = 0) = adapter.expandOrCollapse(layoutPosition, scrollTop, depth)

        fun expand(scrollTop: Boolean = false, depth: Int = 0) = adapter.expand(layoutPosition, scrollTop, depth)

        fun collapse(depth: Int = 0) = adapter.collapse(layoutPosition, depth)

        /** The adapter position of the expanded group this row belongs to, or -1. */
        fun findParentPosition(): Int {
            for (p in layoutPosition - 1 downTo 0) {
                val m = adapter.getModel<Any?>(p)
                if (m is ItemExpand && m.itemExpand && m.itemSublist?.contains(_data) == true) return p
            }
            return -1
        }
    }
}
