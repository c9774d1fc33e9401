/*
 * Asks the file server to clear a user's Firebase token on the client's channel.
 */
package com.evtavo.thinkim.core.im.manager

import com.elvishew.xlog.XLog
import com.evtavo.thinkim.core.im.net.HttpServiceManager

internal suspend fun clearServerFirebaseToken(userId: String,manager: ThinkChatManager) {
    try {
        // A non-numeric userId makes toInt throw, and that is logged like a server error.
        HttpServiceManager.getFileServer().clearFirebaseToken(userId.toInt(),manager.client.options.channel)
    } catch (e: Exception) {
        XLog.e("Firebase token 清除错误 $e")
    }
}
