/*
 * Sends a verification-code request and, once it completes, sets the scene's state to 1 and
 * refreshes its UI. The request parameters and client setup live in companion helpers, which the
 * post's builder block calls.
 */
package com.belrelix.welderen.df51.mine.scene

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

/**
 * Fires the `usercenter.userinfo.sendVerificationCode` request and afterwards
 * switches the scene to state 1.
 */
class GetVerifyCodeBlock(
    private val scene: AccountCancellationGetVerifyCodeScene
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.Post<String>("") {
            sendVerificationCodeRequest(this)
        }.await()
        // Reached only after await returns; if the request throws, the state and UI stay
        // unchanged.
        scene.mCurrentState = 1
        scene.updateUiByCurrentState()
    }

    companion object {
        internal fun configureClient(clientBuilder: OkHttpClient.Builder) {
            MiscHelpers.addRetryInterceptor(2, clientBuilder)
        }

        internal fun sendVerificationCodeRequest(bodyRequest: BodyRequest) {
            bodyRequest.setClient { configureClient(this) }
            bodyRequest.param("method", "usercenter.userinfo.sendVerificationCode")
            bodyRequest.param("email", "")
            bodyRequest.param("type", 4)
            bodyRequest.param("deviceType", 1)
        }
    }
}
