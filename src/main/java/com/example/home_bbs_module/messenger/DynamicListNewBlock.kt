/*
 * Sends the dynamic-list request to the fixed BBS_GET_DYNAMIC_LIST_NEW endpoint and forwards the
 * decoded DynamicListBean to the messenger. invoke defers building the body to
 * buildDynamicListNewBody through a lambda, which PostDynamicListNewBlock runs on the IO
 * dispatcher. The result is awaited before sendResult is called. The body rules follow those in
 * DynamicListBlock, but they compare type against literal numbers and add a classifyId field.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.message.GetDynamicListNew
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_DYNAMIC_LIST_NEW
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

/**
 * 请求新版动态列表, 并把结果发送给messenger
 */
internal class DynamicListNewBlock(private val messenger: DynamicMessenger,private val getDynamicList: GetDynamicListNew) {

    /**
     * Any exception from the request resurfaces at await, so sendResult runs only with a converted
     * bean.
     */
    suspend fun invoke(scope: CoroutineScope) {
        val modifiedRequest: (BodyRequest) -> Unit = { buildDynamicListNewBody(getDynamicList, it) }
        val deferred = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            PostDynamicListNewBlock(BBS_GET_DYNAMIC_LIST_NEW,block =modifiedRequest).invoke(this)
        })
        val bean =deferred.await()
        messenger.sendResult(bean)
    }

    companion object {
        fun buildDynamicListNewBody(getDynamicList: GetDynamicListNew, request: BodyRequest) {
            val params: MutableMap<String, Any?> = HashMap()
            // Types 1 and 10000 to 10008 get no "id". Type 10009 sends comminityId with type "2",
            // and any other type, such as 42, sends keyword as the id.
            if (getDynamicList.type != 1 &&
                getDynamicList.type != 10001&&
                getDynamicList.type != 10002&&
                getDynamicList.type != 10003&&
                getDynamicList.type != 10004&&
                getDynamicList.type != 10005&&
                getDynamicList.type != 10006&&
                getDynamicList.type != 10007&&
                getDynamicList.type != 10008&&
                getDynamicList.type != 10000
            ) {
                //社区资讯使用comminityId
                if(getDynamicList.type == 10009){
                    params["id"] = getDynamicList.comminityId
                    params["type"] = "2"
                }else{
                    params["id"] = getDynamicList.keyword
                }
            }
            params["pageNum"] = getDynamicList.pageNum
            // 每页展示的数据
            params["pageSize"] = getDynamicList.pageSize
            // 分类id
            if (getDynamicList.type == 10000&&getDynamicList.remark.isNotEmpty()&&getDynamicList.remark!= "0") {
                params["classifyId"] = getDynamicList.keyword
            }
            // 话题名
            if (!getDynamicList.topicName.isNullOrEmpty() && getDynamicList.type != 10004 && getDynamicList.type != 10009) {
                params["topicName"] = getDynamicList.topicName
            }
            // 话题名
            if (!getDynamicList.topicName.isNullOrEmpty() && (getDynamicList.type == 10004 || getDynamicList.type == 10009)) {
                params["title"] = getDynamicList.topicName
            }
            // Types 10005 to 10008 each add their own query fields, and 10008 reuses keyword as
            // the operator value.
            if (getDynamicList.type == 10005) {
                params["queryType"] = "self"
            }
            if (getDynamicList.type == 10006) {
                params["liked"] = 1
            }
            if (getDynamicList.type == 10007) {
                params["queryType"] = "self"
                params["visibleRange"] = 2
            }
            if (getDynamicList.type == 10008) {
                params["queryType"] = "other"
                params["operator"] = getDynamicList.keyword
            }
            // Set after the map is complete, so json() serializes every field gathered above.
            request.setClient { configureClient(this) }
            // 自定义原创解析器
            request.converter = SerializationConverter1(ConverterEnum.THINK_BBS)
            request.json(params)
        }

        // 配置OkHttpClient
        fun configureClient(builder: OkHttpClient.Builder) {
            // Same setup as DynamicListBlock.configureClient: the builder and the value 3 go to
            // MiscHelpers.addRetryInterceptor.
            MiscHelpers.addRetryInterceptor(3,builder)
        }
    }
}
