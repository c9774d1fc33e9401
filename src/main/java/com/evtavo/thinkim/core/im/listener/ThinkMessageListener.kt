package com.evtavo.thinkim.core.im.listener

import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import okhttp3.Response
import okhttp3.WebSocket

/**
 * IM 消息监听
 *
 */
interface ThinkMessageListener {

    /**
     * 当联络人信息变化时
     */
    fun onConversationUpdate()

    /**
     * 测试前台接收到消息后操作
     *
     * @param message 消息
     */
    fun onMessageReceived(message: ThinkRawMessage)


    /**
     * 收到指令类型消息时收到的消息
     *
     * @param message
     * 指令
     */
    fun onCmdReceived(message: ThinkRawMessage)

    /**
     * 收到手机 网页端 给客户端的通知
     */
    fun onImAppNotify(json: String)

    /**
     * 登录冲突，包括被别的登录踢
     */
    fun onLoginConflict()

    /**
     * 尝试登录成功，刷新信息
     */
    fun onTryLoginSuccess()

    /**
     * 当连接成功
     *
     * @param webSocket WebSocket
     * @param response  Response
     */
    fun onConnected(webSocket: WebSocket, response: Response)

    /**
     * 当连接断开
     */
    fun onDisconnected(code: Int, reason: String)

    /**
     * 当连接关闭
     */
    fun onClosing(code: Int, reason: String)

    /**
     * 发生异常
     *
     * @param t        异常
     * @param response Response
     */
    fun onError(t: Throwable, response: Response?)

}
