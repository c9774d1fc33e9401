package com.melbevan.ramessageservice.engine

import android.os.Message
import android.os.Messenger
import java.util.concurrent.ConcurrentHashMap

/** The clients bound to an app's RaMessage service, by package name: RaServerApi's broadcasts go to them. */
object RaClientManager {
    val clients = ConcurrentHashMap<String, Messenger>()

    fun sendMsgToClient(message: Message) {
        for (client in clients.values) client.send(Message.obtain(message))
    }

    fun sendMsgToClient(clientPackageName: String, message: Message) {
        clients[clientPackageName]?.send(message)
    }
}
