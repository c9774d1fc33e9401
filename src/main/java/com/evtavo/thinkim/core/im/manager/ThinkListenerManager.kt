/*
 * Keeps one shared set of IM callbacks and routes events to them through its handle methods.
 * Receiver and read listeners are keyed by conversation id, and send callbacks by local message
 * id. Recall, login and last-message-status each have a single listener. Each handle method looks
 * up its listener and calls it only if one is present; otherwise the event is dropped. Send
 * callbacks are held through weak references, so a collected holder is skipped. handleSendSuccess
 * removes a callback's entry, and clearAll resets every registration at once.
 */
package com.evtavo.thinkim.core.im.manager

import com.elvishew.xlog.XLog
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.chat.MessageStatus
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.listener.LastMessageStatusListener
import com.evtavo.thinkim.core.im.listener.LoginCallback
import com.evtavo.thinkim.core.im.listener.ThinkMessageReadListener
import com.evtavo.thinkim.core.im.listener.ThinkRecallListener
import com.evtavo.thinkim.core.im.listener.ThinkReceiverListener
import java.lang.ref.WeakReference
import java.util.TreeMap

class ThinkListenerManager private constructor() {

    companion object {
        /**
         * Built once on first access; SYNCHRONIZED mode makes concurrent first calls share one
         * instance.
         */
        val instance: ThinkListenerManager by lazy(mode= LazyThreadSafetyMode.SYNCHRONIZED) {

            ThinkListenerManager()

        }

        /** The form the callers use; JvmName keeps it apart from instance's getter. */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    private val messageStatusListenerMap: MutableMap<String, ThinkMessageReadListener> = mutableMapOf()

    private var receiverListener = hashMapOf<String,ThinkReceiverListener>()
    var lastMessageStatusListener:LastMessageStatusListener? = null

    fun addRecallListener(thinkRecallListener: ThinkRecallListener){
        this.thinkRecallListener = thinkRecallListener
    }

    fun removeRecallListener(){
        this.thinkRecallListener = null
    }

    fun removeReceiverListener(conversationId: String){
        if (receiverListener.containsKey(conversationId)){
            receiverListener.remove(conversationId)
        }
    }

    fun removeSenderListener(localId: Long){
        // Removes the entry even when its weak reference has already been cleared, because the
        // check is on the reference, not the holder.
        if (callbackMap[localId] != null){
            callbackMap.remove(localId)
        }
    }

    var thinkRecallListener : ThinkRecallListener?=null
    /**
     * Sorted by local id; weak references mean a registered holder can be collected, leaving an
     * entry whose get() returns null until it is removed.
     */
    var callbackMap : TreeMap<Long,WeakReference< ThinkRawMessage.MsgCallbackHolder>> = TreeMap()
    var loginCallback:LoginCallback? =null
    fun addReceiverListener(conversationId: String, listener: ThinkReceiverListener) {
        receiverListener[conversationId] = listener
    }


    fun addSenderListener(localId:Long,callback:ThinkRawMessage.MsgCallbackHolder){
        callbackMap[localId] = WeakReference(callback)
    }
    internal fun clearAll(){
        loginCallback = null
        lastMessageStatusListener = null
        callbackMap.clear()
        receiverListener.clear()
        thinkRecallListener = null
        messageStatusListenerMap.clear()
    }

    fun handleFail(localId: Long, conversationId: String) {
        // Does nothing when no callback is registered for localId or it has been collected.
        callbackMap[localId]?.get()?.onFail()
    }

    /**
     * Fails every send callback still alive, oldest local id first; entries are left in the map.
     */
    fun handleFail() {
        callbackMap.values.forEach {
            it.get()?.onFail()
        }
    }

    internal fun handleLastMessageStatus(status: MessageStatus, conversationId: String){
        lastMessageStatusListener?.onStatusChanged(status.value,conversationId)
    }

    internal fun handleLoginFail(msg:String,errorCode:Int) {
        XLog.e("JChan","loginCallback $loginCallback")
        loginCallback?.onFail(msg,errorCode)
    }

    internal fun handleLoginSuccess() {
        XLog.e("JChan","loginCallback $loginCallback")
        loginCallback?.onSuccess()
    }


    fun handleProgress(localId: Long) {
        callbackMap[localId]?.get()?.onProgress()
    }

    fun handleRecallFail() {
        thinkRecallListener?.recallFail()
    }

    fun handleRecallReceived(logId: Long, conversationId: String) {
        thinkRecallListener?.recallReceived(logId, conversationId)
    }

    fun handleRecallSuccess(logId: Long) {
        // The recall queue is advanced before the listener hears of the success.
        ThinkClient.instance.chatManager.recallDispatcher.handleTask()
        thinkRecallListener?.recallSuccess(logId)
    }

    fun handleReceiver(message: ThinkRawMessage) {
        receiverListener[message.conversationId]?.onMessageReceived(message)
    }

    /**
     * Order matters: the send queue advances, then the holder gets the log id, then the entry is
     * dropped. If the holder is gone, the queue still advances and the entry is dropped before
     * it returns early.
     */
    fun handleSendSuccess(localId: Long, logId: Long) {
        val holder: ThinkRawMessage.MsgCallbackHolder? = callbackMap[localId]?.get()
        if (holder==null){
            XLog.e("发送成功 但是回调为空 $localId $holder")
            ThinkClient.instance.chatManager.messageDispatcher.handleTask(localId)
            removeSenderListener(localId)
        }
        holder?:return
        XLog.e("发送成功 $holder")
        ThinkClient.instance.chatManager.messageDispatcher.handleTask(localId)
        holder.onSuccess(logId)
        removeSenderListener(localId)
    }

    fun handleStatus(conversationId: String) {
        // No read listener for the conversation means the read event is dropped.
        messageStatusListenerMap[conversationId]?.messageRead(conversationId)
    }

    fun registerReadListener(conversationId: String, listener: ThinkMessageReadListener) {
        // Only one read listener per conversation: a new registration replaces the old one.
        removeReadListener(conversationId)
        messageStatusListenerMap[conversationId] = listener
    }

    fun removeReadListener(conversationId: String) {
        if (messageStatusListenerMap.containsKey(conversationId)){
            messageStatusListenerMap.remove(conversationId)
        }
    }

    internal fun setLoginCallback(loginCallback: LoginCallback){
        this.loginCallback = loginCallback
    }

}
