/*
 * Registers a user on the server on the IO dispatcher, with the username prefixed, and reports the
 * new userId or the exception text through the optional callback.
 */
package com.evtavo.thinkim.core.im.manager

import com.evtavo.thinkim.core.im.listener.RegisterCallback
import com.evtavo.thinkim.core.im.net.HttpServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun registerUser(
    callback: RegisterCallback?,
    nickname: String,
    username: String
) {
    try {
        val res = withContext(Dispatchers.IO) {
            HttpServiceManager.getServer().register("tc_${username}", nickname)
        }
        // A null response calls neither callback method, and null data turns the id into the text
        // null.
        if (res != null) {
            callback?.onSuccess(res.data?.userId.toString())
        }
    } catch (e: Exception) {
        callback?.onFail(e.toString())
    }
}
