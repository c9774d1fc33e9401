package com.evtavo.diagnosebase

import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.evtavo.DiagMainScene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.diagnosebase.ui.CustomFunctionFragment
import com.evtavo.diagnosebase.ui.EmissionCheckResultFragment
import com.evtavo.diagnosebase.ui.EnvironmentalProtectionDataFragment
import com.evtavo.diagnosebase.ui.IMReadinessFragment
import com.evtavo.diagnosebase.ui.InputKeyWindowsFragment
import com.evtavo.diagnosebase.ui.MenuListFragment
import com.evtavo.diagnosebase.ui.QuickScanFragment
import com.evtavo.diagnosebase.ui.OBFCMFragment
import com.evtavo.diagnosebase.ui.MulitInputFragment
import com.evtavo.diagnosebase.ui.SpeciaFunctionFragment
import com.evtavo.diagnosebase.ui.activetest.ActiveTestFragment
import com.evtavo.diagnosebase.ui.datastream.DataStreamShowFragment
import com.evtavo.diagnosebase.ui.datastream.DataStreamSelectFragment
import com.evtavo.diagnosebase.ui.datastream.SpeciaDatastreamFragment
import com.evtavo.diagnosebase.ui.faultcode.FaultCodeFragment
import com.evtavo.diagnosebase.ui.systopology.AdasSysListTopViewFragment
import com.evtavo.diagnosebase.ui.systopology.SysListTopViewFragment
import com.evtavo.diagnosebase.view.systopology.ADASSysListTopoView
import com.renvenix.diagnosemodule.bean.SysListTopViewData.SysListTopViewUtils
import com.evtavo.diagnosebase.view.FCALoginDialog
import com.evtavo.tt.diagnosebases.R
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.evtavo.baisc.utils.lang.MultiLanguageService
import com.evtavo.diagnosebase.ui.container.ContainerScene
import com.evtavo.diagnosebase.utils.Base64Utils
import com.evtavo.diagnosebase.utils.getImagesPath
import com.evtavo.diagnosebase.utils.getTempPath
import com.xiaojinzi.component.impl.Router
import standin.engine.Engine
import standin.engine.Sessions
import standin.server.BackEndStandIn
import standin.server.LoggedIn
import java.net.URLEncoder
import android.webkit.WebView
import diagnostic.online.activity.DiagnosticOnlineBaseWebViewActivity
import diagnostic.online.util.ApplicationInitUtil
import com.renvenix.diagnosemodule.service.DiagnoseService
import android.view.MotionEvent
import android.widget.ListView
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.mycar.jni.JniX431FileTest
import com.evtavo.diagnosebase.ui.datastream.playback.DataStreamPlaybackFragment
import com.evtavo.diagnosebase.utils.record.DataStreamRecordManager
import com.evtavo.diagnosebase.view.DataStreamRecordView
import com.evtavo.diagnosebase.view.graph.GraphGridView
import com.evtavo.diagnosebase.view.widgets.MeasureTypeSwitchButton
import com.evtavo.diagnosebase.view.widgets.legend.CustomLegendItemNewView
import com.evtavo.diagnosebase.view.widgets.legend.CustomLegendView
import com.evtavo.diagnosebase.view.table.style.RowStyle
import com.evtavo.diagnosebase.view.table.style.TitleStyle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** The activity a session's DiagMainScene is pushed in (the app's scenes run in a BaseSceneActivity). */
class SessionHost : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = SessionHome::class.java
    override fun supportRestore() = false
}

class SessionHome : GroupScene() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup =
        FrameLayout(requireActivity())
}

/**
 * The session jobs through the screens: DiagMainScene opened (as the home screen pushes it) on a demo package the
 * engine stand-in runs, its menus chosen by tapping their rows; and the jobs around a session that start from it
 * (report save, the history of what it scanned).
 */
