package com.zenmeno.tpms.activity

import android.os.Looper
import android.view.View
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.tt.baseres.R
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.net.LocalBackEnd
import standin.tpms.TpmsToolLink
import standin.tpms.TpmsToolStandIn
import java.time.Duration

/** The legacy firmware update page (issue 51 item 3): with the TPMS tool linked it reads the tool's firmware version,
 *  checks the cloud and offers the newer firmware the cloud lists. */
@RunWith(RobolectricTestRunner::class)
class UpdateFirmwareActivityTest {
    private val tool = TpmsToolStandIn()
    private val controllers = mutableListOf<ActivityController<*>>()
    private val server = LocalBackEnd().on("/api/v1/app/version") {
        200 to """{"appCode":"200","appMesg":"","success":true,"result":{"clientInfo":{"version":"V1.17","size":"5000","url":"http://files.example/DOWNLOAD.bin"}}}"""
    }
    private val vendorBefore: String? = System.getProperty("standin.host.vendor")
    private var snBefore = ""

    @Before
    fun setUp() {
        TpmsToolLink.attach(tool)
        snBefore = MmkvUtils.getInstance().sn
        BleInstance.connect(tool.address)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.server.start()
        System.setProperty("standin.host.vendor", server.url + "/")
    }

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        BleInstance.releaseBle()
        server.stop()
        if (vendorBefore == null) System.clearProperty("standin.host.vendor") else System.setProperty("standin.host.vendor", vendorBefore)
        MmkvUtils.getInstance().sn = snBefore
    }

    private fun idleUntil(millis: Long = 60000, done: () -> Boolean) { // the tool answers a moment after each write
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun theToolsVersionIsReadAndTheNewerFirmwareOffered() {
        val page = Robolectric.buildActivity(UpdateFirmwareActivity::class.java).also { controllers += it }.setup().visible().get()
        idleUntil { page.mBinding.tvNewVersion.text.isNotEmpty() }

        assertEquals("Current version: V1.16", page.mBinding.tvNowVersion.text.toString())
        assertEquals("V1.17", page.mBinding.tvNewVersion.text.toString())
        assertEquals(View.VISIBLE, page.mBinding.tvNewVersion.visibility)
        assertEquals(page.getString(R.string.update), page.mBinding.tvUpdate.text.toString())
    }
}
