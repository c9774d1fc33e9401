package com.belrelix.welderen.df51.mine.scene.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.df51.mine.bean.CheckIfTheUserExistsBean
import com.belrelix.welderen.df51.mine.scene.message.ClickFollow
import com.belrelix.welderen.df51.mine.scene.message.CheckIfTheUserExists
import com.belrelix.welderen.df51.mine.scene.message.CreateSocialAuth
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import com.example.home_bbs_module.message.FollowState
import com.google.gson.Gson
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_CHECK_IF_THE_USER_EXISTS
import com.evtavo.baisc.http.url.BBS_CLICK_FOLLOW
import com.evtavo.baisc.http.url.BBS_CREATE_SOCIAL_AUTH
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import unnamed.MiscHelpers

class MineMessenger {

    class CheckIfTheUserExistsTask(
            private val messenger: MineMessenger,
            private val intent: CheckIfTheUserExists
    ) {

        companion object {

            /**
             * All three tasks apply the same retry setup through their own configureClient, so a
             * change to it must be made in each companion.
             */
            fun configureClient(builder: OkHttpClient.Builder) {
                MiscHelpers.addRetryInterceptor(3, builder)
            }
            /**
             * Adds query parameter for email address.
             */
            fun buildExistsRequest(exists: CheckIfTheUserExists, request: UrlRequest): Unit {
                request.setClient { configureClient(this) }
                request.param("email", exists.email)
            }
        }

        suspend fun run(scope: CoroutineScope) {
            // The body is fetched as raw text and parsed afterwards; if parsing yields null, the
            // !! throws and sendResult is never called.
            val result: CheckIfTheUserExistsBean = scope.Get<String>(BBS_CHECK_IF_THE_USER_EXISTS) {
                buildExistsRequest(intent, this)
            }.await().let { json ->
                NetRequestHelper.parseJson(json, CheckIfTheUserExistsBean::class.java)
            }!!
            messenger.sendResult(result)
        }
    }

    class ClickFollowTask(
            private val clickFollow: ClickFollow,
            private val messenger: MineMessenger
    ) {

        companion object {

            fun configureClient(builder: OkHttpClient.Builder) {
                MiscHelpers.addRetryInterceptor(3, builder)
            }
            /**
             * Sends the followee id as a JSON body.
             */
            fun buildFollowRequest(follow: ClickFollow, request: BodyRequest): Unit {
                val json = HashMap<String, Any?>()
                request.setClient { configureClient(this) }
                json["followeeId"] = follow.followeeId
                request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
                request.json(json)
            }
        }

        suspend fun run(scope: CoroutineScope) {
            scope.Post<String>(BBS_CLICK_FOLLOW) {
                buildFollowRequest(clickFollow, this)
            }.await()
            // Reached only when await returns without throwing, so no follow event is posted for a
            // failed request; the event goes out before the result is sent.
            EventBus.getDefault().post(
                    FollowState(
                    true,
                    true,
                    clickFollow.followeeId
            )
            )
            // The original ClickFollow is passed on, not the server response, which is discarded.
            messenger.sendResult(clickFollow)
        }
    }

    class CreateSocialAuthTask(
            private val messenger: MineMessenger,
            private val intent: CreateSocialAuth
    ) {

        companion object {

            fun configureClient(builder: OkHttpClient.Builder) {
                MiscHelpers.addRetryInterceptor(3, builder)
            }
            /**
             * Sends the user id, serialized social data, state and resubmit flag as a JSON body.
             */
            fun buildSocialAuthRequest(auth: CreateSocialAuth, request: BodyRequest): Unit {
                val json = HashMap<String, Any?>()
                request.setClient { configureClient(this) }
                json["userId"] = auth.userId
                // socialDatas is serialized to a JSON string first, so the body carries it as a
                // string field rather than a nested object.
                json["socialData"] = Gson().toJson(auth.socialDatas)
                json["state"] = auth.state
                json["resubmit"] = auth.resubmit
                request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
                request.json(json)
            }
        }

        suspend fun run(scope: CoroutineScope) {
            scope.Post<String>(BBS_CREATE_SOCIAL_AUTH) {
                buildSocialAuthRequest(intent, this)
            }.await()
            // As in the follow task, the request object is passed on and the response text is
            // dropped.
            messenger.sendResult(intent)
        }
    }
}
