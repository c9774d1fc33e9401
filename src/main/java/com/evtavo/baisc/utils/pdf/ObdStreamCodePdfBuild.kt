/*
 * Renders the OBD scan section of a report into an open PDF document. It first writes the shared
 * report info and a header row with the title and the report time. It then reads a FaultCode from
 * the report and copies its groups into local lists. Pending, confirmed and permanent DTCs are
 * merged into one status-tagged list, which feeds a summary table and a per-code table. The
 * data-stream, oxygen-sensor, freeze-frame, monitor-test and vehicle-ID sections follow in fixed
 * order, each written only when its list is non-empty.
 */
package com.evtavo.baisc.utils.pdf

import android.text.TextUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils.getString
import com.lowagie.text.Chunk
import com.lowagie.text.Document
import com.lowagie.text.Element
import com.lowagie.text.Font
import com.lowagie.text.Paragraph
import com.lowagie.text.Rectangle
import com.lowagie.text.pdf.PdfPCell
import com.lowagie.text.pdf.PdfPTable
import com.lowagie.text.pdf.PdfWriter
import com.lowagie.text.pdf.RGBColor
import com.evtavo.baisc.api.thinkfile.bean.DataStream
import com.evtavo.baisc.api.thinkfile.bean.Dtc
import com.evtavo.baisc.api.thinkfile.bean.FaultCode
import com.evtavo.baisc.api.thinkfile.bean.SubDataStream
import com.evtavo.baisc.api.thinkfile.enums.RepairState
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportKey
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.extensions.getData
import com.evtavo.baseres.R
import java.awt.Color
import javax.imageio.ImageIO
import javax.imageio.ImageReader

/**
 * Only buildReportPdf is overridden here; the fonts, cell factories and the isArab flag all come
 * from the pdfTool held by BaseReportPdf.
 */
class ObdStreamCodePdfBuild : BaseReportPdf() {

