/*
 * Android service that keeps one OkHttp WebSocket to the configured wss URL and forwards its
 * events to the chat manager. Binding creates an IMBinder whose init connects and registers a
 * connectivity receiver. connect() also starts a timer that pings when the network is up and calls
 * reConnect while the status is Canceled or the client is logged out. Socket callbacks write the
 * status both here and into ThinkClient, and a failure retries at once unless the last known
 * network type is NONE. All retries share one capped counter that the receiver and the ping timer
 * can reset.
 */
package com.evtavo.thinkim.core.im.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Binder
import android.os.IBinder
import com.blankj.utilcode.util.NetworkUtils
import com.elvishew.xlog.XLog
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.listener.ActivityLifeCallback
import com.evtavo.thinkim.core.im.listener.ThinkMessageListener
import com.evtavo.thinkim.core.im.utils.NetUtils
import com.evtavo.thinkim.core.im.utils.NetUtils.Types
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class IMService : Service(), CoroutineScope {
    /**
     * Parent job of the Main-dispatched scope, cancelled in onDestroy.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().build()
    }

    /**
     * Built on first connect from ThinkClient options, then cached, so later URL changes are not
     * seen; throws if the options are null at that point.
     */
    private val request: Request by lazy {
        Request.Builder()
            .url(ThinkClient.instance.options!!.wssUrl)
            .build()
    }

    private var webSocket: WebSocket? = null
    /**
     * Each bind constructs a new IMBinder, and its init opens a socket and registers the receiver.
     */
    override fun onBind(intent: Intent?): IBinder? {
        XLog.e("IMService onBind")
        return IMBinder()
    }


    override fun onCreate() {
        super.onCreate()

        XLog.e("IMService onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        XLog.e("IMService onDestroy")
        stopPing()
        job.cancel()
        // Relies on a prior bind, since the receiver is registered only in IMBinder's init.
        unregisterReceiver(connectivityBroadcastReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        XLog.e("IMService onStartCommand")
        return super.onStartCommand(intent, flags, startId)

    }

    override fun onUnbind(intent: Intent?): Boolean {

        return super.onUnbind(intent)
    }

    /**
     * Written by connect() and every socket callback; only the callbacks mirror it into
     * ThinkClient.instance.status.
     */
    private var status: ConnectStatus = Connecting

    private var timer: Timer? = null

    /**
     * True from the moment reConnect opens a socket until onOpen, onClosing, onClosed or onFailure
     * clears it; while true, reConnect opens nothing.
     */
    private var isConnecting = false

    //网络断开标记
    private var networkError = false
    /**
     * Last type seen by the receiver; it starts as MOBILE, so failures before any broadcast still
     * retry.
     */
    private var networkType = NetUtils.Types.MOBILE
    /**
     * reConnect gives up only when the count exceeds this. From 0, calls succeed until the count
     * reaches 16, and the 17th call returns.
     */
    private val reconnectMaxCount = 15
    /**
     * Captured once at service construction.
     */
    private var thinkMessageListener: ThinkMessageListener = ThinkClient.instance.chatManager

    private val connectivityBroadcastReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action != ConnectivityManager.CONNECTIVITY_ACTION) {
                    XLog.e("skip no connectivity action")
                    return
                }

                // WIFI and OTHERS are both stored as WIFI, and unrecognised types are stored as
                // NONE.
                this@IMService.networkType = when (NetUtils.getNetworkTypes(this@IMService)) {
                    Types.MOBILE -> {
                        // Reconnects only when the network returns after a NONE broadcast while
                        // not Open. Clearing isConnecting and the counter lets reConnect open a
                        // socket even if an attempt was pending or the cap was hit.
                        if (status != Open && networkError == true) {
                            isConnecting = false
                            resetReConnectCount()
                            reConnect()
                            networkError = false
                        }
                        Types.MOBILE
                    }
                    Types.WIFI, Types.OTHERS -> {
                        XLog.e("当前线程  $status ${Thread.currentThread()}")
                        if (status != Open && networkError == true) {
                            isConnecting = false
                            resetReConnectCount()
                            reConnect()
                            networkError = false
                        }
                        Types.WIFI
                    }
                    // Ethernet only records the type; networkError stays as it was.
                    Types.ETHERNET -> Types.ETHERNET
                    Types.NONE -> {
                        // No reconnect here, and onFailure also stops retrying because networkType
                        // becomes NONE.
                        isConnecting = false
                        networkError = true
                        Types.NONE
                    }
                    else -> {
                        // Reconnects without resetting the counter, so the cap still applies.
                        if (status != Open) {
                            isConnecting = false
                            reConnect()
                        }
                        Types.NONE
                    }
                }
                XLog.e("networkType " + networkType.name)
            }
        }

    val webSocketListener: WebSocketListener = object : WebSocketListener() {

        fun dispatchMessage(message: ThinkRawMessage, json: String): Boolean {
            if (message.isInAppNotify(json)) {
                return true
            }
            return false
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            status = Open
            ThinkClient.instance.status = status
            thinkMessageListener?.onConnected(webSocket, response)
            XLog.e("onOpen ${response.body?.string()} ${status}")
            isConnecting = false
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            XLog.e("webSocketListener $text  \n w1: $webSocket \nw2: ${this@IMService.webSocket}")
            val msg = ThinkRawMessage("message_type")
            msg.fromMessage(text)
            // The raw text goes to onImAppNotify and the parsed message to onMessageReceived.
            thinkMessageListener?.onImAppNotify(text)
            thinkMessageListener?.onMessageReceived(msg)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            // Binary frames are only logged.
            XLog.e(bytes)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            // Events from a replaced socket are ignored. After closeSocket nulls the field, events
            // from any socket are applied.
            if (this@IMService.webSocket != null && webSocket !== this@IMService.webSocket) return
            status = Closing
            ThinkClient.instance.status = status
            thinkMessageListener?.onClosing(code, reason)
            XLog.e("close $reason ${status::class.java.simpleName}  " + code)
            isConnecting = false
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            if (this@IMService.webSocket != null && webSocket !== this@IMService.webSocket) return
            status = Canceled
            ThinkClient.instance.status = status
            thinkMessageListener?.onDisconnected(code, reason)
            XLog.e("close $reason ${status::class.java.simpleName}  " + code)
            isConnecting = false
            // Clearing isLogin makes the next ping tick call reConnect.
            ThinkClient.instance.isLogin = false
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            // Unlike onClosing and onClosed, there is no check against the current socket here.
            thinkMessageListener?.onError(t, response)
            status = Canceled
            ThinkClient.instance.status = status
            ThinkClient.instance.isLogin = false
            XLog.e(
                "onFailure $reConnectCount \n ${webSocket.request().body} \n ${Thread.currentThread()} \n  ${response?.message}" + " $status" + " \n $t"
            )
            // Retries at once unless the network is known down. The broadcast handler resumes
            // later. Under the service's lock: a socket that fails at once waits until the
            // reConnect/connect that opened it has stored it (else the chain stops).
            synchronized(this@IMService) {
                isConnecting = false
                if (networkType!=NetUtils.Types.NONE)reConnect()
            }
        }
    }

    /**
     * Code 1001 starts a graceful close. Nulling the field stops the stale-socket filter from
     * applying to that socket's later callbacks.
     */
    @Synchronized
    fun closeSocket() {
        webSocket?.close(
            1001,
            "主动关闭"
        )
        webSocket = null
    }

    /**
     * Replaces any existing socket and starts the ping timer if none is running. It leaves
     * isConnecting and the retry counter untouched.
     */
    @Synchronized
    fun connect() {
        if (webSocket != null) {
            webSocket?.close(1001, "手动关闭-主动连接")
            webSocket = null
        }
        XLog.e("connect $webSocketListener")
        webSocket = okHttpClient.newWebSocket(request, webSocketListener)
        status = Connecting

        startPing()
    }

    /**
     * Shares the service lock with onFailure. Past the cap it does nothing; otherwise it consumes
     * one count. With a socket and no pending attempt, it closes that socket with 1002, opens a
     * new one, marks the client logged out and sets isConnecting. With a pending attempt only the
     * count is used. With no socket it calls connect() only if a current IM user exists.
     */
    @Synchronized
    fun reConnect() {
        if (reConnectCount > reconnectMaxCount) return
        reConnectCount++
        if (webSocket != null) {
            //网络切换，wifi，网络，=none，链接失败都会进入进行重试
            if (!isConnecting) {
                webSocket?.close(1002, "主动关闭-重连")
                webSocket = null
                XLog.e("reConnect $webSocketListener")
                webSocket = okHttpClient.newWebSocket(request, webSocketListener)
                ThinkClient.instance.isLogin = false
                isConnecting = true
            }
        }else{
            if(ThinkClient.instance.currentIMUser!=null)
            connect()
        }
    }

    /**
     * The init block runs for every binder constructed, so each bind connects and registers.
     */
    inner class IMBinder : Binder() {
        init {
            connect()
            registerReceiver(
                connectivityBroadcastReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }

        fun connect() {
            this@IMService.connect()
        }

        fun reConnect() {
            this@IMService.reConnect()
        }

        fun checkReconnect() {
            this@IMService.checkReconnect()
        }

        /**
         * Cancel drops the socket without a close handshake and leaves the field set.
         */
        fun close() {
            this@IMService.cancel()
        }

        fun startPing() {
            this@IMService.startPing()
        }

        fun stopPing() {
            this@IMService.stopPing()
        }
    }


    fun cancel() {
        webSocket?.cancel()
    }

    fun close() {
        webSocket?.cancel()
    }

    fun send(message: String) {
        XLog.e("$message $status")
        // Does nothing while no socket exists, and send's result is ignored.
        webSocket?.send(message)
    }

    /**
     * Only one timer is created. It first fires after 1 s, then every 15 s on the timer thread,
     * and the availability check answers asynchronously.
     */
    fun startPing() {
        if (timer == null) {
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {

                    NetworkUtils.isAvailableAsync { isAvailable ->
                        if (isAvailable) {
                            XLog.e("sendPing${timer}")
                            //有网络时才会发送ping
                            ThinkClient.instance.chatManager.sendPing()


                        }
                        if (status != Canceled && ThinkClient.instance.isLogin) {

                        } else {
                            // In the foreground, a count of 15 or more is reset so retries resume;
                            // in the background the cap stays.
                            if (reConnectCount >= reconnectMaxCount && !ActivityLifeCallback.isBackground) resetReConnectCount()
                            reConnect()
                        }

                    }

                }

            }, 1000, 15000)
        }
    }

    /**
     * Same condition as the ping tick, but the counter is never reset.
     */
    fun checkReconnect(){
            if (status != Canceled && ThinkClient.instance.isLogin) {
                //不处理
            } else {
                reConnect()
            }
    }

    fun stopPing() {

        timer?.cancel()
        timer = null
        // Stopping the ping also closes the socket, so the binder's stopPing disconnects.
        closeSocket()

    }


    companion object {
        /**
         * Lives in the companion, so all service instances share one counter.
         */
        var reConnectCount = 0
        fun resetReConnectCount() {
            reConnectCount = 0
        }
    }
}
