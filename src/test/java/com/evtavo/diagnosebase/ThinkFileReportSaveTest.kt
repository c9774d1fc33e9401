package com.evtavo.diagnosebase

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.belrelix.welderen.basic.manager.LinkManager
import com.blankj.utilcode.util.SPUtils
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.diagnosebase.ui.MenuListFragment
import com.evtavo.diagnosebase.ui.EmissionCheckResultFragment
import com.evtavo.diagnosebase.ui.EnvironmentalProtectionDataFragment
import com.evtavo.diagnosebase.ui.container.ContainerScene
import com.evtavo.tt.diagnosebases.R
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.melbevan.ramessageclient.RaClientApi
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.engine.Engine
import standin.thinkfile.ThinkFileApp
import java.time.Duration

/**
 * Issue 11 job 10, the IPC to the ThinkFile app: a session's emission-check (OBD) report is saved through the app's RaMessage service
 * (bound by THINK_FILE_SERVICE; the ThinkFile app is a stand-in), then the app's pdf page opens on it.
 */
@RunWith(RobolectricTestRunner::class)
class ThinkFileReportSaveTest {

    @After
    fun endSession() {
        DiagnoseConstants.driviceConnStatus = false
        DiagEnterLogic.isDiaging = false
        SPUtils.getInstance().remove("serialNo")
        EvtaVoDBManager.db.softPackageDao.deleteUserVehicleBySn()
        com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil.getInstance().clearEPData() // the emission check's data
        // the ThinkFile app leaves the phone: the client's binding to it goes (later tests bind nothing)
        (RaClientApi.INSTANCE.javaClass.getDeclaredField("services").apply { isAccessible = true }.get(RaClientApi.INSTANCE) as MutableMap<*, *>).clear()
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

    @Test
    fun emissionCheckReportIsSavedInTheThinkFileApp() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        try { WorkManager.initialize(app, Configuration.Builder().build()) } catch (e: IllegalStateException) { }
        DiagnoseCreate::class.java.getDeclaredField("mObdFunctionCallBack").apply { isAccessible = true }.set(null, null)
        LinkManager.javaClass.getDeclaredField("linkManagerProxy").apply { isAccessible = true }.get(LinkManager)
            .let { p -> p.javaClass.getDeclaredField("snState").apply { isAccessible = true }.setInt(p, 0) }
        ThinkFileApp.install("pdf")
        Engine.bind()
        val host = Robolectric.buildActivity(SessionHost::class.java).setup().get()
        idle(0)
        Engine.session(host.navigationScene!!, """{"name":"Demo","systems":[{"name":"Engine","emission":[{"type":"1","arrECU":[{"name":"ECM",
              "vin":"LSVAB4187C2184856","arrCalID":["CAL0042"],"arrCVN":["1A2B3C4D"]}],"faultCodeLampStatus":1,"obd_req":"EOBD","odo":"12000",
              "clearDTCODO":"300"},{"type":"2","abbreviation":"Cata","name":"Catalyst monitor","value":"2"},
              {"type":"3","title":"P0420","status":"3","context":"Catalyst efficiency"},{"type":"4","name":"Catalyst B1","value":"12/30"},
              {"type":"5","title":"P0420","arrFreeze":[{"dsName":"RPM","value":"800","dsUnit":"rpm"}]}]}]}""")
        idle(0)
        choose("Engine")
        choose("Emission Check")
        // the last step (the freeze frame) lets the check's report be made; its Report saves it
        val end = System.currentTimeMillis() + 10_000
        while (!((DiagEnterLogic.currentScene as? EnvironmentalProtectionDataFragment)?.mBinding?.tvReport?.isEnabled ?: false)
            && System.currentTimeMillis() < end) { idle(5); Thread.sleep(20) }
        (DiagEnterLogic.currentScene as EnvironmentalProtectionDataFragment).mBinding.tvReport.performClick()
        idle(0)
        val result = (host.navigationScene!!.currentScene as ContainerScene).sceneList.single() as EmissionCheckResultFragment
        result.mBinding.tvReport.performClick()

        // the save runs off the main thread; the pdf page opens on the main thread when the app has it
        var opened: android.content.Intent? = null
        val saved = System.currentTimeMillis() + 10_000
        while (opened == null && System.currentTimeMillis() < saved) {
            idle(5); Thread.sleep(20)
            opened = generateSequence { shadowOf(host).nextStartedActivity }.firstOrNull { it.dataString?.startsWith("thinkfile:") == true }
        }
        val report = JSONObject(ThinkFileApp.reports.single())
        assertEquals("OBD", report.getString("report_type"))
        val info = JSONObject(JSONObject(report.getString("data_json")).getString("eobdTestInfo"))
        assertEquals(listOf("CAL0042", "1A2B3C4D", false), listOf(info.getString("calId"), info.getString("cvn"), info.getBoolean("testOk")))
        assertEquals("thinkfile://com.evtavo.thinkfile/pdf", opened!!.dataString)
        assertEquals(report.getString("report_id"), opened.getStringExtra("reportId"))
    }
}
