package com.evtavo.diagnosebase

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtavo.diagnosebase.ui.MenuListFragment
import com.evtavo.diagnosebase.ui.SpeciaFunctionFragment
import com.evtavo.diagnosebase.ui.EmissionCheckResultFragment
import com.evtavo.diagnosebase.ui.EnvironmentalProtectionDataFragment
import com.evtavo.diagnosebase.ui.container.ContainerScene
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.tt.diagnosebases.R
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.melbevan.ramessageclient.RaClientApi
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import standin.engine.Sessions
import standin.server.BackEndStandIn
import standin.server.LoggedIn
import standin.thinkfile.ThinkFileApp
import java.time.Duration

/**
 * The IPC to the ThinkFile app: a session's reports are saved through the app's RaMessage service
 * (bound by THINK_FILE_SERVICE; the ThinkFile app is a stand-in), then the app's page opens on the report.
 */
@RunWith(RobolectricTestRunner::class)
class ThinkFileReportSaveTest {
    private var session: ActivityController<SessionHost>? = null

    @Before
    fun storage() = ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // a refused report's record

    @Before
    fun bindNoOtherApp() {
        // no binding an earlier test made (to another server) stands for the ThinkFile app's
        (RaClientApi.INSTANCE.javaClass.getDeclaredField("services").apply { isAccessible = true }.get(RaClientApi.INSTANCE) as MutableMap<*, *>).clear()
    }

