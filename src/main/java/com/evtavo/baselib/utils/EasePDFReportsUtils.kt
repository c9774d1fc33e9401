/*
 * Builds a battery test report as a PDF file with the OpenPDF/iText API on Android.
 * createBatteryReport drives the flow: init loads a base font and creates the A4 document and the
 * font set, then initPdf binds a writer to the output file. After that the title, a divider, the
 * common result summary, another divider and the measurement table are added in that order, and
 * the document is always closed at the end. The section builders share the mutable table and cell
 * fields and the fonts, so init must run before any cell is created. The createCell overloads all
 * end in the seven-argument version, where -1 alignments and null colours mean "leave the cell
 * default".
 */
package com.evtavo.baselib.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.Log
import com.renvenix.baselib.R
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.lowagie.text.BadElementException
import com.lowagie.text.Chunk
import com.lowagie.text.Document
import com.lowagie.text.Element
import com.lowagie.text.Font
import com.lowagie.text.Image
import com.lowagie.text.PageSize
import com.lowagie.text.Paragraph
import com.lowagie.text.Rectangle
import com.lowagie.text.pdf.BaseFont
import com.lowagie.text.pdf.PdfPCell
import com.lowagie.text.pdf.PdfPTable
import com.lowagie.text.pdf.PdfWriter
import com.evtavo.baselib.bean.BatteryResult
import java.awt.Color
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException

class EasePDFReportsUtils {
    /**
     * Working table, reassigned by each section before it is added to the document, so its value
     * only matters within one section.
     */
    private lateinit var table: PdfPTable
    private var document: Document? = null
    private var rectPageSize: Rectangle? = null
    private var fontName: String = ""
    private lateinit var font: Font
    private lateinit var fontBold: Font
    private var fontSize = 15f
    private var fontTitleSize = 15f
    private var fontMainTitleSize = 20f
    private lateinit var fontTitle: Font
    private lateinit var fontMainTitle: Font
    private lateinit var fontRed: Font
    private lateinit var fontGray: Font
    private lateinit var fontWhite: Font
    /**
     * Base font built in init; every Font field depends on it.
     */
    private var bfChinese: BaseFont? = null
    private lateinit var cell: PdfPCell
    private var bmpImge: Bitmap? = null
    private lateinit var fontBlue: Font
    private var fTransp = 0.92f
    private var fTransp2 = 0.96f
    private var isSpecialFont = false
    /**
     * When set, cells built by createCell and createColumnCell use run direction 3, which is
     * right-to-left in this PDF library.
     */
    private var isArab = false

