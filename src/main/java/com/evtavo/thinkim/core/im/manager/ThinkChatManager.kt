/*
 * Connects the app to the chat websocket and acts as the socket's event listener. It forwards each
 * socket event to every entry in thinkMessageListeners and drives login, sending, recall, history
 * queries and clock correction. To send, a public method builds a ThinkRawMessage, binds a status
 * callback for the message's conversation when one exists, and then does one of two things: file
 * messages start their upload first, and other messages pass through a dispatcher to
 * sendRawTextMessage on the socket. Login runs in this order: login stores the user and connects,
 * then onConnected runs loginAction. loginAction installs loginCallBack, checks the service
 * conversation and queues the login frame on loginDispatcher. The socket reference, the lock flag
 * and the message caches are shared state that the connection callbacks and logout reset.
 */
package com.evtavo.thinkim.core.im.manager

import android.graphics.BitmapFactory
import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.bean.ThinkIMUser
import com.evtavo.thinkim.core.im.bean.UpdateUserBean
import com.evtavo.thinkim.core.im.chat.CMD
import com.evtavo.thinkim.core.im.chat.CUSTOM
import com.evtavo.thinkim.core.im.chat.FILE
import com.evtavo.thinkim.core.im.chat.FileBody
import com.evtavo.thinkim.core.im.chat.IMG
import com.evtavo.thinkim.core.im.chat.LoginDispatcher
import com.evtavo.thinkim.core.im.chat.MessageDispatcher
import com.evtavo.thinkim.core.im.chat.MessageStatus
import com.evtavo.thinkim.core.im.chat.MessageType
import com.evtavo.thinkim.core.im.chat.RecallDispatcher
import com.evtavo.thinkim.core.im.chat.TXT
import com.evtavo.thinkim.core.im.chat.ThinkConversation
import com.evtavo.thinkim.core.im.chat.ThinkOptions
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.chat.UNKNOWN
import com.evtavo.thinkim.core.im.chat.VIDEO
import com.evtavo.thinkim.core.im.chat.VIDEO_CALL
import com.evtavo.thinkim.core.im.chat.VOICE
import com.evtavo.thinkim.core.im.chat.VOICE_CALL
import com.evtavo.thinkim.core.im.db.Conversation
import com.evtavo.thinkim.core.im.helper.DBHelper
import com.evtavo.thinkim.core.im.helper.FirebaseHelper
import com.evtavo.thinkim.core.im.helper.IMHelper
import com.evtavo.thinkim.core.im.listener.LoginCallback
import com.evtavo.thinkim.core.im.listener.RegisterCallback
import com.evtavo.thinkim.core.im.listener.ThinkMessageListener
import com.evtavo.thinkim.core.im.listener.ThinkRecallListener
import com.evtavo.thinkim.core.im.thread.ThinkThreadManager
import com.evtavo.thinkim.core.im.utils.MMKVUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.Calendar
import java.util.Date
import java.util.Hashtable
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext

/**
 * Coroutines launched here without an explicit dispatcher run on the main thread, as children of
 * the single job below.
 */
class ThinkChatManager(internal val client: ThinkClient) : ThinkMessageListener, CoroutineScope {
    /**
     * Set only in onConnected and cleared in onError. While it is null, sendRawTextMessage drops
     * frames without any error.
     */
    private var webSocket: WebSocket? = null

    //所有监听，包括自定义的
    var thinkMessageListeners = mutableListOf<ThinkMessageListener>()

    private val job = Job()

    /**
     * Set by login before connecting. onConnected uses it only when the client has no stored IM
     * user. logout clears it.
     */
    var currentLoginUser: ThinkIMUser? = null
    /**
     * Set true by loginAction just before the login frame is queued. Reset to false by login
     * success or failure, onClosing, onDisconnected and onError. While it is true, a repeated
     * loginAction still swaps the callback and checks the service conversation, but queues
     * nothing.
     */
    var lock = false
    /**
     * Replaced on each recallMessage call, so only the most recent recall keeps a listener.
     */
    var recallListener: ThinkRecallListener? = null

    //保存未登录前自动登录的回调,登录成功自动绑定 token
    var loginCallBack: LoginCallback? = null

