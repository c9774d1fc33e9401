/*
 * Serves as the base presenter for one chat conversation: it keeps a nullable view that subclasses
 * set in attachView, and leaves message loading, sending and refreshing to them. It is its own
 * coroutine scope on the main dispatcher under a single Job that detachView cancels, so coroutines
 * launched here stop once the view goes away. runOnIO and runOnUI instead hand plain runnables to
 * the shared ThinkThreadManager.
 */
package com.evtavo.thinkim.core.im.presenter

import com.evtavo.thinkim.core.im.chat.ThinkConversation
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.iview.IChatMessageListView
import com.evtavo.thinkim.core.im.thread.ThinkThreadManager
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class ThinkChatPresenter(val conversation: ThinkConversation) : CoroutineScope {
    var view: IChatMessageListView? = null
    /**
     * Parent of every coroutine launched in this scope; once cancelled it stays cancelled, so
     * coroutines launched after detachView are cancelled at once.
     */
    private val job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    abstract fun attachView(view: IChatMessageListView)

    /**
     * Overrides should call super so the Job is still cancelled.
     */
    open fun detachView() {
        job.cancel()
    }

    fun isService(): Boolean {
        return if (conversation == null) {
            false
        } else conversation.conversationId == "10086"
    }

    open fun runOnIO(runnable: Runnable?) {
        ThinkThreadManager.getInstance().runOnIOThread(runnable)
    }

    open fun runOnUI(runnable: Runnable?) {
        ThinkThreadManager.getInstance().runOnMainThread(runnable)
    }

    abstract fun loadLocalMessages(logId: Long)
    abstract fun loadServerMessages(logId: Long)
    abstract fun loadMoreLocalMessages(logId: Long)
    abstract fun loadMoreServerMessages(logId: Long)
    abstract fun loadNewestLocalMessage(logId: Long)
    abstract fun sendTextMessage(text: String)
    abstract fun sendVoiceMessage(file: File, length: Int)
    abstract fun sendVoiceCallMessage(content: String, body: Map<String, Any>)
    abstract fun sendVideoCallMessage(content: String, body: Map<String, Any>)
    abstract fun sendCustomMessage(content: String, body: Map<String, Any>)
    abstract fun sendFileMessage(file: File)
    abstract fun sendImgMessage(file: File)
    abstract fun sendVideoMessage(file: File)
    abstract fun refreshCurrentMsgCon()
    abstract fun refreshToLast()
    abstract fun resendMessage(message: ThinkRawMessage)
}