    @After
    fun endSession() {
        Sessions.end(session)
        com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil.getInstance().clearEPData() // the emission check's data
        DiagnoseConstants.SF_IS_SHOW_REPORT = false
        LoggedIn.logOut()
        bindNoOtherApp() // the ThinkFile app leaves the phone
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun choose(title: String) {
        val menu = (DiagEnterLogic.currentScene as MenuListFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 1080, 1920)
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title)!!.text.toString() == title }.performClick()
        idle(0)
    }

    /** The link to the ThinkFile app the save opens (it runs off the main thread; the page opens on the main thread). */
    private fun opened(): Intent {
        var opened: Intent? = null
        val end = System.currentTimeMillis() + 20_000
        while (opened == null && System.currentTimeMillis() < end) {
            idle(5); Thread.sleep(20)
            opened = generateSequence { shadowOf(session!!.get()).nextStartedActivity }.firstOrNull { it.dataString?.startsWith("thinkfile:") == true }
        }
        return opened!!
    }

    @Test
    fun emissionCheckReportIsSavedInTheThinkFileApp() {
        ThinkFileApp.install("pdf")
        session = Sessions.open("""{"name":"Demo","systems":[{"name":"Engine","emission":[{"type":"1","arrECU":[{"name":"ECM",
              "vin":"LSVAB4187C2184856","arrCalID":["CAL0042"],"arrCVN":["1A2B3C4D"]}],"faultCodeLampStatus":1,"obd_req":"EOBD","odo":"12000",
              "clearDTCODO":"300"},{"type":"2","abbreviation":"Cata","name":"Catalyst monitor","value":"2"},
              {"type":"3","title":"P0420","status":"3","context":"Catalyst efficiency"},{"type":"4","name":"Catalyst B1","value":"12/30"},
              {"type":"5","title":"P0420","arrFreeze":[{"dsName":"RPM","value":"800","dsUnit":"rpm"}]}]}]}""")
        choose("Engine")
        choose("Emission Check")
        // the last step (the freeze frame) lets the check's report be made; its Report saves it
        val end = System.currentTimeMillis() + 20_000
        while (!((DiagEnterLogic.currentScene as? EnvironmentalProtectionDataFragment)?.mBinding?.tvReport?.isEnabled ?: false)
            && System.currentTimeMillis() < end) { idle(5); Thread.sleep(20) }
        (DiagEnterLogic.currentScene as EnvironmentalProtectionDataFragment).mBinding.tvReport.performClick()
        idle(0)
        val result = (session!!.get().navigationScene!!.currentScene as ContainerScene).sceneList.single() as EmissionCheckResultFragment
        result.mBinding.tvReport.performClick()

        val opened = opened()
        val report = JSONObject(ThinkFileApp.reports.single())
        assertEquals("OBD", report.getString("report_type"))
        val info = JSONObject(JSONObject(report.getString("data_json")).getString("eobdTestInfo"))
        assertEquals(listOf("CAL0042", "1A2B3C4D", false), listOf(info.getString("calId"), info.getString("cvn"), info.getBoolean("testOk")))
        assertEquals("thinkfile://com.evtavo.thinkfile/pdf", opened.dataString)
        assertEquals(report.getString("report_id"), opened.getStringExtra("reportId"))
    }

    /** Taps the screen's bar button [title] once the bar shows it (the engine answers on its own thread). */
    private fun tapBar(title: String) {
        var button: TextView? = null
        LoggedIn.waitFor("the bar's $title") {
            idle(5)
            val bar = DiagEnterLogic.currentScene?.view?.findViewById<RecyclerView>(R.id.recycle) ?: return@waitFor false
            bar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            bar.layout(0, 0, 1080, 1920)
            button = (0 until bar.childCount).map { bar.getChildAt(it).findViewById<TextView>(R.id.title) }.singleOrNull { it?.text?.toString() == title }
            button != null
        }
        button!!.performClick()
    }

    /**
     * Logged in, a special function's Report (the engine lets the app offer it) keeps the report in the
     * ThinkFile app, whose report page opens on it; the screen's Print then asks the print preview (the expand app) for
     * it (no bar of the first commit carries the Print button: its tap is the screen's own handler).
     */
    @Test
    fun specialFunctionReportIsKeptAndThenPrinted() {
        val app = RuntimeEnvironment.getApplication()
        LoggedIn.logInAs(BackEndStandIn.shared.bbs.addUser(7304, "Remi")) // the upload reads the user row
        ThinkFileApp.install("report")
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("expand://com.evtavo.expand/printPreview")),
            ResolveInfo().apply {
                isDefault = true
                activityInfo = ActivityInfo().apply { packageName = "com.evtavo.expand"; name = "com.evtavo.expand.MainActivity" }
            })
        session = Sessions.open("""{"name":"Demo","vin":"LSVAB4187C2184856","systems":[{"name":"Engine",
              "special_functions":["Reset"],"special_report":true}]}""")
        choose("Engine")
        choose("Special Function")
        val functions = DiagEnterLogic.currentScene as SpeciaFunctionFragment
        tapBar("Report")

        val opened = opened()
        val report = JSONObject(ThinkFileApp.reports.single())
        assertEquals("thinkfile://com.evtavo.thinkfile/report", opened.dataString)
        assertEquals(report.getString("report_id"), opened.getStringExtra("reportId"))

        functions.onCommonClick(-1, CommonBtn(tag = CommonBtn.PRINT))
        val print = generateSequence { shadowOf(session!!.get()).nextStartedActivity }.first { it.dataString?.startsWith("expand:") == true }
        assertEquals("expand://com.evtavo.expand/printPreview", print.dataString)
        assertEquals(report.getString("report_id"), print.getStringExtra("reportId"))
    }

    /** The OBFCM screen's Report keeps the engine's OBFCM data in the ThinkFile app, whose page opens on it. */
    @Test
    fun obfcmReportIsSavedWithTheDataShown() {
        ThinkFileApp.install("pdf")
        session = Sessions.open("""{"name":"Demo","systems":[{"name":"Engine","obfcm":[{"dsname":"Fuel consumed","value":"12.5"}]}]}""")
        choose("Engine")
        choose("OBFCM")
        tapBar("Report")

        val opened = opened()
        val report = JSONObject(ThinkFileApp.reports.single())
        assertEquals("OBFCM", report.getString("report_type"))
        val data = JSONObject(JSONObject(report.getString("data_json")).getString("oBFCMInfo")).getJSONArray("data").getJSONObject(0)
        assertEquals(listOf("Fuel consumed", "12.5"), listOf(data.getString("dsname"), data.getString("value")))
        assertEquals(report.getString("report_id"), opened.getStringExtra("reportId"))
    }

    /** Fault codes: logged in, Report on the codes read keeps them in the ThinkFile app, then uploads them. */
    @Test
    fun faultCodeReportIsKeptAndUploaded() {
        val server = BackEndStandIn.shared
        LoggedIn.logInAs(server.bbs.addUser(7305, "Rhea")) // the upload reads the user row
        ThinkFileApp.install("report")
        session = Sessions.open("""{"name":"Demo","vin":"LSVAB4187C2184856","systems":[{"name":"Engine",
              "dtcs":[{"code":"P0420","text":"Catalyst efficiency below threshold","status":"Current"}]}]}""")
        choose("Engine")
        choose("Read Fault Code")
        tapBar("Report")

        assertEquals("thinkfile://com.evtavo.thinkfile/report", opened().dataString)
        assertTrue(ThinkFileApp.reports.single(), "P0420" in ThinkFileApp.reports.single())
        LoggedIn.waitFor("the upload") { session!!.get().navigationScene!!.currentScene is X5WebScene }
        LoggedIn.waitFor("the uploaded report's update") { ThinkFileApp.updates.isNotEmpty() } // before the app leaves the phone
    }

    /** Logged in, the report host out of reach: the report is kept, and its address is not updated (it was at once). */
    @Test
    fun aFailedUploadLeavesTheReportNotUpdated() {
        LoggedIn.logInAs(BackEndStandIn.shared.bbs.addUser(7306, "Rosa"))
        ThinkFileApp.install("report")
        session = Sessions.open("""{"name":"Demo","systems":[{"name":"Engine","dtcs":[{"code":"P0420","text":"Catalyst","status":"Current"}]}]}""")
        val reportHost = System.getProperty("standin.host.report")
        System.setProperty("standin.host.report", "http://127.0.0.1:1/")
        try {
            choose("Engine"); choose("Read Fault Code"); tapBar("Report"); opened()
            repeat(100) { idle(5); Thread.sleep(20) }
        } finally { System.setProperty("standin.host.report", reportHost) }
        assertTrue(ThinkFileApp.updates.isEmpty())
    }
}