    /**
     * Everything is appended to document in call order, so reordering the add calls below reorders
     * the sections in the PDF. If the report has no FaultCode, only the common info, the header
     * row and a trailing empty line are written.
     */
    override suspend fun buildReportPdf(pdfWriter: PdfWriter, document: Document, report: ThinkReport) {
        insertCommonInfo(document, report)
        val tableHeader = PdfPTable(2)
        // Relative widths 3:1 give the first column 75% of the table width and the second 25%.
        tableHeader.setWidths(floatArrayOf(3f, 1f))
        tableHeader.widthPercentage = 100f
        val desc: String = when (report.repairState) {
            RepairState.PRE_REPAIR -> {
                getString(R.string.scan_result)
            }

            RepairState.POST_REPAIR -> {
                getString(R.string.scan_result)
            }

            RepairState.DIAGNOSTIC -> {
                getString(R.string.scan_result)
            }

            else -> {
                getString(R.string.scan_result)
            }
        }
        // PdfPTable fills cells left to right, so in this branch the date lands in the wide first
        // column and the title in the narrow second one; the other branch puts the title first.
        if (pdfTool.isArab) {
            val dateCell = pdfTool.createHorizontalCell(report.reportTime.format(), pdfTool.fontGray)
            dateCell.horizontalAlignment = Element.ALIGN_RIGHT
            tableHeader.addCell(dateCell)
            val desCell = pdfTool.createHorizontalCell(desc, pdfTool.fontTitle)
            desCell.horizontalAlignment = Element.ALIGN_LEFT
            tableHeader.addCell(desCell)
        } else {
            val desCell = pdfTool.createHorizontalCell(desc, pdfTool.fontTitle)
            desCell.horizontalAlignment = Element.ALIGN_LEFT
            tableHeader.addCell(desCell)
            val dateCell = pdfTool.createHorizontalCell(report.reportTime.format(), pdfTool.fontGray)
            dateCell.horizontalAlignment = Element.ALIGN_RIGHT
            tableHeader.addCell(dateCell)
        }
        document.add(tableHeader)
        pdfTool.addEmptyLine(document)


        val table = PdfPTable(2)
        table.setWidths(floatArrayOf(3f, 1f))
        table.widthPercentage = 100f


        // A null result skips the whole apply block below; the trailing empty line after it is
        // still written.
        val faultCode = report.getData<FaultCode>(ThinkReportKey.OBD_STREAM_CODE_LIST)
        faultCode?.apply {
            //数据流
            val dataStreams = mutableListOf<DataStream>()
            // Null and empty source lists both leave the local list empty, which is what the
            // isNotEmpty checks further down rely on.
            datastreams?.takeIf { it.isNotEmpty() }?.apply {
                dataStreams.addAll(datastreams)
            }

            //氧传感器
            val o2SensorList = mutableListOf<DataStream>()
            o2SensorMonitor?.takeIf { it.isNotEmpty() }?.apply {
                o2SensorList.addAll(o2SensorMonitor)
            }

            //车辆冻结帧状态
            val freezeFrameDataStreamList = mutableListOf<DataStream>()
            freezeFrame?.takeIf { it.isNotEmpty() }?.apply {
                freezeFrameDataStreamList.addAll(freezeFrame)
            }

            //车辆测试信息
            val testsInList = mutableListOf<DataStream>()
            onboardMonitorTest?.takeIf { it.isNotEmpty() }?.apply {
                testsInList.addAll(onboardMonitorTest)
            }

            val vehicleInformationList = mutableListOf<DataStream>()
            //车辆ID
            vehicleInformation?.takeIf { it.isNotEmpty() }?.apply {
                vehicleInformationList.addAll(vehicleInformation)
            }

            //故障码
            val errorCodeList = ArrayList<Dtc>()
            // Groups are read in the order pending, confirmed, permanent, and this order is the
            // row order of the DTC table. The status and code are written onto each Dtc object
            // itself. A Dtc object listed in more than one group is added once per group, and
            // every row for it shows the status of the last group.
            obdScan?.apply {
                pending?.let {
                    it.dtcs?.apply {
                        forEach { v ->
                            v.status = "Pending"
                            // The table reads error.code, so the id is copied into it before the
                            // Dtc is listed.
                            v.code = v.id
                            errorCodeList.add(v)
                        }
                    }
                }

                comfirmed?.let {
                    it.dtcs?.apply {
                        forEach { v ->
                            v.status = "Confirmed"
                            v.code = v.id
                            errorCodeList.add(v)
                        }
                    }
                }

                permanent?.let {
                    it.dtcs?.apply {
                        forEach { v ->
                            v.status = "Permanent"
                            v.code = v.id
                            errorCodeList.add(v)
                        }
                    }
                }
            }

            // The two-column summary table is only added to the document inside this branch, so a
            // scan without DTCs produces no summary and no DTC table.
            if (errorCodeList.size>0){
                table.addCell(pdfTool.createBoxCellTitle(getString(R.string.thinkfile_system), pdfTool.fontBold))
                val cell=PdfPCell()
                val paragraph = Paragraph()
                // The status cell is built from three chunks so that only the count is red. For
                // example, 2 pending and 1 confirmed DTC give the status label, then "(", then a
                // red "3", then ")".
                paragraph.add(Chunk(getString(R.string.thinkfile_system_table_status) + "(", pdfTool.fontBold))
                // The red font reuses pdfTool's base font and size so that the count matches the
                // bold chunks around it.
                val countFont=Font(pdfTool.bfChinese, pdfTool.fontSize, Font.BOLD)
                countFont.color=Color.RED
                paragraph.add(Chunk("${errorCodeList.size}", countFont))
                paragraph.add(Chunk(")", pdfTool.fontBold))
                cell.phrase=paragraph

                cell.border=Rectangle.BOX
                cell.borderColor=RGBColor(155, 155, 155)
                cell.backgroundColor=RGBColor(230, 232, 235)
                cell.verticalAlignment=Element.ALIGN_MIDDLE
                // The 5 dp value is turned into pixels using the device's display density, so the
                // padding in the PDF depends on that density.
                cell.setPadding(ConvertUtils.dp2px(5f).toFloat())
                table.addCell(cell)
                table.addCell(pdfTool.createBoxCell("EOBD",pdfTool.font))
                // The same count is repeated in red next to the fault-code label, for example
                // "<label> | 3".
                table.addCell(pdfTool.createBoxCell(getString(R.string.thinkfile_tv_fault_errcode) + " | " + errorCodeList.size,pdfTool.fontRed))
                table.addCell(pdfTool.createBoxCell(getString(R.string.thinkfile_diagnose_report_no_fault),pdfTool.font))

                document.add(table)

                pdfTool.addEmptyLine(document)
                pdfTool.addEmptyLine(document)

                // A one-column table is used as a full-width, left-aligned section title above the
                // per-code table.
                val tipsTable = PdfPTable(1)
                val tips = getString(R.string.thinkfile_dtc)
                tipsTable.setWidthPercentage(100f)
                val line0 = pdfTool.createHorizontalCell(tips, pdfTool.fontTitle)
                line0.horizontalAlignment = Element.ALIGN_LEFT
                tipsTable.addCell(line0)
                document.add(tipsTable)
                pdfTool.addEmptyLine(document)

                val errorTable = PdfPTable(4)
                // Widths 2:1.5:3:1.5 sum to 8, giving 25%, 18.75%, 37.5% and 18.75% of the table
                // width.
                errorTable.setWidths(floatArrayOf(2f, 1.5f, 3f, 1.5f))
                errorTable.widthPercentage = 100f
                errorTable.addCell(pdfTool.createBoxCellTitle(getString(R.string.thinkfile_system), pdfTool.fontBold))
                errorTable.addCell(pdfTool.createBoxCellTitle(getString(R.string.thinkfile_code), pdfTool.fontBold))
                errorTable.addCell(pdfTool.createBoxCellTitle(getString(R.string.thinkfile_system_table_description), pdfTool.fontBold))
                errorTable.addCell(pdfTool.createBoxCellTitle(getString(R.string.thinkfile_system_table_status), pdfTool.fontBold))
                // Each Dtc becomes one four-cell row, so the row count equals errorCodeList.size
                // plus the header row.
                errorCodeList.forEach {
                    val error = it
                    var status = error.status
                    if (status.isEmpty()) {
                        status = "N/A"
                    }
                    errorTable.addCell(pdfTool.createBoxCell("EOBD", pdfTool.font))
                    errorTable.addCell(pdfTool.createBoxCell(error.code, pdfTool.font))
                    errorTable.addCell(pdfTool.createBoxCell(error.faultDescription, pdfTool.font))
                    errorTable.addCell(pdfTool.createBoxCell(status, pdfTool.font))
                }

                document.add(errorTable)
            }

            //数据流
            if (dataStreams.isNotEmpty()) {
                // Plain data streams go into one shared three-column table, with any sub-streams
                // placed inline under their parent.
                document.add(getDataStreamTable(dataStreams))
            }

            //氧传感器
            if (o2SensorList.size > 0) {
                //获取其他数据流的Table
                getDataStreamOtherTable(o2SensorList, document)
            }

            //冻结帧状态
            if (freezeFrameDataStreamList.isNotEmpty()) {
                document.add(getDataStreamTable(freezeFrameDataStreamList))
            }

            //车辆测试信息
            if (testsInList.isNotEmpty()) {
                //获取其他数据流的Table
                getDataStreamOtherTable(testsInList, document)
            }

            // Each vehicle-ID entry becomes two stacked rows in a single column: a bold title row
            // and then a value row.
            if (vehicleInformationList.isNotEmpty()){
                val cellTable=PdfPTable(1)
                cellTable.setWidths(floatArrayOf(1.0f))
                cellTable.widthPercentage=100f
                vehicleInformationList.forEach{
                    cellTable.addCell(pdfTool.createBoxCellTitle(it.title, pdfTool.fontBold))
                    cellTable.addCell(pdfTool.createBoxCell(it.value, pdfTool.font))
                }
                document.add(cellTable)
            }
        }

        pdfTool.addEmptyLine(document)

    }


