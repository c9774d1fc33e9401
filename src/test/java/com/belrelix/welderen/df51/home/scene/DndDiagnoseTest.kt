package com.belrelix.welderen.df51.home.scene

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import app.elm327.pids.PidRegistry
import app.elm327.pids.PidTable
import com.belrelix.welderen.basic.event.linkaction.BTConnectAction
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.df51.home.dialog.DownLoadingDialog
import com.belrelix.welderen.hilt.MainActivity
import com.blankj.utilcode.util.SPUtils
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.diagnosebase.utils.getPublicVehiclesPath
import com.evtavo.diagnosebase.utils.getPublicVehiclesRootPath
import com.belrelix.welderen.df51.home.scene.coverage.VehicleCoverageScene
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import standin.obd.ObdAdapterLink
import standin.server.BackEndStandIn
import standin.server.LoggedIn
import standin.server.MallStandIn
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** For a DND adapter (a DF51, 9TRP2): the home tab downloads the car's software itself (Aria) and asks its licence. */
@RunWith(RobolectricTestRunner::class)
class DndDiagnoseTest {
    private val server = BackEndStandIn.shared
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        runBlocking { EvtaVoDBManager.db.carDeviceListDao.deleteAllSerialEntity() }
        try { WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build()) } catch (e: IllegalStateException) { }
        server.useForApp()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        LoggedIn.logOut()
        ObdAdapterLink.disconnect()
        // the link's check chain marks the process-wide PID tables (as HomeOverStandInTest)
        PidRegistry.pids.forEach { it.init = false; it.support = false }
        PidRegistry.customPids.clear()
        PidRegistry.customPidsLoaded = false
        PidTable.pids.forEach { it.init = false; it.support = false }
        PidTable.pendingPids.clear()
        PidTable.isReady = false
        SPUtils.getInstance().remove("sn_default_device")
        SPUtils.getInstance().remove("serialNo") // the link puts these with it (checkDefaultSn)
        SPUtils.getInstance().remove("real_serialNo")
        listOf("letter_sn", "number_sn").forEach { SPUtils.getInstance().remove(it) }
        runBlocking { EvtaVoDBManager.db.carDeviceListDao.deleteAllSerialEntity() }
        CarIconUtils.getInstance().notifyAllDevice()
    }

    // a slower machine (CI) takes longer for a back-end round trip and the scene it shows
    private fun waitFor(timeoutMs: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return done()
    }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun texts(v: View): List<String> = all(v).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private val vehicles = EvtaVoDBManager.db.userVehicleDao

    /**
     * A DF51 [sn] linked on the car of the user's vehicle, whose software (TOYOTA) the device bought is not on the phone:
     * the home tab, logged in, with the adapter's software list.
     */
    private fun linkedWithToyotaBought(sn: String): MainActivity {
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { out ->
            out.putNextEntry(ZipEntry("DIAGNOSTIC/VEHICLES/TOYOTA/V1.00/vehicle.json"))
            out.write("""{"name":"Toyota","systems":[]}""".toByteArray()); out.closeEntry()
            // a package's version folder holds its files (the scan of installed packages passes over one of 1 to 4)
            (1..4).forEach { out.putNextEntry(ZipEntry("DIAGNOSTIC/VEHICLES/TOYOTA/V1.00/DATA$it.BIN")); out.closeEntry() }
        }
        server.mall.softs += MallStandIn.Soft("TOYOTA", "Toyota", 0.0, "1").apply { link = server.saveFile("toyota.zip", zip.toByteArray()) }
        server.mall.pay(sn, "TOYOTA")
        val adapter = ObdAdapterLink.attach().apply { this.sn = sn }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        ObdAdapterLink.joinReceiverToThisApp()
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ObdAdapterLink.ADDRESS)).setName(sn)
        vehicles.insertUserVehicleEntity(UserVehicleEntity(vin = adapter.vehicle.vin, vehicleName = "Camry",
            year = "2014", manufacturer = "TOYOTA", softPackageId = "TOYOTA", isSelect = true))
        // the phone's storage, mounted with room (Aria checks the free space before it downloads), as the start command's
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir("")!!.absolutePath, 1_000_000, 500_000, 500_000)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        LoggedIn.logInAs(server.bbs.addUser(88, "Dnd"))
        activity.findViewById<View>(com.belrelix.welderen.hilt.R.id.rl_tab_diag_home).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        BTConnectAction(sn, ObdAdapterLink.ADDRESS).post()
        // linked in DND mode, the tab has the adapter's software list
        assertTrue(waitFor(40_000) { LinkManager.isCheckTarget && CarIconUtils.getInstance().getSoftBySoftPackageId("TOYOTA") != null })
        assertTrue(LinkManager.isSupportDndMode)
        return activity
    }

    /** The diagnose button pressed: true once the download dialog shows the licence refused (after the download and unpacking). */
    private fun diagnoseUntilTheLicenceIsRefused(activity: MainActivity): Boolean {
        activity.findViewById<View>(com.belrelix.welderen.df51.home.R.id.tv_df_diagnose).performClick()
        val refused = { all(activity.window.decorView).filterIsInstance<DownLoadingDialog>()
            .any { it.findViewById<View>(com.evtavo.baisc.R.id.rl_license_fail)?.isShown == true } }
        return waitFor(60_000, refused)
    }

    /**
     * The diagnose button downloads the package from its link, unpacks it into the adapter's folder and asks the licence;
     * the licence server refuses, and the download dialog shows the licence failure.
     */
    @Test
    fun theDiagnoseButtonDownloadsThePackageAndShowsTheLicenceRefused() {
        val sn = "9TRP20000777"
        try {
            val activity = linkedWithToyotaBought(sn)
            assertTrue(texts(activity.window.decorView).toString(), diagnoseUntilTheLicenceIsRefused(activity))
            // the package unpacked into the adapter's folder (its version folder), marked installed; the licence asked, none written
            val pkg = File(getPublicVehiclesPath(sn, "TOYOTA", "1.00"))
            assertTrue(File(pkg, "vehicle.json").isFile)
            assertTrue(EvtaVoDBManager.db.softPackageDao.getSelectVehicleSoftInfoBySoftId("TOYOTA")!!.isDownload)
            assertTrue(server.licence.asked.any { it.str("method") == "dndcore.encryptinfo.getLicense" && it.str("sn") == sn })
            assertTrue(File(pkg, "LICENSE.DAT").exists().not())
            // the software list's delete (MineDownloadAdapter) removes the folder the installed row names
            CarIconUtils.getInstance().clearSoftDownload(EvtaVoDBManager.db.softPackageDao.getSelectVehicleSoftInfoBySoftId("TOYOTA")!!)
            assertTrue(File(pkg, "vehicle.json").exists().not())
        } finally {
            cleanUp()
        }
    }

    /**
     * The vehicle-coverage screen opened first refills the package table from the user host's software
     * list, whose rows keep the download in downloadLink (link: the free-use end) and their version with its V; the
     * diagnose button still downloads the package, unpacks it into its version folder and reaches the licence (it handed
     * the end time to the downloader as its URL and stayed on Downloading; then it kept only a folder VV1.00).
     */
    @Test
    fun theDiagnoseButtonDownloadsAfterTheCoverageRefilledThePackages() {
        val sn = "9TRP20000778"
        try {
            val activity = linkedWithToyotaBought(sn)
            activity.findViewById<View>(com.belrelix.welderen.df51.home.R.id.ll_home_vehicle).performClick()
            // the coverage's refill: the row as the software list gives it (its version id a number, not the DND list's link)
            assertTrue(waitFor(20_000) { CarIconUtils.getInstance().getSoftBySoftPackageId("TOYOTA")?.versionDetailId?.startsWith("http") == false })
            activity.navigationScene!!.pop()
            assertTrue(waitFor(5_000) { activity.navigationScene!!.currentScene !is VehicleCoverageScene })
            assertTrue(texts(activity.window.decorView).toString(), diagnoseUntilTheLicenceIsRefused(activity))
            assertTrue(server.licence.asked.any { it.str("method") == "dndcore.encryptinfo.getLicense" && it.str("sn") == sn })
            // the refilled row's version is the user host's V1.00: the package stays in V1.00, no VV1.00 beside it
            assertEquals(listOf("V1.00"), File(getPublicVehiclesRootPath(sn, "TOYOTA")).list()!!.toList())
            assertTrue(File(getPublicVehiclesPath(sn, "TOYOTA", "1.00"), "vehicle.json").isFile)
            // the download dialog named that version once (Toyota VV1.00 oem add-on)
            val tips = all(activity.window.decorView).filterIsInstance<DownLoadingDialog>().single().tvBottomTips!!.text.toString()
            assertTrue(tips, tips.startsWith("Toyota V1.00 "))
            // the package now on the phone: the coverage refills its row again, installed in V1.00 (cur_version its folder's
            // name), and the diagnose button enters that version: it asks the licence of 1.00 (it asked V1.00, paths VV1.00)
            activity.findViewById<View>(com.belrelix.welderen.df51.home.R.id.ll_home_vehicle).performClick()
            assertTrue(waitFor(20_000) { CarIconUtils.getInstance().getSoftBySoftPackageId("TOYOTA")?.cur_version == "V1.00" })
            activity.navigationScene!!.pop()
            assertTrue(waitFor(5_000) { activity.navigationScene!!.currentScene !is VehicleCoverageScene })
            val asks = { server.licence.asked.filter { it.str("method") == "dndcore.encryptinfo.getLicense" && it.str("sn") == sn } }
            // the button takes one tap in 3 s, and none while the link's jobs of the last diagnosis still run: tapped each 3 s
            var tapped = System.currentTimeMillis()
            assertTrue(texts(activity.window.decorView).toString(), waitFor(30_000) {
                if (asks().size < 2 && System.currentTimeMillis() - tapped > 3_100) {
                    tapped = System.currentTimeMillis()
                    activity.findViewById<View>(com.belrelix.welderen.df51.home.R.id.tv_df_diagnose).performClick()
                }
                asks().size >= 2
            })
            assertEquals("1.00", asks().last().str("versionNo"))
        } finally {
            cleanUp()
        }
    }

    private fun cleanUp() {
        server.mall.softs.removeAll { it.packageId == "TOYOTA" }
        runBlocking { vehicles.deleteUserVehicleEntity() }
        EvtaVoDBManager.db.softPackageDao.deleteUserVehicleBySn()
    }
}
