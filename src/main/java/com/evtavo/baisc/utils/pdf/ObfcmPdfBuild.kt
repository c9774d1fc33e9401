/*
 * Writes an OBFCM report into an open PDF document, in order: the shared header from
 * insertCommonInfo, a centered test-result heading, a row pairing the repair-state title with the
 * report time, and a boxed name/value table taken from the report's stored OBFCM data. All cells
 * come from the inherited pdfTool, whose language flag decides the order of the title row.
 */
package com.evtavo.baisc.utils.pdf

import com.blankj.utilcode.util.StringUtils
import com.lowagie.text.Document
import com.lowagie.text.Element
import com.lowagie.text.pdf.PdfPTable
import com.lowagie.text.pdf.PdfWriter
import com.evtavo.baisc.api.diagnose.bean.OBFCMInfo
import com.evtavo.baisc.api.thinkfile.enums.RepairState
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportKey
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.extensions.getData
import com.evtavo.baseres.R

/**
 * obfcm膜板
 */
class ObfcmPdfBuild : BaseReportPdf() {
    /**
     * 获取里程数
     */
    private fun getMileage(report: ThinkReport): String {
        // Empty mileage gives "N/A"; otherwise mileUnit "0" picks the metric unit string and any
        // other value the imperial one, so "120" with "0" becomes "120 " plus the metric unit.
        val mileage = report.mileage
        if (mileage.isEmpty()) {
            return "N/A"
        }
        val milerUnit = if (report.mileUnit == "0") {//公制
            StringUtils.getString(R.string.mine_metric_mileage_unit)
        } else {
            StringUtils.getString(R.string.mine_imperial_mileage_unit)
        }
        return "${mileage} $milerUnit"
    }

    override suspend fun buildReportPdf(
        pdfWriter: PdfWriter,
        document: Document,
        report: ThinkReport
    ) {
        insertCommonInfo(document, report)

        //测试结果
        var pdfpTable = PdfPTable(1)
        pdfpTable.widthPercentage = 100f
        var pdfpCell =
            pdfTool.createCell(StringUtils.getString(R.string.thinkfile_test_result), pdfTool.fontTitle)
        pdfpCell.horizontalAlignment = Element.ALIGN_CENTER
        pdfpTable.addCell(pdfpCell)
        document.add(pdfpTable)


        //添加一个空行
        pdfTool.addEmptyLine(document)


        pdfpTable = PdfPTable(2)
        // Columns split 3:1, so the first cell added gets three quarters of the table width.
        pdfpTable.setWidths(floatArrayOf(3f, 1f))
        pdfpTable.widthPercentage = 100f
        // Any repair state other than the three listed falls back to the pre-repair title.
        val title = when(report.repairState){
            RepairState.DIAGNOSTIC-> StringUtils.getString(R.string.thinkfile_diagnose)
            RepairState.PRE_REPAIR-> StringUtils.getString(R.string.thinkfile_pre_repair)
            RepairState.POST_REPAIR-> StringUtils.getString(R.string.thinkfile_post_repair)
            else->StringUtils.getString(R.string.thinkfile_pre_repair)
        }

        // For Arabic the time is added first and so lands in the wide column, with the title in
        // the narrow one.
        if(pdfTool.isArab){//阿拉伯语序于
            val time = report.reportTime.format()
            pdfpCell = pdfTool.createHorizontalCell(time, pdfTool.fontGray)
            pdfpCell.horizontalAlignment = Element.ALIGN_RIGHT
            pdfpTable.addCell(pdfpCell)

            pdfpCell = pdfTool.createHorizontalCell(title, pdfTool.fontTitle)
            pdfpCell.horizontalAlignment = Element.ALIGN_LEFT
            pdfpTable.addCell(pdfpCell)
        }else{
            pdfpCell = pdfTool.createHorizontalCell(title, pdfTool.fontTitle)
            pdfpCell.horizontalAlignment = Element.ALIGN_LEFT
            pdfpTable.addCell(pdfpCell)

            val time = report.reportTime.format()
            pdfpCell = pdfTool.createHorizontalCell(time, pdfTool.fontGray)
            pdfpCell.horizontalAlignment = Element.ALIGN_RIGHT
            pdfpTable.addCell(pdfpCell)
        }
        document.add(pdfpTable)


        //添加一个空行
        pdfTool.addEmptyLine(document)


        pdfpTable = PdfPTable(2)
        pdfpTable.setWidths(floatArrayOf(3f, 1f))
        pdfpTable.widthPercentage = 100f
        val obfcmInfo: OBFCMInfo? = report.getData(ThinkReportKey.OBFCM_INFO)
        // A missing info object or data list adds no rows, and the table is still appended.
        obfcmInfo?.data?.forEach {
            // Null names or values become empty text, so every entry fills exactly two cells and
            // keeps each pair on one row.
            pdfpTable.addCell(pdfTool.createBoxCell(it.dsname?:"", pdfTool.font))
            pdfpTable.addCell(pdfTool.createBoxCell(it.value?:"", pdfTool.font))
        }
        document.add(pdfpTable)
    }

}
