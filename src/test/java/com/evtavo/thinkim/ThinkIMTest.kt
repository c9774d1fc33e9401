/*
 * Checks that ThinkIM.init configures the shared client: channel 16, the app's notification and
 * chat listeners, and MP3 recording. It also checks that updateLanguageOptions copies the app's
 * service_name string into ThinkOptions.
 */
package com.evtavo.thinkim

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.im.ChatListener
import com.evtavo.thinkim.im.NotificationListener
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThinkIMTest {
    @Test
    fun initSetsUpTheClientForTheApp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ThinkIM.init(app)
        val client = ThinkClient.getInstance()
        assertEquals(16, client.options.channel)
        assertTrue(client.notificationListener is NotificationListener)
        // The test only requires a ChatListener among the client's message listeners, so other
        // listeners may be registered too.
        assertTrue(client.chatManager.thinkMessageListeners.any { it is ChatListener })
        assertEquals(RecordConfig.RecordFormat.MP3, RecordManager.getInstance().format)

        ThinkIM.updateLanguageOptions()
        assertEquals(app.getString(R.string.service_name), com.evtavo.thinkim.core.im.chat.ThinkOptions.StringConfig.serviceName)
    }
}
