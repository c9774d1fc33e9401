/*
 * Posts a child comment or reply to BBS_ADD_COMMENT and passes the server's Record to
 * DynamicMessenger.sendResult after filling some display fields locally. The companion builder
 * lays out the multipart body, with the image as "file" and the comment as JSON in "jsonContent",
 * and sets the converter that decodes the reply. send fills nothing, reports nothing and delivers
 * nothing until await returns.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.bean.DynamicDetailCommentBean
import com.example.home_bbs_module.message.AddChildComment
import com.example.home_bbs_module.message.AddChildComment1
import com.google.gson.Gson
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_ADD_COMMENT
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * 新增子评论 / 评论回复：NetDeferred → sendResult
 */
internal class AddChildCommentSender(
    private val addChildComment: AddChildComment,
    private val messenger: DynamicMessenger,
) {
    suspend fun send(scope: CoroutineScope) {
        // The request block runs the companion builder on this BodyRequest, so the body layout is
        // the same for every caller of buildChildCommentRequest.
        val response = scope.Post<DynamicDetailCommentBean.Record>(BBS_ADD_COMMENT) {
            buildChildCommentRequest(addChildComment, this)
        }.await()
        // The avatar comes from the first stored user row, so getUserInfo must return at least one
        // row or the indexing throws before sendResult.
        response.avatar = EvtaVoDBManager.db.userInfoDao.getUserInfo()[0].avatar
        response.liked = 2
        // Replaces any server time with the local clock at the moment the reply arrives.
        response.createTime = System.currentTimeMillis()
        // Only a non-null, non-empty path is copied, so a text-only reply keeps whatever
        // commentUrl the server returned.
        addChildComment.imagePath?.let {
            if (it.isNotEmpty()) response.commentUrl = addChildComment.imagePath
        }
        StatisticsUtils.getInstance().clickAndUploadNow(
            "dynamic_interaction",
            hashMapOf("comment_reply" to "0"),
            StatisticsState.CLICK_TYPE
        )
        messenger.sendResult(response)
    }

    companion object {
        fun buildChildCommentRequest(comment: AddChildComment, request: BodyRequest) {
            comment.imagePath?.let {
                if (it.isNotEmpty()) {
                    request.param("file", File(comment.imagePath))
                }
            }
            request.param(
                "jsonContent",
                Gson().toJson(
                    // a reply without a target user is sent as a plain child comment
                    if (comment.replyUserId == -1) AddChildComment1(
                        comment.newsFeedId,
                        comment.commentContent,
                        "",
                        comment.type,
                        comment.id,
                        comment.createId
                    ) else comment
                )
            )
            // Set after the params; this converter decodes the response into the Record that await
            // returns.
            request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        }
    }
}
