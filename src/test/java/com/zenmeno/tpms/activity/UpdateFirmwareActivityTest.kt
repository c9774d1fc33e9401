/*
 * Tests the firmware update page against a tool object attached through TpmsToolLink and a
 * LocalBackEnd that answers the version request. Setup attaches the tool, saves the stored serial
 * number and connects BLE to the tool's address. It then idles for a second before starting the
 * server and pointing the vendor host at it. Teardown undoes each step and deletes any firmware
 * file a test wrote. The second test plants a firmware file and checks that, once the dialog is
 * confirmed, the tool holds exactly those bytes.
 */
package com.zenmeno.tpms.activity

import android.os.Environment
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.PathUtils
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.tt.baseres.R
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import standin.net.LocalBackEnd
import standin.tpms.TpmsToolLink
import standin.tpms.TpmsToolStandIn
import java.io.File
import java.time.Duration
import kotlin.random.Random

/** The legacy firmware update page: with the TPMS tool linked it reads the tool's firmware version,
 *  checks the cloud and offers the newer firmware the cloud lists. */
@RunWith(RobolectricTestRunner::class)
class UpdateFirmwareActivityTest {
    private val tool = TpmsToolStandIn()
    private val controllers = mutableListOf<ActivityController<*>>()
    private val server = LocalBackEnd().on("/api/v1/app/version") {
        // V1.17 is above the V1.16 the tool reports, so the page shows it as the newer version.
        200 to """{"appCode":"200","appMesg":"","success":true,"result":{"clientInfo":{"version":"V1.17","size":"5000","url":"http://files.example/DOWNLOAD.bin"}}}"""
    }
    private val vendorBefore: String? = System.getProperty("standin.host.vendor")
    /**
     * Written back in teardown, so the next test starts with the same stored serial number.
     */
    private var snBefore = ""
    private var downloaded: File? = null

    @Before
    fun setUp() {
        TpmsToolLink.attach(tool)
        snBefore = MmkvUtils.getInstance().sn
        BleInstance.connect(tool.address)
        // Idling for a second lets the connect callbacks run on the main looper before any page
        // opens.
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
        downloaded?.delete()
    }

    /**
     * The default limit is 60 seconds of real time; each pass sleeps briefly and then idles the
     * main looper for 100 ms.
     */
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

    @Test
    fun theDownloadedFirmwareIsInstalledOnTheTool() {
        // the newer firmware is downloaded already: the page asks to install it (no 0xFF, so every frame is sent)
        val firmware = Random(7).nextBytes(2000).map { if (it == 0xFF.toByte()) 0 else it }.toByteArray()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The file is written at the download path under the external app data directory; storage
        // is marked as mounted first, so that path is usable.
        downloaded = File("${PathUtils.getExternalAppDataPath()}/Diagnostic/Configure/Download/DOWNLOAD.bin")
            .apply { parentFile!!.mkdirs(); writeBytes(firmware) }
        val page = Robolectric.buildActivity(UpdateFirmwareActivity::class.java).also { controllers += it }.setup().visible().get()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        val done = page.getString(R.string.update_success)
        idleUntil { page.mBinding.tvVersionMsg.text.toString() == done }

        // Compares byte by byte, so any lost or reordered frame fails the test.
        assertArrayEquals(firmware, tool.firmware)
        assertEquals(done, page.mBinding.tvVersionMsg.text.toString())
    }
}