    //增加缓存
    internal var caches = Hashtable<String, ThinkConversation.Companion.MessageCache>()
    /**
     * Cleared only by logout.
     */
    internal var searchCaches = Hashtable<String, ThinkConversation.Companion.SearchMessageCache>()

    /**
     * Starts the file body's upload, passing a success callback bound to this message and manager
     * and a shared failure callback. A message without a file body is ignored.
     */
    private fun fileAsyncDownload(rawMessage: ThinkRawMessage) {
        val fileBody = rawMessage.fileBody ?: return
        fileBody.startUpload(FileAsyncDownloadCallback(rawMessage, this), FileUploadFailedCallback)
    }
    /**
     * Chat messages are queued here by localId and conversationId.
     */
    val messageDispatcher = MessageDispatcher()
    /**
     * Recall frames are queued here by localId.
     */
    val recallDispatcher = RecallDispatcher()
    /**
     * Holds the queued login frame and the temporary init info. The success callback in
     * loginAction runs its handleTask.
     */
    val loginDispatcher = LoginDispatcher()

    /**
     * Runs under the manager's monitor, the same one used by setMessageCallback, so two connection
     * events cannot interleave their login setup.
     */
    private fun loginAction(
        uid: String,
        userName: String,
        avatar: String? = "",
        loginSource: String
    ) {
        XLog.e("loginAction - 来源: $loginSource")
        //第一次登录成功加这个回调
        synchronized(this) {
            // On success the steps run in this order: run the queued login task, drop the temp
            // info, persist the user, register the push token, notify ListenerManager, then
            // unlock. A failure shows the message as a toast and unlocks, so the next connection
            // event can retry.
            loginCallBack = object : LoginCallback {
                override fun onSuccess() {
                    loginDispatcher.handleTask()
                    loginDispatcher.clearTempInitInfo()
                    //构建本地用户信息记录
                    val user = ThinkIMUser(uid, userName, avatar)
                    MMKVUtils.saveCurrentUser(user)
                    //登录成功后再注册 firebaseToken
                    XLog.e("loginAction - 注册firebase: $loginSource")
                    registerFirebaseTokenToServer(LoginSuccessCallback)
                    ThinkListenerManager.instance.handleLoginSuccess()
                    lock = false
                }
                override fun onFail(msg: String, errorCode: Int) {
                    ToastUtils.showShort(msg)
                    lock = false
                }
            }
            //检查数据库里的数据是否跟登录人是一样的，如果不一样，直接清除
            val serviceMessageCon = DBHelper.getServiceConversation()
            if (serviceMessageCon == null) {
                //因为可能数据库被清空了，把AI客服创建一下
                IMHelper.createService(uid)
            } else {
                if (serviceMessageCon.uid != uid) {
                    //直接清空之前所有的数据
                    DBHelper.clearServiceMessage()
                    IMHelper.createService(uid)
                }
            }
            // This check comes after the callback swap and the service check, so those two steps
            // run even on a call that is blocked here.
            if (lock) {
                return
            }
            XLog.e("login $lock - 来源: $loginSource")
            lock = true
            val savedToken = MMKVUtils.getFirebaseToken()
            // Reads the stored token itself, so the first login frame carries whatever token is
            // already saved.
            initIM(uid, userName, avatar) //firebaseToken 由上面回调绑定
            // 如果本地没有FirebaseToken，主动注册
            if (TextUtils.isEmpty(savedToken)) {
                registerFirebaseTokenToServer(
                    {code, firebaseToken ->
                        try {
                            if (!TextUtils.isEmpty(firebaseToken)) {
                                MMKVUtils.saveFirebaseToken(firebaseToken)
                            }
                            //不管是否获取到token，都进行登录
                            initIM(uid, userName, avatar)
                        } catch (e: Exception) {
                            XLog.e("Firebase token 注册错误 $e")
                        }
                    }
                )
            }
        }
    }

    /**
     * Synchronized on the manager, the same monitor as loginAction's block.
     */
    @Synchronized
    private fun setMessageCallback(rawMessage: ThinkRawMessage, conversation: ThinkConversation) {
        XLog.e(
            "setMessageCallback \n content:${rawMessage.content}" +
            " \n type:${rawMessage.type} \n localId:${rawMessage.localId} \n id:${rawMessage.id}" +
            " \n conversationId:${conversation.conversationId}"
        )
        // The callback ties status changes of this message to its conversation.
        rawMessage.setInnerCallback(MessageStatusCallBack(rawMessage, conversation))
    }