    /**
     * Encodes as lossless PNG so Image.getInstance can read it back; the quality value 100 has no
     * effect for PNG.
     */
    fun bitmap2Bytes(bitmap: Bitmap): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        return output.toByteArray()
    }

    /**
     * 添加分拴线
     */
    private fun addDividerLine(context: Context) {
        // Loads the line graphic, keeps it in bmpImge, and lays it out as one full-width
        // borderless row 20pt high.
        val bmpLine: Bitmap? = getResBitmap(context, R.drawable.report_line)
        bmpImge = bmpLine
        if (bmpLine != null) {
            table = PdfPTable(1)
            table.widthPercentage = 100f
            // A target width of 1000 makes getImageTable scale the image to 1000 units wide,
            // keeping its aspect ratio.
            val imageTable = getImageTable(bmpLine, 1000)
            cell = PdfPCell(imageTable)
            cell.border = Rectangle.NO_BORDER
            cell.fixedHeight = 20f
            cell.verticalAlignment = Element.ALIGN_MIDDLE
            table.addCell(cell)
            document!!.add(table)
        }
    }

    private fun createPdfTitle(context: Context) {
        // Sets only the document subject metadata, chosen by isArab; the visible title is added
        // below.
        val subject: String = if (isArab) "Arabic" else "Acme"
        document!!.addSubject(subject)

        // Centred main heading in the 20pt bold font, with 5pt of space above and below.
        val chunk = Paragraph().apply {
            alignment = Element.ALIGN_CENTER

            this.add(Chunk(context.getString(R.string.report), fontMainTitle))
            this.spacingBefore = 5f
            this.spacingAfter = 5f
        }
        document!!.add(chunk)

        // Centred second line built from three chunks in one paragraph: normal text, the red
        // product name, then normal text again.
        val chunk1 = Paragraph().apply {
            alignment = Element.ALIGN_CENTER
            this.add(Chunk(context.getString(R.string.report_from) + " ", this@EasePDFReportsUtils.font))
            this.add(Chunk("Autopro+", fontRed))
            this.add(Chunk(" ${context.getString(R.string.report_offer)}", this@EasePDFReportsUtils.font))
        }
        document!!.add(chunk1)
    }

    /**
     * Works only for bitmap drawables; any other drawable type makes the cast throw
     * ClassCastException.
     */
    private fun getResBitmap(context: Context, resId: Int): Bitmap {
        val drawable = context.resources.getDrawable(resId)
        return (drawable as BitmapDrawable).bitmap
    }

    /**
     * Must run before document.open(), because the writer has to be attached for the content to
     * reach the file.
     */
    private fun initPdf(fileName: String) {
        val fileOutputStream = FileOutputStream(fileName)
        PdfWriter.getInstance(document, fileOutputStream)
    }

    @SuppressLint("ResourceType")
    fun init(context: Context): Boolean {
        var excep: Exception? = null
        // The string value of the raw resource is used as the font location passed to
        // BaseFont.createFont.
        fontName = context.resources.getString(R.raw.droidsansfallback)

        try {
            // IDENTITY_H encoding with embedding turned off; any failure is logged and makes init
            // return false before any document or font is built.
            bfChinese = BaseFont.createFont(fontName, BaseFont.IDENTITY_H, false)
        } catch (e: Exception) {
            excep = e
            e.printStackTrace()
        }
        if (excep != null) {
            Log.e("XEE", "err1:$excep")
            return false
        }
        rectPageSize = Rectangle(PageSize.A4)
        //构建文档对象
        document = Document(rectPageSize, 20f, 20f, 20f, 20f)
        // Every font shares bfChinese and differs only in size, style and colour; fontTitle uses
        // fontTitleSize (15) and fontMainTitle uses fontMainTitleSize (20).
        font = Font(bfChinese, fontSize, Font.NORMAL)
        font.color = Color.BLACK
        fontBold = Font(bfChinese, fontSize, Font.BOLD)
        fontBold.color = Color.BLACK
        fontTitle = Font(bfChinese, fontTitleSize, Font.BOLD)
        fontTitle.color = Color.BLACK
        fontMainTitle = Font(bfChinese, fontMainTitleSize, Font.BOLD)
        fontMainTitle.color = Color.BLACK
        fontRed = Font(bfChinese, fontSize, Font.NORMAL)
        fontRed.color = Color.RED
        fontWhite = Font(bfChinese, fontSize, Font.BOLDITALIC)
        fontWhite.color = Color.WHITE
        fontGray = Font(bfChinese, fontSize, Font.NORMAL)
        fontGray.color = Color.GRAY
        fontBlue = Font(bfChinese, fontSize, Font.BOLD)
        fontBlue.color = Color.BLUE
        return true
    }

    fun getImageTable(bitmap: Bitmap, mScreenWidth: Int): PdfPTable? {
        return getImageTable(bitmap, mScreenWidth, 1)
    }

    /**
     * Adds bottom padding of 0.4 times the font size, e.g. 15pt text gives 6pt of padding.
     */
    fun correctCell(cell: PdfPCell, fontSize: Float): PdfPCell {
        cell.paddingBottom = fontSize * 0.4f
        return cell
    }

    fun createCell(text: String?, font: Font?): PdfPCell? {
        return createCell(text, font, false, null as Color?)
    }

    fun createCell(text: String?, font: Font?, correct: Boolean): PdfPCell? {
        return createCell(text, font, correct, null)
    }

    fun createCell(
        text: String?, font: Font?, correct: Boolean, backgroundColor: Color?
    ): PdfPCell? {
        // Passes null for the border colour, so the resulting cell has no border, and -1 for both
        // alignments, so they stay at the cell defaults.
        val cell = createCell(text, font!!, correct, backgroundColor, null as Color?, -1, -1)
        return cell
    }

    fun createCell(
        text: String?, font: Font?, correct: Boolean, backgroundColor: Color?,
        horizontalAlignment: Int, verticalAlignment: Int
    ): PdfPCell? {
        return createCell(text, font!!, correct, backgroundColor, null, horizontalAlignment, verticalAlignment)
    }

    fun createColumnCell(text: String, font: Font?): PdfPCell? {
        // A trailing space is appended to the text; the cell is borderless, left aligned,
        // vertically centred and fixed at 30pt high.
        cell = PdfPCell(Paragraph("$text ", font))
        cell.border = Rectangle.NO_BORDER
        cell.horizontalAlignment = Element.ALIGN_LEFT
        cell.verticalAlignment = Element.ALIGN_MIDDLE
        cell.fixedHeight = 30f
        if (isArab) {
            cell.runDirection = 3
        }
        return cell
    }

    /**
     * Horizontal alignment 1 is Element.ALIGN_CENTER, so the text is centred both ways.
     */
    fun createHorizontallCell(text: String?, font: Font?): PdfPCell? {
        return createCell(
            text,
            font,
            false,
            null as Color?,
            1,
            Element.ALIGN_MIDDLE
        )
    }

    /**
     * Only vertical centring is set; -1 keeps the default horizontal alignment.
     */
    fun createVerticalCell(text: String?, font: Font?): PdfPCell? {
        return createCell(
            text,
            font,
            false,
            null as Color?,
            -1,
            Element.ALIGN_MIDDLE
        )
    }

    /**
     * Same layout as createVerticalCell but with a light gray border instead of none.
     */
    fun createObdCell(text: String?, font: Font?): PdfPCell? {
        return createCell(
            text,
            font!!,
            false,
            null as Color?,
            Color.LIGHT_GRAY,
            -1,
            Element.ALIGN_MIDDLE
        )
    }

    fun createBatteryReport(
        context: Context,
        fileName: String,
        info: BatteryResult
    ): Boolean {
        // If font loading fails, no file is opened and false is returned.
        if (!init(context)) {
            return false
        }

        // Only exceptions from the section builders inside the try turn into false; exceptions
        // from opening the output stream propagate to the caller.
        initPdf(fileName)
        document?.open()
        // The order of the sections is the order of content in the PDF; each builder appends its
        // tables directly to the document.
        try {
            createPdfTitle(context)
            addDividerLine(context)
            appendCommonInfo(context, info)
            addDividerLine(context)
            appendBatteryInfo(context, info)
            return true
        } catch (e: Exception) {
            return false
        } finally {
            // Runs on both success and failure, so the file is closed even when a section throws.
            document?.close()
        }
    }

    private fun appendCommonInfo(context: Context, info: BatteryResult) {
        // One-column heading row with the test result title centred.
        table = PdfPTable(1).apply {
            addCell(createHorizontallCell(context.getString(R.string.report_test_result), fontTitle))
            widthPercentage = 100f
        }
        document!!.add(table)

        table = PdfPTable(1).apply {
            widthPercentage = 100f
        }

        // Nested table holding one borderless row per available item; it is wrapped in a
        // borderless cell of the outer full-width table.
        val table1 = PdfPTable(1).apply {
            this.addCell(
                createCell(
                    "${context.getString(R.string.report_diagnose_time)} ${UIUtils.millis2String(
                        info.testTime
                    )}",
                    font
                )
            )
            if (!TextUtils.isEmpty(info.state)) {
                // State codes "0" to "4" map to the first five state texts; any other non-empty
                // value, e.g. "7", maps to the sixth.
                val state = when (info.state) {
                    "0" -> context.getString(R.string.tip_battery_state1)
                    "1" -> context.getString(R.string.tip_battery_state2)
                    "2" -> context.getString(R.string.tip_battery_state3)
                    "3" -> context.getString(R.string.tip_battery_state4)
                    "4" -> context.getString(R.string.tip_battery_state5)
                    else -> context.getString(R.string.tip_battery_state6)
                }
                createCell("${context.getString(R.string.key_state)}: $state", font)?.let {
                    this.addCell(it)
                }
            }
            if (!TextUtils.isEmpty(info.ripple)) {
                // Ripple text is filled into a format resource; when rippleState is false the
                // error template is used and the row is printed in red.
                var rippleStr = if (info.rippleState) {
                    val ripple = String.format(
                        context.getString(R.string.ripple_voltage), info.ripple
                    )
                    createCell("${context.getString(R.string.diode_ripple_value)}: $ripple", font)
                } else {
                    val ripple = String.format(
                        context.getString(R.string.ripple_voltage_error),
                        info.ripple
                    )
                    createCell(
                        "${context.getString(R.string.diode_ripple_value)}: $ripple",
                        fontRed
                    )
                }
                this.addCell(rippleStr)
            }
            if (!TextUtils.isEmpty(info.startVoltage)) {
                // A value parsed below 9.6 is reported as low in red, e.g. "9.5" gives the low
                // text and "12.1" the normal one; a non-numeric value throws
                // NumberFormatException, which makes createBatteryReport return false.
                val state = if (info.startVoltage.toDouble() < 9.6) {
                    createCell(
                        "${context.getString(R.string.key_state)}: ${context.getString(R.string.start_voltage_low)}",
                        fontRed
                    )
                } else {
                    createCell(
                        "${context.getString(R.string.key_state)}: ${context.getString(R.string.start_voltage_normal)}",
                        font
                    )
                }
                this.addCell(state)
            }
        }
        cell = PdfPCell(table1).apply { border = Rectangle.NO_BORDER }
        table.addCell(cell)
        document!!.add(table)
    }

    fun createCell(
        text: String?, font: Font, correct: Boolean,
        backgroundColor: Color?, borderColor: Color?, horizontalAlignment: Int, verticalAlignment: Int
    ): PdfPCell? {
        // Builds a single-paragraph cell, then applies each optional setting only when it is
        // supplied.
        var cell: PdfPCell = PdfPCell(Paragraph(text, font))

        // A null border colour removes all borders; otherwise the default borders stay and only
        // their colour changes.
        if (borderColor == null) {
            cell.border = Rectangle.NO_BORDER
        } else {
            cell.setBorderColor(borderColor)
        }
        if (isArab) {
            cell.runDirection = 3
        }
        // Padding is derived from the font size passed in, so it scales with the text.
        if (correct) {
            cell = correctCell(cell, font.size)
        }
        if (backgroundColor != null) {
            cell.setBackgroundColor(backgroundColor)
        }
        if (horizontalAlignment > -1) {
            cell.horizontalAlignment = horizontalAlignment
        }
        if (verticalAlignment > -1) {
            cell.verticalAlignment = verticalAlignment
        }
        return cell
    }


    /**
     * Scales the bitmap so its width becomes mScreenWidth and its height keeps the same ratio,
     * then wraps it in a one-cell borderless table.
     */
    fun getImageTable(bitmap: Bitmap, mScreenWidth: Int, align: Int): PdfPTable? {
        val width = bitmap.width
        val height = bitmap.height
        // Example: a 500x20 bitmap with mScreenWidth 1000 gives a ratio of 0.5, so dWidth is 1000
        // and dHeight is 40.
        val dWidth = (width / (width.toFloat() / mScreenWidth)).toInt()
        val dHeight = (height / (width.toFloat() / mScreenWidth)).toInt()
        val bArr = bitmap2Bytes(bitmap)
        var image: Image? = null
        try {
            image = Image.getInstance(bArr)
        } catch (e: BadElementException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Image alignment 1 centres the image within its cell.
        image!!.alignment = 1
        image.scaleAbsolute(dWidth.toFloat(), dHeight.toFloat())
        val pdfPTable = PdfPTable(1)
        pdfPTable.addCell(PdfPCell(image).apply {
            horizontalAlignment = align
            verticalAlignment = Element.ALIGN_MIDDLE
            border = Rectangle.NO_BORDER
        })
        return pdfPTable
    }

    private fun appendBatteryInfo(context: Context, info: BatteryResult?) {
        table = PdfPTable(1).apply { widthPercentage = 100f }
        document!!.add(table)

        table = PdfPTable(1).apply {
            widthPercentage = 100f

            // Blank 15pt-high row used as a vertical spacer before the measurement table.
            this.addCell(PdfPCell(Paragraph("", font)).apply {
                border = Rectangle.NO_BORDER
                fixedHeight = 15f
            })
        }
        document!!.add(table)

        // Three columns for name, value and unit; the widths are relative, so on A4 with 20pt
        // margins (555pt of usable width) they come to about 222, 222 and 111pt.
        table = PdfPTable(3).apply {
            widthPercentage = 100f

            val widths = floatArrayOf(0.4f, 0.4f, 0.2f)
            this.setWidths(widths)
            // Header row: the title column is left aligned and 30pt high, while the value and unit
            // headers are centred.
            this.addCell(
                createColumnCell(
                    NetRequestHelper.toDisplayText(context.getString(R.string.tv_datastream_title)),
                    fontTitle
                )
            )
            this.addCell(
                createHorizontallCell(
                    NetRequestHelper.toDisplayText(context.getString(R.string.tv_datastream_value)),
                    fontTitle
                )
            )
            this.addCell(
                createHorizontallCell(
                    NetRequestHelper.toDisplayText(context.getString(R.string.tv_datastream_unit)),
                    fontTitle
                )
            )

            // Each measurement gets a row only when its string is non-null and non-empty, so rows
            // appear in this fixed order with gaps closed up.
            if (info != null) {
                if (info.soc != null && info.soc.isNotEmpty()) {
                    addRowData(
                        context,
                        this,
                        context.getString(R.string.tip_soc), info.soc, "%"
                    )
                }
                if (info.voltage != null && info.voltage.isNotEmpty()) {
                    addRowData(
                        context,
                        this,
                        context.getString(R.string.tip_voltage), info.voltage, "V"
                    )
                }

                if (info.soh != null && info.soh.isNotEmpty()) {
                    addRowData(
                        context,
                        this,
                        context.getString(R.string.tip_soh), info.soh, "%"
                    )
                }
                // CCA and input CCA take their unit from info.unit, while the other rows use fixed
                // units.
                if (info.cca != null && info.cca.isNotEmpty()) {
                    addRowData(
                        context,
                        this,
                        context.getString(R.string.tip_cca), info.cca, info.unit
                    )
                }
                if (info.standard != null && info.standard.isNotEmpty()) {
                    addRowData(
                        context,
                        this,
                        context.getString(R.string.tip_input_standard), info.standard, ""
                    )
                }
                if (info.inputCCA != null && info.inputCCA.isNotEmpty()) {
                    addRowData(
                        context,
                        this,
                        context.getString(R.string.tip_input_cca), info.inputCCA, info.unit
                    )
                }
                if (info.resistance != null && info.resistance.isNotEmpty()) {
                    addRowData(
                        context,
                        this,
                        context.getString(R.string.tip_resistance), info.resistance, "mΩ"
                    )
                }
                if (info.startTime != null && info.startTime.isNotEmpty()) {
                    addRowData(
                        context,
                        this,
                        context.getString(R.string.start_time), info.startTime, "ms"
                    )
                }
                if (info.startVoltage != null && info.startVoltage.isNotEmpty()) {
                    // The unit column carries a low or normal verdict instead of a unit, using the
                    // same 9.6 threshold as the summary section.
                    val resultString = if (info.startVoltage.toDouble() < 9.6) {
                        context.getString(R.string.start_v_low)
                    } else {
                        context.getString(R.string.start_v_normal)
                    }
                    addRowData(
                        context,
                        this,
                        context.getString(R.string.start_voltage),
                        info.startVoltage,
                        resultString
                    )
                }
                if (info.onLoadVoltage != null && info.onLoadVoltage.isNotEmpty()) {
                    addRowData(
                        context,
                        this,
                        context.getString(R.string.on_load_voltage),
                        info.onLoadVoltage,
                        "V"
                    )
                }
                if (info.noLoadVoltage != null && info.noLoadVoltage.isNotEmpty()) {
                    // noLoadVoltageState -1 means low and 1 means high; any other value, including
                    // 0, shows the normal text.
                    val noLoadString = when (info.noLoadVoltageState) {
                        -1 -> {
                            context.getString(R.string.v_low_voltage)
                        }
                        1 -> {
                            context.getString(R.string.v_high_voltage)
                        }
                        else -> {
                            context.getString(R.string.v_normal)
                        }
                    }
                    addRowData(
                        context,
                        this,
                        context.getString(R.string.no_load_voltage),
                        info.noLoadVoltage,
                        noLoadString
                    )
                }
            }
        }

        // The whole measurement table becomes one cell with a light gray border and 20pt bottom
        // padding, placed in a full-width single-column table.
        cell = PdfPCell(table).apply {
            borderColor = Color.LIGHT_GRAY
            setPaddingBottom(20f)
        }

        val table4 = PdfPTable(1).apply {
            widthPercentage = 100f
        }
        table4.addCell(cell)
        document!!.add(table4)
    }

    /**
     * Adds a row of label, value and unit; the unit is shown as given.
     */
    private fun addRowData(
        context: Context,
        pdfPTable: PdfPTable,
        key: String,
        value: String,
        unit: String?
    ) {
        // Label cell: vertically centred with the default horizontal alignment.
        val keyStr = NetRequestHelper.toDisplayText(key)
        val hours = createVerticalCell(keyStr, font)
        pdfPTable.addCell(hours)

        val valueStr = NetRequestHelper.toDisplayText(value)
        // The value and unit cells are centred both ways so they line up under the centred column
        // headers.
        val totalRangeMileage = createHorizontallCell(valueStr, font)
        pdfPTable.addCell(totalRangeMileage)

        val mileage = createHorizontallCell(unit, font)
        pdfPTable.addCell(mileage)
    }

}
