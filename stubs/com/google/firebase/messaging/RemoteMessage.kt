// Stand-in for RemoteMessage (firebase-messaging is not served): a push's data map and optional notification.
package com.google.firebase.messaging

import android.net.Uri

class RemoteMessage(val data: Map<String, String>, val notification: Notification? = null) {
    class Notification(val title: String?, val body: String?, val imageUrl: Uri? = null)
}
