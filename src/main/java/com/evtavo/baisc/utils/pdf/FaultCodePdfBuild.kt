/*
 * Renders a vehicle scan report into the PDF document in a fixed order: common header info, a
 * title row with the report time, a per-system summary table, then a DTC detail table and a data
 * stream table that are each written only when they have rows. Every section reads the same array
 * of fault codes taken from the report under the fault code list key. Each table is added to the
 * document as soon as it is built, so the section order in the PDF follows the order of the calls
 * here. Fonts, cell factories and spacing come from the inherited pdfTool.
 */
package com.evtavo.baisc.utils.pdf

import android.text.TextUtils

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.lowagie.text.Chunk
import com.lowagie.text.Document
import com.lowagie.text.Element
import com.lowagie.text.Font
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfPCell
import com.lowagie.text.pdf.PdfPTable
import com.lowagie.text.pdf.PdfWriter
import com.lowagie.text.pdf.RGBColor
import com.evtavo.baisc.api.thinkfile.bean.DataStream
import com.evtavo.baisc.api.thinkfile.bean.Dtc
import com.evtavo.baisc.api.thinkfile.bean.FaultCode
import com.evtavo.baisc.api.thinkfile.enums.RepairState
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportKey
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.extensions.getData
import com.evtavo.baseres.R

import java.awt.Color

import javax.imageio.ImageIO
import javax.imageio.ImageReader

class FaultCodePdfBuild : BaseReportPdf() {

    private fun getTiffImageReader(): ImageReader {
        val readersByFormatName: Iterator<ImageReader> =
            ImageIO.getImageReadersByFormatName("TIFF")
        return readersByFormatName.next()
    }

