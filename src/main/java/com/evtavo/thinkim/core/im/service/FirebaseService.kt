/*
 * Receives Firebase Cloud Messaging callbacks: incoming messages only have their notification body
 * and data map logged, and a refreshed token is passed to the base class only.
 */
package com.evtavo.thinkim.core.im.service

import com.elvishew.xlog.XLog
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FirebaseService: FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        XLog.e("firebase onMessageReceived"+message.notification?.body)
        XLog.e("firebase onMessageReceived"+message.data)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
