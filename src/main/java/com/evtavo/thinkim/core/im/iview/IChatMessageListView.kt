/*
 * Declares the callbacks a chat message list screen receives: loads of local and server history,
 * paging loads, load failures with an integer code, send completion, read receipts and refreshes
 * of the displayed list.
 */
package com.evtavo.thinkim.core.im.iview

import com.evtavo.thinkim.core.im.chat.ThinkRawMessage

/**
 * Mvp view
 *
 */
interface IChatMessageListView {
    fun loadNewestLocalMsgSuccess(data: MutableList<ThinkRawMessage>?)

    fun loadLocalMsgSuccess(data: MutableList<ThinkRawMessage>?)

    fun loadMoreLocalMsgSuccess(data: MutableList<ThinkRawMessage>?)

    fun loadMsgFail(error: Int, message: String?)

    fun loadServerMsgSuccess(data: MutableList<ThinkRawMessage>?)

    fun loadMoreServerMsgSuccess(data: MutableList<ThinkRawMessage>?)

    fun sendMessageFinished(message: ThinkRawMessage)

    fun messageRead(conversationId: String)

    fun refreshCurrentMsgCon(data: MutableList<ThinkRawMessage>, toLast: Boolean)
}
