/*
 * Asks the server whether an email already has an account, then either logs in with the
 * verification code or opens the password-setting scene. The request runs inside its own
 * coroutineScope, so the function suspends until the answer arrives. The loading indicator is
 * hidden before either branch runs.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import com.bytedance.scene.interfaces.PushOptions
import com.belrelix.welderen.df51.mine.databinding.SceneLoginBinding
import com.drake.net.Post
import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.utils.hideLoading
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.TimeUnit

/**
 * Uses the same timeouts and retry interceptor as the other requests. The "method" parameter
 * selects the userExists call for the given email.
 */
private fun BodyRequest.setUserExistsRequest(email: String) {
    setClient {
        callTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        addInterceptor(RetryInterceptor(2))
    }
    param("method", "usercenter.userinfo.userExists")
    param("email", email)
}

/**
 * 检查用户是否存在，如果存在直接登录，不存在就跳转到设置密码页面
 */
internal suspend fun LoginScene.checkUserExists(
    binding: SceneLoginBinding,
    it: String?,
    email: String,
) {
    // coroutineScope gives Post a scope and waits for it. If the request fails, the error
    // propagates out of here before hideLoading runs.
    val userExists = coroutineScope {
        val deferred: Deferred<Boolean> = Post<Boolean>("") { setUserExistsRequest(email) }
        deferred.await()
    }
    hideLoading()
    if (userExists) {
        // Existing users log in with type 2 and the code in it, which must be non-null or !!
        // throws. isNewUser is always false in this branch.
        loginReq(binding.etEmail.text.toString(), code = it!!, type = 2, isNewUser = !userExists)
    } else { //跳转设置新的密码
        val bundle = Bundle()
        bundle.putString("email", binding.etEmail.text.toString())
        // The password scene receives the email, the from-code-login type and the code read from
        // pswYzmEt rather than from it.
        bundle.putInt("type", ChangePswScene.fromCodeLoginPswScene)
        bundle.putString("code", binding.pswYzmEt.text.toString())
        // clearCurrent removes the login scene when the new scene is pushed.
        val pushOptions = PushOptions.Builder()
            .clearCurrent()
            .build()
        pushScene(ChangePswScene::class.java, bundle, pushOptions)
    }
}
