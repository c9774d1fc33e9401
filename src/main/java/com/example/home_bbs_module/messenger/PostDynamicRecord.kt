package com.example.home_bbs_module.messenger

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.bean.DynamicListBean
import kotlinx.coroutines.CoroutineScope

/**
 * Passes path, tag and block straight to Post and returns the parsed Record.
 */
suspend fun CoroutineScope.postDynamicRecord(path: String, tag: Any?, block: (BodyRequest.() -> Unit)?):DynamicListBean.Record {
    return Post<DynamicListBean.Record>(path, tag, block).await()
}
