/*
 * Builds the fonts and OpenPDF table cells used to lay out report PDFs, and works out the file
 * path a report's PDF is written to. The constructor picks one font file from the app language, or
 * a courier file when isSpecialFont is set. It then derives every Font field from that one base
 * font. The cell helpers all lead to one createCell that sets borders, RTL direction, padding,
 * background and alignment, and isArab flips key/value order and alignment. Image helpers decode a
 * bitmap, re-encode it to PNG bytes with bitmap2Bytes and scale the resulting Image. The suspend
 * helpers load their bitmaps inside withMain, so they must be called from a coroutine.
 */
package com.evtavo.baisc.utils.pdf

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.drake.net.utils.withMain
import com.lowagie.text.BadElementException
import com.lowagie.text.Chunk
import com.lowagie.text.Document
import com.lowagie.text.Element
import com.lowagie.text.Font
import com.lowagie.text.Image
import com.lowagie.text.PageSize
import com.lowagie.text.Paragraph
import com.lowagie.text.Phrase
import com.lowagie.text.Rectangle
import com.lowagie.text.pdf.BaseFont
import com.lowagie.text.pdf.ColumnText
import com.lowagie.text.pdf.PdfContentByte
import com.lowagie.text.pdf.PdfPCell
import com.lowagie.text.pdf.PdfPTable
import com.lowagie.text.pdf.PdfWriter
import com.lowagie.text.pdf.RGBColor
import com.evtavo.baisc.R
import com.evtavo.baisc.api.thinkfile.enums.RepairState
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.utils.lang.Lang
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.thinkim.core.im.chat.ChatValueHelper

import java.awt.Color
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * isArab switches cells to right alignment and RTL run direction and puts the value before the
 * key; isSpecialFont forces the courier font in init regardless of language.
 */
class PdfTool(val isArab: Boolean, val isSpecialFont: Boolean) {
    /**
     * 每页的高度和宽度
     */
    var rectPageSize = Rectangle(PageSize.A4)

    /**
     * 主标题字体大小
     */
    val fontMainTitleSize = 20f

    /**
     * 字体地址
     */
    @SuppressLint("ResourceType")
    lateinit var fontName: String

    /**
     * 中文字体,解决中文不能显示问题
     */
    lateinit var bfChinese: BaseFont
    /**
     * Assigned in init from the single bfChinese base font. font, fontBold, fontRed, fontGray,
     * fontTitleNormal and fontTipFirst use fontSize 10, fontTitle uses 16, and fontMainTitle and
     * fontTitleFirst use fontMainTitleSize 20.
     */
    var fontBold: Font
    var font: Font
    var fontRed: Font
    var fontSize: Float
    var fontTitleSize: Float
    val fontMainTitle: Font
    val fontGray: Font
    val fontTitle: Font
    val fontTitleNormal: Font
    val fontTitleFirst: Font
    val fontTipFirst: Font
    val littleGray = RGBColor(238, 238, 238)

    /**
     * Mutates and returns the same cell, adding bottom padding of 0.4 times the font size, for
     * example 4pt for a size-10 font.
     */
    fun correctCell(
        cell: PdfPCell,
        fontSize: Float
    ): PdfPCell {
        cell.paddingBottom = fontSize * 0.4f
        return cell
    }

    /**
     * Only the border colour is set, so the cell keeps PdfPCell's default border setting around
     * the nested table.
     */
    fun createBorderCell(
        table: PdfPTable,
        borderColor: RGBColor
    ): PdfPCell {
        val cell = PdfPCell(table)
        cell.borderColor = borderColor
        return cell
    }

    /**
     * Starts from a borderless createCell, which also gets RTL when isArab, then turns on a full
     * box border. dp2px converts by screen density, so the 5dp padding becomes a different point
     * value on different devices.
     */
    fun createBoxCell(text: String, font: Font): PdfPCell {
        val cell = createCell(text, font)
        cell.border = Rectangle.BOX
        cell.borderColor = RGBColor(155, 155, 155)
        cell.verticalAlignment = Element.ALIGN_MIDDLE
        cell.setPadding(ConvertUtils.dp2px(5f).toFloat())
        return cell
    }