    /**
     * Appends all report sections to the already opened document. Each table is filled cell by
     * cell, so every row must supply exactly as many cells as the table has columns, or later
     * cells shift into the wrong column.
     */
    override suspend fun buildReportPdf(
        pdfWriter: PdfWriter,
        document: Document,
        report: ThinkReport
    ) {
        insertCommonInfo(document, report)

        /////////////////////////report title/////////////////////////////////////////////
        var table = PdfPTable(2)
        // Relative widths 3:1 give the title column three quarters of the full page width set on
        // the next line.
        table.setWidths(floatArrayOf(3f, 1f))
        table.setWidthPercentage(100f)

        val title = when (report.repairState) {
            RepairState.PRE_REPAIR -> StringUtils.getString(R.string.scan_result)
            RepairState.POST_REPAIR -> StringUtils.getString(R.string.scan_result)
            RepairState.DIAGNOSTIC -> StringUtils.getString(R.string.scan_result)
            else -> StringUtils.getString(R.string.scan_result)
        }
        // right-to-left layout puts the date first
        if (pdfTool.isArab) {
            val dateCell = pdfTool.createHorizontalCell(
                String.format(
                    report.reportTime
                ), pdfTool.fontGray
            )
            dateCell.horizontalAlignment = Element.ALIGN_RIGHT
            table.addCell(dateCell)
            val titleCell =
                pdfTool.createHorizontalCell(title, pdfTool.fontTitle)
            titleCell.horizontalAlignment =
                Element.ALIGN_LEFT
            table.addCell(titleCell)
        } else {
            val titleCell =
                pdfTool.createHorizontalCell(title, pdfTool.fontTitle)
            titleCell.horizontalAlignment =
                Element.ALIGN_LEFT
            table.addCell(titleCell)

            val dateCell = pdfTool.createHorizontalCell(
                String.format(
                    report.reportTime
                ), pdfTool.fontGray
            )
            dateCell.horizontalAlignment = Element.ALIGN_RIGHT
            table.addCell(dateCell)
        }

        document.add(table)
        // Spacer so the summary table does not sit directly under the title row.
        pdfTool.addEmptyLine(document)
        ////////////////////////////////////////////////////////////////////////////////

        table = PdfPTable(2)
        table.setWidths(floatArrayOf(3f, 1f))
        table.setWidthPercentage(100f)


        // system
        val systemName = StringUtils.getString(R.string.thinkfile_system)
        val statusName = StringUtils.getString(R.string.thinkfile_system_table_status)

        // A missing or null entry falls back to an empty array, so the summary table then holds
        // only its two header cells and both detail sections are skipped.
        val faultCodes: Array<FaultCode> = report.getData(ThinkReportKey.FAULT_CODE_LIST) ?: arrayOf()
        // The header count is the number of systems, not faults: three fault code entries give
        // "System (3)".
        table.addCell(pdfTool.createBoxCellTitle("$systemName (${faultCodes.size})", pdfTool.fontBold))
        var textModuleFaultStatus =
            pdfTool.createBoxCellTitle(statusName, pdfTool.fontBold)

        // with faults, the status header shows the total fault count in red
        if (faultCodes.sumOf { it.dtcs.size } > 0) {
            // Built by hand instead of with createBoxCellTitle because one phrase needs two fonts.
            // For example, systems with 2 and 1 DTCs give "Status(3)" with only the 3 drawn in red
            // bold.
            val cell = PdfPCell()
            val paragraph = Paragraph()
            paragraph.add(
                Chunk(
                    "${StringUtils.getString(R.string.thinkfile_system_table_status)}(",
                    pdfTool.fontBold
                )
            )
            val font = Font(pdfTool.bfChinese, pdfTool.fontSize, Font.BOLD)
            font.color = Color.RED
            paragraph.add(Chunk("${faultCodes.sumOf { it.dtcs.size }}", font))
            paragraph.add(Chunk( ")", pdfTool.fontBold))
            cell.phrase = paragraph
            // 15 is the sum of iText's top, bottom, left and right border flags, so all four sides
            // are drawn, matching the look of the other header cells.
            cell.border = 15
            cell.setBorderColor(RGBColor(155, 155, 155))
            cell.setBackgroundColor(RGBColor(230, 232, 235))
            cell.verticalAlignment = Element.ALIGN_MIDDLE
            // Padding is given in dp and converted to pixels for the current screen density.
            cell.setPadding(ConvertUtils.dp2px(5f).toFloat())
            textModuleFaultStatus = cell
        }
        table.addCell(textModuleFaultStatus)

        // Each system adds exactly two cells, one name and one status, which keeps the two-column
        // rows aligned.
        faultCodes.forEach {
            table.addCell(pdfTool.createBoxCell(it.system, pdfTool.font))
            if (it.dtcs.size > 0) {
                val error = StringUtils.getString(R.string.thinkfile_tv_fault_errcode)
                table.addCell(pdfTool.createBoxCell("${it.dtcs.size} $error | ", pdfTool.fontRed))
            } else {
                val noErr = StringUtils.getString(R.string.thinkfile_diagnose_report_no_fault)
                table.addCell(pdfTool.createBoxCell(noErr, pdfTool.font))
            }
        }

        document.add(table)
        // dtc title
        val dtcList = arrayListOf<Dtc>()
        val dataStreamList = arrayListOf<DataStream>()
        faultCodes.forEach {
            dtcList.addAll(it.dtcs)
            dataStreamList.addAll(it.datastreams)
        }

        // The DTC title and table are written only when at least one system reports a code.
        if (dtcList.size > 0)
        {
            pdfTool.addEmptyLine(document)
            pdfTool.addEmptyLine(document)

            val tableTitleDtc = PdfPTable(1)
            tableTitleDtc.setWidthPercentage(100f)
            val textDtcTitle = StringUtils.getString(R.string.thinkfile_dtc)

            val cellTitleDtc =
                pdfTool.createHorizontalCell(textDtcTitle, pdfTool.fontTitle).apply {
                    horizontalAlignment = Element.ALIGN_LEFT
                }

            tableTitleDtc.addCell(cellTitleDtc)

            document.add(tableTitleDtc)

            pdfTool.addEmptyLine(document)

            //dtc table
            val tableDTC = PdfPTable(4)
            tableDTC.setWidths(floatArrayOf(2f, 1.5f, 3f, 1.5f))
            tableDTC.setWidthPercentage(100f)
            // system
            val textSystem = StringUtils.getString(R.string.thinkfile_system)
            tableDTC.addCell(pdfTool.createBoxCellTitle(textSystem, pdfTool.fontBold))
            // dtc code
            val textDtcCode = StringUtils.getString(R.string.thinkfile_code)
            tableDTC.addCell(pdfTool.createBoxCellTitle(textDtcCode, pdfTool.fontBold))
            // description
            val textDtcDescrip = StringUtils.getString(R.string.thinkfile_system_table_description)
            tableDTC.addCell(pdfTool.createBoxCellTitle(textDtcDescrip, pdfTool.fontBold))
            // dtc status
            val textDtcStatus = StringUtils.getString(R.string.thinkfile_system_table_status)
            tableDTC.addCell(pdfTool.createBoxCellTitle(textDtcStatus, pdfTool.fontBold))


            faultCodes.forEach { faultCode ->
                val dtcList = faultCode.dtcs
                dtcList.forEach {
                    var dtcStatus = it.status
                    // An empty status is printed as "N/A" so the status cell never renders blank.
                    if (dtcStatus.isEmpty()) dtcStatus = "N/A"
                    tableDTC.addCell(pdfTool.createBoxCell(faultCode.system, pdfTool.font))
                    tableDTC.addCell(pdfTool.createBoxCell(it.code, pdfTool.font))
                    tableDTC.addCell(pdfTool.createBoxCell(it.faultDescription, pdfTool.font))
                    tableDTC.addCell(pdfTool.createBoxCell(dtcStatus, pdfTool.font))
                }
            }
            document.add(tableDTC)

        }
        ////////////////////////////////////////////////////

        if (dataStreamList.size > 0) {
            val tableDataStream = PdfPTable(3)
            tableDataStream.setWidths(floatArrayOf(3f, 1f, 1f))
            tableDataStream.setWidthPercentage(100f)
            // add name
            val textDataName = StringUtils.getString(R.string.thinkfile_tv_datastream_title)
            tableDataStream.addCell(
                pdfTool.createBoxCellTitle(
                    textDataName,
                    pdfTool.fontBold
                )
            )
            // add value
            val textDataValue = StringUtils.getString(R.string.thinkfile_tv_datastream_value)
            tableDataStream.addCell(
                pdfTool.createBoxCellTitle(
                    textDataValue,
                    pdfTool.fontBold
                )
            )
            // add reference range
            val textDataUnit = StringUtils.getString(R.string.reference_range)
            tableDataStream.addCell(
                pdfTool.createBoxCellTitle(
                    textDataUnit,
                    pdfTool.fontBold
                )
            )



            faultCodes.forEach {
                val dataList = it.datastreams
                dataList.forEach {

                    // Value and unit are joined with no space, so "12.5" with unit "V" becomes
                    // "12.5V"; an empty value prints "N/A" and its unit is dropped.
                    val value =
                        if (it.value.isNotEmpty()) "${it.value}${it.unit}" else "N/A"

                    tableDataStream.addCell(pdfTool.createBoxCell(it.title, pdfTool.font))
                    // TextUtils.isEmpty is true for both null and empty, so a missing reference
                    // range prints as an empty cell.
                    val normVal = if (TextUtils.isEmpty(it.normalValue)) {
                        ""
                    } else {
                        it.normalValue
                    }
                    // Added after the title cell so the order of name, value and range matches the
                    // three header cells.
                    tableDataStream.addCell(pdfTool.createBoxCell(value, pdfTool.font))
                    tableDataStream.addCell(pdfTool.createBoxCell(normVal, pdfTool.font))
                }
            }

            document.add(tableDataStream)
        }

        // Trailing spacer after the last section written.
        pdfTool.addEmptyLine(document)
    }
}
