/*
 * Renders an IM readiness report into a PDF after the shared report header. The report's
 * IM_READINESS data is read as IMSmogTest. If that data or its smogTest is null, only the common
 * info and a trailing blank line are written. Otherwise the code adds a header row with the MIL
 * title and the report time. Then, for each system in testData, it adds four tables in order: a
 * system label, the system title, the ready/not-ready/not-supported counts, and a per-item status
 * listing.
 */
package com.evtavo.baisc.utils.pdf

import android.text.TextUtils
import com.blankj.utilcode.util.StringUtils
import com.belrelix.welderen.elm327.report.smogtest.IMSmogTest
import com.belrelix.welderen.elm327.report.smogtest.TestDataItem
import com.lowagie.text.Document
import com.lowagie.text.Element
import com.lowagie.text.pdf.PdfPTable
import com.lowagie.text.pdf.PdfWriter
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportKey
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.extensions.getData
import com.evtavo.baseres.R

class ImReadinessPdfBuild : BaseReportPdf() {

    /**
     * Uses insertCommonInfo and pdfTool from BaseReportPdf. Elements appear in the PDF in the
     * order they are added to the document, so the header must come before the per-system tables.
     */
    override suspend fun buildReportPdf(pdfWriter: PdfWriter, document: Document, report: ThinkReport) {
        insertCommonInfo(document, report)

        // The nullable cast lets a missing entry skip the whole block, but a non-null value of
        // another type would throw ClassCastException.
        val bean = report.getData(ThinkReportKey.IM_READINESS) as IMSmogTest?
        bean?.smogTest?.let { smogTest ->
            // 标题行：左侧标题 + MIL 状态，右侧时间
            val headerTable = PdfPTable(2).apply {
                // A 3:1 ratio gives the MIL title 75% and the time 25% of the page width.
                setWidths(floatArrayOf(3f, 1f))
                setWidthPercentage(100f)
            }

            // For example, title "MIL" with value "ON" becomes "MIL(ON)", and an empty value
            // leaves "MIL". A missing title stays empty even if a value exists.
            var milTitle = smogTest.mil?.title ?: ""
            if (!TextUtils.isEmpty(milTitle)) {
                val value = if (!TextUtils.isEmpty(smogTest.mil?.value)) "(${smogTest.mil?.value})" else ""
                milTitle = "${milTitle}${value}"
            }

            val titleCell = pdfTool.createHorizontalCell(milTitle, pdfTool.fontTitle).apply {
                horizontalAlignment = Element.ALIGN_LEFT
            }
            headerTable.addCell(titleCell)

            val reportTime = String.format(report.reportTime)
            val timeCell = pdfTool.createHorizontalCell(reportTime, pdfTool.fontGray).apply {
                horizontalAlignment = Element.ALIGN_RIGHT
            }
            headerTable.addCell(timeCell)

            document.add(headerTable)
            pdfTool.addEmptyLine(document)

            // 按系统创建表格
            smogTest.testData!!.forEach { testData ->
                // 系统标题
                PdfPTable(1).apply {
                    setWidthPercentage(100f)
                }.also { table ->
                    table.addCell(pdfTool.createBoxCellTitle(StringUtils.getString(R.string.thinkfile_system), pdfTool.fontBold))
                    document.add(table)
                }

                PdfPTable(1).apply {
                    setWidthPercentage(100f)
                }.also { table ->
                    table.addCell(pdfTool.createBoxCell(testData.title, pdfTool.fontBold))
                    document.add(table)
                }

                // 状态统计表
                PdfPTable(3).apply {
                    // Three equal columns; the header row and the count row each fill exactly one
                    // row of three cells.
                    setWidths(floatArrayOf(1f, 1f, 1f))
                    setWidthPercentage(100f)
                }.also { table ->
                    table.addCell(pdfTool.createBoxCellTitle(StringUtils.getString(R.string.ready), pdfTool.fontBold))
                    table.addCell(pdfTool.createBoxCellTitle(StringUtils.getString(R.string.not_ready), pdfTool.fontBold))
                    table.addCell(pdfTool.createBoxCellTitle(StringUtils.getString(R.string.not_support), pdfTool.fontBold))

                    // A null list prints 0; a ready list of three items prints "3".
                    table.addCell(pdfTool.createBoxCell("${testData.ready?.size ?: 0}", pdfTool.fontBold))
                    table.addCell(pdfTool.createBoxCell("${testData.notReady?.size ?: 0}", pdfTool.fontBold))
                    table.addCell(pdfTool.createBoxCell("${testData.noSupport?.size ?: 0}", pdfTool.fontBold))
                    document.add(table)
                }

                // IM测试项表
                PdfPTable(2).apply {
                    // The same 3:1 split as the header, so item names line up with the title
                    // column above.
                    setWidths(floatArrayOf(3f, 1f))
                    setWidthPercentage(100f)
                }.also { table ->
                    table.addCell(pdfTool.createBoxCellTitle(StringUtils.getString(R.string.thinkfile_tv_datastream_title), pdfTool.fontBold))
                    table.addCell(pdfTool.createBoxCellTitle(StringUtils.getString(R.string.thinkfile_tv_datastream_value), pdfTool.fontBold))

                    // Rows are grouped as ready, then not-ready, then not-supported. Each row gets
                    // a fixed status string rather than a value from the item, so the row counts
                    // per group match the counts table.
                    testData.ready?.forEach { item ->
                        insertItemData(table, item, StringUtils.getString(R.string.app_diagnose_im_testing))
                    }

                    testData.notReady?.forEach { item ->
                        insertItemData(table, item, StringUtils.getString(R.string.app_diagnose_im_not_detected))
                    }

                    testData.noSupport?.forEach { item ->
                        insertItemData(table, item, StringUtils.getString(R.string.app_diagnose_im_not_support))
                    }

                    document.add(table)
                    pdfTool.addEmptyLine(document)
                }
            }
        }

        // This blank line is added whether or not any readiness data was present.
        pdfTool.addEmptyLine(document)
    }

    /**
     * Each call adds exactly two cells, filling one row of the two-column table; adding any other
     * number of cells would shift every later row.
     */
    private fun insertItemData(table: PdfPTable, item: TestDataItem, status: String) {
        table.addCell(pdfTool.createBoxCell(item.title, pdfTool.fontBold))
        table.addCell(pdfTool.createBoxCell(status, pdfTool.fontBold))
    }
}
