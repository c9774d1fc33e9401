package com.example.home_bbs_module.messenger

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.bean.DynamicListBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * 以POST方式请求接口，并将结果解析为动态记录
 */
internal fun CoroutineScope.postDynamicRecord(
    url: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null,
): Deferred<DynamicListBean.Record> = Post<DynamicListBean.Record>(url, tag, block)
