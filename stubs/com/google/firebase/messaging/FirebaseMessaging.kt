// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging is not served, and no push service
// is reachable here): a registration token made on this device and kept until deleted, and the subscribed topics.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private var currentToken: String? = null
    val topics = mutableSetOf<String>()

    val token: Task<String>
        get() = Tasks.forResult(currentToken ?: UUID.randomUUID().toString().also { currentToken = it })

    fun deleteToken(): Task<Void> {
        currentToken = null
        return Tasks.forResult(null)
    }

    fun subscribeToTopic(topic: String): Task<Void> {
        topics.add(topic)
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