    /**
     * Same boxed layout as createBoxCell plus a light grey-blue fill, giving a header variant of
     * the boxed cell.
     */
    fun createBoxCellTitle(text: String, font: Font): PdfPCell {
        val cell = createCell(text, font)
        cell.border = Rectangle.BOX
        cell.borderColor = RGBColor(155, 155, 155)
        cell.setBackgroundColor(RGBColor(230, 232, 235))
        cell.verticalAlignment = Element.ALIGN_MIDDLE
        cell.setPadding(ConvertUtils.dp2px(5f).toFloat())
        return cell
    }

    /**
     * Borderless, no background, no extra padding, and both alignments left at PdfPCell defaults
     * because -1 is passed through.
     */
    fun createCell(text: String, font: Font): PdfPCell {
        return createCell(text, font, false, null)
    }

    /**
     * Borderless text cell centered both horizontally and vertically.
     */
    fun createHorizontalCell(text: String, font: Font): PdfPCell {
        return createCell(text, font, false, null, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE)
    }

    /**
     * The width is fixed by the caller and the height follows the bitmap's aspect ratio. For
     * example, a 200x100 bitmap with imageWidth 50 gives scaleNum 0.25 and a 50x25 image. Returns
     * null when the resource cannot be decoded or getImage fails.
     */
    suspend fun  createImageCell(
        context: Context,
        resId: Int,
        imageWidth: Float,
        align: Int
    ): PdfPCell? {
        var bitmap1: Bitmap? = null
        withMain {
            bitmap1 = getResBitmap(context, resId)
        }
        val bitmap: Bitmap? = bitmap1
        if (bitmap != null) {
            val scaleNum = imageWidth / bitmap.width
            val image: Image? = getImage(bitmap, imageWidth, bitmap.height * scaleNum)
            if (image != null) {
                val cell: PdfPCell = PdfPCell(image)
                cell.horizontalAlignment = align
                cell.verticalAlignment = Element.ALIGN_MIDDLE
                cell.border = 0
                return cell
            }
        }
        return null
    }

    /**
     * BitmapFactory.decodeResource returns null for resources it cannot decode as a bitmap, and
     * callers treat that as "no cell".
     */
    private fun getResBitmap(context: Context, resId: Int): Bitmap? {
        return BitmapFactory.decodeResource(context.resources, resId)
    }

    /**
     * 在主线程中从当前界面加载资源图片
     */
    private suspend fun getResBitmap(resId: Int): Bitmap {
        return withMain {
            (ContextCompat.getDrawable(ActivityUtils.getTopActivity(), resId) as BitmapDrawable).bitmap
        }
    }

