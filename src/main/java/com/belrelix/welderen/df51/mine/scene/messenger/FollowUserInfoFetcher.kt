/*
 * Posts a follow-user query to the BBS endpoint and gives the decoded MineFollowUserInfoBean to
 * the messenger. invoke starts the Post, and applyFollowUserClient hands setClient a block. That
 * block adds a retry interceptor to the client builder, builds the JSON body from the
 * GetFollowUserInfo fields and sets the BBS converter.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import android.text.TextUtils
import com.belrelix.welderen.df51.mine.bean.MineFollowUserInfoBean
import com.belrelix.welderen.df51.mine.scene.message.GetFollowUserInfo
import com.drake.net.Post
import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_FOLLOW_USER_INFO
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

class FollowUserInfoFetcher(
    private val messenger: MineMessenger,
    private val intent: GetFollowUserInfo
) {
    companion object {
        fun OkHttpClient.Builder.applyFollowUserOptions(
            intent: GetFollowUserInfo,
            req: BodyRequest
        ) {
            // The map always holds pageNum and pageSize. keyword and userId are added only when
            // TextUtils.isEmpty is false, so null and empty values are both left out. For example,
            // keyword "" and userId "42" give a body with pageNum, pageSize and userId only.
            val params: MutableMap<String, Any?> = hashMapOf<String, Any?>().also { m ->
                addInterceptor(RetryInterceptor(3))

                // Pagination
                m["pageNum"] = intent.pageNum
                m["pageSize"] = intent.pageSize

                // Only add optional filters if they are non-empty
                if (!TextUtils.isEmpty(intent.keyword)) {
                    m["userName"] = intent.keyword
                }
                if (!TextUtils.isEmpty(intent.userId)) {
                    m["userId"] = intent.userId
                }
            }

            // The converter and body are set on req from inside the client block, so they exist
            // only once setClient has run this block.
            req.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
            req.json(params)
        }

        fun applyFollowUserClient(
            intent: GetFollowUserInfo,
            req: BodyRequest
        ) {
            req.setClient {
                applyFollowUserOptions(intent, req)
            }
        }

    }

    suspend operator fun invoke(scope: CoroutineScope) {
        val resp = scope.Post<MineFollowUserInfoBean>(
            BBS_GET_FOLLOW_USER_INFO,
            null
        ) {
            applyFollowUserClient(intent, this)
        }.await()
        // Reached only when await returns; a failed request throws from await and nothing is sent.
        messenger.sendResult(resp)
    }
}
