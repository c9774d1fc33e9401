/*
 * Drives the report list activity against the report database. Before each test one report row is
 * inserted. Each test opens the activity and waits until the list has a month group, then clicks,
 * types or taps buttons. It then checks the started intent, the dialog, the toast or the database.
 * io runs Room calls on Dispatchers.IO and blocks for their result. idleUntil alternates a short
 * real sleep with idling the main looper, since the list is read in the background and posted
 * back. Teardown destroys the activity and restores the vendor host property.
 */
package com.zenmeno.tpms.activity

import android.os.Looper
import android.widget.ExpandableListView
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.evtavo.tt.baseres.R
import com.zenmeno.tpms.db.TpmsModule
import com.zenmeno.tpms.entity.ReportInfo
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.BackEndStandIn
import com.evtavo.baseres.widget.CommonDialog
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** My reports: the programming reports in the report store, listed per month, opened, shared and deleted; feedback on one uploads it. */
@RunWith(RobolectricTestRunner::class)
class MyReportActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the database is first opened inside the setup method, after Utils.init has been
     * called.
     */
    private val dao by lazy { TpmsModule.provideReportDatabase().reportInfoDao() }
    private var controller: ActivityController<MyReportActivity>? = null
    /**
     * Read when the test instance is created, so teardown can put back the value the run started
     * with, or clear the property if there was none.
     */
    private val vendorBefore: String? = System.getProperty("standin.host.vendor")

    @Before
    fun aProgrammingReportIsStored() {
        Utils.init(app)
        // what ProgrammeFragment.saveReport stores for a programmed car (Room refuses the main thread)
        io { dao.insert(ReportInfo().apply {
            title = "FORD F-150"; reportName = "FORD F-150 2020"; strTime = "2026-12-15 10:20:30"
            date = 1; pdfFileName = app.filesDir.path + "/report/FORD_F-150.pdf"; address = "12 Harbour Rd"
        }) }
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        if (vendorBefore == null) System.clearProperty("standin.host.vendor") else System.setProperty("standin.host.vendor", vendorBefore)
    }

    /**
     * runBlocking on Dispatchers.IO runs the block on a worker thread while the calling thread
     * waits, so the DAO call hands its value straight back to the test.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** getReport reads on Dispatchers.IO and posts to the main thread. */
    private fun idleUntil(done: () -> Boolean) {
        // Gives up after 20 seconds of real time, so a condition that never holds ends in the
        // test's own assertion rather than a hang.
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            // The real sleep lets the IO thread make progress; idleFor then runs whatever it
            // posted to the paused main looper.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun open(): Pair<MyReportActivity, ExpandableListView> {
        // The controller is stored before setup, so teardown can still close the activity if setup
        // or the wait that follows fails.
        val activity = Robolectric.buildActivity(MyReportActivity::class.java).also { controller = it }.setup().get()
        val list = activity.findViewById<ExpandableListView>(com.zenmeno.tpms.R.id.listview_local_report)
        // Waiting for at least one group means the stored report has been read and bound; later
        // steps assume group 0 exists.
        idleUntil { list.expandableListAdapter.groupCount > 0 }
        return activity to list
    }

    @Test
    fun aStoredReportIsListedUnderItsMonthAndOpensItsPdf() {
        val (activity, list) = open()
        assertEquals(1, list.expandableListAdapter.groupCount)
        val month = list.expandableListAdapter.getGroupView(0, false, null, list)
        // outside China the month reads MM-yyyy
        assertEquals("12-2026", month.findViewById<TextView>(com.zenmeno.tpms.R.id.tv_date).text.toString())
        assertEquals("(1)", month.findViewById<TextView>(com.zenmeno.tpms.R.id.tv_count).text.toString())

        // performItemClick counts flat rows: position 0 is the month header, and once it is
        // expanded, position 1 is its first report.
        list.performItemClick(null, 0, 0) // the month opens
        list.performItemClick(null, 1, 0) // its report
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PdfViewActivity::class.java.name, started.component?.className)
        assertEquals(app.filesDir.path + "/report/FORD_F-150.pdf", started.getStringExtra("name"))
    }

    @Test
    fun aReportFoundBySearchOpensItsOwnPdf() {
        io { dao.insert(ReportInfo().apply {
            title = "TOYOTA CAMRY"; reportName = "TOYOTA CAMRY 2019"; strTime = "2026-12-01 09:00:00"
            date = 1; pdfFileName = app.filesDir.path + "/report/TOYOTA_CAMRY.pdf"; address = "12 Harbour Rd"
        }) }
        val (activity, list) = open()
        // The search text narrows the list to the matching report, so after the month is expanded,
        // flat position 1 is that report and not the one inserted in setup.
        activity.findViewById<android.widget.EditText>(com.zenmeno.tpms.R.id.et_search).setText("toyota")
        list.performItemClick(null, 0, 0) // the month opens
        list.performItemClick(null, 1, 0) // the one report found
        assertEquals(app.filesDir.path + "/report/TOYOTA_CAMRY.pdf", shadowOf(activity).nextStartedActivity.getStringExtra("name"))
    }

    @Test
    fun sharingWithNoReportSelectedAsksForOne() {
        val (activity, _) = open()
        activity.findViewById<android.view.View>(com.zenmeno.tpms.R.id.btn_share).performClick()
        // The dialog is shown through the main looper; idling first makes it the latest dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip.isShowing)
        assertEquals(app.getString(R.string.must_selected_tips),
            tip.findViewById<TextView>(com.evtavo.tt.baseres.R.id.content_tv).text.toString())
    }

    @Test
    fun deletingTheSelectedReportsEmptiesTheStoreAndTheList() {
        val (activity, list) = open()
        // The check row marks the listed report as selected, which the delete button then acts on.
        activity.findViewById<android.view.View>(com.zenmeno.tpms.R.id.ll_myreport_check).performClick()
        activity.findViewById<android.view.View>(com.zenmeno.tpms.R.id.btn_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.evtavo.tt.baseres.R.id.yes_btn).performClick()
        // Deletion completes asynchronously, so the wait needs both an emptied table and an
        // adapter with no groups.
        idleUntil { io { dao.queryAll() }.isEmpty() && list.expandableListAdapter.groupCount == 0 }
        assertEquals(0, io { dao.queryAll() }.size)
        assertEquals(0, list.expandableListAdapter.groupCount)
    }

    @Test
    fun feedbackOnAReportUploadsItAsAFailedProgramming() {
        // The back end's kept results are sized before the upload, so the new entry is whatever is
        // appended past that size.
        val kept = BackEndStandIn.shared.useForApp().programmeResults // the TPMS host answers from what it keeps (it had no route)
        val before = kept.size
        val (activity, list) = open()
        list.performItemClick(null, 0, 0) // the month opens
        // getChildView builds a fresh row view for group 0, child 0; clicking its feedback button
        // asks for confirmation in a CommonDialog.
        list.expandableListAdapter.getChildView(0, 0, true, null, list)
            .findViewById<android.view.View>(com.zenmeno.tpms.R.id.btn_feedback).performClick()
        val ask = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals(app.getString(R.string.feedback_tips), ask.mBinding2.tvMsg.text.toString())
        ask.mBinding.tvConfirm.performClick()
        val success = activity.getString(R.string.feedback_success)
        idleUntil { ShadowToast.getTextOfLatestToast() == success }
        assertEquals(success, ShadowToast.getTextOfLatestToast())
        // the report as the upload carries it: its shop address also names the repair factory
        assertEquals("12 Harbour Rd", kept.drop(before).single()["repairFactoryAddress"])
        // The appended entry is removed again, since shared holds the list beyond this test
        // instance.
        kept.removeAll(kept.drop(before))
    }
}
