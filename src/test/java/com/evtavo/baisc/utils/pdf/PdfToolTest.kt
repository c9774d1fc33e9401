/*
 * Runs PDF generation under Robolectric with BaseApplication. One test turns a ThinkReport into a
 * PDF off the main thread, then looks for a stored report of type PDF whose PDF_PATH data equals
 * the returned path. The other builds an image-with-text cell on an open document and checks that
 * the PdfTool's shared font is still black afterwards. Work runs on Dispatchers.IO while the test
 * thread waits in idleUntil for the Deferred to complete, and only then awaits it.
 */
package com.evtavo.baisc.utils.pdf

import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.Utils
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportKey
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.extensions.getData
import com.lowagie.text.Document
import com.lowagie.text.Element
import com.lowagie.text.pdf.PdfWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.net.idleUntil
import java.awt.Color
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PdfToolTest {
    /** A report made into a PDF is kept as a PDF report that points at the file. */
    @Test
    fun aReportMadeIntoAPdfIsStoredAsAPdfReport() {
        Utils.init(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val report = ThinkReport(report_id = "R78", report_type = ThinkReportType.FAULT_CODE, vin = "WVWZZZ1JZXW000001", dataJson = "{}")
        val pdf = GlobalScope.async(Dispatchers.IO) { PdfReportTool.savePdfByReport(report) }
        idleUntil { pdf.isCompleted }
        val path = runBlocking { pdf.await() }
        val stored = runBlocking { EvtaVoDBManager.db.thinkReportDao.selectByReportType(listOf(ThinkReportType.PDF)) }
        // The path is the assertion message, so a failure shows which file was made.
        assertTrue(path, stored.any { it.getData<String>(ThinkReportKey.PDF_PATH) == path })
    }

    /** The white caption of an image-with-text cell leaves the shared text font black. */
    @Test
    fun anImageWithTextCellLeavesTheTextFontBlack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val tool = PdfTool(false, false)
        val document = Document()
        // The document is opened right after the writer is attached, before directContent is used
        // for the cell.
        val writer = PdfWriter.getInstance(document, ByteArrayOutputStream()).also { document.open() }
        val line = com.evtavo.baseres.R.drawable.tfile_report_line
        val cell = GlobalScope.async(Dispatchers.IO) {
            tool.createImageWithTextCell(writer.directContent, activity, line, line, "Pass", Element.ALIGN_CENTER)
        }
        idleUntil { cell.isCompleted }
        assertNotNull(runBlocking { cell.await() })
        // java.awt.Color is used because the com.lowagie font API reports its colour in that type.
        assertEquals(Color.BLACK, tool.font.color)
    }
}
