/*
 * Builds the body of an EOBD test report PDF from a saved ThinkReport by appending a fixed series
 * of tables to an OpenPDF (com.lowagie) Document. The tables are, in order: the vehicle header,
 * the VIN and plate row, the ECU calibration row, the OBD section with communication and
 * fault-lamp status, readiness, other info and the pass or fail result. All values come from one
 * EobdTestInfo read at the start. When that object or a field is null, text cells become empty,
 * and each check-box pair marks the option that stands for false. Page order is the order of the
 * document.add calls, and every cell, font and image helper comes from the inherited pdfTool.
 */
package com.evtavo.baisc.utils.pdf

import com.blankj.utilcode.util.StringUtils
import com.lowagie.text.Chunk
import com.lowagie.text.Document
import com.lowagie.text.Element
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfPTable
import com.lowagie.text.pdf.PdfWriter
import com.lowagie.text.pdf.RGBColor
import com.evtavo.baisc.api.diagnose.bean.EobdTestInfo
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportKey
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.extensions.getData
import com.evtavo.baseres.R

/**
 * Supplies the EOBD test layout by overriding buildReportPdf; layout helpers are reached through
 * pdfTool from BaseReportPdf.
 */
class ObdTestPdfBuild: BaseReportPdf() {
    /**
     * Only calls document.add, which needs an already opened document; nothing here opens or
     * closes it.
     */
    override suspend fun buildReportPdf(
        pdfWriter: PdfWriter,
        document: Document,
        report: ThinkReport//保存的报告对象
    ) {
        //报告内容为EobdTestInfo类型
        val obdTest = report.getData<EobdTestInfo>(key = ThinkReportKey.EOBD_TEST_INFO)

        //车辆信息
        val carInfo = pdfTool.createPdfPTable(1)//整个文档宽度的一行一个单元格的表格
        // The section-header cell uses the same createCell arguments as the OBD section title
        // further down, so both headers look alike with bold text and littleGray.
        carInfo.addCell(
            pdfTool.createCell(
                StringUtils.getString(R.string.thinkfile_report_vehicle_info),//标题
                pdfTool.fontBold,//字体加粗
                false, pdfTool.littleGray,
                null,
                -1,
                1
            )
        )
        document.add(carInfo)

        //VIN、车牌号
        val vinPlateTable = pdfTool.createPdfPTable(columns = 4, floatArrayOf(2f, 3f, 1f, 3f))//4列
        // Cells fill the four columns left to right, so these four addCell calls give label,
        // value, label, value. Widths 2:3:1:3 give the VIN value 3 of 9 parts, a third of the row.
        vinPlateTable.addCell(
            pdfTool.createObdCell(
                content = StringUtils.getString(R.string.thinkfile_title_vin),
                font = pdfTool.fontBold
            )
        )//VIN编号标题
        // orEmpty turns both a null report object and a null vinCode into an empty string, so the
        // row still gets its fourth cell and stays complete.
        vinPlateTable.addCell(
            pdfTool.createObdCell(
                content = obdTest?.vinCode.orEmpty(),
                font = pdfTool.font
            )
        )//VIN编号
        vinPlateTable.addCell(
            pdfTool.createObdCell(
                content = StringUtils.getString(R.string.thinkfile_print_license_plate_number_txt),
                font = pdfTool.fontBold
            )
        )//车牌号标题
        vinPlateTable.addCell(
            pdfTool.createObdCell(
                content = obdTest?.plate.orEmpty(),
                font = pdfTool.font
            )
        )//车牌号
        document.add(vinPlateTable)

        //ECU标定信息标题及内容
        val calTable = pdfTool.createPdfPTable(columns = 5, floatArrayOf(2f, 1f, 2f, 1f, 3f))
        //ECU类型
        calTable.addCell(
            pdfTool.createObdCell(
                StringUtils.getString(R.string.thinkfile_text_power_cu),
                pdfTool.font
            )
        )
        calTable.addCell(pdfTool.createObdCell("CAL ID", pdfTool.font))//CAL ID
        calTable.addCell(
            pdfTool.createObdCell(
                obdTest?.calId.orEmpty(),
                pdfTool.font
            )
        )//CAL内容
        calTable.addCell(pdfTool.createObdCell("CVN", pdfTool.font))//CVN
        calTable.addCell(
            pdfTool.createObdCell(
                obdTest?.cvn.orEmpty(),
                pdfTool.font
            )
        )//CVN内容
        document.add(calTable)


        //OBD测试信息部分标题
        val obdTitle = pdfTool.createPdfPTable(1)
        obdTitle.addCell(
            pdfTool.createCell(
                StringUtils.getString(R.string.thinkfile_title_obd_info),
                pdfTool.fontBold,//字体加粗
                false, pdfTool.littleGray,
                null,
                -1,
                1
            )
        )
        document.add(obdTitle)


        // Has two columns in a 2:7 ratio: the lamp-status label, then the whole nested lightTable.
        // The table is only added to the document after that nested content is built.
        val faultLightTable = pdfTool.createPdfPTable(2, floatArrayOf(2f, 7f))
        faultLightTable.addCell(
            pdfTool.createCell(
                StringUtils.getString(R.string.thinkfile_fault_lamp_status),
                pdfTool.font,
                false, null,
                RGBColor(192, 192, 192),
                -1,
                5
            )
        )//故障灯状态


        // Holds two label and body rows: the communication result with its options and failure
        // causes, then the fault lamp being lit with yes or no.
        val lightTable = pdfTool.createPdfPTable(2, floatArrayOf(3f, 4f))
        lightTable.addCell(
            pdfTool.createObdCell(
                StringUtils.getString(R.string.thinkfile_obd_comunication_result),
                pdfTool.font
            )
        )//通讯结果

        // Success and failure test the same connState condition with the icons swapped, so exactly
        // one box is checked. For example, connState true checks success, while false or null
        // checks failure.
        val commuBody = pdfTool.createPdfPTable(2, floatArrayOf(3f, 4f))//成功/失败
        val success = Paragraph()
        success.alignment = Element.ALIGN_CENTER
        // Chunk(image, 0f, 0f, true) places the 10-sized icon inline with no offset and lets it
        // change the line leading, so the icon sits on the same line as the following text.
        success.add(
            Chunk(
                pdfTool.getImage(
                    if (obdTest?.connState == true) R.drawable.icon_cb_check_square else R.drawable.icon_cb_normal_square,
                    10
                ), 0f, 0f, true
            )
        )
        success.add(Chunk(StringUtils.getString(R.string.thinkfile_communicate_success), pdfTool.font))
        commuBody.addCell(
            pdfTool.createNoBorderCell(success)
        )
        val fail = Paragraph()
        fail.alignment = Element.ALIGN_CENTER
        fail.add(
            Chunk(
                pdfTool.getImage(
                    if (obdTest?.connState == true) R.drawable.icon_cb_normal_square else R.drawable.icon_cb_check_square,
                    10
                ), 0f, 0f, true
            )
        )
        fail.add(Chunk(StringUtils.getString(R.string.thinkfile_communicate_failed), pdfTool.font))
        commuBody.addCell(
            pdfTool.createNoBorderCell(fail)
        )
        // A single column that stacks three cells: the success/fail options, the failure-cause
        // caption and the list of causes.
        val failCauseTitle = pdfTool.createPdfPTable(1)
        failCauseTitle.addCell(pdfTool.createNoBorderCell(commuBody))
        failCauseTitle.addCell(
            pdfTool.createCell(
                StringUtils.getString(R.string.thinkfile_communication_failed_cause),
                pdfTool.font
            )
        )
        val failCauseBody = Paragraph()
        failCauseBody.alignment = Element.ALIGN_CENTER
        // If connErrors is null, the paragraph stays empty and the cell is blank. Otherwise each
        // entry adds a check icon (checked when isActive), its name and two spaces, so all causes
        // flow in one centered paragraph that wraps as needed.
        obdTest?.connErrors?.run {
            for (i in this.indices) {
                val item = this[i]
                if (item.isActive) {
                    failCauseBody.add(
                        Chunk(
                            pdfTool.getImage(
                                R.drawable.icon_cb_check_square,
                                10
                            ), 0f, 0f, true
                        )
                    )
                } else {
                    failCauseBody.add(
                        Chunk(
                            pdfTool.getImage(
                                R.drawable.icon_cb_normal_square,
                                10
                            ), 0f, 0f, true
                        )
                    )
                }
                failCauseBody.add(Chunk((item.name), pdfTool.font))
                failCauseBody.add(Chunk("  ", pdfTool.font))

            }
        }
        failCauseTitle.addCell(pdfTool.createNoBorderCell(failCauseBody))
        // The grey RGB(192, 192, 192) border color is the same one used for every boxed body in
        // this report.
        lightTable.addCell(pdfTool.createBorderCell(failCauseTitle, RGBColor(192, 192, 192)))

        lightTable.addCell(
            pdfTool.createObdCell(
                StringUtils.getString(R.string.thinkfile_obd_falut_lamp_light),
                pdfTool.font
            )
        )//obd故障灯亮

        // Mirrors the communication options: yes is checked only when faultLightState is true.
        // False or null checks no.
        val lightBody = pdfTool.createPdfPTable(2, floatArrayOf(3f, 4f))
        val yes = Paragraph()
        yes.alignment = Element.ALIGN_CENTER
        yes.add(
            Chunk(
                pdfTool.getImage(
                    if (obdTest?.faultLightState == true) R.drawable.icon_cb_check_square else R.drawable.icon_cb_normal_square,
                    10
                ), 0f, 0f, true
            )
        )
        yes.add(Chunk(StringUtils.getString(R.string.thinkfile_yes), pdfTool.font))
        lightBody.addCell(pdfTool.createNoBorderCell(yes))
        val no = Paragraph()
        no.alignment = Element.ALIGN_CENTER
        no.add(
            Chunk(
                pdfTool.getImage(
                    if (obdTest?.faultLightState == true) R.drawable.icon_cb_normal_square else R.drawable.icon_cb_check_square,
                    10
                ), 0f, 0f, true
            )
        )
        no.add(Chunk(StringUtils.getString(R.string.thinkfile_no), pdfTool.font))
        lightBody.addCell(pdfTool.createNoBorderCell(no))
        lightTable.addCell(pdfTool.createBorderCell(lightBody, RGBColor(192, 192, 192)))


        faultLightTable.addCell(pdfTool.createNoBorderCell(lightTable))
        document.add(faultLightTable)

        //就绪状态

        val statusTable = pdfTool.createPdfPTable(3, floatArrayOf(2f, 3f, 4f))
        statusTable.addCell(
            pdfTool.createObdCell(
                StringUtils.getString(R.string.thinkfile_diagnose_readystate),
                pdfTool.fontBold
            )
        )//就绪状态
        statusTable.addCell(
            pdfTool.createObdCell(
                StringUtils.getString(R.string.thinkfile_ready_not_finished),
                pdfTool.font
            )
        )//驱动循环未完成
        // Stacks three parts: the none/some choice, a tip line, and the list of readiness items.
        val statusBody = pdfTool.createPdfPTable(1)
        val choiceBody = pdfTool.createPdfPTable(2, floatArrayOf(3f, 4f))
        val nothing = Paragraph()
        nothing.alignment = Element.ALIGN_CENTER
        // hasUnReadyItem false or null checks "nothing" and leaves "something" unchecked. True
        // does the reverse.
        nothing.add(
            Chunk(
                pdfTool.getImage(
                    if (obdTest?.hasUnReadyItem == true) R.drawable.icon_cb_normal_square else R.drawable.icon_cb_check_square,
                    10
                ), 0f, 0f, true
            )
        )
        nothing.add(Chunk(StringUtils.getString(R.string.thinkfile_nothing), pdfTool.font))
        choiceBody.addCell(pdfTool.createNoBorderCell(nothing))

        val something = Paragraph()
        something.alignment = Element.ALIGN_CENTER
        something.add(
            Chunk(
                pdfTool.getImage(
                    if (obdTest?.hasUnReadyItem == true) R.drawable.icon_cb_check_square else R.drawable.icon_cb_normal_square,
                    10
                ), 0f, 0f, true
            )
        )
        something.add(Chunk(StringUtils.getString(R.string.thinkfile_have_somthing), pdfTool.font))
        choiceBody.addCell(pdfTool.createNoBorderCell(something))
        statusBody.addCell(pdfTool.createNoBorderCell(choiceBody))
        statusBody.addCell(
            pdfTool.createCell(
                StringUtils.getString(R.string.thinkfile_not_readyinfo_tip),
                pdfTool.font
            )
        )//如果未准备好的信息提示
        val dtcNotReady = Paragraph()
        dtcNotReady.alignment = Element.ALIGN_CENTER
        // Each element must be non-null, because the !! throws and aborts the build. The icon is
        // inverted: the box is checked when isReady is false, so the checked names are the
        // monitors that are not ready.
        obdTest?.readyItems?.run {
            for (i in this.indices) {
                val item = this[i]!!
                dtcNotReady.add(
                    Chunk(
                        pdfTool.getImage(
                            if (item.isReady) R.drawable.icon_cb_normal_square else R.drawable.icon_cb_check_square,
                            10
                        ), 0f, 0f, true
                    )
                )
                dtcNotReady.add(Chunk((item.name), pdfTool.font))
                dtcNotReady.add(Chunk("  ", pdfTool.font))
            }
        }
        statusBody.addCell(pdfTool.createNoBorderCell(dtcNotReady))
        statusTable.addCell(pdfTool.createBorderCell(statusBody, RGBColor(192, 192, 192)))
        document.add(statusTable)


        val infoTable = pdfTool.createPdfPTable(3, floatArrayOf(2f, 3f, 4f))
        infoTable.addCell(
            pdfTool.createObdCell(
                StringUtils.getString(R.string.thinkfile_other_info),
                pdfTool.fontBold
            )
        )//其他信息
        // Unlike the other labels, this text is a literal rather than a string resource, so it
        // does not change with the app locale.
        infoTable.addCell(
            pdfTool.createObdCell(
                "MIL灯亮后行驶里程（km）",
                pdfTool.font
            )
        )
        // Gives the mileage text when it is present, and an empty string when obdTest or mileage
        // is null or empty.
        infoTable.addCell(
            pdfTool.createObdCell(
                if ((obdTest?.mileage.isNullOrEmpty())) "" else obdTest!!.mileage ?: "",
                pdfTool.font
            )
        )
        document.add(infoTable)

        // Has two columns in a 2:7 ratio: the bold result label, then one paragraph with the
        // qualified and unqualified options separated by three spaces.
        val checkTable = pdfTool.createPdfPTable(2, floatArrayOf(2f, 7f))
        checkTable.addCell(
            pdfTool.createObdCell(
                StringUtils.getString(R.string.thinkfile_title_check_result),
                pdfTool.fontBold
            )
        )//测试结果
        val checkBody = Paragraph()
        // testOk true checks qualified. False or null checks unqualified instead.
        checkBody.add(
            Chunk(
                pdfTool.getImage(
                    if (obdTest?.testOk == true) R.drawable.icon_cb_check_square else R.drawable.icon_cb_normal_square,
                    10
                ), 0f, 0f, true
            )
        )
        checkBody.add(Chunk(StringUtils.getString(R.string.thinkfile_qualified), pdfTool.fontBold))
        checkBody.add(Chunk("   ", pdfTool.font))
        checkBody.add(
            Chunk(
                pdfTool.getImage(
                    if (obdTest?.testOk == true) R.drawable.icon_cb_normal_square else R.drawable.icon_cb_check_square,
                    10
                ), 0f, 0f, true
            )
        )
        checkBody.add(Chunk(StringUtils.getString(R.string.thinkfile_unqualified), pdfTool.fontBold))
        checkTable.addCell(pdfTool.createNoBorderCell(checkBody))

        // Wraps checkTable in a single grey-bordered cell. backgroundColor is set after the cell
        // is created, so the whole result row is shaded littleGray like the section headers.
        val lastTable = pdfTool.createPdfPTable(1)
        val last = pdfTool.createBorderCell(checkTable, RGBColor(192, 192, 192))
        last.backgroundColor = pdfTool.littleGray
        lastTable.addCell(last)

        // Last add, so the result block always ends the report body.
        document.add(lastTable)
    }
}
