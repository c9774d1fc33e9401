// Stand-in for the Facebook SDK's core (com.facebook), a sign-in service: there is never a current access
// token, and graph requests answer with no data.
package com.facebook

import android.os.Bundle
import org.json.JSONObject

class AccessToken(val token: String, val userId: String) {
    companion object {
        @JvmStatic
        fun isCurrentAccessTokenActive(): Boolean = false
    }
}

interface CallbackManager {
    object Factory {
        @JvmStatic
        fun create(): CallbackManager = object : CallbackManager {}
    }
}

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

open class FacebookException(message: String?) : RuntimeException(message)

class GraphResponse(val jsonObject: JSONObject?)

class GraphRequest(
    val accessToken: AccessToken?,
    val graphPath: String?,
    val parameters: Bundle? = null,
    val callback: Callback? = null,
) {
    fun interface Callback {
        fun onCompleted(response: GraphResponse)
    }

    fun executeAsync() {
        callback?.onCompleted(GraphResponse(null))
    }
}
