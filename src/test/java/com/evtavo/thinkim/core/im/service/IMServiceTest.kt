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
        ActivityLifeCallback.isBackground = true
        IMService.resetReConnectCount()
        val service = Robolectric.buildService(IMService::class.java).create().get()
        // binding connects; no IM host is reachable here, so every attempt fails
        service.onBind(Intent())
        val deadline = System.currentTimeMillis() + 30_000
        while (IMService.reConnectCount < 16 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(500)
        assertEquals(16, IMService.reConnectCount)
        assertEquals(Canceled, ThinkClient.getInstance().status)
        service.stopPing()
    }
}
