/*
 * Sends a like or unlike for a feed item or a comment, choosing the endpoint from isComments and
 * building the body from the ClickLike fields. After the awaited POST, the converted LikeBean is
 * posted and a notify thumb type is derived. Feed likes also get a statistics upload and a
 * LikeNotifyStateBean. A LikeStateBean then goes back through the messenger.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.bean.LikeNotifyStateBean
import com.example.home_bbs_module.bean.LikeStateBean
import com.example.home_bbs_module.message.ClickLike
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_LIKE
import com.evtavo.baisc.http.url.BBS_LIKE_COMMENT
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import unnamed.MiscHelpers

/**
 * 点赞动作:
 * - 按目标类型选择路径
 * - 拼接与网络请求配置
 * - 统计埋点与跨模块通知
 * 
 * @param clickLike 点赞/取消消息
 * @param messenger 发送结果的消息处理器
 */
internal class ClickLikeAction(
    private val clickLike: ClickLike,
    private val messenger: DynamicMessenger
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        val action: String
        with(clickLike) {
            action = if(isComments) { BBS_LIKE_COMMENT } else { BBS_LIKE }
        }

        val block = messageBodyRequestBuilder(clickLike)
        NetDeferred(coroutineScope.async(Dispatchers.IO+SupervisorJob()){
              ClickLikePost(action,null,block).run(this)
        }).await().post()

        // Example: originalPoints 5 and thumbType 3 give notifyThumbType 2, while originalPoints 0
        // or thumbType 1 leave it equal to thumbType.
        val thumbType = clickLike.thumbType
        // 已有积分且类型大于 1 时, 通知的类型取 thumbType - 1
        val notifyThumbType = if (clickLike.originalPoints > 0 && clickLike.thumbType > 1) clickLike.thumbType - 1 else thumbType

        // 仅动态点赞埋点并通知
        if (!clickLike.isComments) {
            // The raw thumbType, not notifyThumbType, is uploaded under dynamics_like, while the
            // broadcast bean carries both values.
            val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
            params.put("dynamics_like", clickLike.thumbType.toString())
            StatisticsUtils.getInstance().clickAndUploadNow("dynamic_interaction", params, StatisticsState.CLICK_TYPE)
            LikeNotifyStateBean(clickLike.newsFeedId, clickLike.thumbType, notifyThumbType).post()
        }

        // The result always reports success with the raw thumbType and is reached only when the
        // request did not throw.
        messenger.sendResult(LikeStateBean(true, clickLike.thumbType, clickLike.id, clickLike.isComments, notifyThumbType))
    }

    /**
     * Builds the body with string values. commentId and awardUserId are sent only for comments,
     * and communityId, communityCreateId and createId only for feed items. Each of these id fields
     * is added only when it is above zero, while newsFeedId and thumbType are always sent.
     */
    private fun messageBodyRequestBuilder(clickLike: ClickLike): (BodyRequest) -> Unit = { request ->
        val map = HashMap<String, String>()
        request.setClient { MiscHelpers.addRetryInterceptor(3, this) }
        if(clickLike.isComments) {
            map["commentId"] = clickLike.id.toString()
        }

        if(clickLike.isComments) {
            if(clickLike.awardUserId > 0L) {
                map["awardUserId"] = clickLike.awardUserId.toString()
            }
        } else {
            if(clickLike.communityId > 0L) {
                map["communityId"] = clickLike.communityId.toString()
            }

            if(clickLike.communityCreateId > 0L) {
                map["communityCreateId"] = clickLike.communityCreateId.toString()
            }

            if(clickLike.createId > 0L) {
                map["createId"] = clickLike.createId.toString()
            }
        }

        map["newsFeedId"] = clickLike.newsFeedId.toString()
        map["thumbType"] = clickLike.thumbType.toString()
        request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        request.json(map)
    }
}
