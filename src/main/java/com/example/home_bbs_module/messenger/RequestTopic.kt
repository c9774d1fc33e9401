/*
 * Requests a page of topics: the GetTopic paging values, plus its keyword as topicName when the
 * type is negative, are posted as JSON, decoded into a SearchTopicBean with the THINK_BBS
 * converter, and sent through the PublishMessenger.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.Post
import com.example.home_bbs_module.bean.SearchTopicBean
import com.example.home_bbs_module.message.GetTopic
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_TOPIC_LIST
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

///========================================
/// 获取话题列表
///========================================
internal suspend fun CoroutineScope.requestTopic(pub: PublishMessenger, top: GetTopic) {

    val deferred = Post<SearchTopicBean>(BBS_GET_TOPIC_LIST) {
        // The map is built first and then extended in apply, so with type -1 the body gains a
        // third key, while with type 0 or above it keeps two.
        json(hashMapOf<String, Any?>(
            "pageNum" to top.pageNum,
            "pageSize" to top.pageSize,
        ).apply {
            // the topic name is only sent for negative types
            if (top.type < 0) put("topicName", top.keyword)
        })

        setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        this.setClient{
            MiscHelpers.addRetryInterceptor(3, this)
        }
    }
    val result = deferred.await()
    pub.sendResult(result)
}
