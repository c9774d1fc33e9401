/*
 * Drives one conversation's chat screen. It loads history from the local database and the server
 * into the conversation cache, sends messages of several kinds, and passes read receipts to the
 * attached view. Every result goes through the nullable view, so attachView must come first, and
 * results that arrive after detachView are dropped. Local loads give database rows to the view
 * first, then fetch the same page from the server, save it, reload the cache and report again.
 * Server pages are saved through IMHelper before the cache is reloaded, so the cache follows the
 * database.
 */
package com.evtavo.thinkim.core.im.presenter

import com.elvishew.xlog.XLog
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.chat.ThinkConversation
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.helper.DBHelper
import com.evtavo.thinkim.core.im.helper.IMHelper
import com.evtavo.thinkim.core.im.iview.IChatMessageListView
import com.evtavo.thinkim.core.im.listener.ThinkMessageReadListener
import com.evtavo.thinkim.core.im.manager.ThinkListenerManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class ThinkChatPresenterImpl constructor(conversation: ThinkConversation) : ThinkChatPresenter(conversation), ThinkMessageReadListener {

    /**
     * Registers this presenter for read events under the conversation id and calls reset on the
     * client notifier while the screen is attached.
     */
    override fun attachView(view: IChatMessageListView) {
        this.view = view
        ThinkListenerManager.instance.registerReadListener(conversation.conversationId, this)
        ThinkClient.instance.notifier.reset()
    }

    /**
     * After the view is cleared, the cache's last message is passed to updateMessage on the
     * conversation. Then read events for this conversation stop being received.
     */
    override fun detachView() {
        super.detachView()
        view = null
        conversation?.let { conversationt ->
            val message =
                conversationt.cache.getLastMessage() //获得会话的最后一条消息
            message?.let { conversationt.updateMessage(it) }
        }

        ThinkListenerManager.instance.removeReadListener(conversation.conversationId, )
    }

    /**
     * Marks all messages in the conversation as read before the local page is loaded.
     */
    override fun loadLocalMessages(logId: Long) {
        conversation ?: throw IllegalArgumentException("请先绑定会话")
        conversation?.makeAllMessageAsRead()
        loadMessageFromLocal(logId) { messages ->
            view?.loadLocalMsgSuccess(messages)
        }
    }

    /**
     * Results go to loadMoreLocalMsgSuccess, which is also where they go when loadMessageFromLocal
     * falls back to the server.
     */
    override fun loadMoreServerMessages(logId: Long) {
        loadMessageFromServer(logId) { messages ->
            view?.loadMoreLocalMsgSuccess(messages)
        }
    }

    override fun loadServerMessages(logId: Long) {
        conversation ?: throw IllegalArgumentException("请先绑定会话")
        loadMessageFromServer(logId) { messages ->
            view?.loadServerMsgSuccess(messages)
        }
    }

    override fun loadMoreLocalMessages(logId: Long) {
        loadMessageFromLocal(logId) { messages ->
            view?.loadMoreLocalMsgSuccess(messages)
        }
    }

    /**
     * 加载本地消息，下发后再从服务器读取并同步到本地
     */
    private fun loadMessageFromLocal(
        logId: Long,
        block: (MutableList<ThinkRawMessage>) -> Unit
    ) {

        // [指定logId数据检查]
        if (logId != 0L) {
            // A nonzero logId with no local row skips the database and pages from the server. The
            // caller's block is never called in that case.
            if (!DBHelper.hasLocalMessage(logId)) {
                //本地不存在指定logId的消息 直接请求服务器
                loadMoreServerMessages(logId)
                XLog.e("logId 不存在 请求服务器")
                return
            }
        }

        // 从本地数据库加载
        var dbMessages = conversation.loadMoreToCacheFromDB(logId)

        // An empty database page also falls back to the server, and block is skipped.
        if (dbMessages.isEmpty()) {
            // 没有数据则直接从服务端拉取
            loadMoreServerMessages(logId)
            return
        }

        // The view gets database rows before the network round trip, so the list fills without
        // waiting for the server.
        block(dbMessages)

        // 本地消息下发后再从服务器读取并同步到本地
        ThinkClient.instance.chatManager.getHistoriesFromServer(conversation.toId, logId, { msgs ->
            launch(Dispatchers.IO) {
                // Saves first and then reloads the same page into the cache, so the cache holds
                // the server rows before the view is told.
                IMHelper.saveHistoriesToLocal(msgs, conversation.conversationId)
                conversation.loadMoreToCacheFromDB(logId)
                runOnUI {
                    // A logId of 0 is reported as a fresh server page and any other value as an
                    // older page. For example, 0 goes to loadServerMsgSuccess and 42 goes to
                    // loadMoreServerMsgSuccess.
                    if (logId == 0L) {
                        view?.loadServerMsgSuccess(msgs)
                    } else {
                        view?.loadMoreServerMsgSuccess(msgs)
                    }
                }
            }
        })

    }

    /**
     * 从服务器加载聊天记录
     */
    private fun loadMessageFromServer(
        logId: Long,
        block: (MutableList<ThinkRawMessage>) -> Unit
    ) {
        // On success the list is saved and the cache is reloaded from the database. The server
        // list, not the reloaded cache, is then given to block on the UI thread. Errors reach the
        // view as loadMsgFail with code -1 and the exception message.
        ThinkClient.instance.chatManager.getHistoriesFromServer(conversation.toId, logId, {
            launch(Dispatchers.IO) {
                IMHelper.saveHistoriesToLocal(it, conversation.conversationId)
                conversation.loadMoreToCacheFromDB(logId)
                runOnUI { block(it) }
            }
        }) { e ->
            view?.loadMsgFail(-1, e.message)
        }
    }

    /**
     * A logId of 0 gives an empty list without reading the database. Any other value passes on
     * whatever loadNewestToCacheFromDB returns for it.
     */
    override fun loadNewestLocalMessage(logId: Long) {
        XLog.e("loadNewestLocalMessage $logId")
        if (logId == 0L) {
            view?.loadNewestLocalMsgSuccess(ArrayList())
        } else {
            val dbMessages = conversation.loadNewestToCacheFromDB(logId)
            view?.loadNewestLocalMsgSuccess(dbMessages)

        }
    }

    /**
     * Every send method follows this pattern: the chat manager builds the message, it goes into
     * the cache, and the view is told in the same call. The body is copied into a new mutable map
     * before it is handed over.
     */
    override fun sendCustomMessage(content: String, body: Map<String, Any>) {
        val message = ThinkClient.instance.chatManager.sendCustomMessage(body.toMutableMap(), content,
            conversation.toId
        )
        conversation.cache.addMessage(message)
        view?.sendMessageFinished(message)
    }

    override fun sendVideoCallMessage(content: String, body: Map<String, Any>) {
        val message = ThinkClient.instance.chatManager.sendVideoCallMessage(body.toMutableMap(), content,
            conversation.toId
        )
        conversation.cache.addMessage(message)
        view?.sendMessageFinished(message)
    }

    override fun sendVoiceCallMessage(content: String, body: Map<String, Any>) {
        val message = ThinkClient.instance.chatManager.sendVoiceCallMessage(body.toMutableMap(), content,
            conversation.toId
        )
        conversation.cache.addMessage(message)
        view?.sendMessageFinished(message)
    }

    /**
     * Unlike the send methods, a resend neither changes the cache nor notifies the view.
     */
    override fun resendMessage(message: ThinkRawMessage) {
        ThinkClient.instance.chatManager.reSendMessage(message)

    }


    /**
     * The read-state update runs on IO and the view is notified afterwards on Main. Only a
     * matching conversation id changes the database, but the view is notified for any id.
     */
    override fun messageRead(conversationId: String) {
        launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                if (conversationId == conversation.conversationId) {
                    conversation?.updateMessageRead()
                }
            }
            view?.messageRead(conversationId)
        }
    }

    /**
     * Hands the view a copy of all conversation messages with false. refreshToLast below is the
     * same except that it passes true.
     */
    override fun refreshCurrentMsgCon() {
        conversation ?: throw IllegalArgumentException("请先绑定会话")
        val dbMessages = conversation.getAllMessages().toMutableList()
        runOnUI { view?.refreshCurrentMsgCon(dbMessages, false) }

    }

    override fun refreshToLast() {
        conversation ?: throw IllegalArgumentException("请先绑定会话")
        val dbMessages = conversation.getAllMessages().toMutableList()
        runOnUI { view?.refreshCurrentMsgCon(dbMessages, true) }
    }

    override fun sendTextMessage(text: String) {
        val message = ThinkClient.instance.chatManager.sendTextMessage(text,conversation.toId)
        conversation.cache.addMessage(message)
        view?.sendMessageFinished(message)
    }

    override fun sendImgMessage(file: File) {
        val message = ThinkClient.instance.chatManager.sendImageMessage(file, conversation.toId)
        conversation.cache.addMessage(message)
        view?.sendMessageFinished(message)
    }

    override fun sendFileMessage(file: File) {
        val message = ThinkClient.instance.chatManager.sendFileMessage(file, conversation.toId)
        conversation.cache.addMessage(message)
        view?.sendMessageFinished(message)
    }

    /**
     * length is passed to the chat manager together with the file and the recipient id.
     */
    override fun sendVoiceMessage(file: File, length: Int) {
        val message = ThinkClient.instance.chatManager.sendVoiceMessage(file, conversation.toId, length)
        conversation.cache.addMessage(message)
        view?.sendMessageFinished(message)
    }

    override fun sendVideoMessage(file: File) {
        val message = ThinkClient.instance.chatManager.sendVideoMessage(file, conversation.toId)
        conversation.cache.addMessage(message)
        view?.sendMessageFinished(message)
    }

}
