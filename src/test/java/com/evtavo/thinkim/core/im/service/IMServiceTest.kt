package com.evtavo.thinkim.core.im.service

import android.content.Intent
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.listener.ActivityLifeCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IMServiceTest {
    @Test
    fun failedConnectRetriesSixteenTimesInTheBackground() {
        // no IM host is reachable: a local port nothing listens on (another test's back-end stand-in may still be up)
        val wsHost = System.getProperty("standin.host.im.ws")
        System.setProperty("standin.host.im.ws", "ws://127.0.0.1:1/ws")
        ActivityLifeCallback.isBackground = true
        IMService.resetReConnectCount()
        val service = Robolectric.buildService(IMService::class.java).create().get()
        // binding connects; every attempt fails
        service.onBind(Intent())
        val deadline = System.currentTimeMillis() + 90_000
        while (IMService.reConnectCount < 16 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(500)
        assertEquals(16, IMService.reConnectCount)
        assertEquals(Canceled, ThinkClient.getInstance().status)
        service.stopPing()
        if (wsHost == null) System.clearProperty("standin.host.im.ws") else System.setProperty("standin.host.im.ws", wsHost)
    }
}
