/*
 * Exercises DiagnoseUIDataBusiness and the diagnosis screens under Robolectric. A dynamic proxy
 * implements OnDiagnoseDataListener and records every call with its arguments in calls, so tests
 * check which callback ran last and what it received. The first test talks to DiagnoseService
 * through Messengers: each request carries a reply Messenger on the main looper, replies with what
 * 50 hand their data string to stdJsonToUI, and the looper is idled after each send so the replies
 * are handled before the asserts. The special-function tests open a session from inline vehicle
 * JSON with Sessions.open, click rows of the fragment on show, and end the session in finally.
 */
package com.renvenix.diagnosemodule

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.SPUtils
import com.evtavo.diagnosebase.DiagEnterLogic
import com.evtavo.diagnosebase.ui.MenuListFragment
import com.evtavo.diagnosebase.ui.SpeciaFunctionFragment
import com.evtavo.diagnosebase.utils.getTempPath
import com.evtavo.tt.diagnosebases.R
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean
import com.renvenix.diagnosemodule.bean.BasicMenuBean
import com.renvenix.diagnosemodule.bean.SysListTopViewData.BasicSysListTopSystemInfoBean
import com.renvenix.diagnosemodule.bean.SysListTopViewData.SysListTopViewUtils
import com.renvenix.diagnosemodule.listener.OnDiagnoseDataListener
import com.renvenix.diagnosemodule.service.DiagnoseService
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.FeedbackUtil
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.engine.Sessions
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DiagnoseUIDataBusinessTest {

    private val calls = mutableListOf<Pair<String, Array<Any?>>>()
    private val listener = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(OnDiagnoseDataListener::class.java)
    ) { _, method, args ->
        calls += method.name to (args ?: arrayOf())
        // A proxy handler's null cannot be unboxed to a primitive boolean, so methods returning
        // boolean answer false and all others null.
        if (method.returnType == java.lang.Boolean.TYPE) false else null
    } as OnDiagnoseDataListener

    /**
     * Arguments of the most recent call with that name; throws if there was none.
     */
    private fun last(name: String) = calls.last { it.first == name }.second
    /**
     * Runs every task queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun sessionOnTheEngineStandInScansSystemsAndShowsMenusCodesAndChangingLiveData() {
        // A temp folder whose name starts with V10.00, holding the vehicle.json written below.
        val pkg = Files.createTempDirectory("V10.00").toFile()
        // One system, Engine, with one current code P0300 and one RPM stream ranging from 700 to
        // 900.
        File(pkg, "vehicle.json").writeText(
            """{"name":"Demo","systems":[{"name":"Engine",
              "dtcs":[{"code":"P0300","text":"Random misfire","status":"Current"}],
              "streams":[{"name":"RPM","unit":"rpm","min":700,"max":900}]}]}"""
        )
        val business = DiagnoseUIDataBusiness(ApplicationProvider.getApplicationContext(), null)
        business.setCallbackListener(listener)
        // Creates the service in-process and wraps the Binder from onBind in a Messenger for
        // sending requests.
        val service = Messenger(Robolectric.buildService(DiagnoseService::class.java).create().get().onBind(Intent()))
        val client = Messenger(object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Only replies with what 50 go on to the business, as their data string.
                if (msg.what == 50) business.stdJsonToUI(msg.data.getString("data"))
            }
        })
        fun send(what: Int, type: String? = null, cmd: String? = null) {
            service.send(Message.obtain(null, what).apply {
                replyTo = client
                // Only what 1 carries Lib_path, which points the service at pkg.
                if (what == 1) data.putString("Lib_path", pkg.path)
                if (type != null) { data.putString("type", type); data.putString("cmd", cmd) }
            })
            idle()
        }

        // After these two requests the top menu lists System Scan and then the Engine system.
        send(0); send(1)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("System Scan", "Engine"), (last("onDiagnoseMenuDataCallback")[5] as List<BasicMenuBean>).map { it.title })
        assertTrue(business.isDiagnoseFlagAfterMenuIsDisplay)

        send(3, FeedbackUtil.getMenuListType(), "0000")
        // The 0000 menu command runs the scan, and ShowTopViewData is called with 1 and then 2.
        assertEquals(listOf(1, 2), calls.filter { it.first == "ShowTopViewData" }.map { it.second[0] })
        val scanned = SysListTopViewUtils.getInstance().getArrSysListTopSystemInfo().single()
        // Engine has a current code, so the scan ends abnormal and lists P0300.
        assertEquals(BasicSysListTopSystemInfoBean.STATUS_FINISH_ABNORMAL, scanned.scanStatus)
        assertEquals("P0300", scanned.systemFaultCodeBean.single().title)

        send(3, FeedbackUtil.getMenuListType(), "0100")
        @Suppress("UNCHECKED_CAST")
        val functions = last("onDiagnoseMenuDataCallback")[5] as List<BasicMenuBean>
        // The 0100 command opens Engine's functions.
        assertEquals(listOf("Read Fault Code", "Read Data Stream"), functions.map { it.title })

        send(3, FeedbackUtil.getMenuListType(), "0000")
        @Suppress("UNCHECKED_CAST")
        val codes = last("onDiagnoseFaultCodeDataCallback")[1] as List<BasicFaultCodeBean>
        // The title comes from the code and the context from its text.
        assertEquals("P0300", codes.single().title)
        assertEquals("Random misfire", codes.single().context)

        send(3, FeedbackUtil.getFaultCodeFeedbackType(), "ff")
        send(3, FeedbackUtil.getMenuListType(), "0100")
        @Suppress("UNCHECKED_CAST")
        val first = (last("onDiagnoseDatastreamCallback")[1] as List<BasicDataStreamBean>).single()
        // A what 24 request with type 82 and no cmd brings another data stream callback, read as
        // next.
        send(24, "82", null)
        @Suppress("UNCHECKED_CAST")
        val next = (last("onDiagnoseDatastreamCallback")[1] as List<BasicDataStreamBean>).single()
        assertEquals("RPM", next.title)
        // The first reading is the stream's min, 700; the later one must differ, so values change
        // between reads.
        assertEquals("700", first.value)
        assertNotEquals(first.value, next.value)
    }

    /**
     * A special function the engine lets report ("show_report", read into SF_IS_SHOW_REPORT) offers the
     * app's Report button on its screen; Report keeps the report (logged out: the diagnosis log file).
     */
    @Test
    fun specialFunctionTheEngineLetsReportOffersReportWhichSavesIt() {
        // A static flag that a session can set; it is reset before and in finally so it does not
        // carry into other tests.
        DiagnoseConstants.SF_IS_SHOW_REPORT = false
        SPUtils.getInstance().remove("IS_LOGIN")
        val session = Sessions.open("""{"name":"Demo","systems":[{"name":"Engine","special_functions":["Reset"],"special_report":true}]}""")
        /** The row of [list] titled [title] (laid out as on a phone's screen). */
        fun row(list: RecyclerView, title: String): View {
            // RecyclerView makes its rows only when measured and laid out, so it is laid out at
            // 1080x1920 here before the rows are searched.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // single fails unless exactly one laid-out row has this title.
            return (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }
        }
        // Each click is followed by idle, so the next screen is current before the next choice.
        fun choose(title: String) { row((DiagEnterLogic.currentScene as MenuListFragment).requireView().findViewById(R.id.recycler_view), title).performClick(); idle() }
        try {
            choose("Engine"); choose("Special Function")
            // Emptied first, so any file found afterwards is the report this click wrote.
            val cache = File(getTempPath(), "cloud_report_cache").apply { deleteRecursively() }
            // The click goes to the title view of the Report row.
            row((DiagEnterLogic.currentScene as SpeciaFunctionFragment).requireView().findViewById(R.id.recycle), "Report").findViewById<View>(R.id.title).performClick()

            val end = System.currentTimeMillis() + 30_000 // the file is written on an IO thread
            // Advances the main looper clock 5 ms and sleeps 20 ms per round, for up to 30 s,
            // until a file shows up.
            while (cache.listFiles().isNullOrEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5)); Thread.sleep(20) }
            assertTrue(cache.listFiles()?.singleOrNull()?.name.orEmpty().startsWith("989890000001_"))
        } finally {
            DiagnoseConstants.SF_IS_SHOW_REPORT = false
            Sessions.end(session)
        }
    }

    /** A dynamic special-function event for the special function screen on show updates that screen in place. */
    @Test
    fun aDynamicEventForTheShownSpecialFunctionScreenUpdatesIt() {
        val session = Sessions.open("""{"name":"Demo","systems":[{"name":"Engine","special_functions":["Reset"]}]}""")
        fun choose(title: String) {
            val list = (DiagEnterLogic.currentScene as MenuListFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }.performClick(); idle()
        }
        try {
            choose("Engine"); choose("Special Function")
            val screen = DiagEnterLogic.currentScene as SpeciaFunctionFragment
            val callBack = com.evtavo.diagnosebase.DiagnoseCreate.uIDataBusinessCallBack!!
            // Replaces the update callback with a recorder, so the test can see
            // updateSpeciaFuntionListener calls.
            callBack.mListener.mUpdateCallback = Proxy.newProxyInstance(javaClass.classLoader,
                arrayOf(com.evtavo.diagnosebase.listenter.OnDiagnoseDataUpdateListenter::class.java)) { _, method, args ->
                calls += method.name to (args ?: arrayOf()); null
            } as com.evtavo.diagnosebase.listenter.OnDiagnoseDataUpdateListenter
            val event = com.renvenix.diagnosemodule.bean.BasicSpecFunDynamicEvent().apply {
                // Built from the titles, top title and extra info the screen shows now, with empty
                // values and buttons.
                titleList = ArrayList(callBack.mTitleList); title = callBack.mSPTopTitle; addInfo = callBack.mSPAddInfo
                valueList = ArrayList(); buttonList = ArrayList()
            }
            // Sent as EX1 data with type 23, then the looper is idled so the screen handles it.
            callBack.onSTD_EX1Data("23", arrayListOf(event)); idle()
            // The same fragment instance is still shown, so the event updated the screen rather
            // than replacing it.
            assertTrue(DiagEnterLogic.currentScene === screen)
            assertTrue(calls.any { it.first == "updateSpeciaFuntionListener" })
        } finally {
            Sessions.end(session)
        }
    }

    @Test
    fun messageBoxesAreDroppedWhileDialogsAreNotAllowedAndClosedByType() {
        val business = DiagnoseUIDataBusiness(ApplicationProvider.getApplicationContext(), null)
        business.setCallbackListener(listener)
        // With dialogs off, the type 160 message box is dropped and the listener gets no call at
        // all.
        business.setbCanShowDialog(false)
        business.stdJsonToUI("""{"ui_type":"160","title":"T","value":"Wait"}""")
        assertTrue(calls.isEmpty())
        business.setbCanShowDialog(true)
        business.stdJsonToUI("""{"ui_type":"160","title":"T","value":"Wait"}""")
        assertEquals("Wait", last("onDiagnoseMessageBox")[2])
        // A close for type 100 leaves the 160 box alone, so no dismiss call is made.
        business.closeAlertDialog("100", true)
        assertFalse(calls.any { it.first == "onDismissMessageBox" })
        business.closeAlertDialog("160", true)
        // A close of the matching type dismisses the box and passes 160 back.
        assertEquals("160", last("onDismissMessageBox")[0])
    }

    @Test
    fun packageFunctionsComeFromItsFuncfgFileAndAMissingOneSupportsNothing() {
        val pkg = Files.createTempDirectory("V1.00").toFile()
        // No FUNCFG.INI yet, so the lookup answers false.
        assertFalse(FuncfgUtil.getVersionSupSomeFunBoolean(pkg.path, FuncfgUtil.FUNC_NEW_FRAME))
        File(pkg, "FUNCFG.INI").writeText("[FUNCTION]\nNEW_FRAME=1\nBACK=0\n[AUTOSEARCH]\nFunType=VIN, QUICKVIN\n")
        assertTrue(FuncfgUtil.getVersionSupSomeFunBoolean(pkg.path, FuncfgUtil.FUNC_NEW_FRAME))
        // BACK=0 reads as false.
        assertFalse(FuncfgUtil.getBackFunctionBoolean(pkg.path))
        // An empty key matches nothing and answers false.
        assertFalse(FuncfgUtil.getVersionSupSomeFunBoolean(pkg.path, ""))
        // QUICKVIN matches the second entry of the FunType list, which is separated by a comma and
        // a space.
        assertTrue(FuncfgUtil.isAutosearchSupportFunType(pkg.path, "QUICKVIN"))
    }
}
