/*
 * A single shared client sits in front of an IM SDK. init registers activity lifecycle callbacks,
 * screen and time broadcast receivers and the notifier, then binds IMService and keeps its binder
 * once the service connects. Socket and heartbeat calls are passed to that binder and do nothing
 * until it arrives, so init must run first and binding finishes later. Login, logout,
 * conversations and message listeners go through ThinkChatManager. User and service details are
 * read from MMKVUtils on every access. Notification settings fall back to a built-in provider
 * until one is set.
 */
package com.evtavo.thinkim.core.im

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import com.elvishew.xlog.XLog
import com.evtavo.thinkim.core.im.base.AppHelper
import com.evtavo.thinkim.core.im.bean.ThinkIMService
import com.evtavo.thinkim.core.im.bean.ThinkIMUser
import com.evtavo.thinkim.core.im.chat.ThinkOptions
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.listener.ActivityLifeCallback
import com.evtavo.thinkim.core.im.listener.LoginCallback
import com.evtavo.thinkim.core.im.listener.ThinkMessageListener
import com.evtavo.thinkim.core.im.manager.ThinkChatManager
import com.evtavo.thinkim.core.im.manager.ThinkListenerManager
import com.evtavo.thinkim.core.im.notify.ThinkNotificationListener
import com.evtavo.thinkim.core.im.notify.ThinkNotifier
import com.evtavo.thinkim.core.im.notify.ThinkSettingProvider
import com.evtavo.thinkim.core.im.receiver.ScreenBroadcastReceiver
import com.evtavo.thinkim.core.im.receiver.TimeZoneReceiver
import com.evtavo.thinkim.core.im.service.Canceled
import com.evtavo.thinkim.core.im.service.ConnectStatus
import com.evtavo.thinkim.core.im.service.IMService
import com.evtavo.thinkim.core.im.utils.MMKVUtils

/**
 * The private constructor forces access through instance or getInstance, so every caller shares
 * one chatManager, binder and connection state.
 */
class ThinkClient private constructor() {
    var currentUser: String = "0"
        get() {
            // Read from storage on every access, and the stored "0" is never returned; a uid of
            // "42" gives "tc_42", and with no stored user the template gives "tc_null".
            return "tc_${MMKVUtils.getImUser()?.uid}"
        }

    companion object {
        var offsetTime: Long = 0

        //单例模式
        val instance: ThinkClient by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ThinkClient()
        }

        /** The form the callers use; JvmName keeps it apart from instance's getter. */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    /**
     * Assigned only in init, so reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notifier: ThinkNotifier//本地通知
        private set

    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationListener: ThinkNotificationListener//通知监听

    private var settingsProviderValue: ThinkSettingProvider? = null//消息通知各种设置

    /**
     * Created together with the client, so the manager already exists before init runs.
     */
    var chatManager: ThinkChatManager = ThinkChatManager(this)//主要消息处理的manager

    /**
     * Stays null until onServiceConnected delivers an IMBinder; the socket and ping methods below
     * do nothing while it is null.
     */
    internal var binder: IMService.IMBinder? = null//通讯的binder

    var status: ConnectStatus = Canceled//连接状态

    var isLogin: Boolean = false//标识用户登陆

    var logoutFlag: Boolean = false//标识用户是否在主动退出
    /**
     * 获取未读消息数量
     */
    var unreadMessageCount: Int = 0
        get() {
            // Recomputed from all conversations on each read, so conversations with 2, 0 and 5
            // unread give 7, and an assigned value is never read back.
            return chatManager.getAllConversations().sumOf {
                it.unreadCount
            }
        }
    /**
     * 获取服务会话（10086）的未读消息数量
     */
    var serviceUnreadMessageCount: Int = 0
        get() {
            // Gives 0 when no conversation with id "10086" exists.
            return chatManager.getConversation("10086")?.unreadCount ?: 0
        }

    var currentIMUser: ThinkIMUser? = null//当前用户信息
        get() = MMKVUtils.getImUser()

    val currentUserUid: String?
        get() = MMKVUtils.getImUser()?.uid

    var options: ThinkOptions = ThinkOptions()//SDK配置

    var currentService: ThinkIMService? = null//当前通讯配置信息
        get() = MMKVUtils.getImService()

    val settingsProvider: ThinkSettingProvider
        get() {
            // The default is cached on first use, and the !! holds because the branch has just
            // assigned it; setSettingsProvider later replaces the same field.
            if (settingsProviderValue == null) {
                settingsProviderValue = defaultSettingsProvider
            }
            return settingsProviderValue!!
        }
    val defaultSettingsProvider: ThinkSettingProvider
        get() = object : ThinkSettingProvider {
            /**
             * 是否需要震动
             */
            override fun isMsgVibrateAllowed(message: ThinkRawMessage?): Boolean {
                return false
            }

            /**
             * 是否需要发出提示声音
             */
            override fun isMsgSoundAllowed(message: ThinkRawMessage?): Boolean {
                return false
            }

            /**
             * 是否允许发出通知
             */
            override fun isMsgNotifyAllowed(message: ThinkRawMessage?): Boolean {
                return true
            }

            /**
             * 是否使用扬声器
             */
            override fun isSpeakerOpened(): Boolean {
                return true
            }
        }


    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Only an IMService.IMBinder is kept; any other binder is ignored and binder stays
            // null.
            if (service is IMService.IMBinder) {
                XLog.e("service")
                binder = service
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {}
    }