    /**
     * Composes a 100x40 badge, made of the base image with the text drawn on it, followed by a
     * 40x40 state icon, in one centered borderless cell. Returns null if either resource fails to
     * decode.
     */
    suspend fun createImageWithTextCell(
        cb: PdfContentByte,
        context: Context,
        resId: Int,
        stateResId: Int,
        text: String,
        align: Int
    ): PdfPCell? {
        // Both bitmaps are loaded in the same withMain block before any PDF work starts.
        var bitmap1: Bitmap? = null
        var bitmap2: Bitmap? = null
        withMain {
            bitmap1 = getResBitmap(context, resId)
            bitmap2 = getResBitmap(context, stateResId)
        }
        val bitmap: Bitmap? = bitmap1
        val state: Bitmap? = bitmap2
        if (bitmap == null || state == null) return null
        // getImage scales to exactly these sizes, so the base bitmap is stretched to 100x40
        // whatever its own aspect ratio.
        val image = getImage(bitmap, 100f, 40f)
        val stateImage = getImage(state, 40f, 40f)

        val template = cb.createTemplate(100f, 40f)
        // The matrix (100, 0, 0, 40, 0, 0) draws the image stretched over the whole template from
        // its origin.
        template.addImage(image, 100f, 0f, 0f, 40f, 0f, 0f)
        // termsFont is a copy of font, so setColor turns only this caption white.
        val termsFont = Font(font)
        termsFont.setColor(Color.WHITE)
        // The text is centered at x=50 on the 100x40 template, and its baseline is lowered from
        // 20 to 16 so the glyphs sit near the vertical middle.
        ColumnText.showTextAligned(
            template,
            Element.ALIGN_CENTER,
            Phrase(text, termsFont),
            50f,
            20f - 4,
            0f
        )

        // Wrapping the template as an Image lets the badge with its caption flow as a single
        // inline chunk.
        val img = Image.getInstance(template)
        img?.let {
            val paragraph = Paragraph()
            paragraph.alignment = Element.ALIGN_CENTER
            val img2 = Image.getInstance(stateImage)
            // Percent widths size both images relative to the space they are laid out in, so the
            // badge is drawn twice as wide as the state icon.
            img.widthPercentage = 20f
            img2.widthPercentage = 10f
            // Passing true to Chunk lets the image height change the line leading, so the images
            // are not clipped by the text line height.
            paragraph.add(Chunk(img, 0f, 0f, true))
            paragraph.add(Chunk(img2, 0f, 0f, true))


            val cell = PdfPCell(paragraph)
            cell.horizontalAlignment = align
            cell.verticalAlignment = Element.ALIGN_MIDDLE
            cell.border = 0
            return cell
        }
        return null
    }

    fun createNoBorderCell(paragraph: Paragraph): PdfPCell {
        val cell = PdfPCell(paragraph)
        cell.border = 0
        return cell
    }

    /**
     * The arguments land in the seven-argument createCell, so the grey 192 value becomes the
     * border colour, not a background. The cell keeps its default border in that grey, no fill,
     * default horizontal alignment and middle vertical alignment.
     */
    fun createObdCell(content: String, font: Font): PdfPCell {
        return createCell(
            content,
            font,
            false,
            null,
            RGBColor(192, 192, 192),
            -1,
            Element.ALIGN_MIDDLE
        )
    }

    /**
     * An empty widths array leaves PdfPTable's equal column widths. Otherwise the values are
     * relative column widths and need one entry per column.
     */
    fun createPdfPTable(
        columns: Int = 1,
        widths: FloatArray = FloatArray(0),
        widthPercentage: Float = defaultWidthPercentage
    ): PdfPTable {
        val pTable = PdfPTable(columns)
        if (widths.size != 0) {
            pTable.setWidths(widths)
        }
        pTable.setWidthPercentage(widthPercentage)
        return pTable
    }

