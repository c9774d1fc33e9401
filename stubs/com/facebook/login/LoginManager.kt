// Stand-in for the Facebook SDK's login (com.facebook.login), a sign-in service: no Facebook app or network
// sign-in is reachable, so a login attempt reports an error to the registered callback; logging out has
// nothing to clear.
package com.facebook.login

import android.app.Activity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException

class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {
    private val callbacks = HashMap<CallbackManager, FacebookCallback<LoginResult>>()

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        if (callbackManager != null && callback != null) callbacks[callbackManager] = callback
    }

    fun logIn(activity: Activity, callbackManager: CallbackManager, permissions: Collection<String>?) {
        callbacks[callbackManager]?.onError(FacebookException("Facebook sign-in is not available"))
    }

    fun logOut() {}

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
