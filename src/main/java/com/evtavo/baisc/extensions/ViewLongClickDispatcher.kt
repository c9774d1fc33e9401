/*
 * Routes a view long-click by id. For id 0, target is passed as a Ref.BooleanRef to
 * handleLongClick. For any other id, target is cast to BaseDraggableModule and passed to its a.
 */
package com.evtavo.baisc.extensions

import android.view.View
import com.chad.library.adapter.base.module.BaseDraggableModule
import kotlin.jvm.internal.Ref

class ViewLongClickDispatcher(val target: Any, val id: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        return when (id) {
            0 -> handleLongClick(target as Ref.BooleanRef, v)
            else -> BaseDraggableModule.a(target as BaseDraggableModule, v)
        }
    }
}
