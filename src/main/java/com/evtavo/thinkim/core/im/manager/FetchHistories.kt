/*
 * Loads a conversation's history from the server on the IO dispatcher, then hands it to callback
 * back on the caller's dispatcher.
 */
package com.evtavo.thinkim.core.im.manager

import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.helper.IMHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchHistories(
    toId: String,
    logId: Long,
    callback: (histories: MutableList<ThinkRawMessage>) -> Unit,
    error: ((e: Exception) -> Unit)?
) {
    // An exception thrown by callback itself is also caught and passed to error; with a null error
    // it is dropped.
    try {
        val histories = withContext(Dispatchers.IO) {
            IMHelper.getHistoriesFromServer(toId, logId)
        }
        callback(histories)
    } catch (e: Exception) {
        error?.invoke(e)
    }
}
