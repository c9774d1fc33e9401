package com.example.home_bbs_module.messenger

import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.example.home_bbs_module.bean.nBean
import com.example.home_bbs_module.message.ClickFollowForOther
import com.example.home_bbs_module.message.DelComment
import com.example.home_bbs_module.message.DelDynamic
import com.example.home_bbs_module.message.DelDynamicStates
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_ADD_FOLLOW_FOR_OTHER
import com.evtavo.baisc.http.url.BBS_DEL_COMMENT
import com.evtavo.baisc.http.url.BBS_DEL_DYNAMIC
import unnamed.MiscHelpers

class DynamicMessenger {

    fun delComment(delComment: DelComment) {
        scopeNet {
            Get<nBean>(BBS_DEL_COMMENT) {
                setClient {
                    MiscHelpers.addRetryInterceptor(3, this)
                }
                converter = SerializationConverter1(ConverterEnum.THINK_BBS)
                param("id", delComment.id)
            }.await()
            // Reached only after await returns, so a failed request ends the scope first and
            // listeners never hear of a comment that was not deleted. Both the id and the position
            // are passed back.
            sendResult(DelComment(delComment.id, delComment.position))
        }
    }

    fun delDynamic(delDynamic: DelDynamic) {
        scopeNet {
            Get<nBean>(BBS_DEL_DYNAMIC) {
                setClient {
                    MiscHelpers.addRetryInterceptor(3, this)
                }
                converter = SerializationConverter1(ConverterEnum.THINK_BBS)
                param("id", delDynamic.id)
                // Community parameters are only sent when present
                if (delDynamic.communityId.isNotEmpty()) {
                    param("communityId", delDynamic.communityId)
                }
                if (delDynamic.communityUserId.isNotEmpty()) {
                    param("communityUserId", delDynamic.communityUserId)
                }
            }.await()
            // As in delComment, this is sent only on success, and it carries just the id.
            sendResult(DelDynamicStates(delDynamic.id))
        }
    }

    fun getClickFollowForOther(intent: ClickFollowForOther) {
        scopeNet {
            // Unlike the delete calls, this sends a JSON body, discards the response string and
            // reports no result.
            Post<String>(BBS_ADD_FOLLOW_FOR_OTHER) {
                val map = HashMap<String, Any?>()
                setClient {
                    MiscHelpers.addRetryInterceptor(3, this)
                }
                map["newsFeedId"] = intent.newsFeedId
                map["createrId"] = intent.createId
                map["userId"] = intent.userId
                converter = SerializationConverter1(ConverterEnum.THINK_BBS)
                json(map)
            }.await()
        }
    }

}
