/*
 * Turns incoming intent objects into HTTP requests and pushes the outcomes back through
 * sendResult. onHandle routes each recognised intent type to a private method. That method
 * launches a lifecycle-bound coroutine with scopeNetLife, sends a GET or POST with a JSON body
 * built from the intent, and awaits the response. It then emits the parsed bean or a state object,
 * and its finally block emits HideLoading whether the request succeeded or failed.
 */
package com.example.home_bbs_module.messenger

import android.text.TextUtils
import androidx.lifecycle.scopeNetLife
import com.drake.net.Get
import com.drake.net.Post
import com.example.home_bbs_module.bean.HideLoading
import com.example.home_bbs_module.bean.LikesListBean
import com.example.home_bbs_module.bean.MentionBean
import com.example.home_bbs_module.bean.NewFollowersBean
import com.example.home_bbs_module.bean.QuantuBean
import com.example.home_bbs_module.bean.nBean
import com.example.home_bbs_module.message.BlockFans
import com.example.home_bbs_module.message.BlockFansStates
import com.example.home_bbs_module.message.GetLikes
import com.example.home_bbs_module.message.GetMention
import com.example.home_bbs_module.message.GetNewFollowers
import com.example.home_bbs_module.message.RemoveFansFollowers
import com.example.home_bbs_module.message.RemoveFansFollowersStates
import com.example.home_bbs_module.message.ReputationCondition
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BLOCK_FANS
import com.evtavo.baisc.http.url.QUANTUM
import com.evtavo.baisc.http.url.QUERY_MENTION
import com.evtavo.baisc.http.url.QUERY_NEW_FOLLOWERS
import com.evtavo.baisc.http.url.QUERY_USER_LIKE
import com.evtavo.baisc.http.url.REMOVE_USER_FOLLOWS_INFO
import unnamed.MiscHelpers

/**
 * Results are typed as Any, so observers must check the runtime class: a bean, a state object or
 * HideLoading.
 */
class CustomerMessenger : MviDispatcher<Any>() {

    //获取我新增的粉丝
    private fun getNewFollowers(intent: GetNewFollowers) {
        scopeNetLife {
            val newFollowersBean = Post<NewFollowersBean>(QUERY_NEW_FOLLOWERS) {
                // Each request configures its client through MiscHelpers.addRetryInterceptor with
                // a count of 3, and decodes the response with the THINK_BBS converter.
                setClient { MiscHelpers.addRetryInterceptor(3, this) }
                val paramsMap = HashMap<String, Any?>()
                paramsMap["pageNum"] = intent.pageNum
                paramsMap["pageSize"] = intent.pageSize
                // TextUtils.isEmpty is true for both null and an empty string, so a missing or
                // empty keyword leaves userName out of the body entirely.
                if (!TextUtils.isEmpty(intent.keyword)) {
                    paramsMap["userName"] = intent.keyword
                }
                if (!TextUtils.isEmpty(intent.userId)) {
                    paramsMap["userId"] = intent.userId
                }
                setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
                json(paramsMap)
            }.await()
            // This runs only if await returns normally; if the request throws, no bean is sent,
            // but HideLoading still is.
            sendResult(newFollowersBean)
        }.finally { sendResult(HideLoading("")) }
    }

    //获取点赞列表
    private fun getLikes(intent: GetLikes) {
        scopeNetLife {
            val newFollowersBean =
                Post<LikesListBean>(QUERY_USER_LIKE) {
                    setClient { MiscHelpers.addRetryInterceptor(3, this) }
                    val paramsMap = HashMap<String, Any?>()
                    paramsMap["pageNum"] = intent.pageNum
                    paramsMap["pageSize"] = intent.pageSize
                    // Unlike getNewFollowers, this request has no keyword filter; it sends only
                    // paging values and an optional userId.
                    if (!TextUtils.isEmpty(intent.userId)) {
                        paramsMap["userId"] = intent.userId
                    }
                    setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
                    json(paramsMap)
                }.await()
            sendResult(newFollowersBean)
        }.finally { sendResult(HideLoading("")) }
    }

    private fun getMention(intent: GetMention) {
        scopeNetLife {
            val newFollowersBean = Post<MentionBean>(QUERY_MENTION) {
                setClient { MiscHelpers.addRetryInterceptor(3, this) }
                // The body carries only paging values; no userId or keyword is sent for mentions.
                val paramsMap = java.util.HashMap<String, Any?>()
                paramsMap["pageNum"] = intent.pageNum
                paramsMap["pageSize"] = intent.pageSize
                setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
                json(paramsMap)
            }.await()
            sendResult(newFollowersBean)
        }.finally { sendResult(HideLoading("")) }
    }

    private fun getBlockFans(intent: BlockFans) {
        scopeNetLife {
            Post<nBean>(BLOCK_FANS) {
                setClient { MiscHelpers.addRetryInterceptor(3, this) }
                val paramsMap = HashMap<String, Any?>()
                paramsMap["followerId"] = intent.followerId
                // type=2 is added only when blocking. For example, isUnblock=false sends
                // {followerId, type:2} and later emits BlockFansStates(true, position), while
                // isUnblock=true sends only followerId and emits BlockFansStates(false, position).
                if (!intent.isUnblock) {
                    paramsMap["type"] = 2
                }
                setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
                json(paramsMap)
            }
             .await()
            // The response body is discarded; the emitted state comes from the intent, with
            // position passed through unchanged.
            sendResult(BlockFansStates(!intent.isUnblock, intent.position))
        }.finally { sendResult(HideLoading("")) }
    }

    private fun getReputationCondition(intent: ReputationCondition) {
        scopeNetLife {
            //通过信誉变量
            val quantuBean = Get<QuantuBean>(QUANTUM) {
                setClient { MiscHelpers.addRetryInterceptor(3, this) }
                setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
            }.await()
            sendResult(quantuBean)
        }.finally { sendResult(HideLoading("")) }
    }

    private fun getRemoveFansFollowers(intent: RemoveFansFollowers) {
        scopeNetLife {
            Post<nBean>(REMOVE_USER_FOLLOWS_INFO) {
                setClient { MiscHelpers.addRetryInterceptor(3, this) }
                val paramsMap = HashMap<String, Any?>()
                paramsMap["followerId"] = intent.followerId
                setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
                json(paramsMap)
            }.await()
            // Once await returns, true is always emitted; the nBean response is not inspected.
            sendResult(RemoveFansFollowersStates(true))
        }.finally { sendResult(HideLoading("")) }
    }

    /**
     * super.onHandle runs first for every intent. Types not matched by the when are ignored here
     * and emit nothing, not even HideLoading.
     */
    override fun onHandle(intent: Any) {
        super.onHandle(intent)
        when (intent) {
            is GetLikes -> getLikes(intent)
            is GetMention -> getMention(intent)
            is GetNewFollowers -> getNewFollowers(intent)
            is RemoveFansFollowers -> getRemoveFansFollowers(intent)
            is BlockFans -> getBlockFans(intent)
            is ReputationCondition ->getReputationCondition(intent)
        }
    }
}
