package com.evtavo.baisc.widget

import android.view.LayoutInflater
import android.view.View

/**
 * Feeds a [FastFlowLayout]: one view inflated from [layoutId] per item, bound by [bind]; a tap on an
 * item's view calls [click] with that view, the item and its position. With an [expandLayoutId] the layout
 * ends in an expand view (from [shrinkLayoutId] while expanded, if given) that folds the rows in and out;
 * [expandBind] gets it with the state it is about to show and returns true when it has taken the tap itself.
 */
class FastFlowAdapter<T>(
    private val layoutId: Int,
    private var data: List<T>,
    private val bind: (View, T, Int) -> Unit,
    private val click: ((View, T, Int) -> Unit)? = null,
    private val expandLayoutId: Int = 0,
    private val shrinkLayoutId: Int? = null,
    private val expandBind: ((View, Boolean) -> Boolean)? = null,
) {
    internal var layout: FastFlowLayout? = null

    fun setData(list: List<T>) {
        data = list
    }

    fun getCount(): Int = data.size

    fun notifyDataSetChanged() {
        layout?.fill()
    }

    internal fun createView(parent: FastFlowLayout, position: Int): View {
        val item = data[position]
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        bind(view, item, position)
        click?.let { c -> view.setOnClickListener { c(it, item, position) } }
        return view
    }

    internal fun createExpandView(parent: FastFlowLayout, isExpand: Boolean): View? {
        if (expandLayoutId == 0) return null
        val id = if (isExpand) shrinkLayoutId ?: expandLayoutId else expandLayoutId
        return LayoutInflater.from(parent.context).inflate(id, parent, false).also { expandBind?.invoke(it, isExpand) }
    }

    internal fun onExpand(view: View, isExpand: Boolean): Boolean = expandBind?.invoke(view, isExpand) ?: false
}
