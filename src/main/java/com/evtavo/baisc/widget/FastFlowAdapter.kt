package com.evtavo.baisc.widget

import android.view.LayoutInflater
import android.view.View

/**
 * Feeds a [FastFlowLayout]: one view inflated from [layoutId] per item, bound by [bind]; a tap on an
 * item's view calls [click] with that view, the item and its position.
 */
class FastFlowAdapter<T>(
    private val layoutId: Int,
    private var data: List<T>,
    private val bind: (View, T, Int) -> Unit,
    private val click: ((View, T, Int) -> Unit)? = null,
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
}
