/*
 * Builds a new BaseDraggableModule bound to the given BaseQuickAdapter, returning a fresh instance
 * on every call.
 */
package adapter2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule

fun createDraggableModule(module: DraggableModule?, baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule = BaseDraggableModule(baseQuickAdapter)
