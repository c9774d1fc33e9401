package com.melbevan.ramessageservice.engine

import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import java.util.concurrent.ConcurrentHashMap

/** The clients bound to an app's RaMessage service, by package name: RaServerApi's broadcasts go to them. */
object RaClientManager {
    val clients = ConcurrentHashMap<String, Messenger>()

    fun sendMsgToClient(message: Message) {
        for ((name, client) in clients) {
            try {
                client.send(Message.obtain(message))
            } catch (e: RemoteException) {
                clients.remove(name, client)
            }
        }
    }

    fun sendMsgToClient(clientPackageName: String, message: Message) {
        clients[clientPackageName]?.send(message)
    }
}