    /**
     * Builds a message but does not send it. For toId 10086 the service builder is used and the
     * conversation id is 10086. For any other id, for example "u7", the conversation id comes from
     * IMHelper.getConversationId("u7") and the private builder is used.
     */
    private fun sendMessage(content: String, toId: String, messageType: MessageType): ThinkRawMessage {
        val rawMessage: ThinkRawMessage
        val conversationId: String
        if (toId == "10086") {
            rawMessage = ThinkRawMessage.createServiceMessage(content, messageType)
            conversationId = "10086"
        } else {
            conversationId = IMHelper.getConversationId(toId)
            rawMessage = ThinkRawMessage.createPrivateMessage(content, toId, messageType)
        }
        rawMessage.messageType = messageType
        rawMessage.toId = toId
        // If the conversation is not in the database, the message is returned without a status
        // callback.
        val conversation = getConversation(conversationId) ?: return rawMessage
        setMessageCallback(rawMessage, conversation)
        return rawMessage
    }

    /**
     * Unlike sendRawMessage, this does not check the login state. It queues the frame on
     * messageDispatcher, serializes it for the given recipient, and reports progress once the
     * frame is handed to the socket.
     */
    private fun sendRawCustomMessage(rawMessage: ThinkRawMessage, toId: String) {
        messageDispatcher.postTask(rawMessage.localId, rawMessage.conversationId) {
            sendRawTextMessage(rawMessage.toMessage(toId))
            ThinkListenerManager.instance.handleProgress(rawMessage.localId)
        }
    }

    /**
     * Nothing is sent while the client is not logged in, and only a log line is written. Chat
     * types go through messageDispatcher with a progress report, recall types go through
     * recallDispatcher, and every other type is written to the socket directly.
     */
    internal fun sendRawMessage(rawMessage: ThinkRawMessage) {
        if (!client.isLogin) {
            XLog.e("IMDev", "Disconnect,please try again later")
            return
        }
        XLog.e("message type ${rawMessage.messageType}  ${rawMessage.type}")
        if (rawMessage.type == "chatMessage" || rawMessage.type == "chatMessagePrivate") {
            messageDispatcher.postTask(rawMessage.localId, rawMessage.conversationId) {
                sendRawTextMessage(rawMessage.toMessage())
                ThinkListenerManager.instance.handleProgress(rawMessage.localId)
            }
        } else if (rawMessage.type == "revocation" || rawMessage.type == "revocationPrivate") {
            recallDispatcher.postTask(rawMessage.localId) {
                sendRawTextMessage(rawMessage.toMessage())
            }
        } else {
            sendRawTextMessage(rawMessage.toMessage())
        }
    }

    /**
     * The boolean result of send is ignored, so a frame the socket refuses is lost without notice.
     */
    internal fun sendRawTextMessage(msg: String) {
        XLog.e("sendRawTextMessage $msg")
        webSocket?.send(msg)
    }

    fun addConversation(conversation: Conversation) {
        DBHelper.addConversation(conversation)
    }

    internal fun checkConnect() {
        client.checkReconnect()
    }

    /**
     * Does nothing when the client has no current uid. Otherwise the server-side clear runs in a
     * main-scope coroutine.
     */
    fun clearFirebaseToken() {
        client.currentIMUser?.uid?.let { uid ->
            launch { clearServerFirebaseToken(uid, this@ThinkChatManager) }
        }

    }

    /**
     * 从多个候选服务器尝试获取时间，按照优先级顺序
     */
    fun correctLocalTime() {
        // Runs on the IO thread. The fallback URL is tried only when the first attempt throws. If
        // both fail, ThinkClient.offsetTime keeps its earlier value. With no network,
        // getServerTime returns without throwing, so no fallback is tried.
        ThinkThreadManager.getInstance().runOnIOThread {
            try {
                val url="https://time-primary.example/"
                getServerTime(url)
            } catch (e: Exception) {
                try {
                    val url="https://time-secondary.example/"
                    getServerTime(url)
                } catch (ex: Exception) {
                    //只要不是校正前的数据就行，不用处理报错
                }
            }
        }
    }

