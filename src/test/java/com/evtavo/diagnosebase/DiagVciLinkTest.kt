package com.evtavo.diagnosebase

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.belrelix.welderen.basic.manager.DeviceScanManager
import com.belrelix.welderen.hilt.MainActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.engine.Engine
import standin.obd.ObdAdapterLink
import standin.server.BackEndStandIn
import standin.server.LoggedIn
import standin.server.MallStandIn
import java.io.File
import com.evtavo.baisc.utils.PathUtils
import java.time.Duration

/** The VCI link: a session started while the user's VCI is away waits for it ("Loading..."), then asks the licence. */
@RunWith(RobolectricTestRunner::class)
class DiagVciLinkTest {

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper (its clock too) until [done] or the deadline. */
    private fun until(ms: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return done()
    }

    /** Once the phone finds the VCI (its Bluetooth name is its SN) and links it, the session goes on to the licence check. */
    @Test
    fun theSessionGoesOnToTheLicenceCheckOnceTheVciIsLinked() {
        val sn = "989260004322"
        val app = RuntimeEnvironment.getApplication()
        try { WorkManager.initialize(app, Configuration.Builder().build()) } catch (e: IllegalStateException) { }
        BackEndStandIn.shared.useForApp()
        // the software list the server gives the linked SN (the app refreshes its packages from it)
        val offered = MallStandIn.Soft("AUTOSEARCH", "AUTOSEARCH", 0.0, "1").also { BackEndStandIn.shared.mall.softs += it }
        val vci = ObdAdapterLink.attach("VCI")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        ObdAdapterLink.joinReceiverToThisApp()
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = sn, realDeviceSn = sn))
        CarIconUtils.getInstance().notifyAllDevice()
        CarIconUtils.getInstance().checkDefaultSn(sn)
        EvtaVoDBManager.db.softPackageDao.insertSoftPackageEntity(SoftPackageEntity(softPackId = "FORD", parentSoftPackId = "FORD",
            softName = "FORD", packageSoftName = "FORD", sn = sn, isPurchased = "1", versionNo = "V1.00", size = "4096"))
        val pkg = File(PathUtils.getProjectPath(), "AUTOSEARCH/V10.00").apply { mkdirs() }
        File(pkg, "vehicle.json").writeText("""{"name":"Auto","systems":[]}""")
        EvtaVoDBManager.db.softPackageDao.insertSoftPackageEntity(SoftPackageEntity(softPackId = "AUTOSEARCH", parentSoftPackId = "AUTOSEARCH",
            softName = "AUTOSEARCH", packageSoftName = "AUTOSEARCH", sn = sn, isPurchased = "1", versionNo = "V10.00", cur_version = "V10.00",
            isDownload = true, path = pkg.path, languageList = "EN", size = "4096"))
        Engine.bind()
        // blankj's activity list follows this test's app (the session's dialog goes on its top activity), and a search an
        // earlier start left running (on its own app) would keep this start from searching for the VCI
        Utils.init(app)
        DeviceScanManager.unlock()
        DeviceScanManager.unsearch()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            LoggedIn.logInAs(BackEndStandIn.shared.bbs.addUser(86, "Vci"))
            activity.findViewById<View>(com.belrelix.welderen.hilt.R.id.rl_tab_diag_home).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            activity.findViewById<View>(com.belrelix.welderen.df51.home.R.id.tv_df_diagnose).performClick()
            // the session waits ("Loading...") and searches for the VCI; it comes in reach: its Bluetooth name is its SN
            // and it answers the link's check
            assertTrue(until(20_000) { DeviceScanManager.isSearching() })
            shadowOf(app.getSystemService(android.bluetooth.BluetoothManager::class.java).adapter.getRemoteDevice(ObdAdapterLink.ADDRESS)).setName(sn)
            vci.frames[0x2505] = byteArrayOf(0x00)
            // the licence server refuses: the session says it could not load its data (a dialog on the top activity)
            val shown = { texts(ActivityUtils.getTopActivity().window.decorView) }
            val refused = { shown().any { it.startsWith("Failed to load data:9") } }
            until(90_000, refused)
            assertTrue(shown().toString(), refused())
        } finally {
            controller.pause().stop().destroy()
            DeviceScanManager.lockAndUnsearch()
            DeviceScanManager.unlock()
            ObdAdapterLink.disconnect()
            DiagnoseConstants.driviceConnStatus = false
            DiagnoseConstants.deviceReconnect = false
            DiagEnterLogic.isDiaging = false
            SPUtils.getInstance().remove("sn_default_device")
            SPUtils.getInstance().remove("serialNo")
            SPUtils.getInstance().remove("real_serialNo") // checkDefaultSn writes these three
            runBlocking { EvtaVoDBManager.db.carDeviceListDao.deleteAllSerialEntity() }
            CarIconUtils.getInstance().notifyAllDevice()
            EvtaVoDBManager.db.softPackageDao.deleteUserVehicleBySn()
            LoggedIn.logOut()
            BackEndStandIn.shared.mall.softs -= offered
            pkg.parentFile!!.parentFile!!.deleteRecursively()
        }
    }
}
