/*
 * Picks an endpoint from the request's type, builds a JSON POST body for it, and sends the decoded
 * DynamicListBean to the messenger. invoke chooses the URL, wraps buildDynamicListBody in a
 * lambda, and hands both to PostDynamicListNewBlock. That block runs on the IO dispatcher inside
 * an async job, and its result is awaited before messenger.sendResult is called. The companion
 * functions hold no state, so other callers can reuse the body builder and the client setup.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.DynamicScene
import com.example.home_bbs_module.message.GetDynamicList
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_DYNAMIC_LIST_FOR_FOLLOW
import com.evtavo.baisc.http.url.BBS_DYNAMIC_LIST_FOR_RANKINGS
import com.evtavo.baisc.http.url.BBS_GET_DYNAMIC_LIST
import com.evtavo.baisc.http.url.BBS_QUERT_COMMUNITY_NEWS_FEED_PAGE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

/**
 * 请求动态列表, 并把结果发送给messenger
 */
internal class DynamicListBlock(private val getDynamicList: GetDynamicList, private val messenger: DynamicMessenger) {

    /**
     * Suspends until the request finishes. If the request or the conversion throws, await rethrows
     * it here and sendResult is never reached.
     */
    suspend fun invoke(scope: CoroutineScope) {
        // 根据类型选择接口地址
        val url = when (getDynamicList.type) {
            DynamicScene.TYPE_DYNAMIC_RANKINGS -> BBS_DYNAMIC_LIST_FOR_RANKINGS
            DynamicScene.TYPE_DYNAMIC_FOLLOW -> BBS_DYNAMIC_LIST_FOR_FOLLOW
            DynamicScene.TYPE_SEARCH_COMMUNITY_DYNAMIC -> BBS_QUERT_COMMUNITY_NEWS_FEED_PAGE
            else-> BBS_GET_DYNAMIC_LIST
        }
        // The body is not built here. The lambda runs later inside PostDynamicListNewBlock, after
        // the path and the POST method have been set on the request.
        val modifiedRequest: (BodyRequest) -> Unit = { buildDynamicListBody(getDynamicList, it) }
        // The new SupervisorJob replaces the scope's job as this async's parent, which detaches it
        // from the scope's job. A failure is then delivered through await rather than by
        // cancelling the caller's scope.
        val deferred = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            PostDynamicListNewBlock(url, block = modifiedRequest).invoke(this)
        })
        val bean = deferred.await()
        messenger.sendResult(bean)
    }

    companion object {
        /**
         * Collects the body fields in a map and writes them as JSON. Fields whose condition fails
         * are absent, and null values such as a null keyword are put in as they are.
         */
        fun buildDynamicListBody(getDynamicList: GetDynamicList, request: BodyRequest) {
            val params: MutableMap<String, Any?> = HashMap()
            // An "id" field is added only for types outside this list.
            // TYPE_SEARCH_COMMUNITY_DYNAMIC is not listed, so it takes the community branch below;
            // any other unlisted type sends keyword as the id.
            if (getDynamicList.type != 1 &&
                getDynamicList.type != DynamicScene.TYPE_DYNAMIC_RANKINGS&&
                getDynamicList.type != DynamicScene.TYPE_DYNAMIC_FOLLOW&&
                getDynamicList.type != DynamicScene.TYPE_DYNAMIC_TOPIC&&
                getDynamicList.type != DynamicScene.TYPE_SEARCH_DYNAMIC&&
                getDynamicList.type != DynamicScene.TYPE_MINE_POST&&
                getDynamicList.type != DynamicScene.TYPE_MINE_LIKE&&
                getDynamicList.type != DynamicScene.TYPE_MINE_PRIVATE&&
                getDynamicList.type != DynamicScene.TYPE_MINE_THIRD
            ) {
                //社区资讯使用comminityId
                if(getDynamicList.type == DynamicScene.TYPE_SEARCH_COMMUNITY_DYNAMIC){
                    params["id"] = getDynamicList.comminityId
                    params["type"] = "2"
                }else{
                    params["id"] = getDynamicList.keyword
                }
            }
            // Paging fields are sent for every type.
            params["pageNum"] = getDynamicList.pageNum
            // 每页展示的数据
            params["pageSize"] = getDynamicList.pageSize
            // 话题名
            if (!getDynamicList.topicName.isNullOrEmpty() && getDynamicList.type != DynamicScene.TYPE_SEARCH_DYNAMIC && getDynamicList.type != DynamicScene.TYPE_SEARCH_COMMUNITY_DYNAMIC) {
                params["topicName"] = getDynamicList.topicName
            }
            // 话题名
            if (!getDynamicList.topicName.isNullOrEmpty() && (getDynamicList.type == DynamicScene.TYPE_SEARCH_DYNAMIC || getDynamicList.type == DynamicScene.TYPE_SEARCH_COMMUNITY_DYNAMIC)) {
                params["title"] = getDynamicList.topicName
            }
            // The mine-related types below each add their own query fields, and TYPE_MINE_THIRD
            // reuses keyword as the operator.
            if (getDynamicList.type == DynamicScene.TYPE_MINE_POST) {
                params["queryType"] = "self"
            }
            if (getDynamicList.type == DynamicScene.TYPE_MINE_LIKE) {
                params["liked"] = 1
            }
            if (getDynamicList.type == DynamicScene.TYPE_MINE_PRIVATE) {
                params["queryType"] = "self"
                params["visibleRange"] = 2
            }
            if (getDynamicList.type == DynamicScene.TYPE_MINE_THIRD) {
                params["queryType"] = "other"
                params["operator"] = getDynamicList.keyword
            }


            // Client setup, converter and body are applied last, after every field is collected,
            // so the JSON reflects the finished map.
            request.setClient { configureClient(this) }
            // 自定义原创解析器
            request.converter = SerializationConverter1(ConverterEnum.THINK_BBS)
            request.json(params)
        }

        // 配置OkHttpClient
        fun configureClient(builder: OkHttpClient.Builder) {
            // Passes the value 3 and the builder to MiscHelpers.addRetryInterceptor, which
            // configures the client used for this request.
            MiscHelpers.addRetryInterceptor(3,builder)
        }
    }
}