    fun deleteMessage(localId: Long) {
        //TODO delete message
    }

    /**
     * A null database result gives an empty list. With includeService false, the conversation with
     * id 10086 is filtered out.
     */
    fun getAllConversations(includeService: Boolean = true): MutableList<ThinkConversation> {
        val dbConversations = DBHelper.getAllConversations()
        val conversations =
            mutableListOf<ThinkConversation>()
        dbConversations?.forEach {
            if (includeService) {
                conversations.add(ThinkConversation(it))
            } else {
                if (it.conversationId != "10086") {
                    conversations.add(ThinkConversation(it))
                }
            }
        }
        return conversations
    }

    /**
     * Main dispatcher plus the manager's job, used by every launch that names no dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun getConversation(conversationId: String): ThinkConversation? {
        val conversation = DBHelper.getConversation(conversationId) ?: return null
        return ThinkConversation(conversation)
    }

    /**
     * Looks the conversation up by its IMHelper id. If that fails, it falls back to
     * tryGetConversation with "tc_" plus toId and empty fields, and returns null only when both
     * give nothing.
     */
    fun getConversationByToId(toId: String): ThinkConversation? {
        var conversationId = IMHelper.getConversationId(toId)
        var conversation = DBHelper.getConversation(conversationId)
        if (null == conversation) {
            // 若无对话记录,创建一个
            conversation =
                DBHelper.tryGetConversation("tc_" + toId, "", "", "", "", 0)
        }
        return if (null == conversation) null else ThinkConversation(conversation)
    }

    fun getHistoriesFromLocal(conversationId: String, logId: Long): MutableList<ThinkRawMessage> {
        return IMHelper.getHistoriesFromLocal(conversationId, logId)
    }

    /**
     * Runs on the main-scope coroutine. Results and errors come back only through the two lambdas.
     */
    fun getHistoriesFromServer(
        toId: String,
        logId: Long,
        callback: (MutableList<ThinkRawMessage>) -> Unit,
        error: ((Exception) -> Unit)? = null
    ) {
        //异步 去本地服务取数据 不用在外边添加协程
        launch { fetchHistories(toId, logId, callback, error) }
    }

    fun getIMUser(conversationId: String): ThinkIMUser? {
        return DBHelper.getUser(conversationId)
    }

    /**
     * Returns null when the row is missing or makeMessageFromDB yields nothing for it.
     */
    fun getMessageByLocalId(conversationId: String, localId: Long): ThinkRawMessage? {
        val message = DBHelper.getHistoryByLocalId(conversationId, localId) ?: return null
        return ThinkRawMessage.makeMessageFromDB(message)
    }

    /**
     * Reads the status only from the conversation's in-memory cache. It returns UNKNOWN when the
     * conversation is not stored or the message is not cached.
     */
    fun getMessageStatus(message: ThinkRawMessage): MessageStatus {
        val conversation = getConversation(message.conversationId) ?: return UNKNOWN
        return conversation.cache.getMessage(message.localId)?.status ?: UNKNOWN
    }

    /**
     * Page is passed through to the database query. Rows that makeMessageFromDB cannot turn into a
     * message are skipped, so a page can come back shorter than the query returned.
     */
    fun getMessagesByContent(toId: String, content: String, page: Int): List<ThinkRawMessage> {
        val conversationId = IMHelper.getConversationId(toId)
        val messages = DBHelper.getHistoriesByContent(conversationId, content, page = page)
        val thinkRawMessage= mutableListOf<ThinkRawMessage>()
        messages.forEach {
            val message = ThinkRawMessage.makeMessageFromDB(it)
            if (message == null) {
                return@forEach
            }
            thinkRawMessage.add(message)
        }
        return thinkRawMessage
    }