    /**
     * Builds a full-width, one-cell, borderless table holding the divider-line drawable scaled to
     * width 1000 by getImageTable, in a cell fixed at 20 units high.
     */
    suspend fun getDividerLineTable(): PdfPTable {
        val table = PdfPTable(1)
        table.widthPercentage = 100f
        val bitmap: Bitmap = getResBitmap(com.evtavo.baseres.R.drawable.tfile_report_line)
        val cell: PdfPCell = PdfPCell(getImageTable(bitmap, 1000))
        cell.setBorder(0)
        cell.setFixedHeight(20f)
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE)
        table.addCell(cell)
        return table
    }

    /**
     * The width expression w / (w / imageWidth) reduces to imageWidth, and likewise for height, so
     * the image is forced to the requested size without keeping aspect ratio. Sizes are truncated
     * to Int, so 100.7 becomes 100. On a decode exception the stack trace is printed and null is
     * returned.
     */
    fun getImage(
        bitmap: Bitmap,
        imageWidth: Float,
        imageHeight: Float
    ): Image? {
        var img: Image? = null
        val widthBitmap = bitmap.width
        val heightBitmap = bitmap.height

        //计算缩放后的尺寸
        val scaledWidth = (widthBitmap / (widthBitmap / imageWidth)).toInt()
        val scaledHeight = (heightBitmap / (heightBitmap / imageHeight)).toInt()
        val bytes = bitmap2Bytes(bitmap)
        try {
            img = Image.getInstance(bytes)
            img.alignment = Element.ALIGN_CENTER
            img.scaleAbsolute(scaledWidth.toFloat(), scaledHeight.toFloat())
        } catch (e: BadElementException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return img
    }

    /**
     * The scale is bitmap width / mScreenWid, so the drawn width equals mScreenWid and the height
     * keeps the aspect ratio. For example, a 400x200 bitmap with mScreenWid 100 gives scale 4 and
     * a 100x50 image. Returns null if the resource doesn't decode.
     */
    fun getImage(resId: Int, mScreenWid: Int): Image? {
        val resBitmap = getResBitmap(Utils.getApp().applicationContext, resId) ?: return null
        val widthBitmap = resBitmap.width
        val heightBitmap = resBitmap.height

        //计算缩放后的尺寸
        val widthfloat = widthBitmap.toFloat()
        val scale = widthfloat / mScreenWid
        val widthDraw = (widthfloat / scale).toInt()
        val heightDraw = (heightBitmap / scale).toInt()
        val bytes = bitmap2Bytes(resBitmap)
        var img: Image? = null
        try {
            img = Image.getInstance(bytes)
        } catch (e: BadElementException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // If Image.getInstance threw, img is still null here and the !! throws
        // NullPointerException.
        img!!.alignment = Element.ALIGN_CENTER
        img.scaleAbsolute(widthDraw.toFloat(), heightDraw.toFloat())
        return img
    }

    /**
     * Boxed key/value cell with 10dp padding; its alignment and the order of key and value both
     * follow isArab through getKeyValueParagraph.
     */
    fun getKeyValueCell(
        key: String,
        value: String,
        keyFont: Font,
        valueFont: Font
    ): PdfPCell {
        val cell = PdfPCell()
        cell.border = Rectangle.BOX
        cell.borderColor = RGBColor(155, 155, 155)
        cell.verticalAlignment = Element.ALIGN_MIDDLE
        if (isArab) {
            cell.horizontalAlignment = Element.ALIGN_RIGHT
        } else {
            cell.horizontalAlignment = Element.ALIGN_LEFT
        }
        cell.setPadding(ConvertUtils.dp2px(10f).toFloat())
        cell.phrase =
            getKeyValueParagraph(
                key,
                value,
                keyFont,
                valueFont
            )
        return cell
    }
   /**
    * The border is set to BOX and then overwritten with 0, so the result has no border. It is
    * always left-aligned whatever isArab is, and it gets no padding.
    */
   fun getKeyValueCellNoBorder(
        key: String,
        value: String,
        keyFont: Font,
        valueFont: Font
    ): PdfPCell {
        val cell = PdfPCell()
        cell.border = Rectangle.BOX
        cell.borderColor = RGBColor(155, 155, 155)
        cell.verticalAlignment = Element.ALIGN_MIDDLE
       cell.horizontalAlignment =Element.ALIGN_LEFT
        cell.border = 0
        cell.phrase =
            getKeyValueParagraph(
                key,
                value,
                keyFont,
                valueFont
            )
        return cell
    }

    /**
     * A null or empty value is shown as " N/A". Otherwise the value chunk is
     * ChatValueHelper.concatStrings of a space and the value. For Arabic the value chunk comes
     * first and the paragraph is right-aligned; otherwise the key comes first and it is
     * left-aligned.
     */
    fun getKeyValueParagraph(
        key: String,
        value: String?,
        keyFont: Font,
        valueFont: Font
    ): Paragraph {
        val paragraph = Paragraph()
        if (isArab) {
            val newValue =
                if (value == null || value.isEmpty()) " N/A" else ChatValueHelper.concatStrings(
                    " ",
                    value
                )
            paragraph.add(Chunk(newValue, valueFont))
            paragraph.add(Chunk(key, keyFont))
            paragraph.alignment = Element.ALIGN_RIGHT
        } else {
            paragraph.add(Chunk(key, keyFont))
            val newValue =
                if (value == null || value.isEmpty()) " N/A" else ChatValueHelper.concatStrings(
                    " ",
                    value
                )
            paragraph.add(Chunk(newValue, valueFont))
            paragraph.alignment = Element.ALIGN_LEFT
        }
        return paragraph
    }

    /**
     * Returns null when the file is missing. The first decodeFile call only fills opts with the
     * image dimensions because of inJustDecodeBounds, and width must be nonzero because it divides
     * an Int. The second call decodes at full resolution since inSampleSize is 1, and yields null
     * for undecodable files.
     */
    fun getLogoBitmap(file: File, width: Int): Bitmap? {
        if (!file.exists()) {
            return null
        }
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeFile(
            file.path,
            opts
        ) // 获取尺寸信息
        // 获取比例大小
        val wRatio = opts.outWidth / width
        opts.inJustDecodeBounds = false
        opts.inSampleSize = 1
        return BitmapFactory.decodeFile(
            file.path,
            opts
        )
    }

    /**
     * Centered, aspect-preserving variant used by getDividerLineTable.
     */
    private fun getImageTable(bitmap: Bitmap, mScreenWidth: Int): PdfPTable {
        return getImageTable(bitmap, mScreenWidth, Element.ALIGN_CENTER, false)
    }

    /**
     * The drawn width equals mScreenWidth and the height is h * mScreenWidth / w, so a 2000x20
     * bitmap at 1000 becomes 1000x10. isFixSize then overrides this with a mScreenWidth square.
     * The image goes into one borderless cell of a one-column table with the given horizontal
     * alignment.
     */
    private fun getImageTable(
        bitmap: Bitmap,
        mScreenWidth: Int,
        align: Int,
        isFixSize: Boolean
    ): PdfPTable {
        val widthBitmap = bitmap.width
        val heightBitmap = bitmap.height

        //计算缩放后的尺寸
        val widthfloat = widthBitmap.toFloat()
        val scaledWidth = widthfloat / (widthfloat / mScreenWidth)
        val widthDraw = scaledWidth.toInt()
        val heightfloat = heightBitmap.toFloat()
        val scaledHeight = heightfloat / (widthfloat / mScreenWidth)
        val heightDraw = scaledHeight.toInt()
        val bytes = bitmap2Bytes(bitmap)
        var img: Image? = null
        try {
            img = Image.getInstance(bytes)
            img.alignment = Element.ALIGN_CENTER
            img.scaleAbsolute(widthDraw.toFloat(), heightDraw.toFloat())
            if (isFixSize) {
                img.scaleAbsolute(mScreenWidth.toFloat(), mScreenWidth.toFloat())
            }
        } catch (e: BadElementException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val table = PdfPTable(1)
        val cell = PdfPCell(img)
        cell.horizontalAlignment = align
        cell.verticalAlignment = Element.ALIGN_MIDDLE
        cell.border = 0
        table.addCell(cell)
        return table
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. Every image helper funnels through
     * these bytes because Image.getInstance takes encoded image data, not a Bitmap.
     */
    fun bitmap2Bytes(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    /**
     * The correct flag adds correctCell's bottom padding; no background or border is set.
     */
    fun createCell(text: String, font: Font, correct: Boolean): PdfPCell {
        return createCell(text, font, correct, null)
    }

    fun createCell(
        text: String,
        font: Font,
        correct: Boolean,
        backgroundColor: RGBColor?
    ): PdfPCell {
        return createCell(text, font, correct, backgroundColor, null, -1, -1)
    }

    /**
     * Passes a null border colour, so these cells are always borderless.
     */
    fun createCell(
        text: String,
        font: Font,
        correct: Boolean,
        backgroundColor: RGBColor?,
        horizontalAlignment: Int,
        verticalAlignment: Int
    ): PdfPCell {
        return createCell(text, font, correct, backgroundColor, null, horizontalAlignment, verticalAlignment)
    }

    fun createNoBorderCell(table: PdfPTable): PdfPCell {
        val cell = PdfPCell(table)
        cell.border = 0
        return cell
    }

    /**
     * A null borderColor removes the border; otherwise the default border is kept and drawn in
     * that colour. Alignment values of -1 mean "leave the default". Element.ALIGN_LEFT is 0, which
     * passes the > -1 test and is applied.
     */
    fun createCell(
        text: String,
        font: Font,
        correct: Boolean,
        backgroundColor: RGBColor?,
        borderColor: RGBColor?,
        horizontalAlignment: Int,
        verticalAlignment: Int
    ): PdfPCell {
        var cell = PdfPCell(Paragraph(text, font))
        if (borderColor == null) {
            cell.border = 0
        } else {
            cell.borderColor = borderColor
        }
        if (isArab) {
            cell.runDirection = PdfWriter.RUN_DIRECTION_RTL
        }
        if (correct) {
            cell = correctCell(cell, font.size)
        }
        if (backgroundColor != null) {
            cell.backgroundColor = backgroundColor
        }
        if (horizontalAlignment > -1) {
            cell.horizontalAlignment = horizontalAlignment
        }
        if (verticalAlignment > -1) {
            cell.verticalAlignment = verticalAlignment
        }
        return cell
    }

    companion object {
        /**
         * Ensures the PDF directory exists, then creates an empty file named
         * brand:style:year:vin:millis:report_id.pdf and returns its path.
         */
        fun buildPdfFilePath(report: ThinkReport): String {
            val basePath = PathUtils.getPdfFilesPath()
            if (!FileUtils.isFileExists(basePath)) {
                FileUtils.createOrExistsDir(basePath)
            }

            val repairState =
                if (report.repairState == RepairState.POST_REPAIR) {
                    StringUtils.getString(com.evtavo.baseres.R.string.thinkfile_post_repair)
                } else if (report.repairState == RepairState.DIAGNOSTIC) {
                    StringUtils.getString(com.evtavo.baseres.R.string.thinkfile_diagnose)
                } else {
                    StringUtils.getString(com.evtavo.baseres.R.string.thinkfile_pre_repair)
                }


            val reportType = if (report.report_type == ThinkReportType.FAULT_CODE) {
                StringUtils.getString(com.evtavo.baseres.R.string.thinkfile_thinkfile_fault_code)
            } else if (report.report_type == ThinkReportType.DATA_STREAM) {
                StringUtils.getString(com.evtavo.baseres.R.string.thinkfile_report_type_data_stream)
            }else if(report.report_type == ThinkReportType.OBFCM){
                StringUtils.getString(com.evtavo.baseres.R.string.thinkfile_obfcm_report)
            }else if(report.report_type == ThinkReportType.IM_READINESS){
                StringUtils.getString(com.evtavo.baseres.R.string.thinkfile_im_readiness_report)
            }else if (report.report_type == ThinkReportType.OBD) {
                StringUtils.getString(com.evtavo.baseres.R.string.thinkfile_obd_report)
            } else {
                StringUtils.getString(com.evtavo.baseres.R.string.thinkfile_im_diagnose_file_desc)
            }
            // The VIN is kept only when, after trimming, it is entirely ASCII letters and digits.
            // For example, "AB 12" becomes "", which leaves an empty field between two colons in
            // the name.
            var vin = report.vin.trim().toString()
            if (vin.isNotEmpty()) {
                try {
                    val pattern = "[a-zA-Z\\d]+"
                    val regex = Regex(pattern)
                    val isMatch = regex.matches(vin)
                    if (!isMatch) {
                        vin = ""
                    }
                } catch (_: Exception) {
                    vin = ""
                }
            }

            val carBrand: String = report.car_brand + ":" + report.car_style + ":" + report.car_year

            // System.currentTimeMillis keeps names distinct for repeated exports of the same
            // report.
            val fileName =
                carBrand + ":" + vin + ":" + System.currentTimeMillis() + ":" + report.report_id + ".pdf"
            // Slashes in brand, style or other fields become "-" so they cannot create
            // subdirectories. The name is appended to basePath without adding a separator.
            val pdfPath = basePath + fileName.replace("/", "-")

            FileUtils.createOrExistsFile(pdfPath)

            return pdfPath

        }
    }

    init {
        // fontName is the string the resource system returns for the chosen raw font resource, and
        // it is passed straight to BaseFont.createFont.
        fontName = if (isSpecialFont) {
            StringUtils.getString(R.raw.cour)
        } else {
            // The language code is uppercased with Locale.ROOT before matching the Lang constants;
            // EL and GR share the same font, and any other language falls back to
            // droidsansfallback.
            when (LangManager.getLanguage().uppercase(Locale.ROOT)) {
                Lang.TH -> StringUtils.getString(R.raw.th)
                Lang.MY -> StringUtils.getString(R.raw.my)
                Lang.BN -> StringUtils.getString(R.raw.bn)
                Lang.HI -> StringUtils.getString(R.raw.hi)
                Lang.SI -> StringUtils.getString(R.raw.si)
                Lang.TA -> StringUtils.getString(R.raw.ta)
                Lang.KM -> StringUtils.getString(R.raw.km)
                Lang.EL,Lang.GR -> StringUtils.getString(R.raw.el)
                else -> StringUtils.getString(R.raw.droidsansfallback)
            }
        }
        fontSize = 10f
        fontTitleSize = 16f
        // IDENTITY_H encoding addresses glyphs by Unicode, which lets one base font cover the
        // scripts the chosen file contains; every Font below shares this base.
        bfChinese = BaseFont.createFont(fontName, BaseFont.IDENTITY_H, false)
        fontBold = Font(
            bfChinese,
            fontSize,
            Font.BOLD
        )
        font = Font(
            bfChinese,
            fontSize,
            Font.NORMAL
        ).apply {
            color = Color.BLACK
        }
        fontRed = Font(
            bfChinese,
            fontSize,
            Font.NORMAL
        ).apply {
            color = Color.RED
        }
        // fontMainTitleSize is declared above init, so it already holds 20 when used here.
        fontMainTitle =
            Font(bfChinese, fontMainTitleSize, Font.BOLD).apply {
                color = Color.BLACK
            }
        fontGray = Font(
            bfChinese,
            fontSize,
            Font.NORMAL
        ).apply {
            color = Color.DARK_GRAY
        }
        fontTitle = Font(bfChinese, fontTitleSize, Font.BOLD).apply {
            color = Color.BLACK
        }
        fontTitleNormal = Font(
            bfChinese,
            fontSize,
            Font.NORMAL
        ).apply {
            color = Color.BLACK
        }

        fontTitleFirst = Font(bfChinese, fontMainTitleSize,   Font.BOLD).apply {
            color = Color.WHITE
        }

        fontTipFirst = Font(
            bfChinese,
            fontSize,
            Font.NORMAL
        ).apply {
            color = Color.WHITE
        }
    }

    /**
     * Declared after init, so it is initialized only after init runs. It must not be read from
     * init; createPdfPTable's default argument only reads it after construction.
     */
    private val defaultWidthPercentage = 100f
    /**
     * Adds a full-width borderless spacer row of the given height (15 by default). Any exception
     * from building or adding it is printed and swallowed, so the document just gets no spacer.
     */
    fun addEmptyLine(document: Document, height: Float = 15f) {
        try {
            val table = PdfPTable(1)
            table.widthPercentage = 100f
            val cell = PdfPCell(Paragraph("", font))
            cell.border = 0
            cell.fixedHeight = height
            table.addCell(cell)
            document.add(table)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
