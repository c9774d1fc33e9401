/*
 * Builds a new BaseLoadMoreModule bound to the given BaseQuickAdapter, returning a fresh instance
 * on every call.
 */
package adapter2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule

fun createLoadMoreModule(module: LoadMoreModule?, baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule = BaseLoadMoreModule(baseQuickAdapter)