    /**
     * Same paging and skipping as the content search, but filtered by message type.
     */
    fun getMessagesByMessageType(toId: String, messageType: MessageType, page: Int): List<ThinkRawMessage> {
        val conversationId = IMHelper.getConversationId(toId)
        val messages = DBHelper.getHistoriesByMessageType(conversationId, messageType, page = page)
        val thinkRawMessage= mutableListOf<ThinkRawMessage>()
        messages.forEach {
            val message = ThinkRawMessage.makeMessageFromDB(it)
            if (message == null) {
                return@forEach
            }
            thinkRawMessage.add(message)
        }
        return thinkRawMessage
    }

    /**
     * Sent through sendRawMessage, so nothing goes out while logged out.
     */
    fun getUnreadConversationsFromServer() {
        val rawMessage = ThinkRawMessage("type", "noReadFriendList")
        sendRawMessage(rawMessage)
    }


    /**
     * Builds the login frame with the token that is stored now. It also resets local data when the
     * account changes, and queues the frame so that it runs in order with the login dispatcher's
     * other tasks.
     */
    fun initIM(uid: String, userName: String, avatar: String?) {
        XLog.e("initIM - /////////////////")
        val firebaseToken = MMKVUtils.getFirebaseToken()
        val rawMessage = ThinkRawMessage("type")
        val loginMsg = rawMessage.toLoginMessage(uid, userName, firebaseToken)
        val tempUser = MMKVUtils.getImTempUser()
        // For example, a stored temp user "a" followed by a login as "b" saves "b", clears the
        // stored service record, renames the stored service user to the configured name, and wipes
        // the caches, histories and failed history. A null temp user triggers the same wipe.
        if (tempUser == null || tempUser.uid != uid) {
            //构建本地用户信息记录
            val user = ThinkIMUser(uid, userName, avatar)
            MMKVUtils.saveCurrentUser(user)
            MMKVUtils.clearService()
            DBHelper.getUser("10086")?.let {
                it.name = ThinkOptions.StringConfig.serviceName
                DBHelper.updateUser(it)
            }
            caches.clear()
            DBHelper.clearHistories()
            DBHelper.clearFailHistory()
        }
        // The temp info is set before the task is queued, and the success callback clears it
        // again.
        loginDispatcher.setTempInitInfo(uid, userName)
        loginDispatcher.postTask {
            XLog.e("logincallback $loginCallBack $loginMsg")
            sendRawTextMessage(loginMsg)
        }
    }

    /**
     * Only records the user and opens the connection. The login frame is sent later, from
     * onConnected through loginAction.
     */
    internal fun login(uid: String, userName: String, avatar: String? = "", loginSource: String) {
        currentLoginUser = ThinkIMUser(uid, userName, avatar)
        client.connect()
    }

    /**
     * Clears the user, stops pinging, drops the caches and listener-manager state, and marks the
     * client logged out. The socket itself is not closed here.
     */
    fun logout() {
        currentLoginUser = null
        client.stopPing()
        MMKVUtils.clearUser()
        loginDispatcher.clearTempInitInfo()
        caches.clear()
        searchCaches.clear()
        ThinkListenerManager.instance.clearAll()
        ThinkClient.instance.isLogin = false
    }

    fun makeAllMessageRead(conversationId: String, count: Int) {
        // Only resets the stored unread count to 0. No read receipt is sent to the server.
        DBHelper.updateConversationUnreadCount(conversationId, 0)
    }

    /**
     * Unlocks after forwarding, so the next connection can run loginAction again.
     */
    override fun onClosing(code: Int, reason: String) {
        thinkMessageListeners.forEach {
            it.onClosing(code, reason)
        }
        lock = false
    }

    override fun onCmdReceived(message: ThinkRawMessage) {
    }

    /**
     * The socket is stored before any login work, so frames queued during login can be written.
     * When not logged in, the client's stored user is preferred and requires a non-null uid and
     * name. Otherwise currentLoginUser is used with an empty name as the default. Listeners are
     * notified after login has been started.
     */
    override fun onConnected(webSocket: WebSocket, response: Response) {
        this.webSocket = webSocket
        XLog.e("onConnected isLogin: ${client.isLogin}  im user: ${client.currentIMUser == null}")
        if (!client.isLogin) {
            client.currentIMUser?.let {
                XLog.e("onConnected login by local")
                //连接成功后如果回话 ID 存在自动重新连接
                loginAction(it.uid!!, it.name!!, it.avatar,"onConnected by local")
            } ?: run {
                XLog.e("onConnected login by input")
                currentLoginUser?.let {
                    loginAction(it.uid!!, it.name?:"", it.avatar, "onConnected by input")
                }
            }
        }
        thinkMessageListeners.forEach {
            it.onConnected(webSocket, response)
        }
    }

