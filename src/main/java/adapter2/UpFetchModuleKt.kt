/*
 * Builds a new BaseUpFetchModule bound to the given BaseQuickAdapter, returning a fresh instance
 * on each call.
 */
package adapter2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseUpFetchModule
import com.chad.library.adapter.base.module.UpFetchModule

fun createUpFetchModule(module: UpFetchModule?, baseQuickAdapter: BaseQuickAdapter<*, *>): BaseUpFetchModule = BaseUpFetchModule(baseQuickAdapter)
