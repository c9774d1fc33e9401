/*
 * Handles incoming Firebase Cloud Messaging messages. It logs every data entry, picks a target
 * link from the data map, and reads the title, body and image from the notification block. It then
 * passes these with the push id to NotificationUtils.handleMessage.
 */
package com.belrelix.welderen.df51.empush

import com.belrelix.welderen.df51.utils.NotificationUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evtavo.baisc.BaseApplication
import com.evtavo.baselib.utils.MLog

class ThinkFCMMSGService : FirebaseMessagingService() {
    val TAG = "FCM"
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        MLog.e(
            TAG,
            "*********  EMFCMMSGService  ***********  onMessageReceived  收到消息了   size == ${remoteMessage.data.size}\n" +
                    "                     body ${remoteMessage.notification?.title}"
        )

        val data = remoteMessage.data
        for (entry in data) {
            MLog.e(TAG, "entry ${entry.key} - ${entry.value}")
        }

        //data 实际上是一个map
        val innerUrlPage: String?
        if(data["innerUrl"].isNullOrEmpty()){
            // A missing or empty innerUrl falls back to linkUrl, which may itself be null.
            innerUrlPage =data["linkUrl"]
        }else{
            innerUrlPage = data["innerUrl"]
        }

        val pushId = data["pushId"]

        // For a data-only message with no notification block, these keep their empty defaults.
        // Title and body can still become null when read from a notification.
        var title: String? = ""
        var body: String? = ""
        var imageUrl = ""

        if (remoteMessage.notification != null) {
            title = remoteMessage.notification!!.title
            body = remoteMessage.notification!!.body
            imageUrl = remoteMessage.notification!!.imageUrl?.toString() ?: ""
        }
        NotificationUtils(BaseApplication.mContext).handleMessage(
            pushId,
            title,
            body,
            innerUrlPage,
            imageUrl
        )

    }
}
