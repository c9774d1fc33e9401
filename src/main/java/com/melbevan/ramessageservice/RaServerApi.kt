package com.melbevan.ramessageservice

import android.os.Message
import com.melbevan.ramessageservice.engine.RaClientManager
import kotlin.LazyThreadSafetyMode

class RaServerApi
{

    /**
     * 发送消息到所有绑定的客户端
     *
     * @param message The message send to all the client
     */
    fun sendBroadcastToAllClients(message: Message)
    {
        // The caller's Message itself is changed: any what it carried is overwritten with 7.
        RaClientManager.sendMsgToClient(message.also { it.what = 7 })
    }

    /**
     * 根据clientPackageName发送消息到客户端
     *
     * @param clickPackageName The package name of client which u want to send msg to
     * @param message
     */
    fun sendBroadcastToClient(clickPackageName: String, message: Message)
    {
        // Same what code as the broadcast to all clients.
        RaClientManager.sendMsgToClient(clickPackageName, message.also { it.what = 7 })
    }

    companion object
    {
        @JvmStatic
        val INSTANCE: RaServerApi
                by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED)
                {
                    RaServerApi()
                }
    }
}
