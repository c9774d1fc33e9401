package com.belrelix.welderen.df51.empush

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThinkFCMMSGServiceTest {

    /** H20: a push reaches the service and is shown as a notification under its push id, opening its in-app link. */
    @Test
    fun aPushIsShownAsANotification() {
        val service = Robolectric.buildService(ThinkFCMMSGService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(
            mapOf("pushId" to "42", "linkUrl" to "https://shop.example/a", "innerUrl" to "scheme://jump.example/oil"),
            RemoteMessage.Notification("Oil change", "Due in 500 km")))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).getNotification(42)
        assertEquals("Oil change", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Due in 500 km", shown.extras.getString(Notification.EXTRA_TEXT))
        // the in-app link wins over the web link
        assertEquals("scheme://jump.example/oil", shadowOf(shown.contentIntent).savedIntent.getStringExtra("bundle_key_url"))
    }

    /** A push with a data payload only (no notification part) is shown too, under its push id, opening its link. */
    @Test
    fun aDataOnlyPushIsShownToo() {
        val service = Robolectric.buildService(ThinkFCMMSGService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("pushId" to "43", "linkUrl" to "https://shop.example/b")))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).getNotification(43)
        assertEquals("https://shop.example/b", shadowOf(shown.contentIntent).savedIntent.getStringExtra("bundle_key_url"))
    }
}
