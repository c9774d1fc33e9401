package com.belrelix.welderen.df51.home.scene

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import app.elm327.pids.PidRegistry
import app.elm327.pids.PidTable
import com.belrelix.welderen.basic.event.linkaction.BTConnectAction
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.df51.home.dialog.BluetoothFirmwareFixDialog
import com.belrelix.welderen.df51.service.scene.DiagnoseReportOnlineScene
import com.belrelix.welderen.df51.service.scene.DiagnoseReportScene
import com.belrelix.welderen.df51.service.scene.DiagnoseReportLocalScene
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.x5web.PreviewPdfScene
import java.io.File
import com.belrelix.welderen.df51.service.scene.CitySelectScene
import com.belrelix.welderen.df51.service.scene.CountrySelectScene
import com.belrelix.welderen.df51.service.scene.DtcLibScene
import com.belrelix.welderen.df51.service.scene.OilPriceScene
import com.belrelix.welderen.df51.service.scene.FullModeScene
import com.belrelix.welderen.df51.service.scene.VehicleInforScene
import com.belrelix.welderen.df51.dialog.MissionAccomplishedDialog
import com.belrelix.welderen.df51.home.scene.coverage.AdBlueResetScene
import com.belrelix.welderen.df51.home.scene.coverage.FunctionalSupportScene
import com.belrelix.welderen.df51.home.scene.coverage.ResetSearchScene
import com.belrelix.welderen.df51.home.scene.coverage.VehicleCoverageScene
import com.belrelix.welderen.hilt.MainActivity
import com.belrelix.welderen.df51.home.R as HomeR
import com.evtavo.thinkim.im.ChatListener
import com.blankj.utilcode.util.SPUtils
import com.drake.brv.BindingAdapter
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.DiagMainScene
import com.xiaojinzi.component.impl.Router
import com.evtavo.diagnosebase.DiagEnterLogic
import com.evtavo.diagnosebase.ui.AutoDiagnoseFragment
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.engine.Engine
import standin.obd.ObdAdapterLink
import standin.obd.ObdAdapterStandIn
import standin.server.BackEndStandIn
import standin.server.LoggedIn
import java.time.Duration

