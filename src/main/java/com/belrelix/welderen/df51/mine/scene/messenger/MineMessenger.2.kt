/*
 * Posts paged JSON requests to a forum backend for the user's fans and for the communities they
 * follow. Each method opens a network coroutine scope, fills a body map from its intent, attaches
 * a retry interceptor and a forum-specific converter, then awaits the typed bean and passes it to
 * sendResult. The two methods share no state and differ only in endpoint, result type and an
 * optional name filter.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import android.text.TextUtils
import com.belrelix.welderen.df51.mine.bean.MineCommunityBean
import com.belrelix.welderen.df51.mine.bean.MineFollowUserInfoBean
import com.belrelix.welderen.df51.mine.scene.message.GetMyFansInfo
import com.belrelix.welderen.df51.mine.scene.message.GetMyFocosCommunity
import com.drake.net.Post
import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.utils.scopeNet
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_GET_MY_FANS_INFO
import com.evtavo.baisc.http.url.BBS_GET_MY_FOUCS_COMMUNITY

internal class MineMessenger {
    
    private fun getMyFansInfo(intent: GetMyFansInfo) {
        scopeNet {
            val result = Post<MineFollowUserInfoBean>(BBS_GET_GET_MY_FANS_INFO) {
                // Body and converter are set on the request while its client is being built
                setClient {
                    val body = HashMap<String, Any?>()
                    addInterceptor(RetryInterceptor(3))
                    body["pageNum"] = intent.pageNum
                    body["pageSize"] = intent.pageSize
                    setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
                    json(body)
                }
            }.await()
            // Runs only after await returns a converted bean; an exception from await skips this
            // line.
            sendResult(result)
        }
    }
    
    private fun getMyFocosCommunity(intent: GetMyFocosCommunity) {
        scopeNet {
            val result = Post<MineCommunityBean>(BBS_GET_MY_FOUCS_COMMUNITY) {
                // Body and converter are set on the request while its client is being built
                setClient {
                    val body = HashMap<String, Any?>()
                    addInterceptor(RetryInterceptor(3))
                    body["pageNum"] = intent.pageNum
                    body["pageSize"] = intent.pageSize
                    // TextUtils.isEmpty is true for null or "", so a blank keyword omits "name"
                    // and sends only pageNum and pageSize.
                    if (!TextUtils.isEmpty(intent.keyword)) {
                        body["name"] = intent.keyword
                    }
                    setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
                    json(body)
                }
            }.await()
            sendResult(result)
        }
    }
    
}