    /**
     * Unlike getDataStreamTable, each entry gets its own three-column table with its own header
     * row. Any sub-streams follow as a separate four-column table and an empty line.
     */
    private fun getDataStreamOtherTable(dataStreamList: List<DataStream>, document: Document) {
        dataStreamList.forEach {
            val table = PdfPTable(3)
            table.setWidths(floatArrayOf(3f, 1f, 1f))
            table.widthPercentage = 100f
            val description = getString(R.string.thinkfile_system_table_description)
            table.addCell(pdfTool.createBoxCellTitle(description, pdfTool.fontBold))
            val dataStream = getString(R.string.thinkfile_tv_datastream_value)
            table.addCell(pdfTool.createBoxCellTitle(dataStream, pdfTool.fontBold))
            val status = getString(R.string.thinkfile_system_table_status)
            table.addCell(pdfTool.createBoxCellTitle(status, pdfTool.fontBold))
            // TextUtils.isEmpty treats null and "" alike, so both give "N/A". Otherwise value and
            // unit are joined with no space, for example "0.45" and "V" give "0.45V".
            val value: String = if (!TextUtils.isEmpty(it.value)) it.value + it.unit else "N/A"
            // The normal flag maps 0 to the fault label and 1 to the normal label. Any other
            // number gives the invalid label.
            val statusValue: String = when (it.normal) {
                0 -> getString(R.string.thinkfile_tv_fault_errcode)
                1 -> getString(R.string.mine_state_normal)
                else -> getString(R.string.invalid)
            }
            table.addCell(pdfTool.createBoxCell(it.title, pdfTool.font))
            table.addCell(pdfTool.createBoxCell(value, pdfTool.font))
            table.addCell(pdfTool.createBoxCell(statusValue, pdfTool.font))
            document.add(table)

            // Sub-streams are only rendered when present, and only then is the extra empty line
            // added after the entry.
            if (it.subDataStreams.size > 0) {
                document.add(getDataStreamSubTable(it.subDataStreams))
                pdfTool.addEmptyLine(document)
            }
        }
    }