    /**
     * 注册屏幕广播
     */
    private fun registerScreenReceiver(app: Application) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SCREEN_ON)
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        intentFilter.addAction(Intent.ACTION_USER_PRESENT)
        // The receiver is registered on the Application context, and each call to init registers
        // another instance.
        app.registerReceiver(ScreenBroadcastReceiver(), intentFilter)
    }

    /**
     * 注册系统时间补差广播
     */
    private fun registerTimeReceiver(app: Application) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED)
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED)
        app.registerReceiver(TimeZoneReceiver(), intentFilter)
    }

    fun init(app: Application, options: ThinkOptions? = null) {
        // Null keeps the current options, which are the default ThinkOptions unless something set
        // them earlier.
        if (options != null) {
            this.options = options
        }
        app.registerActivityLifecycleCallbacks(ActivityLifeCallback()) //注册activity生命周期回调
        registerScreenReceiver(app)
        registerTimeReceiver(app)
        // AppHelper must be initialised here because its instance is used as the Context for the
        // bind below.
        AppHelper.init(app)
        notifier = ThinkNotifier(app) //本地通知
        val intent = Intent(AppHelper.instance, IMService::class.java)
        // BIND_AUTO_CREATE starts the service if needed, but the connection arrives later, so
        // connect or ping calls made straight after init find binder null.
        AppHelper.instance.bindService(intent, connection, Context.BIND_AUTO_CREATE) //服务绑定
        chatManager.correctLocalTime() //矫正本地时间
    }

    /**
     * 开启心跳
     */
    internal fun startPing() {
        binder?.startPing()
    }

    /**
     * 停止心跳
     */
    internal fun stopPing() {
        binder?.stopPing()
    }

    /**
     * socket连接
     */
    internal fun connect() {
        binder?.connect()
    }

    /**
     * socket断开连接
     */
    internal fun close() {
        binder?.close()
    }

    /**
     * socket 重连
     */
    internal fun reconnect() {
        binder?.reConnect()
    }

    /**
     * socket 检查重连
     */
    internal fun checkReconnect() {
        binder?.checkReconnect()
    }

    /**
     * 登陆
     * @param userId 用户ID
     * @param userName 用户昵称
     * @param avatar 用户头像
     */
    fun login(userId: String, userName: String, avatar: String? = "") {
        // The literal "App login" goes to chatManager.login as its fourth argument.
        this.chatManager.login(userId, userName, avatar, "App login")
    }

    /**
     * 登陆,回调
     * @param userId 用户ID
     * @param userName 用户昵称
     * @param avatar 用户头像
     */
    fun login(
        userId: String,
        userName: String,
        avatar: String? = "",
        callback: LoginCallback
    ) {
        // The callback goes into the single slot on the shared ThinkListenerManager before login
        // starts, so a later login with a callback replaces it.
        ThinkListenerManager.instance.loginCallback = callback
        login(userId, userName, avatar)
    }

    /**
     * 登陆,回调 the signed-in user: the IM's user saved by the login (currentIMUser) goes to onSuccess, a failure's
     * code and message to onError.
     */
    fun login(
        userId: String,
        userName: String,
        avatar: String? = "",
        callback: ThinkIMLoginCallback
    ) {
        // Adapts ThinkIMLoginCallback to LoginCallback; on success the user is read from storage,
        // and the !! throws if none is stored then.
        login(userId, userName, avatar, object : LoginCallback {
            override fun onSuccess() {
                callback.onSuccess(currentIMUser!!)
            }

            override fun onFail(msg: String, errorCode: Int) {
                // The argument order is swapped here: onFail(msg, code) becomes onError(code,
                // msg).
                callback.onError(errorCode, msg)
            }
        })
    }

    /**
     * 退出
     */
    fun logout() {
        chatManager.logout()
    }

    /**
     * 添加消息监听，比如接收消息等功能
     */
    fun addChatListener(thinkMessageListener: ThinkMessageListener) {
        // The contains check means each listener is added only once, so a repeat add leaves the
        // list unchanged.
        if (chatManager.thinkMessageListeners.contains(thinkMessageListener)) {
            return
        }
        chatManager.thinkMessageListeners.add(thinkMessageListener)
    }

    /**
     * 移除消息监听
     */
    fun removeChatListener(thinkMessageListener: ThinkMessageListener) {
        // A listener that is not registered is simply ignored.
        if (chatManager.thinkMessageListeners.contains(thinkMessageListener)) {
            chatManager.thinkMessageListeners.remove(thinkMessageListener)
        }
    }

    /**
     * 设置通知配置
     */
    fun setSettingsProvider(settingsProvider: ThinkSettingProvider): ThinkClient {
        // Returns this so calls can be chained; from now on settingsProvider returns this provider
        // instead of the default.
        this.settingsProviderValue = settingsProvider
        return this
    }

    fun executeOnSendQueue(runnable: Runnable?) {
    }
}
