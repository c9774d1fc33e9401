/*
 * Posts a top-level comment to the same BBS_ADD_COMMENT endpoint and passes the returned Record to
 * DynamicMessenger.sendResult. The flow mirrors the child-comment sender, except that the
 * statistics event fires before the local fields are filled and liked keeps the server's value.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.bean.DynamicDetailCommentBean
import com.example.home_bbs_module.message.AddComment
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
 * 新增评论：NetDeferred → 强转 Record → 填充字段 → sendResult
 */
internal class AddCommentSender(
    private val addComment: AddComment,
    private val messenger: DynamicMessenger,
) {
    suspend fun send(scope: CoroutineScope) {
        val response = scope.Post<DynamicDetailCommentBean.Record>(BBS_ADD_COMMENT) {
            buildCommentRequest(addComment, this)
        }.await()
        StatisticsUtils.getInstance().clickAndUploadNow(
            "dynamic_interaction",
            hashMapOf("comment_input" to "0"),
            StatisticsState.CLICK_TYPE
        )
        // The avatar comes from the first stored user row, so the user table must not be empty
        // here.
        response.avatar = EvtaVoDBManager.db.userInfoDao.getUserInfo()[0].avatar
        response.createTime = System.currentTimeMillis()
        // A blank path counts as no image, as in the builder, which skips the file part in the
        // same case.
        addComment.imagePath?.let {
            if (it.isNotEmpty()) response.commentUrl = addComment.imagePath
        }
        messenger.sendResult(response)
    }

    companion object {
        fun buildCommentRequest(comment: AddComment, request: BodyRequest) {
            comment.imagePath?.let {
                if (it.isNotEmpty()) {
                    request.param("file", File(comment.imagePath))
                }
            }
            request.param(
                "jsonContent",
                Gson().toJson(
                    AddComment(
                        comment.newsFeedId,
                        comment.commentContent,
                        type = comment.type
                    )
                )
            )
            request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        }
    }
}