/** The home tab's jobs that talk to the back end, from MainActivity, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeOverStandInTest {
    private val server = BackEndStandIn.shared
    private var controller: ActivityController<MainActivity>? = null
    private var linked = false

    @Before
    fun setUp() {
        runBlocking { EvtaVoDBManager.db.carDeviceListDao.deleteAllSerialEntity() }
        try { WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build()) } catch (e: IllegalStateException) { }
        // each test's application sets Net's base host again
        server.useForApp()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        server.home.faultCodes.clear()
        server.home.comments.clear()
        server.home.autoDiagnose.clear()
        server.home.manuals.clear()
        server.home.release = null
        server.home.coverage.clear()
        SPUtils.getInstance().remove("LAST_NEW_APK_VERSION")
        SPUtils.getInstance().remove("automatic_diagnose_config")
        // most cases log a user in: the next class starts logged out
        LoggedIn.logOut()
        if (linked) {
            ObdAdapterLink.disconnect()
            // the link's check chain marks the process-wide PID tables (as TabHomeSceneTest)
            PidRegistry.pids.forEach { it.init = false; it.support = false }
            PidRegistry.customPids.clear()
            PidRegistry.customPidsLoaded = false
            PidTable.pids.forEach { it.init = false; it.support = false }
            PidTable.pendingPids.clear()
            PidTable.isReady = false
            // the connected adapter became the default device
            SPUtils.getInstance().remove("sn_default_device")
            SPUtils.getInstance().remove("serialNo") // the link puts these with it (checkDefaultSn)
            SPUtils.getInstance().remove("real_serialNo")
            runBlocking { EvtaVoDBManager.db.carDeviceListDao.deleteAllSerialEntity() }
            CarIconUtils.getInstance().notifyAllDevice()
        }
    }

    // a slower machine (CI) takes longer for a back-end round trip and the scene it shows
    private fun waitFor(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return done()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** H9: the tab's auto-diagnose settings: an e-mail without "@" is refused; the days and state chosen are saved. */
    @Test
    fun theAutoDiagnoseSettingsAreSavedOnTheBackEnd() {
        val activity = start()
        activity.findViewById<View>(com.belrelix.welderen.hilt.R.id.rl_tab_diag_home).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(com.belrelix.welderen.df51.home.R.id.ll_auto_diagnose_test).performClick()
        assertTrue(waitFor { (activity.navigationScene!!.currentScene as? AutoDiagnoseScene)?.view != null })
        val settings = (activity.navigationScene!!.currentScene as AutoDiagnoseScene).binding!!
        settings.etEmail.setText("me.example.com")
        settings.tvOk.performClick()
        assertEquals(activity.getString(com.evtavo.baseres.R.string.email_error), ShadowToast.getTextOfLatestToast())
        assertTrue(server.home.autoDiagnose.isEmpty())
        settings.etEmail.setText("me@example.com")
        // the test days: weekly, on Mondays (the pickers' rows), then the state switched off
        settings.clSelect.performClick()
        activity.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.tv_week).performClick()
        val days = laidOut(activity.window.decorView.findViewById(com.evtavo.baisc.R.id.rv_content))
        days.getChildAt(1).performClick()
        (days.parent as View).findViewById<View>(com.evtavo.baisc.R.id.tv_ok).performClick()
        assertEquals(1, settings.flTags.childCount)
        settings.rbClose.isChecked = true
        settings.tvOk.performClick()
        // saved: the settings page closes
        assertTrue(waitFor { activity.navigationScene!!.currentScene !is AutoDiagnoseScene })
        val saved = server.home.autoDiagnose.values.single()
        assertEquals(listOf("me@example.com", "2"), listOf(saved["email"], saved["timeValue"]))
        assertEquals(0, (saved["openState"] as Number).toInt())
    }

    /**
     * H12: the tab's instruction manuals: logged out they lead to the login; logged in (no adapter of a known product)
     * they list the back end's manuals, and a manual opens its page.
     */
    @Test
    fun theInstructionManualsNeedALoginThenListTheProductsManuals() {
        server.home.manuals[2] = mutableListOf(mapOf("id" to 1, "product_name" to "OBD Mini", "img" to "", "h5_url" to server.url + "manual/1"))
        val activity = start()
        val home = activity.findViewById<View>(com.belrelix.welderen.df51.home.R.id.ll_home_manual)
        home.performClick()
        assertTrue(waitFor { activity.navigationScene!!.currentScene is com.belrelix.welderen.df51.mine.scene.LoginScene })
        activity.navigationScene!!.pop()
        val user = server.bbs.addUser(81, "Manu")
        LoggedIn.logInAs(user)
        try {
            home.performClick()
            assertTrue(waitFor { (activity.navigationScene!!.currentScene as? InstructionManualListScene)?.view != null })
            val list = activity.navigationScene!!.currentScene as InstructionManualListScene
            val rows = list.binding!!.rv
            assertTrue(waitFor { rows.adapter!!.itemCount == 1 })
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            assertEquals(listOf("OBD Mini"), texts(rows))
            rows.getChildAt(0).performClick()
            assertTrue(waitFor { activity.navigationScene!!.currentScene is X5WebScene })
            val url = activity.navigationScene!!.currentScene!!.arguments!!.getString("bundle_key_url")!!
            assertTrue(url, url.startsWith(server.url + "manual/1"))
        } finally {
            LoggedIn.logOut()
            SPUtils.getInstance().remove("INS_MANUAL")
        }
    }

    /** H14: a newer release of the app is offered once, with its notes; "upgrade" opens the app's store page. */
    @Test
    fun aNewerReleaseIsOfferedOnceAndItsUpgradeOpensTheStore() {
        SPUtils.getInstance().remove("LAST_NEW_APK_VERSION")
        // the installed build is 1855 (the manifest's versionCode)
        server.home.release = mapOf("app_id" to 1, "app_name" to "WeldeRen", "description" to "New diagnosis menus", "id" to 7,
            "is_forced" to 0, "is_master" to 1, "package_name" to "com.belrelix.welderen.df51", "version" to "1.9.0",
            "version_code" to 1900, "version_update_time" to 0)
        val activity = start()
        assertTrue(waitFor { "V:1.9.0" in texts(activity.window.decorView) })
        assertTrue("New diagnosis menus" in texts(activity.window.decorView))
        activity.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.tv_upgrade_apk).performClick()
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.data.toString())
        assertEquals(1900, SPUtils.getInstance().getInt("LAST_NEW_APK_VERSION"))
        // the next start does not offer the same release again
        controller!!.pause().stop().destroy()
        val again = start()
        assertTrue(!waitFor(3000) { "V:1.9.0" in texts(again.window.decorView) })
    }

    private fun laidOut(rows: RecyclerView): RecyclerView = rows.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    /**
     * H10: the diagnosis software search (the search of diagnosis's vehicle page) lists the device's software; a search
     * shows the software whose name holds the text and keeps the text in the history; an emptied box lists all again.
     */
    @Test
    fun theSoftwareSearchFindsTheSoftwareByName() {
        val sn = "989260004322"
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = sn, realDeviceSn = sn))
        CarIconUtils.getInstance().notifyAllDevice()
        CarIconUtils.getInstance().checkDefaultSn(sn)
        for ((id, version) in listOf("FORD" to "V1.00", "TOYOTA" to "V2.10")) {
            EvtaVoDBManager.db.softPackageDao.insertSoftPackageEntity(SoftPackageEntity(softPackId = id, parentSoftPackId = id,
                softName = id, packageSoftName = id, sn = sn, isPurchased = "1", versionNo = version, size = "4096"))
        }
        try {
            val activity = start()
            activity.navigationScene!!.push(AutoDiagnoseFragment())
            assertTrue(waitFor { (activity.navigationScene!!.currentScene as? AutoDiagnoseFragment)?.view != null })
            (activity.navigationScene!!.currentScene as AutoDiagnoseFragment).binding!!.ivSearch.performClick()
            assertTrue(waitFor { (activity.navigationScene!!.currentScene as? DiagnoseSoftSearchScene)?.view != null })
            val page = (activity.navigationScene!!.currentScene as DiagnoseSoftSearchScene).binding!!
            val names = { (page.rv.adapter as BindingAdapter).models.orEmpty().map { (it as SoftPackageEntity).softName } }
            assertEquals(listOf("FORD", "TOYOTA"), names())
            page.etSearch.setText("TOY")
            page.tvSearch.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("TOYOTA"), names())
            // the row shows the software found: its name, its version
            assertTrue(texts(laidOut(page.rv)).let { "TOYOTA" in it && it.any { t -> t.startsWith("V2.10") } })
            assertEquals("TOY", SPUtils.getInstance().getString("SEARCH_HISTORY_DIAGNOSE"))
            page.etSearch.setText("")
            assertEquals(listOf("FORD", "TOYOTA"), names())
        } finally {
            SPUtils.getInstance().remove("SEARCH_HISTORY_DIAGNOSE")
            SPUtils.getInstance().remove("sn_default_device")
            SPUtils.getInstance().remove("serialNo") // the link puts these with it (checkDefaultSn)
            SPUtils.getInstance().remove("real_serialNo")
            EvtaVoDBManager.db.softPackageDao.deleteUserVehicleBySn()
            runBlocking { EvtaVoDBManager.db.carDeviceListDao.deleteAllSerialEntity() }
            CarIconUtils.getInstance().notifyAllDevice()
        }
    }

    /**
     * The search's collapsed tags keep the tags of their last row when the expand button fits beside them, however
     * wide the first tag left out.
     */
    @Test
    fun theCollapsedTagsKeepTheLastRowWhenTheExpandButtonFitsThere() {
        val context = RuntimeEnvironment.getApplication()
        val dp = { n: Int -> (n * context.resources.displayMetrics.density + 0.5f).toInt() }
        // a tag's width as the layout measures it, with its spacing
        val width = { text: String ->
            TextView(context).apply {
                textSize = 14f
                setPadding(dp(16), dp(8), dp(16), dp(8))
                this.text = text
                measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            }.measuredWidth + dp(16)
        }
        val long = "MERCEDES-BENZ COMMERCIAL VEHICLES"
        // a row holds the long tag alone: the short one goes to the second (last) row, the next long one past it
        val rowWidth = width(long) + width("VW") - 1
        val tags = com.belrelix.welderen.df51.home.utils.ExpandableTagFlowLayout(context)
        tags.setTags(listOf(long, "VW", long))
        tags.measure(View.MeasureSpec.makeMeasureSpec(rowWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        tags.layout(0, 0, rowWidth, tags.measuredHeight)
        assertEquals(listOf(long, "VW", "展开"), tags.displayTags)
    }

    /**
     * H18: the tab's report entry (logged in) lists the reports uploaded to the back end; a report opens its page;
     * a long press deletes it at the back end and from the list.
     */
    @Test
    fun theReportListShowsTheUsersReportsOpensAndDeletesOne() {
        // an OBD scan report uploaded (its data: three codes)
        val data = """{"data":{"obdScan":{"comfirmed":{"dtcs":[{"code":"P0133"},{"code":"U0123"}]},"pending":{"dtcs":[{"code":"P0171"}]}}}}"""
        server.reports.clear()
        server.reports[12L] = mapOf("reportType" to "ELM_OBD_SCAN", "reportTime" to "1765843200000", "vin" to "00012345678901234",
            "dataJson" to android.util.Base64.encodeToString(data.toByteArray(), android.util.Base64.URL_SAFE))
        LoggedIn.logInAs(server.bbs.addUser(83, "Rita"))
        try {
            val activity = start()
            activity.findViewById<View>(com.belrelix.welderen.hilt.R.id.rl_tab_diag_home).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            activity.findViewById<View>(com.belrelix.welderen.df51.home.R.id.ll_car_report).performClick()
            assertTrue(waitFor { (activity.navigationScene!!.currentScene as? DiagnoseReportScene)?.view != null })
            val reports = activity.navigationScene!!.currentScene as DiagnoseReportScene
            val online = reports.sceneList.filterIsInstance<DiagnoseReportOnlineScene>().single()
            assertTrue(waitFor { online.binding?.rv?.adapter?.itemCount == 1 })
            val rows = laidOut(online.binding!!.rv)
            val row = texts(rows)
            // an OBD scan of a car without a saved vehicle ("000" VIN: OBD), with its three codes
            assertTrue(row.toString(), activity.getString(com.evtavo.baseres.R.string.obd_scan) in row && "OBD" in row && "3" in row)
            rows.getChildAt(0).performClick()
            assertTrue(waitFor { activity.navigationScene!!.currentScene is X5WebScene })
            assertEquals(server.url + "Home/Dnd/view?id=12&cssType=white&pdf=0",
                activity.navigationScene!!.currentScene!!.arguments!!.getString("bundle_key_url"))
            activity.navigationScene!!.pop()
            assertTrue(waitFor { activity.navigationScene!!.currentScene is DiagnoseReportScene })
            rows.getChildAt(0).performLongClick()
            shadowOf(Looper.getMainLooper()).idle()
            activity.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.ok).performClick()
            assertTrue(waitFor { online.binding!!.rv.adapter!!.itemCount == 0 })
            assertTrue(server.reports.isEmpty())
        } finally {
            LoggedIn.logOut()
        }
    }

    /**
     * H18: the report page's local tab lists the PDF reports kept on the phone (name, type, VIN and time from the file
     * name, newest first); a report opens its PDF; a long press deletes the file.
     */
    @Test
    fun theLocalReportsListThePhonesPdfsOpenAndDeleteOne() {
        val dir = File(PathUtils.getPdfFilesPath()).apply { mkdirs() }
        val older = File(dir, "Ford:OBD:Scan:1FTFW1E50PFA00001:1765843200.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        val newer = File(dir, "Toyota:OBD:IM:JTDKB20U093000002:1765929600.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        LoggedIn.logInAs(server.bbs.addUser(86, "Pia"))
        try {
            val activity = start()
            activity.findViewById<View>(com.belrelix.welderen.hilt.R.id.rl_tab_diag_home).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            activity.findViewById<View>(com.belrelix.welderen.df51.home.R.id.ll_car_report).performClick()
            assertTrue(waitFor { (activity.navigationScene!!.currentScene as? DiagnoseReportScene)?.view != null })
            val reports = activity.navigationScene!!.currentScene as DiagnoseReportScene
            val local = reports.sceneList.filterIsInstance<DiagnoseReportLocalScene>().single()
            // the local tab, the second page
            reports.binding!!.vp.setCurrentItem(1, false)
            assertTrue(waitFor { local.binding?.rv?.adapter?.itemCount == 2 })
            val rows = laidOut(local.binding!!.rv)
            assertEquals(listOf("Toyota-OBD-IM", "Ford-OBD-Scan"), (0 until rows.childCount).map {
                rows.getChildAt(it).findViewById<TextView>(com.belrelix.welderen.df51.service.R.id.title_tv).text.toString() })
            assertTrue(texts(rows).contains("VIN:JTDKB20U093000002"))
            rows.getChildAt(0).performClick()
            assertTrue(waitFor { activity.navigationScene!!.currentScene is PreviewPdfScene })
            assertEquals(newer.path, activity.navigationScene!!.currentScene!!.arguments!!.getString("path"))
            activity.navigationScene!!.pop()
            assertTrue(waitFor { activity.navigationScene!!.currentScene is DiagnoseReportScene })
            rows.getChildAt(1).performLongClick()
            shadowOf(Looper.getMainLooper()).idle()
            activity.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.ok).performClick()
            assertTrue(waitFor { local.binding!!.rv.adapter!!.itemCount == 1 })
            assertTrue(!older.exists() && newer.exists())
        } finally {
            LoggedIn.logOut()
            dir.deleteRecursively()
        }
    }

    /** Puts the OBD adapter stand-in in reach of the phone's Bluetooth, for the jobs that find or use the adapter. */
    private fun attachAdapter(): ObdAdapterStandIn {
        linked = true
        val car = ObdAdapterLink.attach()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        ObdAdapterLink.joinReceiverToThisApp()
        return car
    }

    /**
     * H5: the tab's "add device" (logged in) opens the devices found; the adapter the phone's discovery reports is
     * listed with its address, and its "connect" connects it: the list closes once the adapter answers.
     */
    @Test
    fun theAdapterFoundIsListedAndItsConnectConnectsIt() {
        attachAdapter()
        LoggedIn.logInAs(server.bbs.addUser(82, "Dev"))
        val activity = start()
        activity.findViewById<View>(com.belrelix.welderen.hilt.R.id.rl_tab_diag_home).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(com.belrelix.welderen.df51.home.R.id.iv_add_device).performClick()
        assertTrue(waitFor { (activity.navigationScene!!.currentScene as? DevicesFoundSence)?.view != null })
        val found = activity.navigationScene!!.currentScene as DevicesFoundSence
        // the scan listens for the phone's discovery results
        val app = RuntimeEnvironment.getApplication()
        assertTrue(waitFor { shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction(BluetoothDevice.ACTION_FOUND) } })
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ObdAdapterLink.ADDRESS)
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
            .putExtra(BluetoothDevice.EXTRA_NAME, ObdAdapterLink.NAME))
        val rows = found.view!!.findViewById<RecyclerView>(com.belrelix.welderen.df51.home.R.id.rv_devices_found)
        assertTrue(waitFor { rows.adapter!!.itemCount == 1 })
        val row = texts(laidOut(rows))
        assertTrue(row.toString(), ObdAdapterLink.NAME in row && ObdAdapterLink.ADDRESS in row)
        val connect = rows.getChildAt(0).findViewById<TextView>(com.belrelix.welderen.df51.home.R.id.tv_add)
        assertEquals(activity.getString(com.evtavo.baseres.R.string.mine_wifi_connect), connect.text.toString())
        connect.performClick()
        assertTrue(waitFor(20_000) { LinkManager.isCheckTarget })
        assertTrue(waitFor { activity.navigationScene!!.currentScene !is DevicesFoundSence })
    }

    /**
     * H4: an adapter of the 9TRP3 series whose module fix the back end has not logged: once it links, the tab offers the
     * fix; "fix now" drops the link and flashes the module (the SPP SDK's XMODEM over a new RFCOMM connection); [check]
     * sees the result.
     */
    private fun fixTheModule(check: (MainActivity, ObdAdapterStandIn) -> Unit) {
        val sn = "9TRP30000100"
        // no fix of it logged at the back end
        server.home.bluetoothFixLogs.remove(sn)
        // the user's VCI (its Bluetooth name is its SN), a device of the phone
        val adapter = attachAdapter().apply { this.sn = sn }
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ObdAdapterLink.ADDRESS)).setName(sn)
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = sn, realDeviceSn = sn))
        val activity = start()
        // logged in after the start: a start logged in takes the user's (empty) device list from the back end
        LoggedIn.logInAs(server.bbs.addUser(87, "Fix"))
        activity.findViewById<View>(com.belrelix.welderen.hilt.R.id.rl_tab_diag_home).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        BTConnectAction(sn, ObdAdapterLink.ADDRESS).post()
        val fixNow = { activity.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.reconnect) }
        assertTrue(waitFor(40_000) { fixNow()?.isShown == true })
        try {
            fixNow()!!.performClick()
            check(activity, adapter)
        } finally {
            // the fix locked the adapter search (a finished flash unlocks it and searches); the link kept the VCI's SN
            com.belrelix.welderen.basic.manager.DeviceScanManager.lockAndUnsearch()
            com.belrelix.welderen.basic.manager.DeviceScanManager.unlock()
            listOf("letter_sn", "number_sn").forEach { SPUtils.getInstance().remove(it) }
        }
    }

    /** H4: the adapter takes the new connection: the module is flashed with the app's firmware file, the fix ends and is logged. */
    @Test
    @Config(shadows = [ObdAdapterLink.Listening::class])
    fun theModuleFixFlashesTheModule() = fixTheModule { activity, adapter ->
        val success = activity.getString(com.evtavo.baseres.R.string.repair_suc)
        assertTrue(waitFor(40_000) { ShadowToast.getTextOfLatestToast() == success })
        assertArrayEquals(activity.assets.open("BT_944.dfu").readBytes(), adapter.moduleFirmware)
        // the fix is logged for the adapter: its next link does not offer it again
        assertTrue(waitFor { "9TRP30000100" in server.home.bluetoothFixLogs })
    }

    /** H4: the adapter takes no new connection (Robolectric's closed socket): the flash fails, the dialog offers a retry. */
    @Test
    fun theModuleFixOffersARetryWhenTheFlashFails() = fixTheModule { activity, adapter ->
        assertTrue(waitFor { all(activity.window.decorView).filterIsInstance<BluetoothFirmwareFixDialog>().any { it.tvRetry?.isShown == true } })
        assertEquals(null, adapter.moduleFirmware)
    }

    /**
     * H15: with a plain OBD adapter connected, the tab's "read codes" (logged in) opens the full-mode menu; its vehicle
     * information tile shows the car's VIN.
     */
    @Test
    fun theFullModeMenuOpensTheCarsVehicleInformation() {
        val car = attachAdapter()
        LoggedIn.logInAs(server.bbs.addUser(84, "Full"))
        server.reports.clear()
        val activity = start()
        activity.findViewById<View>(com.belrelix.welderen.hilt.R.id.rl_tab_diag_home).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ObdAdapterLink.connect()
        activity.findViewById<View>(com.belrelix.welderen.df51.home.R.id.ll_read_codes).performClick()
        assertTrue(waitFor { (activity.navigationScene!!.currentScene as? FullModeScene)?.view != null })
        val menu = (activity.navigationScene!!.currentScene as FullModeScene).binding!!.rv
        val tiles = texts(laidOut(menu))
        assertEquals(8, tiles.size)
        menu.getChildAt(tiles.indexOf(activity.getString(com.evtavo.baseres.R.string.vehicle_information))).performClick()
        assertTrue(waitFor(25_000) { activity.navigationScene!!.currentScene?.view?.let(::texts).orEmpty().contains(car.vehicle.vin) })
        assertTrue(activity.navigationScene!!.currentScene is VehicleInforScene)
        // its report (H16), once the rows are in, is uploaded for the user (the tab's report list shows it)
        val shown = activity.navigationScene!!.currentScene!!.view!!.findViewById<View>(com.belrelix.welderen.df51.service.R.id.vehicle_load_success_fl)
        assertTrue(waitFor { (shown.findViewById<RecyclerView>(com.belrelix.welderen.df51.service.R.id.rv).adapter?.itemCount ?: 0) > 0 })
        shown.findViewById<View>(com.belrelix.welderen.df51.service.R.id.report).performClick()
        assertTrue(waitFor { server.reports.values.any { it["vin"] == car.vehicle.vin } })
        // and its page opens over the tab's scenes (from the application's MainScene, kept while others cover it)
        assertTrue(waitFor { (activity.navigationScene!!.currentScene as? X5WebScene)?.arguments?.getString("bundle_key_url")
            ?.startsWith(server.url + "Home/Dnd/view?id=") == true })
    }

    /**
     * H2: the tab's diagnose button (logged in), the phone's diagnosis device known but not connected, the auto-search
     * package on the phone: diagnosis opens in auto-search for that device with the package the phone has, and waits
     * for the device (it searches for it).
     */
    @Test
    fun theDiagnoseButtonOpensDiagnosisInAutoSearch() {
        attachAdapter()
        val sn = "989260004322"
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = sn, realDeviceSn = sn))
        CarIconUtils.getInstance().notifyAllDevice()
        CarIconUtils.getInstance().checkDefaultSn(sn)
        // the device's purchased software (hasCarInfo: a vehicle package other than AUTOSEARCH)
        EvtaVoDBManager.db.softPackageDao.insertSoftPackageEntity(SoftPackageEntity(softPackId = "FORD", parentSoftPackId = "FORD",
            softName = "FORD", packageSoftName = "FORD", sn = sn, isPurchased = "1", versionNo = "V1.00", size = "4096"))
        // the auto-search package downloaded to the phone (the engine stand-in runs what its folder describes)
        val pkg = File(PathUtils.getProjectPath(), "AUTOSEARCH/V10.00").apply { mkdirs() }
        File(pkg, "vehicle.json").writeText("""{"name":"Auto","systems":[{"name":"Engine","dtcs":[{"code":"P0300","text":"Random misfire"}]}]}""")
        EvtaVoDBManager.db.softPackageDao.insertSoftPackageEntity(SoftPackageEntity(softPackId = "AUTOSEARCH", parentSoftPackId = "AUTOSEARCH",
            softName = "AUTOSEARCH", packageSoftName = "AUTOSEARCH", sn = sn, isPurchased = "1", versionNo = "V10.00", cur_version = "V10.00",
            isDownload = true, path = pkg.path, languageList = "EN", size = "4096"))
        Engine.bind() // the diagnosis engine's service (its stand-in)
        val thrown = java.util.concurrent.CopyOnWriteArrayList<String>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        try {
            val activity = start()
            Thread.setDefaultUncaughtExceptionHandler { t, e -> thrown += "${t.name}: ${e.stackTraceToString().take(3000)}" }
            // logged in after the start: a start logged in takes the user's (empty) device list from the back end
            LoggedIn.logInAs(server.bbs.addUser(85, "Dia"))
            activity.findViewById<View>(com.belrelix.welderen.hilt.R.id.rl_tab_diag_home).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            activity.findViewById<View>(com.belrelix.welderen.df51.home.R.id.tv_df_diagnose).performClick()
            assertTrue("${activity.navigationScene!!.currentScene} ${ShadowToast.getTextOfLatestToast()} $thrown",
                waitFor { activity.navigationScene!!.currentScene is DiagMainScene })
            val args = activity.navigationScene!!.currentScene!!.arguments!!
            assertEquals(listOf(sn, "AUTOSEARCH", "5"), listOf(args.getString("sn"), args.getString("softPId"), args.getInt("diagMode").toString()))
            // the session runs the phone's auto-search package and, the device not connected, searches for it
            assertTrue("${DiagnoseConstants.DIAGNOSE_LIB_PATH} $thrown", waitFor { DiagnoseConstants.DIAGNOSE_LIB_PATH == pkg.path })
            assertTrue(waitFor { com.belrelix.welderen.basic.manager.DeviceScanManager.isSearching() })
            waitFor(3000) { thrown.isNotEmpty() }
            assertTrue(thrown.toString(), thrown.isEmpty())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
            com.belrelix.welderen.basic.manager.DeviceScanManager.lockAndUnsearch()
            com.belrelix.welderen.basic.manager.DeviceScanManager.unlock()
            DiagnoseConstants.driviceConnStatus = false
            DiagnoseConstants.deviceReconnect = false
            DiagEnterLogic.isDiaging = false
            EvtaVoDBManager.db.softPackageDao.deleteUserVehicleBySn()
            LoggedIn.logOut()
            pkg.parentFile!!.parentFile!!.deleteRecursively()
        }
    }

    /**
     * H19: fuel prices from the tab, at the place kept from last time: the first station's prices there. The place opens
     * the countries (by continent) and a country its cities; a city found by its name is taken as the new place.
     */
    @Test
    fun theFuelPricesShowTheStationsOfThePlaceAndAnotherCityIsChosen() {
        SPUtils.getInstance().put("OIL_CITY_NAME", "London")
        SPUtils.getInstance().put("OIL_LAT", 51.5074f)
        SPUtils.getInstance().put("OIL_LON", -0.1278f)
        server.home.gasStations["${51.5074f.toDouble()},${(-0.1278f).toDouble()}"] = listOf(mapOf("stationName" to "Shell Strand",
            "distance" to "0.4 km", "rating" to "4.2", "openNow" to true, "fuelPrice" to listOf(
                mapOf("type" to "REGULAR_UNLEADED", "price" to "1.45"), mapOf("type" to "DIESEL", "price" to "1.52"))))
        server.home.continents += mapOf("name" to "Europe", "country" to listOf(mapOf("countryId" to "44", "countryEnName" to "United Kingdom"),
            mapOf("countryId" to "33", "countryEnName" to "France")))
        server.home.cities["44"] = listOf(mapOf("cityEnName" to "Leeds", "countryId" to "44", "id" to "2"),
            mapOf("cityEnName" to "Manchester", "countryId" to "44", "id" to "3"))
        try {
            val activity = start()
            activity.findViewById<View>(com.belrelix.welderen.hilt.R.id.rl_tab_diag_home).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            activity.findViewById<View>(com.belrelix.welderen.df51.home.R.id.ll_oil_price_diag).performClick()
            assertTrue(waitFor { (activity.navigationScene!!.currentScene as? OilPriceScene)?.view != null })
            val page = (activity.navigationScene!!.currentScene as OilPriceScene).binding!!
            assertTrue(waitFor { page.tvRegularPrice.text.toString() == "$ 1.45" })
            assertEquals(listOf("London", "Shell Strand", "$ 1.52"), listOf(page.tvVehicle.text, page.tvStationLoc.text, page.tvDieselPrice.text).map { it.toString() })
            page.tvVehicle.performClick()
            assertTrue(waitFor { (activity.navigationScene!!.currentScene as? CountrySelectScene)?.binding?.countryListV?.adapter?.itemCount == 2 })
            val countries = laidOut((activity.navigationScene!!.currentScene as CountrySelectScene).binding!!.countryListV)
            assertEquals(listOf("United Kingdom", "France"), texts(countries))
            countries.getChildAt(0).performClick()
            assertTrue(waitFor { (activity.navigationScene!!.currentScene as? CitySelectScene)?.binding?.cityListV?.adapter?.itemCount == 2 })
            val search = (activity.navigationScene!!.currentScene as CitySelectScene).binding!!
            search.searchEt.setText("manch")
            val cities = laidOut(search.cityListV)
            assertEquals(listOf("Manchester"), texts(cities))
            cities.getChildAt(0).performClick()
            assertTrue(waitFor { activity.navigationScene!!.currentScene is OilPriceScene })
            assertEquals("Manchester", page.tvVehicle.text.toString())
            assertEquals("Manchester", SPUtils.getInstance().getString("OIL_CITY_NAME"))
            assertEquals(0f, SPUtils.getInstance().getFloat("OIL_LAT"))
        } finally {
            listOf("OIL_CITY_NAME", "OIL_LAT", "OIL_LON", "OIL_PRICE").forEach { SPUtils.getInstance().remove(it) }
            server.home.gasStations.clear()
            server.home.continents.clear()
            server.home.cities.clear()
        }
    }

    /**
     * H20: a task message from the IM server (type 1): scene 1 credits points with the mission dialog, closed by its OK;
     * scene 2 says so in a toast.
     */
    @Test
    fun aTaskMessageShowsTheMissionDialogOrAToast() {
        val activity = start()
        ChatListener().onImAppNotify("""{"type":"1","scene":"1","pushId":"t1","contentDetails":"+20 points for your first post"}""")
        assertTrue(waitFor { all(activity.window.decorView).any { it is MissionAccomplishedDialog && it.isShown } })
        val dialog = all(activity.window.decorView).filterIsInstance<MissionAccomplishedDialog>().single()
        assertEquals("+20 points for your first post", dialog.findViewById<TextView>(com.belrelix.welderen.hilt.R.id.tv_mission_content).text.toString())
        dialog.findViewById<View>(com.belrelix.welderen.hilt.R.id.tv_ok).performClick()
        assertTrue(waitFor { all(activity.window.decorView).none { it is MissionAccomplishedDialog } })
        ChatListener().onImAppNotify("""{"type":"1","scene":"2","pushId":"t2","contentDetails":"+5 points for a like"}""")
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "+5 points for a like" })
    }

    /** H8: a code's detail page (no screen of the tree opens it: its route s.DTC) shows the library's meaning of the code;
     *  H19: its "more information" opens the fault-code web search for the code. */
    @Test
    fun theCodeDetailShowsTheLibrarysMeaningOfTheCode() {
        server.home.faultCodes += mapOf("carBrand" to "OBD", "faultCode" to "P0133", "description" to "O2 sensor responds slowly",
            "reason" to "Aged sensor", "repairSuggestions" to "Replace the sensor")
        val activity = start()
        val detail = Router.withScene("s.DTC").navigate()!!.apply { arguments = Bundle().apply { putString("dtcId", "P0133"); putInt("dtcType", 1) } }
        activity.navigationScene!!.push(detail)
        assertTrue(waitFor { detail.view?.let(::texts).orEmpty().contains("O2 sensor responds slowly") })
        assertTrue(texts(detail.view!!).containsAll(listOf("P0133", activity.getString(com.evtavo.baseres.R.string.comfirm_dtc), "Aged sensor", "Replace the sensor")))
        detail.view!!.findViewById<View>(com.belrelix.welderen.df51.home.R.id.tv_more_information).performClick()
        assertTrue(waitFor { activity.navigationScene!!.currentScene is com.belrelix.welderen.df51.service.scene.FaultCodeSearchScene })
        val url = activity.navigationScene!!.currentScene!!.arguments!!.getString("bundle_key_url")!!
        assertTrue(url, url.startsWith("https://www.google.com/search?") && "&q= P0133 dtc#" in url) // no vehicle picked: no make
    }

    /** H8: a like on a code's detail page reaches the back end: a detail of the code opened after it lists the like as the user's. */
    @Test
    fun aLikeOnTheCodeDetailIsListedWhenTheDetailOpensAgain() {
        val activity = start()
        fun open() = Router.withScene("s.DTC").navigate()!!.apply { arguments = Bundle().apply { putString("dtcId", "P0133") } }
            .also { activity.navigationScene!!.push(it) }
        val first = open()
        assertTrue(waitFor { first.view?.findViewById<TextView>(com.belrelix.welderen.df51.home.R.id.tv_like)?.text == "0" })
        first.view!!.findViewById<View>(com.belrelix.welderen.df51.home.R.id.ll_like).performClick()
        assertTrue(waitFor { first.view!!.findViewById<TextView>(com.belrelix.welderen.df51.home.R.id.tv_like).text == "1" })
        val again = open()
        assertTrue(waitFor { again.view?.findViewById<TextView>(com.belrelix.welderen.df51.home.R.id.tv_like)?.text == "1" })
        assertTrue(again.view!!.findViewById<View>(com.belrelix.welderen.df51.home.R.id.img_like).isSelected)
    }

    /** H8: a dislike on a code's detail page: its dialog's type row opens the type list (closed till then), the type picked
     *  and the words go to the back end; the tip's Resubmit edits that dislike there. */
    @Test
    fun aDislikeIsSentWithItsTypeAndEditedFromTheTip() {
        val activity = start()
        val page = Router.withScene("s.DTC").navigate()!!.apply { arguments = Bundle().apply { putString("dtcId", "P0133") } }
            .also { activity.navigationScene!!.push(it) }
        assertTrue(waitFor { page.view?.findViewById<TextView>(HomeR.id.tv_dislike)?.text == "0" })
        fun shown(id: Int) = all(activity.window.decorView).last { it.id == id }
        fun dislike(type: String, words: String) {
            assertTrue(!shown(HomeR.id.type_rv).isShown)
            shown(HomeR.id.type_ll).performClick()
            assertTrue(shown(HomeR.id.type_rv).isShown)
            tap(activity, type)
            (shown(HomeR.id.description_et) as TextView).text = words
            shown(HomeR.id.feedback_t).performClick()
        }
        page.view!!.findViewById<View>(HomeR.id.ll_dislike).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dislike("The fault code is wrong", "Back after a day")
        assertTrue(waitFor { page.view!!.findViewById<TextView>(HomeR.id.tv_dislike).text == "1" })
        assertEquals(listOf("2" to "Back after a day"), server.home.comments.map { it["comment_type"] to it["comment"] })
        val tip = page.view!!.findViewById<TextView>(HomeR.id.tv_tip_share_result)
        (tip.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java).single().onClick(tip) }
        shadowOf(Looper.getMainLooper()).idle()
        dislike("The repair help does not work", "Fixed by a new sensor")
        assertTrue(waitFor { server.home.comments.map { it["comment_type"] to it["comment"] } == listOf("5" to "Fixed by a new sensor") })
    }

    /** A shown row (a list's child) with this text, tapped (the last: a popup's over the page's). */
    private fun tap(activity: MainActivity, text: String) {
        activity.window.decorView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        var v: View = all(activity.window.decorView).last { it is TextView && it.text.toString() == text }
        while (v.parent !is RecyclerView) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** H11: vehicle coverage: a VIN of a known make is decoded; the make, model and year picked list the functions supported;
     *  a system picked lists its functions only. */
    @Test
    fun theCoverageDecodesAVinAndListsTheFunctionsOfTheModelPicked() {
        server.mine.makes["1G1"] = "GM" to "Chevrolet"
        for ((model, year, system) in listOf(Triple("Malibu", "2024", "Engine"), Triple("Malibu", "2024", "ABS"), Triple("Malibu", "2023", "Airbag"), Triple("Cruze", "2024", "Airbag")))
            server.home.coverage += mapOf("swId" to "GM", "nameEn" to "Chevrolet", "pdtAliasId" to 5, "model" to model, "modelYear" to year,
                "system" to system, "function" to "Read codes", "subFunction" to "-")
        LoggedIn.logInAs(server.bbs.addUser(82, "Cove"))
        val activity = start()
        activity.findViewById<View>(com.belrelix.welderen.df51.home.R.id.ll_home_vehicle).performClick()
        assertTrue(waitFor { (activity.navigationScene!!.currentScene as? VehicleCoverageScene)?.view != null })
        val page = activity.navigationScene!!.currentScene as VehicleCoverageScene
        page.et_search.setText("1G1JC5444R7252367")
        page.view!!.findViewById<View>(com.belrelix.welderen.df51.home.R.id.tv_search).performClick()
        assertTrue(waitFor { activity.getString(com.evtavo.baseres.R.string.commonality) in texts(activity.window.decorView) })
        all(activity.window.decorView).first { it is TextView && it.text == activity.getString(com.evtavo.baseres.R.string.custom) }.performClick()
        page.view!!.findViewById<View>(com.belrelix.welderen.df51.home.R.id.rl_make).performClick()
        assertTrue(waitFor { "Chevrolet" in texts(activity.window.decorView) })
        tap(activity, "Chevrolet")
        assertTrue(waitFor { "Cruze" in texts(activity.window.decorView) })
        tap(activity, "Malibu")
        assertTrue(waitFor { page.mTvModel.text == "Malibu" })
        assertTrue(waitFor { page.view!!.findViewById<View>(com.belrelix.welderen.df51.home.R.id.rl_year).performClick() && "2023" in texts(activity.window.decorView) })
        tap(activity, "2024")
        page.tvGetResult.performClick()
        assertTrue(waitFor { (activity.navigationScene!!.currentScene as? FunctionalSupportScene)?.functionSupportAdapter?.itemCount == 2 })
        val support = activity.navigationScene!!.currentScene as FunctionalSupportScene
        assertEquals(listOf("Engine", "Read codes", "-", "ABS", "Read codes", "-"), texts(laidOut(support.mRecyclerView)))
        support.view!!.findViewById<View>(com.belrelix.welderen.df51.home.R.id.ll_system).performClick()
        assertTrue(waitFor { texts(activity.window.decorView).count { it == "ABS" } == 2 }) // the row's and the picker's
        tap(activity, "ABS")
        assertTrue(waitFor { support.functionSupportAdapter.itemCount == 1 })
        assertEquals(listOf("ABS", "Read codes", "-"), texts(laidOut(support.mRecyclerView)))
    }

    /** H11: the device's maintenance software (RESET*) shows the coverage's reset search, which lists it (each with its
     *  icon, the drawable after the package id's: RESETADBLUE had none); a row opens its AdBlue reset page with the
     *  vehicles the software covers; a make and its model picked list that model's only. */
    @Test
    fun theResetSearchOpensTheAdBlueVehiclesOfTheMaintenanceSoftware() {
        for ((id, name) in listOf("RESETOIL" to "Oil reset", "RESETBMS" to "Battery matching", "RESETADBLUE" to "AdBlue reset")) server.mall.softs += standin.server.MallStandIn.Soft(id, name, 0.0, "1")
        for ((make, model) in listOf("VW" to "Golf", "Audi" to "A3")) server.home.coverage += mapOf("swId" to "RESETOIL",
            "make" to make, "model" to model, "modelYear" to "2020", "system" to "Engine", "function" to "AdBlue reset", "subFunction" to "-")
        LoggedIn.logInAs(server.bbs.addUser(86, "Res"))
        try {
            val activity = start()
            activity.findViewById<View>(com.belrelix.welderen.df51.home.R.id.ll_home_vehicle).performClick()
            assertTrue(waitFor { (activity.navigationScene!!.currentScene as? VehicleCoverageScene)?.view != null })
            val link = (activity.navigationScene!!.currentScene as VehicleCoverageScene).tv_reset_search
            assertTrue(waitFor { link.visibility == View.VISIBLE })
            link.performClick()
            assertTrue(waitFor { (activity.navigationScene!!.currentScene as? ResetSearchScene)?.carIconAdapter?.itemCount == 3 })
            // the list itself laid out (tap's measure of the whole window gives a scene's frame no height when the window
            // has not laid the new scene out yet: then no row)
            val resets = laidOut((activity.navigationScene!!.currentScene as ResetSearchScene).view!!.findViewById(com.belrelix.welderen.df51.home.R.id.reset_recyclerView))
            assertEquals(3, (0 until resets.childCount).count { resets.getChildAt(it).findViewById<android.widget.ImageView>(com.belrelix.welderen.df51.home.R.id.icon_bg).drawable != null })
            (0 until resets.childCount).map { resets.getChildAt(it) }.single { "Oil reset" in texts(it) }.performClick()
            assertTrue(waitFor { (activity.navigationScene!!.currentScene as? AdBlueResetScene)?.functionSupportAdapter?.itemCount == 2 })
            val adBlue = activity.navigationScene!!.currentScene as AdBlueResetScene
            assertEquals(listOf("VW", "Golf", "2020", "Audi", "A3", "2020"), texts(laidOut(adBlue.mRecyclerView)))
            adBlue.view!!.findViewById<View>(com.belrelix.welderen.df51.home.R.id.ll_make).performClick()
            assertTrue(waitFor { texts(activity.window.decorView).count { it == "Audi" } == 2 }) // the row's and the picker's
            tap(activity, "Audi")
            assertTrue(waitFor { adBlue.mTvMake.text == "Audi" })
            // the make's refresh done (a pick during it is not refreshed: SmartRefreshLayout's autoRefresh wants it idle)
            assertTrue(waitFor { adBlue.mRefreshLayout.state == com.scwang.smart.refresh.layout.constant.RefreshState.None })
            adBlue.view!!.findViewById<View>(com.belrelix.welderen.df51.home.R.id.ll_model).performClick()
            assertTrue(waitFor { texts(activity.window.decorView).count { it == "A3" } == 2 })
            tap(activity, "A3")
            assertTrue(waitFor { adBlue.functionSupportAdapter.itemCount == 1 })
            assertEquals(listOf("Audi", "A3", "2020"), texts(laidOut(adBlue.mRecyclerView)))
        } finally {
            server.mall.softs.removeAll { it.packageId.startsWith("RESET") }
            EvtaVoDBManager.db.softPackageDao.deleteUserVehicleBySn()
            com.evtavo.diagnosebase.utils.ParamConst.isShowResetData = false
        }
    }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** H19: the fault-code library, reached from the mine tab's "fault code" entry. */
    private fun openLibrary(): Pair<MainActivity, DtcLibScene> {
        val activity = start()
        activity.findViewById<View>(com.belrelix.welderen.hilt.R.id.rl_tab_mine).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(com.belrelix.welderen.df51.mine.R.id.ll_fault_code).performClick()
        assertTrue(waitFor { (activity.navigationScene!!.currentScene as? DtcLibScene)?.view != null })
        return activity to activity.navigationScene!!.currentScene as DtcLibScene
    }

    private fun type(lib: DtcLibScene, code: String) {
        val keys = lib.binding!!
        code.forEach { c ->
            when (c) {
                'P' -> keys.keyP; '0' -> keys.key0; '1' -> keys.key1; '3' -> keys.key3; '4' -> keys.key4
                else -> error("no key for $c")
            }.performClick()
        }
    }

    /** A code that two brands describe: the library lists both; a brand opens the code's page for that brand. */
    @Test
    fun aCodeTwoBrandsDescribeListsThemAndOpensTheChosenBrandsPage() {
        server.home.faultCodes += mapOf("carBrand" to "Ford", "faultCode" to "P0133")
        server.home.faultCodes += mapOf("carBrand" to "Toyota", "faultCode" to "P0133")
        server.home.faultCodes += mapOf("carBrand" to "Kia", "faultCode" to "P0134")
        val (activity, lib) = openLibrary()
        type(lib, "P0133")
        val rows = lib.binding!!.rv
        assertTrue(waitFor { rows.adapter!!.itemCount == 2 })
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Ford", "Toyota"), texts(rows))
        rows.getChildAt(1).performClick()
        assertTrue(waitFor { activity.navigationScene!!.currentScene is X5WebScene })
        val url = activity.navigationScene!!.currentScene!!.arguments!!.getString("bundle_key_url")!!
        assertTrue(url, "brand=Toyota&code=P0133" in url)
    }

    /** A code no brand describes: the library says so and its "retype" clears the code and shows the keypad again. */
    @Test
    fun anUnknownCodeOffersToRetypeIt() {
        val (activity, lib) = openLibrary()
        type(lib, "P0134")
        val none = activity.getString(com.evtavo.baseres.R.string.no_data_for_this_faultcode)
        assertTrue(waitFor { none in texts(activity.window.decorView) })
        activity.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", lib.binding!!.pswEt.text.toString())
        assertEquals(View.VISIBLE, lib.binding!!.llKeybord.visibility)
    }
}
