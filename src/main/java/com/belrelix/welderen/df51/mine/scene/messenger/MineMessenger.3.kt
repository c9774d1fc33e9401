/*
 * Fetches three kinds of remote data and passes each decoded bean to sendResult from the Messenger
 * base class. Each method launches its own scopeNet coroutine, awaits one request and only then
 * calls sendResult, so calls made back to back may deliver their results in either order. The two
 * push queries share one setup: a POST with a paging JSON body, a retry interceptor and a
 * THINK_BBS converter.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.bean.FCAURLBean
import com.belrelix.welderen.df51.mine.bean.PushCommunityBean
import com.belrelix.welderen.df51.mine.bean.PushUserInfoBean
import com.belrelix.welderen.df51.mine.scene.message.GetPushCommunityInfo
import com.belrelix.welderen.df51.mine.scene.message.GetPushUserInfo
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.request.UrlRequest
import com.drake.net.utils.scopeNet
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_PUSH_COMMUNITY
import com.evtavo.baisc.http.url.BBS_GET_PUSH_USER_INFO

class MineMessenger :
    Messenger() {

    /**
     * The caller supplies the whole path and may further configure the GET through block; a null
     * block leaves the request as built.
     */
    fun getRenaultOrderUrl(path: String, block: (UrlRequest.() -> Unit)? = null) {
        scopeNet {
            val bean = Get<FCAURLBean>(path, block = block).await()
            sendResult(bean)
        }
    }

    fun getPushCommunityInfo(intent: GetPushCommunityInfo) {
        scopeNet {
            val bean = Post<PushCommunityBean>(BBS_GET_PUSH_COMMUNITY) {
                // The request body and converter are set up while the client is configured
                setClient {
                    val map = HashMap<String, Any?>()
                    addInterceptor(RetryInterceptor(3))
                    map["pageNum"] = intent.pageNum
                    map["pageSize"] = intent.pageSize
                    converter = SerializationConverter1(ConverterEnum.THINK_BBS)
                    // json(map) comes last, after both paging fields from the intent are stored in
                    // the map.
                    json(map)
                }
            }.await()
            sendResult(bean)
        }
    }

    fun getPushUserInfo(intent: GetPushUserInfo) {
        scopeNet {
            // Differs from getPushCommunityInfo only in its URL and the bean type it decodes.
            val bean = Post<PushUserInfoBean>(BBS_GET_PUSH_USER_INFO) {
                // The request body and converter are set up while the client is configured
                setClient {
                    val map = HashMap<String, Any?>()
                    addInterceptor(RetryInterceptor(3))
                    map["pageNum"] = intent.pageNum
                    map["pageSize"] = intent.pageSize
                    converter = SerializationConverter1(ConverterEnum.THINK_BBS)
                    json(map)
                }
            }.await()
            sendResult(bean)
        }
    }

}