    override fun onConversationUpdate() {
        thinkMessageListeners.forEach {
            it.onConversationUpdate()
        }
    }

    override fun onDisconnected(code: Int, reason: String) {
        thinkMessageListeners.forEach {
            it.onDisconnected(code, reason)
        }
        lock = false
    }

    /**
     * Besides forwarding, it reports failure to ListenerManager, drops the socket so that later
     * sends are discarded, and unlocks login.
     */
    override fun onError(t: Throwable, response: Response?) {
        thinkMessageListeners.forEach {
            it.onError(t, response)
        }
        ThinkListenerManager.instance.handleFail()
        webSocket = null
        lock = false
    }

    override fun onImAppNotify(json: String) {
        thinkMessageListeners.forEach {
            it.onImAppNotify(json)
        }
    }

    /**
     * Logs out locally and clears the init key before listeners hear of the conflict.
     */
    override fun onLoginConflict() {
        this.logout()
        MMKVUtils.clearInitKey()
        thinkMessageListeners.forEach {
            it?.onLoginConflict()
        }
    }

    /**
     * Messages that IMHelper cannot map are ignored. Non-CMD messages are added to the
     * conversation cache if the conversation exists, always saved to local history, then
     * dispatched. CMD messages are only dispatched, to onCmdReceived. Any exception is logged and
     * swallowed.
     */
    override fun onMessageReceived(message: ThinkRawMessage) {
        XLog.e("onMessageReceived  " + message.toMessage())
        try {
            IMHelper.getThinkMessage(message.type, message)?.let { iMMessage ->
                if(iMMessage.messageType != CMD) {
                    getConversation(iMMessage.conversationId)?.let { imConversation ->
                        imConversation.cache?.addMessage(iMMessage)
                    }
                    //不管是不是单聊信息，都保存到本地
                    IMHelper.saveMessageHistoryToLocal(iMMessage.conversationId, iMMessage)
                    ThinkListenerManager.instance.handleReceiver(iMMessage)
                    thinkMessageListeners?.forEach {
                        it?.onMessageReceived(iMMessage)
                    }
                } else {
                    ThinkListenerManager.instance.handleReceiver(iMMessage)
                    thinkMessageListeners?.forEach {
                        it?.onCmdReceived(iMMessage)
                    }
                }
            }
        } catch (e: Exception) {
            XLog.e("onMessageReceived  $e")
        }
    }

    /**
     * Resending runs on IO and listeners are notified right away, without waiting for it. Only
     * failed messages still present in their conversation cache are resent and removed from the
     * failed history. The others stay in it.
     */
    override fun onTryLoginSuccess() {
        launch(Dispatchers.IO) {
            IMHelper.getAllFailHistories().forEach {
                //重新连接,如果有未发送的消息 自动重发送
                getConversation(it.conversationId)?.let { imConversation ->
                    imConversation.cache.getMessageByLocalId(it.localId)?.let { message ->
                        XLog.e("重新连接,如果有未发送的消息 自动重发送 ${message.localId} - ${message.content}")
                        reSendMessage(message)
                        DBHelper.removeFailHistory(message.localId)
                    }
                }
            }
        }
        thinkMessageListeners.forEach { it.onTryLoginSuccess() }
    }

    internal fun reConnect() {
        client.reconnect()
    }

    /**
     * Rebinds the status callback when the conversation exists. File-type messages are re-uploaded
     * only if their local file still exists. Otherwise they are removed from the cache and the
     * failed history and are not sent. The timestamp is reset after dispatch.
     */
    fun reSendMessage(message: ThinkRawMessage) {
        getConversation(message.conversationId)?.let {
            setMessageCallback(message, it)
        }
        when (message.messageType) {
            TXT -> sendRawMessage(message)
            IMG, FILE, VOICE, VIDEO -> {
                if (FileUtils.isFileExists(message.fileBody?.localImagePath)) {
                    fileAsyncDownload(message)
                } else {
                    getConversation(message.conversationId)?.cache?.removeById(message.localId)
                    DBHelper.removeFailHistory(message.localId)
                }
            }

            else -> sendRawMessage(message)
        }
        message.resetTime()
    }

