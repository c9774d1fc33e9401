package com.evtavo.thinkim.core.im.service

import android.content.Intent
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.listener.ActivityLifeCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IMServiceTest {
    private val wsHost = System.getProperty("standin.host.im.ws")
    private var service: IMService? = null

    @After
    fun tearDown() {
        // the ping timer and the IM host setting go, and the app counts as in front again, as for the other tests
        service?.stopPing()
        if (wsHost == null) System.clearProperty("standin.host.im.ws") else System.setProperty("standin.host.im.ws", wsHost)
        ActivityLifeCallback.isBackground = false
    }

    @Test
    fun failedConnectRetriesSixteenTimesInTheBackground() {
        // no IM host is reachable: a local port nothing listens on (another test's back-end stand-in may still be up)
        System.setProperty("standin.host.im.ws", "ws://127.0.0.1:1/ws")
        ActivityLifeCallback.isBackground = true
        IMService.resetReConnectCount()
        val service = Robolectric.buildService(IMService::class.java).create().get().also { service = it }
        // binding connects; every attempt fails
        service.onBind(Intent())
        val deadline = System.currentTimeMillis() + 90_000
        while (IMService.reConnectCount < 16 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // no seventeenth try follows
        Thread.sleep(500)
        assertEquals(16, IMService.reConnectCount)
        assertEquals(Canceled, ThinkClient.getInstance().status)
    }
}
