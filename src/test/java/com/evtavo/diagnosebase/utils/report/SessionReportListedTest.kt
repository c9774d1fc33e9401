package com.evtavo.diagnosebase.utils.report

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.welderen.df51.service.scene.DiagnoseReportOnlineScene
import com.belrelix.welderen.df51.service.scene.DiagnoseReportScene
import com.belrelix.welderen.hilt.MainActivity
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.diagnosebase.DiagEnterLogic
import com.evtavo.diagnosebase.SessionHost
import com.evtavo.diagnosebase.ui.MenuListFragment
import com.evtavo.tt.diagnosebases.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.engine.Sessions
import standin.server.BackEndStandIn
import standin.server.LoggedIn
import java.time.Duration

/**
 * A session's system-scan report, saved and uploaded to the report host, is listed in the user's
 * reports (the home tab's report entry, the app started after the session) as an all-system diagnosis with its systems
 * and codes.
 */
@RunWith(RobolectricTestRunner::class)
class SessionReportListedTest {
    /**
     * A shared instance, so its reports are cleared both before the test and in tearDown.
     */
    private val server = BackEndStandIn.shared
    private var controller: ActivityController<MainActivity>? = null
    /**
     * Set to null once the test ends the session itself.
     */
    private var session: ActivityController<SessionHost>? = null

    @After
    fun tearDown() {
        Sessions.end(session)
        controller?.pause()?.stop()?.destroy()
        server.reports.clear()
        LoggedIn.logOut()
    }

    /**
     * Polls for up to 20 seconds, each round moving the main looper's clock 20 ms and sleeping 20
     * ms of real time; done() is asked once more at the end so a late success still counts.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * A RecyclerView makes its item views only when laid out, so it gets a fixed 1080 by 1920
     * layout before its children are read.
     */
    private fun laidOut(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Collects the text of every visible TextView under v, depth first; a hidden view hides its
     * whole subtree.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun aSessionsUploadedReportIsListedInTheUsersReports() {
        server.reports.clear()
        LoggedIn.logInAs(server.bbs.addUser(7311, "Reid"))
        // One vehicle with two systems, Engine with one code and ABS with none; these give the "1"
        // and "2" checked at the end.
        session = Sessions.open("""{"name":"Demo","vin":"LSVAB4187C2184856","systems":[{"name":"Engine",
              "dtcs":[{"code":"P0300","text":"Random misfire"}]},{"name":"ABS","dtcs":[]}]}""")
        val navigation = session!!.get().navigationScene!!
        val menu = (DiagEnterLogic.currentScene as MenuListFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        laidOut(menu).first { it.findViewById<TextView>(R.id.title).text.toString() == "System Scan" }.performClick()
        // Lets the system scan's scene come up as DiagEnterLogic.currentScene before its report
        // button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        DiagEnterLogic.currentScene!!.requireView().findViewById<View>(R.id.tv_report).performClick()
        // The web scene appearing is taken as the sign that the report was saved; exactly one
        // report must then be on the server.
        assertTrue(waitFor { navigation.currentScene is X5WebScene })
        assertEquals(1, server.reports.size)

        // the session ended, the home tab's report entry
        Sessions.end(session)
        session = null
        // A fresh MainActivity stands for the app started after the session.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.navigationScene!!
        activity.findViewById<View>(com.belrelix.welderen.hilt.R.id.rl_tab_diag_home).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(com.belrelix.welderen.df51.home.R.id.ll_car_report).performClick()
        assertTrue(waitFor { (home.currentScene as? DiagnoseReportScene)?.view != null })
        // The report scene holds child scenes; the single online one lists the server's reports.
        val online = (home.currentScene as DiagnoseReportScene).sceneList.filterIsInstance<DiagnoseReportOnlineScene>().single()
        // The list fills asynchronously, so the test waits for its one item.
        assertTrue(waitFor { online.binding?.rv?.adapter?.itemCount == 1 })
        val row = texts(laidOut(online.binding!!.rv).single())
        // an all-system diagnosis of that VIN: 1 code, 2 systems
        assertTrue(row.toString(), activity.getString(com.evtavo.baseres.R.string.type_all_system_diagnose) in row)
        // The VIN may sit inside a longer text, so it is matched as a substring; the counts must
        // be whole texts.
        assertTrue(row.toString(), row.any { "LSVAB4187C2184856" in it } && "1" in row && "2" in row)
    }
}
