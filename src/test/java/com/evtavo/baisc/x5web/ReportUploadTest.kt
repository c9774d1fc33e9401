/*
 * Logs in a user, attaches an OBD adapter whose vehicle holds one stored trouble code, and opens
 * OBDScanScene in a WebHost until that code is shown. The scene's more button opens a menu, and
 * its generate-report entry is tapped. The test then waits for a new report on the shared back end
 * and checks its type and its Base64 data.
 */
package com.evtavo.baisc.x5web

import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.welderen.df51.home.scene.OBDScanScene
import com.evtavo.toolbar.bar.CommonBtn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.obd.ObdAdapterLink
import standin.obd.ObdAdapterLink.idleUntil
import standin.server.BackEndStandIn
import standin.server.LoggedIn

@RunWith(RobolectricTestRunner::class)
class ReportUploadTest {
    private val server = BackEndStandIn.shared
    private var controller: ActivityController<WebHost>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        // ObdAdapterLink is called statically, so its link outlives the test unless it is
        // disconnected here.
        ObdAdapterLink.disconnect()
        LoggedIn.logOut()
    }

    /** Report upload (the report host): "generate report" on an OBD scan with codes sends the report of the scan. */
    @Test
    fun anObdScanReportIsUploadedToTheReportHost() {
        LoggedIn.logInAs(server.bbs.addUser(7301, "Rita"))
        val adapter = ObdAdapterLink.attach()
        adapter.vehicle.storedDtcs.add("P0133")
        adapter.vehicle.pids["01"] = "81 07 65 00"
        val host = Robolectric.buildActivity(WebHost::class.java).setup().also { controller = it }.get()
        ObdAdapterLink.connect()
        // as the home tab's OBD-scan tile does
        val scan = OBDScanScene.newInstance()
        host.navigationScene!!.push(scan)
        assertTrue(idleUntil { scan.view?.let { v -> ArrayList<View>().also { v.findViewsWithText(it, "P0133", View.FIND_VIEWS_WITH_TEXT) } }.orEmpty().isNotEmpty() })
        // Counted after the scan has settled, so only a report made by the tap below raises it.
        val before = server.reports.size

        scan.onCommonClick(com.evtavo.baseres.R.drawable.ic_more, CommonBtn(com.evtavo.baseres.R.drawable.ic_more, tag = 0x03F7))
        shadowOf(Looper.getMainLooper()).idle()
        val items = ArrayList<View>()
        host.window.decorView.findViewsWithText(items, host.getString(com.evtavo.baseres.R.string.generate_report), View.FIND_VIEWS_WITH_TEXT)
        var item = items.single()
        // Climbs from the matching text view to the row that is a direct RecyclerView child, which
        // takes the click.
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()

        assertTrue(idleUntil { server.reports.size > before })
        val report = server.reports[before + 1L]!!
        assertEquals("ELM_OBD_SCAN", report["reportType"])
        // dataJson is URL-safe Base64; once decoded it must hold the stored code.
        val body = String(Base64.decode(report["dataJson"] as String, Base64.URL_SAFE))
        assertTrue(body, body.contains("P0133"))
    }
}
