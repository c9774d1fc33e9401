package com.evtavo.diagnosebase

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtavo.diagnosebase.ui.MenuListFragment
import com.evtavo.diagnosebase.ui.OBFCMFragment
import com.evtavo.tt.diagnosebases.R
import com.melbevan.ramessageclient.RaClientApi
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.engine.Sessions
import standin.server.LoggedIn.waitFor
import standin.thinkfile.ThinkFileApp
import java.time.Duration

/** Issue 10: jobs whose result no other test checked (audit, session 28). */
@RunWith(RobolectricTestRunner::class)
class Issue10JobsTest {
    private var session: ActivityController<SessionHost>? = null

    @Before
    fun bindNoOtherApp() {
        // no binding an earlier test made (to another server) stands for the ThinkFile app's
        (RaClientApi.INSTANCE.javaClass.getDeclaredField("services").apply { isAccessible = true }.get(RaClientApi.INSTANCE) as MutableMap<*, *>).clear()
    }

    @After
    fun endSession() {
        Sessions.end(session)
        bindNoOtherApp()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(0))

    /** Taps the row reading [title] of the list [list] gives, once the screen shows it (the engine answers on its own thread). */
    private fun tapRow(title: String, list: () -> RecyclerView?) {
        var row: View? = null
        waitFor("the row $title") {
            idle()
            row = list()?.let { l ->
                l.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                l.layout(0, 0, 1080, 1920)
                (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }
            }
            row != null
        }
        // a menu's row takes the tap; a bar's button, its title
        row!!.findViewById<TextView>(R.id.title).takeIf { it.hasOnClickListeners() }?.performClick() ?: row!!.performClick()
        idle()
    }

    /** Job 13: the OBFCM screen's Report keeps the engine's OBFCM data in the ThinkFile app, whose page opens on it. */
    @Test
    fun obfcmReportIsSavedWithTheDataShown() {
        ThinkFileApp.install("pdf")
        session = Sessions.open("""{"name":"Demo","systems":[{"name":"Engine","obfcm":[{"dsname":"Fuel consumed","value":"12.5"}]}]}""")
        for (title in listOf("Engine", "OBFCM"))
            tapRow(title) { (DiagEnterLogic.currentScene as? MenuListFragment)?.view?.findViewById(R.id.recycler_view) }

        tapRow("Report") { (DiagEnterLogic.currentScene as? OBFCMFragment)?.view?.findViewById(R.id.recycle) }

        var opened: Intent? = null
        val end = System.currentTimeMillis() + 20_000
        while (opened == null && System.currentTimeMillis() < end) {
            idle(); Thread.sleep(20)
            opened = generateSequence { shadowOf(session!!.get()).nextStartedActivity }.firstOrNull { it.dataString?.startsWith("thinkfile:") == true }
        }
        val report = JSONObject(ThinkFileApp.reports.single())
        assertEquals("OBFCM", report.getString("report_type"))
        val data = JSONObject(JSONObject(report.getString("data_json")).getString("oBFCMInfo")).getJSONArray("data").getJSONObject(0)
        assertEquals(listOf("Fuel consumed", "12.5"), listOf(data.getString("dsname"), data.getString("value")))
        assertEquals(report.getString("report_id"), opened!!.getStringExtra("reportId"))
    }
}
