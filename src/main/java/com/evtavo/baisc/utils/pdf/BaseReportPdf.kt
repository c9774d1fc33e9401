/*
 * Builds a report PDF in a fixed order. build sets up pdfTool, opens the file's A4 document, hands
 * it to the subclass's buildReportPdf and closes it. insertCommonInfo is what a subclass calls to
 * write the shared header, and it reads pdfTool, so it works only inside a build call.
 */
package com.evtavo.baisc.utils.pdf

import com.blankj.utilcode.util.StringUtils
import com.lowagie.text.Document
import com.lowagie.text.Element
import com.lowagie.text.PageSize
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfWriter
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.utils.lang.Lang
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baseres.R
import java.io.FileOutputStream
import java.util.Locale

/**
 * The frame of every report PDF: the file (PdfTool.buildPdfFilePath), an A4 document and its writer;
 * each report type fills the body in buildReportPdf.
 */
abstract class BaseReportPdf : PdfBuild() {

    abstract suspend fun buildReportPdf(pdfWriter: PdfWriter, document: Document, report: ThinkReport)

    /** Writes the report's PDF and returns its path. */
    override suspend fun build(report: ThinkReport): String {
        // pdfTool is remade for every build, turned right-to-left when the current language code,
        // upper-cased, equals Lang.AR.
        pdfTool = PdfTool(LangManager.getLanguage().uppercase(Locale.ROOT) == Lang.AR, false)
        val path = PdfTool.buildPdfFilePath(report)
        val document = Document(PageSize.A4)
        // The writer must be attached before document.open so that what is added is written to the
        // file at path.
        val writer = PdfWriter.getInstance(document, FileOutputStream(path))
        document.open()
        // The finally block closes the document even when the body throws; the exception then
        // leaves build and no path is returned.
        try {
            buildReportPdf(writer, document, report)
        } finally {
            document.close()
        }
        return path
    }

    /** The report title, then the vehicle and report information every report type starts with. */
    suspend fun insertCommonInfo(document: Document, report: ThinkReport) {
        val title = Paragraph(report.getReportTitle(), pdfTool.fontMainTitle)
        title.alignment = Element.ALIGN_CENTER
        document.add(title)
        pdfTool.addEmptyLine(document)
        document.add(pdfTool.getDividerLineTable())
        val table = pdfTool.createPdfPTable(2)
        // Each row pairs a string resource with its value. The model joins brand, style and year,
        // skipping empty ones: "Audi", "" and "2020" give "Audi 2020".
        val rows = listOf(
            R.string.thinkfile_vin to report.vin,
            R.string.thinkfile_car_model to listOf(report.car_brand, report.car_style, report.car_year)
                .filter { it.isNotEmpty() }.joinToString(" "),
            R.string.thinkfile_printer_title_car_plate to report.plate,
            R.string.thinkfile_printer_title_car_mileage to report.mileage,
            R.string.thinkfile_sn to report.device_sn,
            R.string.thinkfile_printer_title_report_time to report.reportTime,
            R.string.thinkfile_diagnose_report_tester to report.tester,
            R.string.thinkfile_diagnose_report_customer to report.customer
        )
        for ((key, value) in rows) {
            // The label is the resource text plus ":" in the bold font, and the value is in the
            // regular font.
            table.addCell(pdfTool.getKeyValueCell(StringUtils.getString(key) + ":", value, pdfTool.fontBold, pdfTool.font))
        }
        document.add(table)
        pdfTool.addEmptyLine(document)
    }
}