@RunWith(RobolectricTestRunner::class)
class DiagMainSceneSessionTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun endSession() {
        Sessions.end(controller)
        SPUtils.getInstance().remove("golo_token") // the DiagnosticOnline sign key
        SPUtils.getInstance().remove("im_test_state") // the I/M readiness screen keeps its result
        SPUtils.getInstance().remove("Measuresion") // the app's unit setting
        SPUtils.getInstance().remove("sn_default_device") // the device chosen (the history's)
        LoggedIn.logOut()
        com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil.getInstance().clearEPData() // the emission check's data
    }

    private var controller: ActivityController<SessionHost>? = null
    private lateinit var host: SessionHost

    private fun open(vehicle: String = """{"name":"Demo","systems":[{"name":"Engine",
              "dtcs":[{"code":"P0300","text":"Random misfire","status":"Current"}],
              "streams":[{"name":"RPM","unit":"rpm","min":700,"max":900}],
              "active_tests":["Fan","Pump"],"special_functions":["Reset"]}]}""") {
        host = Sessions.open(vehicle).also { controller = it }.get()
    }

    /** The session screen shown in DiagMainScene. */
    private fun current(): Scene = DiagEnterLogic.currentScene!!

    private fun laidOut(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Taps the row of the menu shown that reads [title]. */
    private fun choose(title: String) {
        val menu = (current() as MenuListFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        laidOut(menu).first { it.findViewById<TextView>(R.id.title).text.toString() == title }.performClick()
        idle()
    }

    /** The texts shown under [view], in order. */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> listOf()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> listOf()
    }

    /** Runs the main looper until [done] holds (screens that load their rows off the main thread), up to 10 s. */
    private fun <T> waitFor(what: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
            val value = what()
            if (done(value)) return value
            Thread.sleep(20)
        }
        return what()
    }

    /** The views under [root] that show [text]. */
    private fun viewsWithText(root: View, text: String): List<View> = when {
        root is TextView && root.text.toString() == text -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { viewsWithText(root.getChildAt(it), text) }
        else -> listOf()
    }

    /** The views under [root] of [type]. */
    private fun <T : View> viewsOf(root: View, type: Class<T>): List<T> = when {
        type.isInstance(root) -> listOf(type.cast(root)!!)
        root is ViewGroup -> (0 until root.childCount).flatMap { viewsOf(root.getChildAt(it), type) }
        else -> listOf()
    }

    /** The session binds the engine (stand-in) with the package and shows the vehicle's menu in DiagMainScene. */
    @Test
    fun sessionShowsTheVehicleMenu() {
        open()

        val menu = current() as MenuListFragment
        assertTrue(host.navigationScene!!.currentScene is DiagMainScene)
        assertTrue(menu.parentScene is DiagMainScene)
        assertEquals(listOf("System Scan", "Engine"),
            laidOut(menu.requireView().findViewById(R.id.recycler_view)).map { it.findViewById<TextView>(R.id.title).text.toString() })
    }

    /**
     * Live data is shown in the app's unit (none chosen in the settings: imperial, °F) and the bar's switch
     * shows that unit; its Metric shows °C.
     */
    @Test
    fun liveDataUnitSwitchConvertsTheValues() {
        open("""{"name":"Demo","systems":[{"name":"Engine","streams":[{"name":"Coolant","unit":"°C","min":80,"max":95}]}]}""")
        choose("Engine")
        choose("Read Data Stream")
        val list = (current() as DataStreamShowFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        fun units() = laidOut(list).map { it.findViewById<TextView>(R.id.tv_value).text.toString().replace(Regex("[-\\d.]"), "") }
        assertEquals(listOf("°F"), waitFor(::units) { it.isNotEmpty() })

        val switch = viewsOf(host.window.decorView, MeasureTypeSwitchButton::class.java).single()
        assertEquals(1, switch.checkedRadioButtonId) // Imperial
        host.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        val x = IntArray(2).also { switch.getLocationInWindow(it) }[0]
        assertTrue("x=$x", x >= 0 && x + switch.width <= 1080) // in the session's bar, on the screen
        switch.getChildAt(0).performClick() // Metric
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DiagnoseService.SAMPLE_PERIOD_MS))
        assertEquals(listOf("°C"), waitFor(::units) { it == listOf("°C") })
    }

    /** System Scan scans every system and lists each with its state or code count. */
    @Test
    fun systemScanShowsEverySystemWithItsState() {
        open("""{"name":"Demo","systems":[{"name":"Engine","dtcs":[{"code":"P0300","text":"Misfire"}]},{"name":"ABS","dtcs":[]}]}""")
        choose("System Scan")

        val scan = current() as SysListTopViewFragment
        val systems = laidOut(scan.requireView().findViewById(R.id.rv_system_scan_result)).map { row ->
            listOf(R.id.tv_system_name, R.id.tv_code_number, R.id.tv_system_status).joinToString("|") {
                row.findViewById<TextView>(it).let { tv -> if (tv.visibility == View.VISIBLE) tv.text else "" }
            }
        }
        assertEquals(listOf("Engine|1|Fault", "ABS||Normal"), systems)
        assertEquals(View.VISIBLE, scan.requireView().findViewById<View>(R.id.tv_report).visibility)

        scan.onKeyBack() // back: the engine shows the vehicle's menu again
        idle()
        assertTrue(current() is MenuListFragment)
    }

    /** The engine's ADAS topology opened on the systems [SysListTopViewUtils] holds, laid out; its view. */
    private fun adasTopology(): View {
        val logic = DiagnoseCreate::class.java.getDeclaredField("diagEnterLogic").apply { isAccessible = true }.get(DiagnoseCreate) as DiagEnterLogic
        logic.deleteAndAddFragment(AdasSysListTopViewFragment(), Bundle(), false) // as the engine's topology opens
        idle()
        val root = (current() as AdasSysListTopViewFragment).requireView()
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return root
    }

    /** An ADAS topology opens on its system select, the topology drawn (building its bottom bar failed, and the screen
     *  stopped there). */
    @Test
    fun adasTopologyOpensOnItsSystemSelect() {
        open()
        SysListTopViewUtils.getInstance().clearSysListTopViewData()
        SysListTopViewUtils.getInstance().getArrSysListTopSystemInfo() += com.renvenix.diagnosemodule.bean.SysListTopViewData.BasicSysListTopSystemInfoBean().apply {
            systemID = "1"; systemName = "Lane Departure"; systemType = "28"; setADASSytem(true)
        }
        val root = adasTopology()
        assertTrue(root.findViewById<View>(R.id.tv_adas_system_select).isActivated)
        assertEquals(1, viewsOf(root, ADASSysListTopoView::class.java).size)
    }

    /** An ADAS topology that lists no systems yet but lets the user scan opens on its scan, the topology drawn (the scan
     *  was chosen before the topology view was made, and the screen stopped there). */
    @Test
    fun adasTopologyWithNoSystemsOpensOnItsScan() {
        open()
        SysListTopViewUtils.getInstance().clearSysListTopViewData()
        SysListTopViewUtils.getInstance().setScanModuleButtonType(SysListTopViewUtils.SS_SCAN_SELECT)
        val root = adasTopology()
        assertTrue(root.findViewById<View>(R.id.tv_adas_system_scan).isActivated)
        assertEquals(1, viewsOf(root, ADASSysListTopoView::class.java).size)
    }

    /** Live data shows the engine's samples in one screen, and the value shown changes with the next sample. */
    @Test
    fun liveDataChangesOnScreen() {
        open()
        choose("Engine")
        choose("Read Data Stream")

        val screen = current() as DataStreamShowFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        fun shown() = laidOut(list)
            .map { it.findViewById<TextView>(R.id.title).text.toString() + "=" + it.findViewById<TextView>(R.id.tv_value).text }
        val first = waitFor(::shown) { it.isNotEmpty() }
        assertTrue(first.toString(), first.size == 1 && first[0].matches(Regex("RPM=\\d+rpm")))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DiagnoseService.SAMPLE_PERIOD_MS))
        val rpm = first[0].removePrefix("RPM=").removeSuffix("rpm").toInt()
        assertEquals(listOf("RPM=${rpm + 20}rpm"), waitFor(::shown) { it != first })
        assertSame(screen, current())
        // a numeric row's tap opens its graph over the list
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.menu_list_item).performClick()
        idle()
        assertNotNull(screen.findSceneByTag<Scene>("DataStreamGraphScene"))
    }

    /** The session's end: the close button asks first; confirming ends the session and takes DiagMainScene away. */
    @Test
    fun closeButtonEndsTheSession() {
        open()
        val main = host.navigationScene!!.currentScene as DiagMainScene
        main.requireView().findViewById<ViewGroup>(R.id.ll_right_option).getChildAt(0).performClick()
        idle()

        val ask = ShadowDialog.getLatestDialog()
        assertTrue(ask.isShowing)
        ask.findViewById<View>(R.id.button_1).performClick()
        idle()

        assertFalse(ask.isShowing)
        assertFalse(DiagEnterLogic.isDiaging)
        assertTrue(host.navigationScene!!.getStackHistory(), host.navigationScene!!.getSceneList().none { it is DiagMainScene })
    }

    /** The session's end: the exit question's Cancel (click code 7) only closes it; the session goes on. */
    @Test
    fun exitQuestionsCancelKeepsTheSession() {
        open()
        val main = host.navigationScene!!.currentScene as DiagMainScene
        main.requireView().findViewById<ViewGroup>(R.id.ll_right_option).getChildAt(0).performClick()
        idle()

        val ask = ShadowDialog.getLatestDialog()
        ask.findViewById<View>(R.id.button_2).performClick()
        idle()

        assertFalse(ask.isShowing)
        assertTrue(DiagEnterLogic.isDiaging)
        assertSame(main, host.navigationScene!!.currentScene)
    }

    /**
     * A package that needs the VCI: while the session waits for it, the loading dialog's Cancel (click code 5)
     * asks whether to exit, and Exit ends the session.
     */
    @Test
    fun loadingDialogsCancelAsksAndExits() {
        open() // the package on the phone (its folder named for the demo binds without a VCI)
        host.navigationScene!!.currentScene.requireView().findViewById<ViewGroup>(R.id.ll_right_option).getChildAt(0).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_1).performClick()
        idle()
        val pkg = Files.createTempDirectory("VOLVO").resolve("V10.00").toFile().apply { mkdirs() }
        File(pkg, "vehicle.json").writeText("""{"name":"Volvo","systems":[{"name":"Engine"}]}""")
        host.navigationScene!!.push(DiagMainScene::class.java, Bundle().apply {
            putString("sn", "989890000001"); putString("softPId", "DEMO"); putString("softName", "Volvo")
            putString("softPath", pkg.path); putString("lan", "EN")
        })
        idle()

        try {
            val loading = ShadowDialog.getLatestDialog()
            assertTrue(texts(loading.window!!.decorView).contains("Loading..."))
            viewsWithText(loading.window!!.decorView, host.getString(android.R.string.cancel)).single().performClick()
            idle()
            val ask = ShadowDialog.getLatestDialog()
            assertTrue(texts(ask.window!!.decorView).contains(host.getString(R.string.diag_dialog_diagnose_exit)))
            ask.findViewById<View>(R.id.button_1).performClick()
            idle()

            assertTrue(host.navigationScene!!.getStackHistory(), host.navigationScene!!.getSceneList().none { it is DiagMainScene })
        } finally {
            // the search for the VCI the wait started (a later test's link would meet it)
            com.belrelix.welderen.basic.manager.DeviceScanManager.unsearch()
            com.renvenix.diagnosemodule.utils.DiagnoseConstants.deviceReconnect = false
        }
    }

    /** The TPMS software: the gun picker's Cancel (DiagEnterLogicSupplier 0) ends the session and closes it. */
    @Test
    fun tpmsGunPickersCancelEndsTheSession() {
        open()
        host.navigationScene!!.currentScene.requireView().findViewById<ViewGroup>(R.id.ll_right_option).getChildAt(0).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_1).performClick()
        idle()
        val sn = "9TRP20000001" // a DF51: no diagnosis VCI to search for first
        try {
            com.evtavo.baisc.utils.CarIconUtils.getInstance().checkDefaultSn(sn)
            Engine.tpms(sn, """{"name":"TPMS","systems":[{"name":"Sensor programming","tpms":[1,2,3,4]}]}""")
            host.navigationScene!!.push(DiagMainScene::class.java, Bundle().apply {
                putString("sn", sn); putString("softPId", "TPMS"); putString("softName", "TPMS"); putString("lan", "EN")
                putInt("diagMode", 1)
            })
            idle()

            val picker = viewsOf(host.window.decorView, com.evtavo.diagnosebase.view.BluetoothPop::class.java).single()
            picker.findViewById<View>(R.id.btn_cancel).performClick()
            idle()

            assertTrue(viewsOf(host.window.decorView, com.evtavo.diagnosebase.view.BluetoothPop::class.java).isEmpty())
            assertTrue(host.navigationScene!!.getStackHistory(), host.navigationScene!!.getSceneList().none { it is DiagMainScene })
        } finally {
            kotlinx.coroutines.runBlocking { com.evtavo.baisc.db.EvtaVoDBManager.db.carDeviceListDao.deleteSerialEntityBySn(sn) }
            com.evtavo.baisc.utils.CarIconUtils.getInstance().allDeviceList = null
        }
    }

    /** A connect over Bluetooth with no VCI linked yet (connectDrive, link mode 0) shows the Bluetooth picker; the
     *  session stays (it had ended as if the user had cancelled). */
    @Test
    fun aBluetoothConnectShowsThePicker() {
        open()
        com.renvenix.diagnosemodule.utils.DiagnoseConstants.driviceConnStatus = false
        (DiagnoseCreate::class.java.getDeclaredField("diagEnterLogic").apply { isAccessible = true }.get(DiagnoseCreate) as DiagEnterLogic)
            .connectDrive(-1, com.renvenix.diagnosemodule.utils.DiagnoseConstants.DIAGNOSE_LIB_PATH, "EN")
        idle()
        assertEquals(1, viewsOf(host.window.decorView, com.evtavo.diagnosebase.view.BluetoothPop::class.java).size)
        assertTrue(host.navigationScene!!.getSceneList().any { it is DiagMainScene })
    }

    /**
     * TC001 (the VCI refused the package's security access six times): the dialog's Download takes the package off the
     * phone, to be downloaded again, and ends the session.
     */
    @Test
    fun tc001sDownloadTakesThePackageOffAndEndsTheSession() {
        open()
        val folder = File(com.evtavo.baisc.utils.CarIconUtils.getInstance().getSoftBySoftPackageId("DEMO")!!.path)
        com.evtavo.connect.physics.utils.DiagnoseCommandHelper.getInstance().obj.tc001Back()
        idle()

        viewsWithText(host.window.decorView, host.getString(R.string.diag_download)).single().performClick()
        waitFor({ folder.exists() }) { !it }

        assertFalse(folder.exists())
        assertFalse(DiagEnterLogic.isDiaging)
        assertTrue(host.navigationScene!!.getStackHistory(), host.navigationScene!!.getSceneList().none { it is DiagMainScene })
    }

    /** A second session after the first one's exit opens its menu, with no "The diagnosis service stopped." over it. */
    @Test
    fun aSecondSessionAfterAnExitOpensItsMenu() {
        open() // with unbinding as on a phone: it does not call the connection's onServiceDisconnected (Sessions.open)
        (host.navigationScene!!.currentScene as DiagMainScene).requireView().findViewById<ViewGroup>(R.id.ll_right_option).getChildAt(0).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_1).performClick()
        idle()

        Engine.session(host.navigationScene!!, """{"name":"Demo","systems":[{"name":"ABS","dtcs":[]}]}""")
        idle()

        val shown = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }
        assertFalse(shown.toString(), shown.contains(host.getString(R.string.diag_diagnoseservice_error)))
        assertEquals(listOf("System Scan", "ABS"),
            laidOut((current() as MenuListFragment).requireView().findViewById(R.id.recycler_view)).map { it.findViewById<TextView>(R.id.title).text.toString() })
    }

    /** The session's end: back on the vehicle's menu (the engine's first) ends the session and takes DiagMainScene away. */
    @Test
    fun backOnTheVehicleMenuEndsTheSession() {
        open()
        host.onBackPressed()
        idle()

        assertFalse(DiagEnterLogic.isDiaging)
        assertTrue(host.navigationScene!!.getStackHistory(), host.navigationScene!!.getSceneList().none { it is DiagMainScene })
    }

    /** The codes the engine was given are listed with their text and state; a code opens its online help. */
    @Test
    fun faultCodesAreListedWithTheirHelp() {
        open()
        choose("Engine")
        choose("Read Fault Code")

        val codes = current() as FaultCodeFragment
        val row = laidOut(codes.requireView().findViewById(R.id.recycler_view)).single()
        assertEquals(listOf("P0300", "Random misfire", "Current"),
            listOf(R.id.title, R.id.value, R.id.tv_state).map { row.findViewById<TextView>(it).text.toString() })

        row.findViewById<View>(R.id.title).performClick()
        idle()
        val help = (host.navigationScene!!.currentScene as X5WebScene).arguments!!.getString("bundle_key_url")!!
        assertTrue(help, help.contains("brand=DEMO&code=P0300"))
    }

    /** The active test shows the running test; choosing another test's button runs that one. */
    @Test
    fun activeTestRunsTheChosenTest() {
        open()
        choose("Engine")
        choose("Actuation Test")

        val test = current() as ActiveTestFragment
        assertTrue(texts(test.requireView()).toString(), texts(test.requireView()).containsAll(listOf("Fan", "ON")))
        val pump = test.requireView().findViewById<RecyclerView>(R.id.recycle).let { laidOut(it) }
            .single { it.findViewById<TextView>(R.id.title).text.toString() == "Pump" }
        pump.findViewById<View>(R.id.title).performClick()
        idle()

        assertSame(test, current())
        assertTrue(texts(test.requireView()).toString(), texts(test.requireView()).containsAll(listOf("Pump", "ON")))
    }

    /** The active test table's titles have its rows' text size (14sp), not that size scaled from dp again. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "xxhdpi")
    fun activeTestTableTitlesHaveTheRowsTextSize() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertEquals(RowStyle(context).textSize, TitleStyle(context).textSize)
    }

    /** A special function's button runs it; the engine's answer comes up as a dialog; its Back leaves it. */
    @Test
    fun specialFunctionShowsTheEnginesDialog() {
        open()
        choose("Engine")
        choose("Special Function")

        val functions = current() as SpeciaFunctionFragment
        val reset = functions.requireView().findViewById<RecyclerView>(R.id.recycle).let { laidOut(it) }
            .single { it.findViewById<TextView>(R.id.title).text.toString() == "Reset" }
        reset.findViewById<View>(R.id.title).performClick()
        idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Reset: done", dialog.findViewById<TextView>(R.id.message).text.toString())

        // the screen's Back button (this package's back key does not leave a function): the system's functions again
        functions.requireView().findViewById<RecyclerView>(R.id.recycle).let { laidOut(it) }
            .single { it.findViewById<TextView>(R.id.title).text.toString() == "Back" }.findViewById<View>(R.id.title).performClick()
        idle()
        assertTrue(current() is MenuListFragment)
    }

    /** Saving: Report on the live-data screen saves the report of the values shown (the diagnosis log file). */
    @Test
    fun liveDataReportIsSaved() {
        open()
        choose("Engine")
        choose("Read Data Stream")
        val screen = current() as DataStreamShowFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor({ laidOut(list) }) { it.isNotEmpty() }
        val cache = File(getTempPath(), "cloud_report_cache")
        cache.deleteRecursively()

        viewsWithText(screen.requireView(), "Report").single().performClick()
        // the file is created first and written after (on an IO thread): wait for what it holds
        fun saved() = cache.listFiles()?.singleOrNull()?.let {
            it.name to (try { Base64Utils.decrypt(it.readText()) } catch (e: Exception) { null } ?: "")
        }
        val (name, report) = waitFor(::saved) { it != null && it.second.contains("RPM") }!!
        assertFalse(waitFor({ com.renvenix.diagnosemodule.wiget.LoadDialog.isShowing() }) { !it }) // not logged in: the dialog closes too

        assertTrue(name, name.startsWith("989890000001_") && name.endsWith("_DEMO.txt"))
        assertTrue(report, report.contains("RPM") && report.contains("rpm"))
    }

    /** Upload: logged in, Report on the system scan uploads the report to the report host and shows its page. */
    @Test
    fun systemScanReportIsUploadedAndShown() {
        val server = BackEndStandIn.shared.useForApp()
        LoggedIn.logInAs(server.bbs.addUser(7302, "Remy")) // with the user row the upload reads
        open("""{"name":"Demo","vin":"LSVAB4187C2184856","systems":[{"name":"Engine","dtcs":[{"code":"P0300","text":"Misfire"}]}]}""")
        choose("System Scan")
        val id = (server.reports.keys.maxOrNull() ?: 0L) + 1
        current().requireView().findViewById<View>(R.id.tv_report).performClick()

        // the page the host answered with is shown (the web view loads it from the host) and the loading dialog is closed
        val page = waitFor({ host.navigationScene!!.currentScene as? X5WebScene }) { it != null && !com.renvenix.diagnosemodule.wiget.LoadDialog.isShowing() }
            ?: throw AssertionError("no report page: " + host.navigationScene!!.getStackHistory())
        assertFalse(com.renvenix.diagnosemodule.wiget.LoadDialog.isShowing())
        assertEquals("${server.url}Home/Dnd/view?id=$id&cssType=white&pdf=0", shadowOf(page.mWebView).lastLoadedUrl)
        val body = String(android.util.Base64.decode(server.reports[id]!!["dataJson"] as String, android.util.Base64.URL_SAFE))
        assertTrue(body, body.contains("P0300"))
        assertEquals("LSVAB4187C2184856", server.reports[id]!!["vin"]) // the VIN the engine read
    }

    /**
     * The engine records a finished scan in the diagnosis history; the history (the diagnosis container's page
     * "d.history", the route the launcher's link opens) lists it under its month, and the record shows its codes.
     */
    @Test
    fun scannedVehicleIsListedInTheHistory() {
        // the device the user chose (My devices): the session's; the history lists its records
        com.evtavo.baisc.utils.CarIconUtils.getInstance().checkDefaultSn("989890000001")
        open("""{"name":"Demo","vin":"LSVAB4187C2184856","systems":[{"name":"Engine",
              "dtcs":[{"code":"P0300","text":"Random misfire","status":"Current"}]},{"name":"ABS","dtcs":[]}]}""")
        choose("System Scan")
        // the session ends (close button, confirmed): no record opens while a diagnosis runs
        (host.navigationScene!!.currentScene as DiagMainScene).requireView().findViewById<ViewGroup>(R.id.ll_right_option)
            .getChildAt(0).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_1).performClick()
        idle()

        val history = Router.withScene("d.container").navigate()!!.apply {
            arguments = Bundle().apply { putString("page", "d.history") }
        }
        host.navigationScene!!.push(history)
        idle()
        // looked up while waiting: a state layout showing "loading" may hold the list out of the page
        val rows = waitFor({ history.requireView().findViewById<RecyclerView>(R.id.rv_main)?.let { laidOut(it) }.orEmpty() }) { it.size == 2 }
        val month = rows[0].findViewById<TextView>(R.id.tv_date).text.toString()
        val record = rows[1]
        assertTrue(month, record.findViewById<TextView>(R.id.tv_date).text.startsWith("$month-"))
        assertEquals(listOf("Demo", "LSVAB4187C2184856"),
            listOf(R.id.tv_soft_name, R.id.tv_vin).map { record.findViewById<TextView>(it).text.toString() })
        assertTrue(texts(record).toString(), texts(record).containsAll(listOf("2", "1"))) // systems read, codes found

        record.performClick()
        idle()
        val detail = host.navigationScene!!.currentScene as ContainerScene
        val code = laidOut(detail.requireView().findViewById(R.id.rv_dtc)).single()
        assertEquals(listOf("P0300", "Random misfire", "Current", "Engine"), texts(code))
    }

    /** The scene the diagnosis module's launcher shows for its entry [name] (the bar's buttons are rows of a list: they are
     *  there once it is laid out). */
    private fun openEntry(launcher: ActivityController<com.evtavo.MainActivity>, name: String): Scene {
        idle()
        waitFor({ viewsWithText(launcher.get().window.decorView, name) }) { it.isNotEmpty() }.single().performClick()
        idle()
        return launcher.get().navigationScene!!.currentScene!!
    }

    /** From the diagnosis module's own launcher, its history entry opens the history in the diagnosis container
     *  (the page, pushed bare, took its toolbar from a container it had not). */
    @Test
    fun theLaunchersHistoryEntryOpensTheHistory() {
        val launcher = Robolectric.buildActivity(com.evtavo.MainActivity::class.java).setup()
        try {
            val shown = openEntry(launcher, "诊断历史记录测试") as ContainerScene
            assertTrue(shown.sceneList.single() is com.evtavo.diagnosebase.ui.DiagnoseHistoryFragment)
        } finally {
            launcher.pause().stop().destroy()
            // HistoryDao keeps the database it opened first for the JVM: the next test's files are elsewhere
            com.evtavo.diagnosebase.database.HistoryDao::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    /** The diagnosis launcher's firmware fix entry opens the firmware fix with its fix button named (it showed blank); the
     *  fix gets the firmware the back end offers the chosen device and writes it to that VCI, and says so. */
    @Test
    @org.robolectric.annotation.Config(shadows = [standin.obd.ObdAdapterLink.Listening::class])
    fun theLaunchersFirmwareFixWritesTheOfferedFirmwareToTheVci() = fixFromTheLauncher { }

    /** The same fix of a VCI the app has linked (the home screen's connect): the fix takes the link over from the app's
     *  link manager, whose transparent mode took the VCI's answers (the fix stayed at 0%). */
    @Test
    @org.robolectric.annotation.Config(shadows = [standin.obd.ObdAdapterLink.Listening::class])
    fun theLaunchersFirmwareFixWritesToTheVciTheAppLinked() = fixFromTheLauncher { standin.obd.ObdAdapterLink.connect(it) }

    private fun fixFromTheLauncher(linkFirst: (String) -> Unit) {
        val sn = "989260004322"
        val image = ByteArray(10_000) { (it * 31 + it / 4096).toByte() }
        BackEndStandIn.shared.useForApp()
        BackEndStandIn.shared.firmware = mapOf("version" to "2.10", "downloadUrl" to BackEndStandIn.shared.saveFile("DOWNLOAD.bin", image))
        val vci = standin.obd.ObdAdapterLink.attach(sn).also { it.sn = sn }
        com.evtavo.baisc.utils.CarIconUtils.getInstance().checkDefaultSn(sn)
        linkFirst(sn)
        val launcher = Robolectric.buildActivity(com.evtavo.MainActivity::class.java).setup()
        try {
            val fix = openEntry(launcher, "固件修复测试") as com.evtavo.diagnosebase.ui.FirmwareFixScene
            val button = fix.requireView().findViewById<TextView>(R.id.fixed)
            assertEquals(fix.getString(R.string.diag_mine_firmware_fix), button.text.toString())
            button.performClick()
            val tips = fix.requireView().findViewById<TextView>(R.id.progress_tips)
            val end = System.currentTimeMillis() + 60_000
            while (!button.isEnabled && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
            assertTrue(image.contentEquals(vci.downloadFirmware))
            assertEquals(fix.getString(R.string.diag_downloadbin_upgrade_success_hit), tips.text.toString())
        } finally {
            launcher.pause().stop().destroy()
            com.renvenix.diagnosemodule.utils.DiagnoseConstants.API_CONFIG_CN = false // the entry sets it for the process
            BackEndStandIn.shared.firmware = null
            standin.obd.ObdAdapterLink.disconnect()
            SPUtils.getInstance().remove("serialNo") // checkDefaultSn writes both
            SPUtils.getInstance().remove("bluetooth_name") // the fix's link keeps the VCI it found
            SPUtils.getInstance().remove("bluetooth_address")
            listOf("real_serialNo", "letter_sn", "number_sn").forEach { SPUtils.getInstance().remove(it) } // an app's link keeps these
            kotlinx.coroutines.runBlocking { com.evtavo.baisc.db.EvtaVoDBManager.db.carDeviceListDao.deleteAllSerialEntity() }
        }
    }

    /** The launcher's firmware fix for the device chosen takes the package of the real adapter behind it (a 9T device's
     *  row names it, realDeviceSn; the module reads it as real_serialNo): the encrypted one for a 2505 interceptor. */
    @Test
    fun theFirmwareFixTakesThePackageOfTheChosenDevicesRealAdapter() {
        val physics = com.evtavo.connect.physics.utils.PhysicsCommonUtils.getInstance()
        val rule = physics.match_2505
        physics.match_2505 = "98926" // the 2505 interceptors' SN prefix
        com.evtavo.baisc.db.EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(
            com.evtavo.baisc.db.entity.DeviceListEntity(deviceSn = "9TRP20060K42", realDeviceSn = "989260004322", snType = "900"))
        com.evtavo.baisc.utils.CarIconUtils.getInstance().notifyAllDevice()
        com.evtavo.baisc.utils.CarIconUtils.getInstance().checkDefaultSn("9TRP20060K42") // chosen in My devices
        val launcher = Robolectric.buildActivity(com.evtavo.MainActivity::class.java).setup()
        try {
            assertTrue((openEntry(launcher, "固件修复测试") as com.evtavo.diagnosebase.ui.FirmwareFixScene).isEncryptDownloadBin())
        } finally {
            launcher.pause().stop().destroy()
            com.renvenix.diagnosemodule.utils.DiagnoseConstants.API_CONFIG_CN = false
            physics.match_2505 = rule
            kotlinx.coroutines.runBlocking { com.evtavo.baisc.db.EvtaVoDBManager.db.carDeviceListDao.deleteAllSerialEntity() }
            com.evtavo.baisc.utils.CarIconUtils.getInstance().notifyAllDevice()
        }
    }

    /**
     * Translation: with the app in another language than Chinese or English, the session's bar offers Translate;
     * tapping it sends the menu's texts to the translation host and shows the menu in the answers.
     */
    @Test
    fun translateButtonShowsTheMenuTranslated() {
        val server = BackEndStandIn.shared.useForApp()
        server.translations += mapOf("System Scan" to "Systemscan", "Engine" to "Motor")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // blankj's Utils holds the application the process started with (its file provider sets it at the start); under
        // Robolectric each test has a new one, and the session reads the language of Utils' application
        Utils.init(app)
        try {
            MultiLanguageService.changeLanguage(app, "de") // German chosen in the language screen (ChangLanguageAdapter)
            open()
            val menu = current() as MenuListFragment
            fun rows() = laidOut(menu.requireView().findViewById(R.id.recycler_view))
                .map { it.findViewById<TextView>(R.id.title).text.toString() }
            val root = host.window.decorView
            // the bar's buttons are rows of a list: they are there once it is laid out
            waitFor({ viewsWithText(root, "Translate") }) { it.isNotEmpty() }
            viewsWithText(root, "Translate").single().performClick()

            assertEquals(listOf("Systemscan", "Motor"), waitFor(::rows) { it == listOf("Systemscan", "Motor") })
            assertEquals(1, viewsWithText(root, "Translated").size)
        } finally {
            MultiLanguageService.changeLanguage(app, "en") // the language every start sets when none was chosen
            server.translations.clear()
        }
    }

    /**
     * Recording: on the power-balance screen (the engine's special data stream) Record records the samples that
     * come; the recording's stop button ends it and asks for a name; the recording is saved under that name.
     */
    @Test
    fun powerBalanceIsRecordedUnderTheNameGiven() {
        // the phone's storage is there and has room (the screen checks before it records)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 500, 500)
        open("""{"name":"Demo","systems":[{"name":"Engine","streams":[{"name":"RPM","unit":"rpm","min":700,"max":900}],
              "power_balance":[{"name":"Cyl 1","min":-20,"max":20},{"name":"Cyl 2","min":-20,"max":20}]}]}""")
        choose("Engine")
        choose("Power Balance")
        val screen = current() as SpeciaDatastreamFragment
        val saved = File(getImagesPath() + "demo_run.tc")
        saved.delete()

        // the bar's buttons are rows of a list: they are there once it is laid out
        waitFor({ viewsWithText(host.window.decorView, "Record") }) { it.isNotEmpty() }.single().performClick()
        idle()
        val recorder = screen.requireView().findViewById<ViewGroup>(R.id.data_stream_record_view)
        assertEquals(View.VISIBLE, recorder.visibility)
        // the recorder arms itself on a thread of its own (its isRecordUnit: the next sample writes the items' names
        // first); no sample comes while the main looper stands, so wait for that before the samples come
        val manager = DataStreamRecordView::class.java.getDeclaredField("manager").apply { isAccessible = true }.get(recorder)
        val armed = DataStreamRecordManager::class.java.getDeclaredField("isRecordUnit").apply { isAccessible = true }
        val end = System.currentTimeMillis() + 10_000
        while (!armed.getBoolean(manager) && System.currentTimeMillis() < end) Thread.sleep(20)
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DiagnoseService.SAMPLE_PERIOD_MS)) }
        assertSame(screen, current())

        recorder.getChildAt(0).performClick() // its stop button
        idle()
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(ask.isShowing)
        ask.findViewById<EditText>(R.id.et_input).setText("demo_run")
        ask.findViewById<View>(R.id.button_1).performClick()
        idle()

        assertFalse(ask.isShowing)
        assertEquals(View.GONE, recorder.visibility)
        assertTrue(saved.path, saved.length() > 0)
        val jni = JniX431FileTest()
        val file = jni.openFile(saved.path, jni.init())
        val group = jni.readGroupId(file)
        val names = jni.readDsNames(group, jni.readGroupItemColCount(group)).toList()
        assertTrue(names.toString(), names.containsAll(listOf("Cyl 1", "Cyl 2")))
        assertTrue(jni.readDsDataFirstItemCount(group) >= 3)
        jni.readEndCloseFile(file, 1)
        saved.delete()
    }

    /**
     * I/M readiness: the engine's readiness of a system's monitors shows their count by state, each monitor, and
     * the result: not ready while a monitor has not completed.
     */
    @Test
    fun readinessShowsTheMonitorsAndTheResult() {
        open("""{"name":"Demo","systems":[{"name":"Engine","readiness":[{"ecumode":"Engine (7E8)","imdata":[
              {"title":"Misfire","value":"1"},{"title":"Catalyst","value":"2"},{"title":"EGR","value":"0"},{"title":"Fuel system","value":"1"}]}]}]}""")
        choose("Engine")
        choose("I/M Readiness")

        val screen = current() as IMReadinessFragment
        val b = screen.binding!!
        assertEquals(listOf("Engine (7E8)", "2", "1", "1"), listOf(b.tvTitle1, b.tvTest1, b.tvNot1, b.tvNotSupport1).map { it.text.toString() })
        assertEquals(listOf("Misfire", "Catalyst", "EGR", "Fuel system"), laidOut(b.rv1).map { it.findViewById<TextView>(R.id.tv_content).text.toString() })
        assertEquals(screen.getString(com.evtavo.baseres.R.string.fail), b.tvStates.text.toString())
        assertEquals(View.GONE, b.llReadiness2.visibility)
    }

    /** I/M readiness: each monitor shows the icon of its state, a not supported one (0) the not-supported icon. */
    @Test
    fun readinessMonitorsShowTheIconOfTheirState() {
        open("""{"name":"Demo","systems":[{"name":"Engine","readiness":[{"ecumode":"Engine (7E8)","imdata":[
              {"title":"Catalyst","value":"2"},{"title":"EGR","value":"0"}]}]}]}""")
        choose("Engine")
        choose("I/M Readiness")

        val rows = laidOut((current() as IMReadinessFragment).binding!!.rv1)
        assertEquals(listOf(com.evtavo.baseres.R.drawable.ic_not_detected, com.evtavo.baseres.R.drawable.ic_not_support),
            rows.map { shadowOf(it.findViewById<android.widget.ImageView>(R.id.iv_left).drawable).createdFromResId })
    }

    /** System quick test: the engine's progress lists each system scanned; one with codes is marked failed. */
    @Test
    fun quickTestListsTheSystemsScanned() {
        open("""{"name":"Demo","quick_scan":true,"systems":[{"name":"Engine","dtcs":[{"code":"P0300"}]},{"name":"ABS"}]}""")
        ShadowChoreographer.setPaused(true) // the scan's bar moves without end: frames only as the clock moves
        choose("System Scan")

        val scan = waitFor({ current() }) { it is QuickScanFragment } as QuickScanFragment
        val rows = waitFor({ laidOut(scan.requireView().findViewById(R.id.rv_scan)) }) { it.size == 2 }
        assertEquals(listOf("Engine", "ABS"), rows.map { it.findViewById<TextView>(R.id.tv_system).text.toString() })
        assertEquals(100, scan.mState.progress.get())
        assertEquals(host.getColor(R.color.color_scan_failed), rows[0].findViewById<TextView>(R.id.tv_system).currentTextColor)
    }

    /** OBFCM: the engine's OBFCM data (emission data, block 6) opens its screen, its items listed, with Refresh and Report. */
    @Test
    fun obfcmDataOpensItsScreen() {
        open("""{"name":"Demo","systems":[{"name":"Engine","obfcm":[{"dsname":"Fuel consumed","value":"12.5"}]}]}""")
        choose("Engine")
        choose("OBFCM")

        val screen = current() as OBFCMFragment
        screen.requireView().run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        assertTrue(texts(screen.requireView()).toString(), texts(screen.requireView()).containsAll(listOf("Fuel consumed", "12.5", "Refresh", "Report")))
    }

    /**
     * Emission check: the engine's steps (vehicle info, readiness, codes, IUPR, freeze frame) fill the emission
     * screen, each tab over its step's page; its report reads them: the MIL on, so the check fails.
     */
    @Test
    fun emissionCheckShowsTheStepsAndTheResult() {
        open("""{"name":"Demo","systems":[{"name":"Engine","emission":[{"type":"1","arrECU":[{"name":"ECM","vin":"LSVAB4187C2184856",
              "arrCalID":["CAL0042"],"arrCVN":["1A2B3C4D"]}],"faultCodeLampStatus":1,"obd_req":"EOBD","odo":"12000","clearDTCODO":"300"},
              {"type":"2","abbreviation":"Cata","name":"Catalyst monitor","value":"2"},{"type":"3","title":"P0420","status":"3","context":"Catalyst efficiency"},
              {"type":"4","name":"Catalyst B1","value":"12/30"},{"type":"5","title":"P0420","arrFreeze":[{"dsName":"RPM","value":"800","dsUnit":"rpm"}]}]}]}""")
        choose("Engine")
        choose("Emission Check")

        // the last step (the freeze frame) lets the report be made
        val screen = waitFor({ current() }) { it is EnvironmentalProtectionDataFragment && it.mBinding.tvReport.isEnabled } as EnvironmentalProtectionDataFragment
        val b = screen.mBinding
        fun pages() = screen.requireView().run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
            (0 until b.viewPager.childCount).map { b.viewPager.getChildAt(it) }
        }
        val tabs = laidOut(b.rvFunction).map { (it as TextView).text.toString() }
        assertEquals(listOf("Vehicle Info", "Readiness", "Fault Codes", "IUPR", "Freeze Frame"), tabs)
        // the codes' page is the one of their tab (current: the freeze frame, the two before it laid out beside it)
        val codes = pages().single { viewsWithText(it, "P0420").isNotEmpty() }
        assertEquals(listOf("P0420", "Current", "Catalyst efficiency"), texts(codes).drop(3))
        assertEquals(tabs.indexOf("Fault Codes"), codes.left / codes.width)
        laidOut(b.rvFunction)[0].performClick()
        assertTrue(pages().flatMap { texts(it) }.containsAll(listOf("LSVAB4187C2184856", "On", "EOBD", "12000", "300", "Catalyst monitor", "Not ready")))

        b.tvReport.performClick()
        idle()
        val report = (host.navigationScene!!.currentScene as ContainerScene).sceneList.single() as EmissionCheckResultFragment
        assertEquals(listOf("LSVAB4187C2184856", "CAL0042", "1A2B3C4D"), listOf(report.mBinding.tvVin, report.mBinding.tvPowerCu2, report.mBinding.tvPowerCu4).map { it.text.toString() })
        assertTrue(report.mBinding.iuprNotfinish2.isChecked && report.mBinding.sparkIuprNotfinish3.isChecked) // the catalyst not ready
        assertTrue(report.mBinding.checkResult2.isChecked) // failed
    }

    /** Emission check: a vehicle that did not communicate gets a report whose reasons for that the user can tick. */
    @Test
    fun emissionReportOffersTheReasonsCommunicationFailed() {
        open("""{"name":"Demo","systems":[{"name":"Engine","emission":[{"type":"1","arrECU":[{"name":"ECM","vin":"LSVAB4187C2184856",
              "arrCalID":["CAL0042"],"arrCVN":["1A2B3C4D"]}],"faultCodeLampStatus":0,"obd_req":"","odo":"12000","clearDTCODO":"300"},
              {"type":"5","title":"P0420","arrFreeze":[{"dsName":"RPM","value":"800","dsUnit":"rpm"}]}]}]}""")
        choose("Engine")
        choose("Emission Check")
        val screen = waitFor({ current() }) { it is EnvironmentalProtectionDataFragment && it.mBinding.tvReport.isEnabled } as EnvironmentalProtectionDataFragment
        screen.mBinding.tvReport.performClick()
        idle()
        val report = (host.navigationScene!!.currentScene as ContainerScene).sceneList.single() as EmissionCheckResultFragment
        assertTrue(report.mBinding.obdCommunication2.isChecked) // not communicating
        assertTrue(listOf(report.mBinding.obdCommunication3, report.mBinding.obdCommunication4, report.mBinding.obdCommunication5).all { it.isClickable })
    }

    /** DiagnosticOnline: the engine's online request for a web page opens the client's web view on it. */
    @Test
    fun onlineFunctionOpensTheDiagnosticOnlineWebView() {
        ApplicationInitUtil.setGlobalApplicationContext(null) // the client keeps the first app it is given: an earlier test's
        val page = "https://dos.example/help?code=P0300"
        open("""{"name":"Demo","systems":[{"name":"Engine","online":["method:GET^requestType:UrlWebView^urlRelatviePath:${URLEncoder.encode(page, "UTF-8")}"]}]}""")
        choose("Engine")
        choose("Online Function")

        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        val web = waitFor({ app.nextStartedActivity }) { it?.component?.className == DiagnosticOnlineBaseWebViewActivity::class.java.name }
        val page2 = Robolectric.buildActivity(DiagnosticOnlineBaseWebViewActivity::class.java, web).setup().get()
        assertEquals(page, shadowOf(viewsOf(page2.window.decorView, WebView::class.java).single()).lastLoadedUrl)
    }

    /**
     * DiagnosticOnline: the engine's server request (a service code: the client signs its URL with the
     * user's key and sends it to the DOS host, the back end here) is answered; the answer goes back to the engine.
     */
    @Test
    fun onlineServerRequestIsAnsweredToTheEngine() {
        ApplicationInitUtil.setGlobalApplicationContext(null) // the client keeps the first app it is given: an earlier test's
        val server = BackEndStandIn.shared.useForApp()
        SPUtils.getInstance().put("golo_token", server.bbs.addUser(7303, "Dana").token) // the sign key the login keeps
        open("""{"name":"Demo","systems":[{"name":"Engine","online":["method:GET^serviceCode:DtcService^bizCode:DtcHelp^serviceVersion:V1000^vin:LSVAB4187C2184856^u:code:P0300"]}]}""")
        choose("Engine")
        choose("Online Function")

        val box = waitFor({ ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text?.toString() }) { it?.contains("P0300") == true }
        val answer = org.json.JSONObject(box ?: "{}")
        assertEquals(box, diagnostic.online.util.HttpReturnCodeUtil.OK.returnCodeStr, answer.optString("code"))
        val data = answer.getJSONObject("data") // the fields the server read from the URL
        assertEquals(listOf("DtcService", "DtcHelp", "LSVAB4187C2184856", "P0300"), listOf("serviceCode", "bizCode", "vin", "p000").map { data.getString(it) })
        assertEquals(64, data.getString("sign").length) // signed with the user's key, as the server checked
    }

    /**
     * FCA secure gateway: when the engine asks for the FCA login, the login dialog asks to sign in;
     * Log in with no region chosen is refused (it stays open); Skip closes it and the engine gets the answer (the
     * gateway stays locked). The dialog's buttons take no second tap within 1.5 s (CommonUtils.isFastClick).
     */
    @Test
    fun secureGatewayAsksForTheFcaLogin() {
        fun tap(view: View) {
            Thread.sleep(1600)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            view.performClick()
            idle()
        }
        open("""{"name":"Demo","systems":[{"name":"Engine","fca":[{"funType":1}]}]}""")
        choose("Engine")
        choose("Secure Gateway")

        val login = ShadowDialog.getLatestDialog() as FCALoginDialog
        assertTrue(login.isShowing)
        assertEquals(host.getString(com.evtavo.baseres.R.string.please_sign_in_with_fca_aocdunt_to_unlock_the_sgw_er),
            login.findViewById<TextView>(R.id.tv_message).text.toString())

        tap(login.findViewById(R.id.btn_ok)) // no region chosen: refused, nothing goes to the engine
        assertTrue(login.isShowing)
        assertSame(login, ShadowDialog.getLatestDialog())

        tap(login.findViewById(R.id.btn_skip))
        assertFalse(login.isShowing)
        val answer = ShadowDialog.getLatestDialog()
        assertTrue(answer.isShowing)
        assertEquals("Secure gateway locked", answer.findViewById<TextView>(R.id.message).text.toString())
    }

    /**
     * Playback: a data-stream recording opened in the playback chooser (the diagnosis container's page
     * "d.data_stream_playback_choose", the route a record's link opens) lists its items; the items ticked and OK play
     * the recording back, the first frame's values shown, and the next button steps to the next frame; the Graph tab
     * draws each ticked item's graph, the Custom tab one combined graph with a legend of the values at the frame shown.
     */
    @Test
    fun recordingIsPlayedBackFrameByFrame() {
        // a recording of two items over three frames, written as a session's recorder writes it (the record file library)
        val dir = Files.createTempDirectory("records").toFile()
        val jni = JniX431FileTest()
        val init = jni.init()
        val file = jni.creatFile("DEMO_run.tc", "EN", "1.0", "989890000001", init, dir.path)
        val group = jni.writeNewGroup(file, "DEMO", "20261216023000")
        fun frame(rpm: Int, temp: Int) = arrayListOf(
            BasicDataStreamBean().apply { setTitle("RPM"); setUnit("rpm"); setValue(rpm.toString()) },
            BasicDataStreamBean().apply { setTitle("Load"); setUnit("%"); setValue(temp.toString()) })
        jni.writeDsBasics(group, frame(0, 0))
        listOf(700 to 20, 720 to 25, 740 to 30).forEach { (rpm, load) -> jni.writeDSDate(group, frame(rpm, load)) }
        jni.writeEndCloseFile(group, "20261216023000", file, init, "DEMO_run.tc")
        host = Robolectric.buildActivity(SessionHost::class.java).setup().get()
        idle()

        val chooser = Router.withScene("d.container").navigate()!!.apply {
            arguments = Bundle().apply {
                putString("page", "d.data_stream_playback_choose")
                putBundle("arguments", Bundle().apply { putString("report_path", File(dir, "DEMO_run.tc").path) })
            }
        }
        host.navigationScene!!.push(chooser)
        idle()
        val items = chooser.requireView().findViewById<RecyclerView>(R.id.rv_data_stream)
        val rows = waitFor({ laidOut(items) }) { it.size == 2 }
        assertEquals(listOf("RPM", "Load"), rows.map { it.findViewById<TextView>(R.id.tv_system_name).text.toString() })
        assertTrue(items.isShown) // the list is on screen, not only laid out
        rows.forEach { it.performClick() } // both ticked
        idle()
        // the bar's buttons are rows of a list: they are there once it is laid out
        waitFor({ viewsWithText(chooser.requireView(), host.getString(R.string.diag_sure)) }) { it.isNotEmpty() }.single().performClick()
        idle()

        val player = host.navigationScene!!.currentScene as ContainerScene
        val playback = player.sceneList.single() as DataStreamPlaybackFragment
        fun shown() = laidOut(playback.requireView().findViewById(R.id.rv_data_stream))
            .map { it.findViewById<TextView>(R.id.title).text.toString() + "=" + it.findViewById<TextView>(R.id.tv_value).text }
        assertEquals(listOf("RPM=700rpm", "Load=20%"), shown())
        assertEquals("0/2", playback.requireView().findViewById<TextView>(R.id.tv_progress_indicator).text.toString())

        playback.requireView().findViewById<View>(R.id.iv_next).performClick()
        idle()
        assertEquals(listOf("RPM=720rpm", "Load=25%"), shown())
        assertEquals("1/2", playback.requireView().findViewById<TextView>(R.id.tv_progress_indicator).text.toString())

        // the Graph tab: each ticked item's graph of the frames played so far, drawn as the next frame comes
        fun tab(name: String) = (viewsWithText(playback.requireView(), name).single().parent as View).performClick()
        fun layOut() = playback.requireView().run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
            idle()
        }
        tab(host.getString(R.string.diag_btn_graph))
        playback.requireView().findViewById<View>(R.id.iv_next).performClick()
        idle()
        layOut()
        val grid = viewsOf(playback.requireView(), GraphGridView::class.java).single { it.isShown }
        val graphs = laidOut(grid.getChildAt(0) as RecyclerView)
        assertEquals(listOf("RPM(rpm)", "Load(%)"), graphs.map { it.findViewById<TextView>(R.id.tv_title).text.toString() })
        assertEquals("2/2", playback.requireView().findViewById<TextView>(R.id.tv_progress_indicator).text.toString())

        // the Custom tab: the ticked items in one combined graph, its legend with each item's value at the frame shown
        tab(host.getString(R.string.diag_btn_custom))
        playback.requireView().findViewById<View>(R.id.iv_last).performClick()
        idle()
        layOut()
        // the legend's rows come with the page's data: laid out again after it
        val legend = laidOut(viewsOf(playback.requireView(), CustomLegendView::class.java).single { it.isShown }.getChildAt(0) as RecyclerView)
            .map { it.findViewById<CustomLegendItemNewView>(R.id.custom_legend_item_view) }
        assertEquals(listOf("RPM", "Load"), legend.map { it.findViewById<TextView>(R.id.title_tv).text.toString() })
        assertEquals(listOf("720rpm", "25%"), legend.map { it.findViewById<TextView>(R.id.value_tv).text.toString() })
        dir.deleteRecursively()
    }

    /**
     * The FCA login's region drop-down: tapping the region field lists the regions; the third (in a session
     * without the SN mode, another region: no FCA account needed) chosen, Log in unlocks the gateway (the engine's answer).
     */
    @Test
    fun secureGatewayRegionIsChosenFromTheDropDown() {
        open("""{"name":"Demo","systems":[{"name":"Engine","fca":[{"funType":1}]}]}""")
        choose("Engine")
        choose("Secure Gateway")
        val login = ShadowDialog.getLatestDialog() as FCALoginDialog
        val region = login.findViewById<EditText>(R.id.edit_select_region)
        region.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        region.layout(0, 0, 600, 100)
        region.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 50f, 0))
        idle()

        val list = shadowOf(host.application).latestPopupWindow.contentView.findViewById<ListView>(R.id.listView1)
        val names = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        assertEquals(listOf(host.getString(R.string.diag_region_america), host.getString(com.evtavo.baseres.R.string.diagnose_europe_title),
            host.getString(R.string.diag_other_name)), names)
        list.performItemClick(list.adapter.getView(2, null, list), 2, 2)
        idle()
        assertEquals(names[2], region.text.toString())
        assertEquals(View.GONE, login.findViewById<View>(R.id.edit_fca_account).visibility)

        Thread.sleep(1600) // the dialog's buttons take no second tap within 1.5 s (CommonUtils.isFastClick)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        login.findViewById<View>(R.id.btn_ok).performClick()
        idle()
        val answer = ShadowDialog.getLatestDialog()
        assertTrue(answer.isShowing)
        assertEquals("Secure gateway unlocked", answer.findViewById<TextView>(R.id.message).text.toString())
    }

    /** A package that asks which items to read shows the engine's picker first; live data of the picked item only. */
    @Test
    fun liveDataShowsOnlyThePickedItems() {
        open("""{"name":"Demo","systems":[{"name":"Engine","select_streams":true,
              "streams":[{"name":"RPM","unit":"rpm","min":700,"max":900},{"name":"Speed","unit":"km/h","min":0,"max":100}]}]}""")
        choose("Engine")
        choose("Read Data Stream")

        val picker = current() as DataStreamSelectFragment
        val items = laidOut(picker.requireView().findViewById(R.id.recycler_view))
        assertEquals(listOf("RPM", "Speed"), items.map { it.findViewById<TextView>(R.id.title).text.toString() })
        items[1].findViewById<View>(R.id.title).performClick()
        picker.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        idle()

        val list = (current() as DataStreamShowFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("Speed"), waitFor({ laidOut(list).map { it.findViewById<TextView>(R.id.title).text.toString() } }) { it.isNotEmpty() })
    }

    /** The engine's pick list (Coding): the row tapped and the bar's OK reach the engine, whose answer names the row (twice). */
    @Test
    fun pickListCodesTheRowPicked() {
        open("""{"name":"Demo","systems":[{"name":"Engine","coding":[["Injector 1","A1B2C3"],["Injector 2","D4E5F6"]]}]}""")
        choose("Engine")
        choose("Coding")

        val screen = current() as CustomFunctionFragment
        val list = screen.requireView().findViewById<ListView>(R.id.specia_value)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Injector 1", "A1B2C3", "Injector 2", "D4E5F6"), texts(list))
        list.performItemClick(list.getChildAt(1), 1, 1)
        // the bottom bar's OK (the engine's buttons, dropped unless the engine runs a function)
        val ok = laidOut(viewsOf(screen.requireView(), RecyclerView::class.java).single()).flatMap { viewsWithText(it, "OK") }.single()
        ok.performClick()
        idle()
        assertEquals("Injector 2: coded", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message).text.toString())
        // a second pick: the engine's next message box names it (the session reuses its message box)
        ShadowDialog.getLatestDialog().dismiss()
        list.performItemClick(list.getChildAt(0), 0, 0)
        ok.performClick()
        idle()
        assertEquals("Injector 1: coded", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message).text.toString())
    }

    /** The engine's input form: a value typed, OK sends the form's values to the engine, whose answer lists them. */
    @Test
    fun inputFormSendsTheValuesEntered() {
        open("""{"name":"Demo","systems":[{"name":"Engine","inputs":[{"title":"Odometer","prefix":"12000"},
              {"title":"Unit","inputType":"1","choiceData":["km","mile"],"prefix":"km"}]}]}""")
        choose("Engine")
        choose("Set Values")

        val form = current() as MulitInputFragment
        val rows = laidOut(form.requireView().findViewById(R.id.recycler_view))
        assertEquals(listOf("Odometer", "Unit", "km"), rows.flatMap { texts(it) })
        rows[0].findViewById<EditText>(R.id.clear_text).setText("13000")
        laidOut(viewsOf(form.requireView().findViewById(R.id.sub_btn_layout), RecyclerView::class.java).single())
            .flatMap { viewsWithText(it, "OK") }.single().performClick()
        idle()
        assertEquals("Odometer: 13000, Unit: km", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message).text.toString())
    }

    /** The engine's typed fields (Key In): a value typed in its drop-down field, the keyboard's Done sends it to the engine, whose answer names it. */
    @Test
    fun typedFieldIsSentOnDone() {
        open("""{"name":"Demo","systems":[{"name":"Engine","input_keys":[{"title":"Injector code","style":8192,"ctrLength":8,"arrStrChoice":["12AB"]}]}]}""")
        choose("Engine")
        choose("Key In")

        val form = current() as InputKeyWindowsFragment
        assertEquals("Injector code", form.requireView().findViewById<TextView>(R.id.title_Text).text.toString())
        val field = form.requireView().findViewById<EditText>(R.id.dropdown_editText)
        field.setText("34CD")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        assertEquals("Injector code: 34CD", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message).text.toString())
    }

    /** A VIN grid field (style 0x1000 grid | 4 VIN): tapped, its own keyboard opens; the VIN typed key by key, Confirm sends it. */
    @Test
    fun vinTypedOnItsKeyboardIsSentOnConfirm() {
        open("""{"name":"Demo","systems":[{"name":"Engine","input_keys":[{"title":"VIN","style":4100,"ctrLength":17}]}]}""")
        choose("Engine")
        choose("Key In")

        val view = current().requireView()
        view.findViewById<EditText>(R.id.inputEdit).performClick()
        val keys = view.findViewById<ViewGroup>(R.id.keyboard_view)
        fun tap(key: String) = (0 until keys.childCount).map { keys.getChildAt(it) as ViewGroup }
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) } }
            .first { it is TextView && it.text.toString() == key }.performClick()
        "1HGCM82633A004352".forEach { tap(it.toString()) }
        tap(host.getString(R.string.diag_common_confirm))
        idle()
        assertEquals(View.GONE, view.findViewById<View>(R.id.cl_key_board).visibility)
        assertEquals("VIN: 1HGCM82633A004352", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message).text.toString())
    }

    /** The DiagnosticOnline web pages the engine's Online Function opens (one request a page, sent as one list). */
    private fun onlinePages(vararg pages: String): DiagnosticOnlineBaseWebViewActivity {
        ApplicationInitUtil.setGlobalApplicationContext(null) // the client keeps the first app it is given: an earlier test's
        val requests = pages.joinToString(",", "[", "]") { "method:GET^requestType:UrlWebView^urlRelatviePath:${URLEncoder.encode(it, "UTF-8")}" }
        open("""{"name":"Demo","systems":[{"name":"Engine","online":["$requests"]}]}""")
        choose("Engine")
        choose("Online Function")
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        val web = waitFor({ app.nextStartedActivity }) { it?.component?.className == DiagnosticOnlineBaseWebViewActivity::class.java.name }
        return Robolectric.buildActivity(DiagnosticOnlineBaseWebViewActivity::class.java, web).setup().get()
    }

    /** DiagnosticOnline: the page, which holds the app's script bridge, loads no http content into its https page. */
    @Test
    fun theOnlinePageRefusesInsecureContent() {
        val web = viewsOf(onlinePages("https://dos.example/help?code=P0300").window.decorView, WebView::class.java).single()
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
    }

    /** A navigation the page's web view asks its client about (a link followed in the page or in one of its frames). */
    private fun navigation(url: String, mainFrame: Boolean) = object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf<String, String>()
    }

    /** DiagnosticOnline: a link followed inside a frame of the online page opens in that frame; the page stays. */
    @Test
    fun aLinkInAFrameOfTheOnlinePageStaysInItsFrame() {
        val page = "https://dos.example/help?code=P0300"
        val web = viewsOf(onlinePages(page).window.decorView, WebView::class.java).single()
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, navigation("https://dos.example/frame", false)))
        assertEquals(page, shadowOf(web).lastLoadedUrl)
    }

    /** DiagnosticOnline: a WeChat pay link on a phone with no app for it is taken (no crash); the page stays. */
    @Test
    fun aPayLinkNoAppTakesLeavesTheOnlinePageShown() {
        val page = "https://dos.example/help?code=P0300"
        val web = viewsOf(onlinePages(page).window.decorView, WebView::class.java).single()
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        app.checkActivities(true) // the phone has no app that opens weixin:// links
        try {
            assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, navigation("weixin://wap/pay?prepayid=1", true)))
        } finally {
            app.checkActivities(false)
        }
        assertEquals(page, shadowOf(web).lastLoadedUrl)
    }
}