    /**
     * The listener is built before sending, from the stored history row and the conversation, so
     * that it is in place when the server answers.
     */
    fun recallMessage(logId: Long, toId: String, text: String): ThinkRawMessage {
        val conversationId: String
        if(toId == "10086") {
            val dialogId = MMKVUtils.getImService()?.dialog_id
            conversationId = "10086"
        } else {
            conversationId = IMHelper.getConversationId(toId)
        }
        val rawMessage = ThinkRawMessage.createRecallMessage(logId, toId, text)
        val thinkHistory = DBHelper.getHistory(logId)
        val imConversation = getConversation(conversationId)
        rawMessage.toId = toId
        recallListener = RecallMessageListener(conversationId, thinkHistory, imConversation)
        sendRawMessage(rawMessage)
        return rawMessage
    }

    /**
     * Runs registerUser in a main-thread coroutine. The callback may be null.
     */
    fun register(username: String, nickname: String, registerCallback: RegisterCallback? = null) {
        launch(Dispatchers.Main) { registerUser(registerCallback, nickname, username) }
    }

    fun registerFirebaseTokenToServer(callback: (Int, String) -> Unit) {
        FirebaseHelper.registerToken(callback)
    }

    fun removeConversation(conversationId: String) {
        DBHelper.removeConversation(conversationId)
    }

    /**
     * For toId 10086 the frame is addressed to the stored service's dialog_id. If no service
     * record is stored, that expression gives the string "null". The conversation id stays 10086
     * for status tracking.
     */
    fun sendCmdMessage(body: MutableMap<String, Any>, toId: String): ThinkRawMessage {
        val rawMessage = ThinkRawMessage.createCmdMessage(toId, body)
        rawMessage.messageType = CMD
        rawMessage.toId = toId
        val conversationId: String
        var realToId = toId
        if (toId == "10086") {
            realToId = MMKVUtils.getImService()?.dialog_id.toString()
            conversationId = "10086"
        } else {
            conversationId = IMHelper.getConversationId(toId)
        }
        val conversation = getConversation(conversationId)
        if (conversation != null) {
            setMessageCallback(rawMessage, conversation)
        }
        sendRawCustomMessage(rawMessage, realToId)
        return rawMessage
    }

    fun sendCustomMessage(body: MutableMap<String, Any>, content: String, toId: String): ThinkRawMessage {
        return sendCustomMessage(body, content, toId, CUSTOM)
    }

