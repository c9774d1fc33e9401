// Stand-in for FirebaseMessagingService (firebase-messaging is not served): a Service whose callbacks receive
// the pushes and new tokens delivered to it.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}
}