    /**
     * 获取数据流子Table，Other区域的数据
     */
    private fun getDataStreamSubTable(subDataStream: List<SubDataStream>): PdfPTable {
        // Widths 3:1:1:1 give the title column half the width and each of the other three columns
        // one sixth.
        val table = PdfPTable(4)
        table.setWidths(floatArrayOf(3f, 1f, 1f, 1f))
        table.widthPercentage = 100f
        val dataStreamTitle = getString(R.string.thinkfile_tv_datastream_title)
        table.addCell(pdfTool.createBoxCellTitle(dataStreamTitle, pdfTool.fontBold))
        val minMaxTid = getString(R.string.min_max_tid)
        table.addCell(pdfTool.createBoxCellTitle(minMaxTid, pdfTool.fontBold))
        val dataStream = getString(R.string.thinkfile_tv_datastream_value)
        table.addCell(pdfTool.createBoxCellTitle(dataStream, pdfTool.fontBold))
        val status = getString(R.string.thinkfile_system_table_status)
        table.addCell(pdfTool.createBoxCellTitle(status, pdfTool.fontBold))
        subDataStream.forEach {
            // This follows the same value rule as the parent entries: subValue plus subUnit, or
            // "N/A" when subValue is null or empty.
            val value: String = if (!TextUtils.isEmpty(it.subValue)) {
                it.subValue + it.subUnit
            } else {
                "N/A"
            }
            val statusValue: String = when (it.normal) {
                0 -> getString(R.string.thinkfile_tv_fault_errcode)
                1 -> getString(R.string.mine_state_normal)
                else -> getString(R.string.invalid)
            }
            // An empty or null monitorId is shown as "--" rather than "N/A", unlike the value
            // cells.
            val tid: String = if (!TextUtils.isEmpty(it.monitorId)) it.monitorId else "--"
            val minMax: String = "${getString(R.string.min)}: ${it.min} \n${getString(R.string.max)}: ${it.max}"
            // The cell holds three lines. For example, min 0.1, max 0.9 and monitorId "01" give
            // "<min label>: 0.1 ", then "<max label>: 0.9", then "TID: 01".
            val minMaxValue: String = "$minMax\nTID: $tid"
            table.addCell(pdfTool.createBoxCell(it.subTitle, pdfTool.font))
            table.addCell(pdfTool.createBoxCell(minMaxValue, pdfTool.font))
            table.addCell(pdfTool.createBoxCell(value, pdfTool.font))
            table.addCell(pdfTool.createBoxCell(statusValue, pdfTool.font))
        }
        return table
    }


