/*
 * Opens the I/M readiness screen over an attached OBD adapter with a logged-in user, presses its
 * Report button and reads the upload from the shared back end. It then checks that the monitor and
 * MIL texts shown on screen appear in the report's decoded body. A second test builds a smog-test
 * report directly, uploads it through ELMReportUtil and waits for it in the local report table.
 * tearDown closes the activity, disconnects the adapter and logs out, since server and
 * ObdAdapterLink outlive each test.
 */
package com.belrelix.welderen.df51.service.scene

import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrelix.welderen.basic.util.ELMReportUtil
import com.belrelix.welderen.elm327.report.smogtest.SmogTest
import com.belrelix.welderen.elm327.report.smogtest.SmogTestData
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.x5web.WebHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import standin.obd.ObdAdapterLink
import standin.obd.ObdAdapterLink.idleUntil
import standin.server.BackEndStandIn
import standin.server.LoggedIn

/** The I/M readiness (smog test) screen's report upload. */
@RunWith(RobolectricTestRunner::class)
class SmogTestReportTest {
    private val server = BackEndStandIn.shared
    private var controller: ActivityController<WebHost>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        ObdAdapterLink.disconnect()
        LoggedIn.logOut()
    }

    /**
     * Collects every TextView's text depth-first in layout order, hidden views included. The MIL
     * value is later read as the text right after its label.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The I/M readiness (smog test) screen's Report uploads the test: the MIL state and the monitors shown. */
    @Test
    fun theSmogTestsReportIsUploadedWithTheMonitorsShown() {
        LoggedIn.logInAs(server.bbs.addUser(7302, "Ivan"))
        val adapter = ObdAdapterLink.attach()
        adapter.vehicle.storedDtcs.addAll(listOf("P0133", "U0123"))
        adapter.vehicle.pids["01"] = "82 07 65 00" // MIL on, two codes; misfire, fuel and component monitors complete
        val host = Robolectric.buildActivity(WebHost::class.java).setup().also { controller = it }.get()
        ObdAdapterLink.connect()
        // as the full-mode menu's I/M tile does (GoIMEvent -> "im_scene")
        val scene = IMScene()
        host.navigationScene!!.push(scene)
        val report = { scene.view?.findViewById<View>(com.belrelix.welderen.df51.service.R.id.im_loadsucc)?.findViewById<View>(com.belrelix.welderen.df51.service.R.id.report) }
        // Polls up to 25 s for the loaded view's Report button to be shown, which happens once the
        // readings have arrived.
        assertTrue(idleUntil(25_000) { report()?.isShown == true })
        // Lays the screen out at a fixed 1080 by 1920 before collecting its texts, so views filled
        // in only on layout are read too.
        val shown = scene.view!!.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }.let(::texts)
        // Counts the reports first so that only the upload caused by the click is checked.
        val before = server.reports.size

        report()!!.performClick()

        assertTrue(idleUntil { server.reports.size > before })
        // Reports are keyed by Long, and the new one is looked up at before + 1: with 3 reports
        // before the click, key 4.
        val sent = server.reports[before + 1L]!!
        assertEquals("ELM_Smog_Test", sent["reportType"])
        // dataJson is URL-safe Base64. Decoding it gives the text that the screen's strings are
        // searched in.
        val body = String(Base64.decode(sent["dataJson"] as String, Base64.URL_SAFE))
        val mil = shown[shown.indexOf(host.getString(com.evtavo.baseres.R.string.mil_status)) + 1]
        val monitors = shown.filter { it.endsWith(" monitor ready") }
        // Guards the loop below: if the screen showed no monitors or no MIL value, the loop would
        // pass without checking anything.
        assertTrue(shown.toString(), mil.isNotEmpty() && monitors.isNotEmpty())
        for (text in monitors + mil) assertTrue("$text: $body", body.contains(text))
    }

    /** A report sent for upload is also kept in the phone's report list. */
    @Test
    fun anUploadedReportIsKeptOnThePhone() {
        val report = ELMReportUtil.buildReport(ThinkReportType.ELM_Smog_Test, SmogTestData(SmogTest()))
        // The first argument is an identity lambda that hands its input back unchanged.
        ELMReportUtil.uploadReport({ it }, report)
        val dao = EvtaVoDBManager.db.thinkReportDao
        // Each poll runs the suspend selectAll under runBlocking. The match needs both the
        // report's id and its type within 5 s.
        assertTrue(idleUntil(5_000) { runBlocking { dao.selectAll() }.any { it.id == report.id.toInt() && it.report_type == ThinkReportType.ELM_Smog_Test } })
    }
}
