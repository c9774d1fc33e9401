package com.evtavo.diagnosebase

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.belrelix.welderen.basic.event.linkaction.BTConnectAction
import com.belrelix.welderen.basic.manager.DeviceScanManager
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.manager.TransparentManager
import com.belrelix.welderen.hilt.MainActivity
import com.belrelix.welderen.hilt.MainScene
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import java.io.File
import com.evtavo.baisc.utils.PathUtils
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.engine.Engine
import standin.engine.Sessions
import standin.obd.ObdAdapterLink
import standin.server.BackEndStandIn
import standin.server.LoggedIn
import standin.server.MallStandIn

/**
 * The VCI linked first (the home's "Connect now"), then Diagnose: the session takes the linked VCI (DiagEnterLogic's
 * linked branch: DiagInterceptor resets it and asks the licence, which the licence stand-in refuses). The adapter takes
 * a new connection once the app closed the last (ObdAdapterLink.Listening), as a phone's Bluetooth does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ObdAdapterLink.Listening::class])
class DiagLinkedVciTest {

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun until(ms: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun diagnoseWithTheVciLinkedGoesOnToTheLicenceCheck() {
        val sn = "989260004322"
        val app = RuntimeEnvironment.getApplication()
        // the software list the server gives the linked SN (the app refreshes its packages from it at the link)
        val offered = MallStandIn.Soft("AUTOSEARCH", "AUTOSEARCH", 0.0, "1").also { BackEndStandIn.shared.mall.softs += it }
        // the VCI in reach, answering the link's check from its own state (as the start command's `vci`)
        ObdAdapterLink.attach(sn).sn = sn
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        ObdAdapterLink.joinReceiverToThisApp()
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = sn, realDeviceSn = sn))
        CarIconUtils.getInstance().notifyAllDevice()
        CarIconUtils.getInstance().checkDefaultSn(sn)
        val pkg = File(PathUtils.getProjectPath(), "AUTOSEARCH/V10.00").apply { mkdirs() }
        File(pkg, "vehicle.json").writeText("""{"name":"Auto","systems":[]}""")
        EvtaVoDBManager.db.softPackageDao.insertSoftPackageEntity(SoftPackageEntity(softPackId = "AUTOSEARCH", parentSoftPackId = "AUTOSEARCH",
            softName = "AUTOSEARCH", packageSoftName = "AUTOSEARCH", sn = sn, isPurchased = "1", versionNo = "V10.00", cur_version = "V10.00",
            isDownload = true, path = pkg.path, languageList = "EN", size = "4096"))
        // as Sessions.open sets up a session's start, without its host: the session opens on the home tab
        BackEndStandIn.shared.useForApp()
        Utils.init(app)
        try { WorkManager.initialize(app, Configuration.Builder().build()) } catch (e: IllegalStateException) { }
        DiagnoseCreate::class.java.getDeclaredField("mObdFunctionCallBack").apply { isAccessible = true }.set(null, null)
        Engine.bind()
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        DiagEnterLogic.isDiaging = false
        DiagEnterLogic.currentScene = null
        TransparentManager.transparentMode = false
        DeviceScanManager.unlock()
        DeviceScanManager.unsearch()
        // MainScene links the default device at its first resume in a process (an earlier class's start may have done
        // so): here the user links it (Connect now)
        val autoConnect = MainScene::class.java.getDeclaredField("autoConnectBluetooth").apply { isAccessible = true }
        val autoConnectBefore = autoConnect.getBoolean(null)
        autoConnect.setBoolean(null, false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            LoggedIn.logInAs(BackEndStandIn.shared.bbs.addUser(86, "Linked"))
            activity.findViewById<View>(com.belrelix.welderen.hilt.R.id.rl_tab_diag_home).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // "Connect now" on the home's "Find new device" dialog: the link, its check chain reads the SN
            BTConnectAction(sn, ObdAdapterLink.ADDRESS, true).post()
            assertTrue("linked", until(20_000) { LinkManager.isCheckTarget && LinkManager.isStateConnected() })
            activity.findViewById<View>(com.belrelix.welderen.df51.home.R.id.tv_df_diagnose).performClick()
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
            DiagnoseConstants.deviceReconnect = false
            Sessions.end(null)
            SPUtils.getInstance().remove("sn_default_device")
            runBlocking { EvtaVoDBManager.db.carDeviceListDao.deleteAllSerialEntity() }
            CarIconUtils.getInstance().notifyAllDevice()
            LoggedIn.logOut()
            BackEndStandIn.shared.mall.softs -= offered
            pkg.parentFile!!.parentFile!!.deleteRecursively()
            autoConnect.setBoolean(null, autoConnectBefore)
        }
    }
}