    /**
     * 获取数据流Table
     */
    private fun getDataStreamTable(dataStreamList: List<DataStream>): PdfPTable {
        // Widths 3:1:1 give 60%, 20% and 20% of the table width to the title, value and
        // reference-range columns.
        val table = PdfPTable(3)
        table.setWidths(floatArrayOf(3f, 1f, 1f))
        table.widthPercentage = 100f
        val dataStreamTitle = getString(R.string.thinkfile_tv_datastream_title)
        table.addCell(pdfTool.createBoxCellTitle(dataStreamTitle, pdfTool.fontBold))
        val dataStream = getString(R.string.thinkfile_tv_datastream_value)
        table.addCell(pdfTool.createBoxCellTitle(dataStream, pdfTool.fontBold))
        val referenceRange = getString(R.string.reference_range)
        table.addCell(pdfTool.createBoxCellTitle(referenceRange, pdfTool.fontBold))
        dataStreamList.forEach {
            val value: String = if (!TextUtils.isEmpty(it.value)) {
                it.value + it.unit
            } else {
                "N/A"
            }
            // A missing reference range leaves the cell blank instead of printing "N/A".
            val rangeValue: String = if (TextUtils.isEmpty(it.normalValue)) {
                ""
            } else {
                it.normalValue
            }
            table.addCell(pdfTool.createBoxCell(it.title, pdfTool.font))
            table.addCell(pdfTool.createBoxCell(value, pdfTool.font))
            table.addCell(pdfTool.createBoxCell(rangeValue, pdfTool.font))

            if (it.subDataStreams.size > 0) {
                // Inside this loop, it is the SubDataStream and hides the outer DataStream. The
                // rows are added to the same table right after their parent row rather than as a
                // nested table.
                it.subDataStreams.forEach {
                    val value: String = if (!TextUtils.isEmpty(it.subValue)) {
                        it.subValue + it.subUnit
                    } else {
                        "N/A"
                    }
                    val rangeValue: String = if (TextUtils.isEmpty("")) "" else ""
                    table.addCell(pdfTool.createBoxCell(it.subTitle, pdfTool.font))
                    table.addCell(pdfTool.createBoxCell(value, pdfTool.font))
                    table.addCell(pdfTool.createBoxCell(rangeValue, pdfTool.font))
                }
            }
        }

        return table
    }

    private fun getTiffImageReader(): ImageReader {
        // The first reader registered for the format name "TIFF" is returned. Iterator.next throws
        // NoSuchElementException when no such reader is registered.
        return ImageIO.getImageReadersByFormatName("TIFF").next()
    }
}
