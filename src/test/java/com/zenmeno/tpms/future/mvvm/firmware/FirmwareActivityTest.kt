package com.zenmeno.tpms.future.mvvm.firmware

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.PathUtils
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.tt.baseres.R
import com.zenmeno.tpms.future.mvvm.setting.SettingActivity
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import standin.net.LocalBackEnd
import standin.tpms.TpmsToolLink
import standin.tpms.TpmsToolStandIn
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.random.Random

/** Tool firmware update over BLE: settings -> firmware update downloads the tool's firmware and sends it to the tool. */
@RunWith(RobolectricTestRunner::class)
class FirmwareActivityTest {
    private val tool = TpmsToolStandIn()
    private val controllers = mutableListOf<ActivityController<*>>()
    /** The firmware the vendor's server hands out for the tool's serial number (no 0xFF, so every frame is sent). */
    private val firmware = Random(7).nextBytes(5000).map { if (it == 0xFF.toByte()) 0 else it }.toByteArray()
    private val requests = mutableListOf<String>()
    private val server = LocalBackEnd()
    private val apicloudBefore: String? = System.getProperty("standin.host.apicloud")
    private var snBefore = ""

    @Before
    fun setUp() {
        TpmsToolLink.attach(tool)
        // the phone is online (the update button checks for internet first)
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        snBefore = MmkvUtils.getInstance().sn
        // the phone's storage is there, and the firmware's files are this app's (a fresh process sets them at the view model's first use)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        for ((field, folder) in listOf("BIN_FILE_PATH" to "Diagnostic/Configure/Download", "NEW_BIN_FILE_PATH" to "FirmwareUpdate"))
            FirmwareViewModel::class.java.getDeclaredField(field).apply { isAccessible = true }
                .set(null, "${PathUtils.getExternalAppFilesPath()}/$folder/DOWNLOAD.bin")
        BleInstance.connect(tool.address)
        idle()
        // after the link: a search page's view model left by an earlier test keeps its listener and stores the tool's name as SN
        MmkvUtils.getInstance().sn = "965990000101"
        server.on("/api/api/publicSoftInfo/getPublicSoftListBySn") { ex ->
            requests += ex.requestBody.readBytes().decodeToString()
            200 to """{"appCode":"S0000","success":true,"result":[{"version":"V1.17","softPackageName":"DOWNLOAD",
                "downloadLink":"${server.url}/files/firmware.zip"}]}"""
        }.on("/files/firmware.zip") { 200 to zip("Diagnostic/Configure/Download/DOWNLOAD.bin", firmware) }
        server.server.start()
        System.setProperty("standin.host.apicloud", server.url + "/")
    }

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        BleInstance.releaseBle()
        if (apicloudBefore == null) System.clearProperty("standin.host.apicloud")
        else System.setProperty("standin.host.apicloud", apicloudBefore)
        server.stop()
        MmkvUtils.getInstance().sn = snBefore
    }

    private fun zip(name: String, bytes: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { it.putNextEntry(ZipEntry(name)); it.write(bytes); it.closeEntry() }
        return out.toByteArray()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun idleUntil(millis: Long = 60000, done: () -> Boolean) { // a loaded machine stretches the BLE steps
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun theToolsFirmwareIsDownloadedAndSentToTheTool() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).also { controllers += it }.setup().get()
        val list = settings.mBinding.rv
        list.measure(0, 0); list.layout(0, 0, 1080, 2400)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(com.zenmeno.tpms.R.id.tv_name)?.text?.toString() == settings.getString(R.string.firmware_update) }
            .performClick()
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(FirmwareActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(FirmwareActivity::class.java, started).also { controllers += it }.setup().visible().get()

        page.mBinding.btnUpdate.performClick()
        val done = page.getString(R.string.update_success)
        // loading sheets come and go around it: look among the dialogs on screen
        val succeeded = { ShadowDialog.getShownDialogs().any { it.isShowing && done in texts(it.window!!.decorView) } }
        idleUntil { succeeded() }

        assertEquals(true, """{"sn":"965990000101"}""" in requests)
        assertEquals("DOWNLOAD.BIN\u0000", tool.firmwareName)
        assertArrayEquals(firmware, tool.firmware)
        assertEquals(true, succeeded())
    }

    /** No serial stored yet: the update button sends nothing, so it takes the loading away and can be pressed again. */
    @Test
    fun withNoSerialStoredTheUpdateButtonCanBePressedAgain() {
        MmkvUtils.getInstance().sn = ""
        val page = Robolectric.buildActivity(FirmwareActivity::class.java).also { controllers += it }.setup().visible().get()
        page.mBinding.btnUpdate.performClick()
        idle()
        assertEquals(true, page.mBinding.btnUpdate.isEnabled)
    }
}