    /**
     * Decodes only the bounds to test for an image. A decodable image gives a positive outWidth
     * and is sent as an image. Anything else, such as a text file whose width stays at -1, is sent
     * as a plain file with duration 0.
     */
    fun sendFileMessage(file: File, toId: String): ThinkRawMessage {
        val filePath = file.getAbsolutePath()
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options)
        XLog.e("options.outWidth ${options.outWidth}")
        if (options.outWidth > 0) {
            return sendImageMessage(file, toId)
        } else {
            return sendFileMessage(file, toId, FILE, 0)
        }
    }

    fun sendImageMessage(file: File, toId: String): ThinkRawMessage {
        return sendFileMessage(file, toId, IMG, 0)
    }

    /**
     * Goes through sendRawMessage, so it is skipped while logged out.
     */
    fun sendMessageRead(toId: String) {
        val rawMessage = ThinkRawMessage("type")
        val readMessage = rawMessage.toMessageRead(toId)
        sendRawMessage(readMessage)
    }

    //发送ping
    fun sendPing() {
        val rawMessage = HashMap<String, Any>()
        rawMessage["type"] = "ping"
        val json = Gson().toJson(rawMessage)
        sendRawTextMessage(json)
    }

    fun sendTextMessage(message: String, toId: String): ThinkRawMessage {
        // sendMessage only builds the message and binds its callback. The send happens on the next
        // line.
        val rawMessage = sendMessage(message, toId, TXT)
        sendRawMessage(rawMessage)
        return rawMessage
    }

    fun sendUpdateUserMessage(updateUserBean: UpdateUserBean) {
        val rawMessage = ThinkRawMessage("type")
        val updateUserMsg = rawMessage.toUpdateUserMessage(updateUserBean)
        sendRawMessage(updateUserMsg)
    }

    fun sendVideoCallMessage(body: MutableMap<String, Any>, content: String, toId: String): ThinkRawMessage {
        return sendCustomMessage(body, content, toId, VIDEO_CALL)
    }

    fun sendVideoMessage(file: File, toId: String): ThinkRawMessage {
        return sendFileMessage(file, toId, VIDEO, 0)
    }

    fun sendVoiceCallMessage(body: MutableMap<String, Any>, content: String, toId: String): ThinkRawMessage {
        return sendCustomMessage(body, content, toId, VOICE_CALL)
    }

    /**
     * The voice length is stored as the file body's duration.
     */
    fun sendVoiceMessage(file: File, toId: String, length: Int): ThinkRawMessage {
        return sendFileMessage(file, toId, VOICE, length)
    }

    fun toPersonMessage() {
        val rawMessage = ThinkRawMessage("type")
        rawMessage.toPersonMessage(currentLoginUser?.uid)
    }

    /**
     * Writes msg_type into the caller's map before building, so the caller's map is changed.
     * Addressing and status binding follow the same rule as sendCmdMessage.
     */
    private fun sendCustomMessage(body: MutableMap<String, Any>, content: String, toId: String, messageType: MessageType): ThinkRawMessage {
        body["msg_type"] = messageType.value
        val rawMessage = ThinkRawMessage.createCustomMessage(toId, content, body)
        rawMessage.messageType = messageType
        rawMessage.toId = toId
        val conversationId: String
        var realToId = toId
        if (toId == "10086") {
            realToId = MMKVUtils.getImService()?.dialog_id.toString()
            conversationId = "10086"
        } else {
            conversationId = IMHelper.getConversationId(toId)
        }
        val conversation = getConversation(conversationId)
        if (conversation != null) {
            setMessageCallback(rawMessage, conversation)
        }
        sendRawCustomMessage(rawMessage, realToId)
        return rawMessage
    }

    /**
     * The message content is the file's absolute path. The file body is attached after sendMessage
     * has bound the status callback, and the upload starts at once. The message is returned before
     * the upload completes.
     */
    private fun sendFileMessage(file: File, toId: String, messageType: MessageType, duration: Int = 0): ThinkRawMessage {
        val path = file.getAbsolutePath()
        val rawMessage = sendMessage(path, toId, messageType)
        rawMessage.fileBody = FileBody(file, rawMessage.localId, rawMessage.content, toId)
        rawMessage.fileBody!!.duration = duration
        rawMessage.toId = toId
        fileAsyncDownload(rawMessage)
        return rawMessage
    }

    /**
     * Without a network connection it returns quietly. Connection errors are rethrown so that
     * correctLocalTime can try its fallback URL. The connection is disconnected in finally even
     * when connect fails.
     */
    private fun getServerTime(url: String) {
        if (NetworkUtils.isConnected()) { //判断网络是否连接
            try {
                val connection: URLConnection = URL(url).openConnection() //生成连接对象
                val serverTime = try {
                    connection.connect() //发出连接
                    connection.getDate() //取得网站日期时间
                } finally {
                    (connection as? HttpURLConnection)?.disconnect()
                }
                // The calendar's zone changes only how the time is displayed. calendar.time.time
                // stays the same epoch milliseconds as the server's Date header.
                val timeZone: TimeZone = TimeZone.getTimeZone(TimeZone.getDefault().id) //根据本地时区获取时区ID
                val calendar: Calendar = Calendar.getInstance() //取得系统日历对象
                calendar.setTime(Date(serverTime)) //设置为网站时间
                calendar.setTimeZone(timeZone) //设置时区为本地时区


                // Server time minus local time. For example, a server at 1000000 ms and a device
                // at 998000 ms give an offset of 2000.
                val offset = calendar.time.time - System.currentTimeMillis()

                ThinkClient.offsetTime = offset

                XLog.e("offsetTime ${ThinkClient.offsetTime}")
            } catch (ex: Exception) {
                throw ex
            }
        }
    }

}
