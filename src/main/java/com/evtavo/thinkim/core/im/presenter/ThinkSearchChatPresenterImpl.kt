/*
 * Drives a chat view that pages through search results for one conversation. Local loads pull
 * messages from the database into the conversation's search cache and pass the returned batch to
 * the view. Refreshes re-read the whole cache and post it to the main thread, and detachView
 * clears that cache. Server loads, sends and resends have empty bodies, so nothing is fetched from
 * the server or sent from this presenter.
 */
package com.evtavo.thinkim.core.im.presenter

import com.evtavo.thinkim.core.im.chat.ThinkConversation
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.iview.IChatMessageListView
import java.io.File
import java.util.ArrayList

class ThinkSearchChatPresenterImpl(conversation: ThinkConversation) :
    ThinkChatPresenter(conversation) {

    override fun attachView(view: IChatMessageListView) {
        this.view = view
    }

    override fun detachView() {
        super.detachView()
        this.view = null
        // Runs after the base Job is cancelled and the view is dropped, so a later search on this
        // conversation starts from an empty cache.
        conversation.searchCache.clear()
    }

    override fun loadLocalMessages(logId: Long) {
        val list: List<ThinkRawMessage>? = conversation.loadSearchMoreToCacheFromDB(logId)
        // A null or empty batch triggers no view callback at all, so the view keeps what it
        // already shows.
        if (list != null && !list.isEmpty()) {
            view?.loadLocalMsgSuccess(list.toMutableList())
        }
    }

    override fun loadServerMessages(logId: Long) {
    }

    override fun loadMoreLocalMessages(logId: Long) {
        val list: List<ThinkRawMessage>? = conversation.loadSearchMoreToCacheFromDB(logId)
        if (list != null && !list.isEmpty()) {
            view?.loadLocalMsgSuccess(list.toMutableList())
        }
    }

    override fun loadMoreServerMessages(logId: Long) {
    }

    override fun loadNewestLocalMessage(logId: Long) {
        // A logId of 0 answers at once with an empty list; unlike the local loads, this method
        // calls the view even when the result is empty.
        if (logId == 0L) {
            view?.loadNewestLocalMsgSuccess(ArrayList())
            return
        }
        val list: List<ThinkRawMessage> = conversation.loadSearchNewestToCacheFromDB(logId)
        view?.loadNewestLocalMsgSuccess(list.toMutableList())
    }

    override fun sendTextMessage(text: String) {}
    override fun sendVoiceMessage(file: File, length: Int) {}
    override fun sendVoiceCallMessage(content: String, body: Map<String, Any>) {}
    override fun sendVideoCallMessage(content: String, body: Map<String, Any>) {}
    override fun sendCustomMessage(title: String, body: Map<String, Any>) {}
    override fun sendFileMessage(file: File) {}
    override fun sendImgMessage(file: File) {}
    override fun sendVideoMessage(file: File) {}
    override fun resendMessage(message: ThinkRawMessage) {}

    override fun refreshCurrentMsgCon() {
        if (conversation == null) {
            throw IllegalArgumentException("请先绑定会话")
        }
        val messages: List<ThinkRawMessage> = conversation.getAllSearchMessages()
        // Messages are read on the calling thread, but the view is looked up only when the
        // runnable runs, so a detach in between skips the update.
        runOnUI(Runnable { dispatchCurrentMsgRefresh(this, messages) })
    }

    override fun refreshToLast() {
        if (conversation == null) {
            throw IllegalArgumentException("请先绑定会话")
        }
        val messages: List<ThinkRawMessage> = conversation.getAllSearchMessages()
        runOnUI(Runnable { dispatchToLastRefresh(this, messages) })
    }

    companion object {
        /**
         * Both helpers return quietly when there is no view, and differ only in the flag passed to
         * refreshCurrentMsgCon: false here, true for refreshToLast.
         */
        private fun dispatchCurrentMsgRefresh(presenter: ThinkSearchChatPresenterImpl, messages: List<ThinkRawMessage>) {
            if (presenter.view == null) {
                return
            }
            presenter.view?.refreshCurrentMsgCon(messages.toMutableList(), false)
        }
        private fun dispatchToLastRefresh(presenter: ThinkSearchChatPresenterImpl, messages: List<ThinkRawMessage>) {
            if (presenter.view == null) {
                return
            }
            presenter.view?.refreshCurrentMsgCon(messages.toMutableList(), true)
        }
    }
}
