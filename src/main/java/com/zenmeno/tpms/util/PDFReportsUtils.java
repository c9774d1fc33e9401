/*
 * Writes a tire-sensor service report as a PDF to the path from ReportInfo.getPdfFileName() using
 * the com.lowagie PDF library. init must run first: it stores the Context, loads the base font,
 * builds every Font field and creates the Document with a custom page size. createReportCommon
 * then binds a PdfWriter to that Document, opens it, and appends the sections in a fixed order.
 * The sections are the title, repair-shop details, vehicle details (skipped when isOe is set), a
 * grid of sensor readings, and sensor details, with dividers and blank rows between them. Most
 * section builders reuse the shared table, cell and bmpImge fields as scratch space and add their
 * result straight to the shared document.
 */
package com.zenmeno.tpms.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zenmeno.tpms.entity.ActivateResult;
import com.zenmeno.tpms.entity.ReportInfo;
import com.lowagie.text.BadElementException;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.RectangleReadOnly;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.draw.LineSeparator;
import com.evtavo.baseres.util.BitmapUtils;
import com.evtavo.baseres.util.CommonUtils;
import com.evtavo.baseres.util.FileUtils;
import com.evtavo.baseres.util.MmkvUtils;
import com.evtavo.tt.baseres.R;

import java.awt.Color;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import unnamed.MiscHelpers;

/**
 * PDF Helper
 */

public class PDFReportsUtils {
    /**
     * Base font loaded by init from a raw resource; every Font field is built from it, so it is
     * null and unusable until init succeeds.
     */
    protected BaseFont bfChinese = null;
    /**
     * Created anew by each successful init call; createReportCommon attaches the writer and opens
     * it, and createPdfReportNormal closes it in its finally block.
     */
    protected Document document;
    /**
     * Scratch cell reused by the section builders; each builder overwrites it, so its value means
     * nothing between calls.
     */
    protected PdfPCell cell;
    /**
     * Scratch table reused the same way as cell; several methods declare local tables or cells of
     * the same name that shadow these fields.
     */
    protected PdfPTable table;
    /**
     * Font fields are all assigned in init; until then they are null.
     */
    protected Font fontTopTitle;
    protected Font fontMainTitle;
    protected Font fontTitle;
    protected Font font;
    protected Font fontBold;
    protected Font fontBoldRed;
    protected Font font_white;
    protected Font font_gray;
    protected Font font_blue;
    protected Font font_yellow;
    /**
     * Set by init to the string value of a raw font resource, which is then passed as the font
     * name to BaseFont.createFont.
     */
    protected String fontName = "";
    /**
     * Sizes in points: body text and field values use 10, section headings 14, the report title
     * 22.
     */
    protected int fontSize = 10;
    protected int fontTitleSize = 10;
    protected int fontMainTitleSize = 14;
    protected int fontTopTitleSize = 22;
    /**
     * Last bitmap loaded from resources; each image section replaces it.
     */
    protected Bitmap bmpImge = null;// 图片源文件
    /**
     * Page rectangle built in init: 595 points wide by 1042 tall.
     */
    protected Rectangle rectPageSize;
    /**
     * Cell paddings in points: createCell uses 8 above and below, the createCell_content variants
     * use 2, and both use 20 on the left.
     */
    int paddingBottom = 8;
    int paddingTop = 8;
    int paddingBottom_content = 2;
    int paddingTop_content = 2;
    int paddingleft = 20;
    /**
     * Every background and side-border colour here is white.
     */
    private final Color contentBackground = new Color(255, 255, 255);
    private final Color sideBorderColor = new Color(255, 255, 255);
    private final Color pageBackground = new Color(255, 255, 255);
    /**
     * Light greys used by the sensor readings grid: tpms_bg2 for the header and odd-index rows,
     * tpms_border for its cell borders, tpms_text for the grey labels.
     */
    private final Color tpms_bg = new Color(242, 242, 242);
    private final Color tpms_border = new Color(238, 238, 238);
    private final Color tpms_divider = new Color(247, 247, 247);
    private final Color tpms_bg2 = new Color(245, 245, 245);
    private final Color tpms_text = new Color(108, 108, 108);
    /**
     * Stored by init; addDivider and appendTpmsInfo load images through this field rather than a
     * parameter, so they need init to have run.
     */
    private Context mContext;
    /**
     * Set by createPdfReportNormal for each report; when true, createReportCommon leaves out the
     * vehicle section and the spacing that follows it.
     */
    private boolean isOe;

    /**
     * Adds 30 points of white space at the top of the page as a one-column, full-width table
     * holding a blank paragraph.
     */
    private void addColorTop() {
        table = new PdfPTable(1);
        table.setSplitLate(false);
        table.setSplitRows(true);
        table.setKeepTogether(true);
        table.setWidthPercentage(UsaNewConfig.MAIN_WIDTH_PERCENTAGE);
        Paragraph p = new Paragraph();
        p.setAlignment(Element.ALIGN_CENTER);
        addEmptyLine(p, 1);
        PdfPCell cell = createNoBorderCell(p);
        cell.setBackgroundColor(contentBackground);
        // 40 - 10 gives a fixed height of 30 points, which replaces the natural height of the
        // blank line.
        cell.setFixedHeight(40 - 10);
        table.addCell(cell);
        document.add(table);
    }

    /**
     * Scales the divider drawable to (int) A4 width minus 50, i.e. 595 - 50 = 545 points, and adds
     * it centred in a borderless full-width row.
     */
    private void addDivider() {
        table = new PdfPTable(1);
        table.setWidthPercentage(UsaNewConfig.MAIN_WIDTH_PERCENTAGE);
        bmpImge = getResBitmap(mContext, R.drawable.divider);
        cell = new PdfPCell(getImageTable(bmpImge, (int) PageSize.A4.getWidth() - 50));
        cell.setBorder(0);
        cell.setHorizontalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(cell);
        table.setHorizontalAlignment(Element.ALIGN_CENTER);
        document.add(table);
    }

    /**
     * Adds the report_line image scaled to 1000 points wide in a borderless row whose height is
     * fixed at 20 points, centred vertically.
     */
    private void addDividerLine(Context context) {
        table = new PdfPTable(1);
        table.setWidthPercentage(UsaNewConfig.MAIN_WIDTH_PERCENTAGE);
        bmpImge = getResBitmap(context, R.drawable.report_line);
        cell = new PdfPCell(getImageTable(bmpImge, 1000));
        cell.setBorder(0);
        cell.setFixedHeight(20F);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(cell);
        document.add(table);
    }

    /**
     * Appends `number` paragraphs that each hold a single space, so each adds one text line of
     * height; zero or a negative count adds nothing.
     */
    private static void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    /**
     * Adds vertical spacing as a full-width, borderless, white one-cell table holding `number`
     * blank lines; the gap grows with number.
     */
    private void addEmptyLine(int number) {
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        Paragraph p = new Paragraph();
        p.setAlignment(Element.ALIGN_CENTER);
        addEmptyLine(p, number);
        PdfPCell cell = this.createNoBorderCell(p);
        cell.setBackgroundColor(contentBackground);
        table.addCell(cell);
        document.add(table);
    }

    /**
     * The fixed height of 2 sets the band to 2 points in the given colour, whatever blank lines
     * `number` puts inside it.
     */
    private void addEmptyLine(int number, Color color) {
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        Paragraph p = new Paragraph();
        p.setAlignment(Element.ALIGN_CENTER);
        addEmptyLine(p, number);
        PdfPCell cell = this.createNoBorderCell(p);
        cell.setBackgroundColor(color);
        cell.setFixedHeight(2);
        table.addCell(cell);
        document.add(table);
    }

    /**
     * Draws a horizontal rule in tpms_divider colour as a LineSeparator chunk inside its own
     * paragraph.
     */
    private void addSplitLine() {
        Paragraph paragraph = new Paragraph();
        LineSeparator line = new LineSeparator();
        line.setLineColor(tpms_divider);
        paragraph.add(new Chunk(line));
        document.add(paragraph);
    }

    /**
     * Adds a centred heading row, then the vehicle grid from getCarInfoCell wrapped in a
     * borderless cell of a second full-width table.
     */
    private void appendCarInfo(Context context, ReportInfo reportInfo) {
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        cell = createHorizontallCell(context.getString(R.string.report_detial_title_car), fontMainTitle);
        table.addCell(cell);
        document.add(table);
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        cell = new PdfPCell(getCarInfoCell(context, reportInfo));
        cell.setBorder(0);
        table.addCell(cell);
        document.add(table);
    }

    /**
     * Adds a heading row titled with the vehicle_component string, then builds a one-cell table
     * wrapping the disclaimer grid.
     */
    private void appendDisclaimerInfo(Context context, ReportInfo reportInfo) {
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        cell = createHorizontallCell(context.getString(R.string.vehicle_component), fontMainTitle);
        table.addCell(cell);
        document.add(table);
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        cell = new PdfPCell(getDisclaimerInfoCell(context, reportInfo));
        cell.setBorder(0);
        table.addCell(cell);
    }

    /**
     * Adds the report_test_info heading, then the repair-shop grid from getFactoryInfoCell in a
     * borderless full-width table.
     */
    private void appendFactoryInfo(Context context, ReportInfo reportInfo) {
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        cell = createHorizontallCell(context.getString(R.string.report_test_info), fontMainTitle);
        table.addCell(cell);
        document.add(table);
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        cell = new PdfPCell(getFactoryInfoCell(context, reportInfo));
        cell.setBorder(0);
        table.addCell(cell);
        document.add(table);

    }

    /**
     * Loads the report_circle_line drawable scaled to A4 width minus 20 (575 points) into a
     * borderless cell, and adds a full-width centred table.
     */
    private void appendReportCicleLine(Context context) {
        table = new PdfPTable(1);
        table.setWidthPercentage(UsaNewConfig.MAIN_WIDTH_PERCENTAGE);
        bmpImge = getResBitmap(context, R.drawable.report_circle_line);
        cell = new PdfPCell(getImageTable(bmpImge, (int) PageSize.A4.getWidth() - 20));
        cell.setBorder(0);
        cell.setHorizontalAlignment(Element.ALIGN_MIDDLE);
        table.setHorizontalAlignment(Element.ALIGN_CENTER);
        document.add(table);
    }

    /**
     * Adds the vehicle_component heading, then the sensor grid from getSensorInfoCell in a
     * borderless full-width table.
     */
    private void appendSensorInfo(Context context, ReportInfo reportInfo) {
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        cell = createHorizontallCell(context.getString(R.string.vehicle_component), fontMainTitle);
        table.addCell(cell);
        document.add(table);
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        cell = new PdfPCell(getSensorInfoCell(context, reportInfo));
        cell.setBorder(0);
        table.addCell(cell);
        document.add(table);
    }


    /**
     * Puts the tpms_info heading in the middle column of a three-column row, with empty cells on
     * both sides. It then adds three blank lines and the readings grid at 90% page width.
     */
    private void appendTpmsInfo(Context context, ReportInfo reportInfo) {
        bmpImge = getResBitmap(mContext, R.drawable.report_seal);
        // Integer arithmetic: 595 / 3 = 198, minus 50 gives a target width of 148 points for the
        // seal image.
        cell = new PdfPCell(getImageTable(bmpImge, (int) PageSize.A4.getWidth() / 3 - 50));
        cell.setBorder(0);
        cell.setHorizontalAlignment(Element.ALIGN_MIDDLE);
        table = new PdfPTable(3);
        table.setWidthPercentage(100);
        table.addCell(createCell("", font));
        table.addCell(createHorizontallCell(context.getString(R.string.tpms_info), fontMainTitle));
        table.addCell(createCell("", font));
        document.add(table);
        addEmptyLine(3);
        table = new PdfPTable(1);
        table.setWidthPercentage(90);
        cell = new PdfPCell(getTpmsInfoCell(context, reportInfo));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(0);
        table.addCell(cell);
        document.add(table);
    }

    /**
     * Wraps a single cell in a one-column table at full width.
     */
    private PdfPTable cellToTable(PdfPCell cell) {
        return cellToTable(cell, 100);
    }

    public PdfPTable cellToTable(PdfPCell cell, float widthPercentage) {
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(widthPercentage);
        table.addCell(cell);
        return table;
    }

    /**
     * The title row is added only when getTitle() is non-empty. A blank borderless centred row is
     * added afterwards in every case.
     */
    private void createPdfTitle(Context context, ReportInfo reportInfo) {
        if (!TextUtils.isEmpty(reportInfo.getTitle())) {
            table = new PdfPTable(1);
            table.setWidthPercentage(100);
            table.setHorizontalAlignment(Element.ALIGN_CENTER);
            // Padded with a space on each side. Passing false and two nulls gives normal bottom
            // padding, the white contentBackground and no border; both alignments are centred and
            // no minimum height is set.
            table.addCell(createCell(" " + reportInfo.getTitle() + " ", fontTopTitle, false, null, null, Element.ALIGN_CENTER, Element.ALIGN_CENTER, 0));
            document.add(table);
        }
        Paragraph p = new Paragraph();
        p.setAlignment(Element.ALIGN_CENTER);
        PdfPCell cell = createNoBorderCell(p);
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        table.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell);
        document.add(table);
    }

    /**
     * Cells fill the table left to right, row by row, with column widths in the ratio of weight; a
     * textList whose size is a multiple of weight.length fills whole rows.
     */
    private PdfPTable createResultLine(float[] weight, List<String> textList, Font font, Color color) {
        PdfPTable table = new PdfPTable(weight);
        table.setWidthPercentage(98);
        for (String text : textList) {
            // Passing true only cuts the bottom padding to 0.4 times the font size through
            // correctCell; the left padding is then narrowed to 5 points.
            PdfPCell cell = createCell(text, font, true, color);
            cell.setPaddingLeft(5F);
            table.addCell(cell);
        }
        return table;
    }

    /**
     * Returns an empty one-column table at the given width percentage.
     */
    private PdfPTable createTable(float widthPercentage) {
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(widthPercentage);
        return table;
    }

    /**
     * Centres the text on pos by moving left by half its measured width and up by half its height.
     * For example, bounds of 40 by 10 at (100, 50) draw at (80, 45).
     */
    private void drawText(Canvas canvas, int[] pos, String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        canvas.drawText(text, pos[0] - rect.width() / 2, pos[1] - rect.height() / 2, paint);
    }

    /**
     * Six-column grid with one row per field: a grey label in one column, then the value cell with
     * colspan 6 running to the row's end. A null vehicle info gives a table with no cells.
     */
    @NonNull
    private PdfPTable getCarInfoCell(Context context, ReportInfo reportInfo) {
        PdfPTable infoTable = new PdfPTable(6);
        if (reportInfo.getVehicleInfo() != null) {
            infoTable.addCell(createCell(context.getString(R.string.vehicle_brand), this.font_gray));
            // In a Chinese locale the make comes from getMake_cn; otherwise from getMake.
            PdfPCell cell = createCell(LanguageUtil.isLocaleZh() ?
                    reportInfo.getVehicleInfo().getMake_cn() : reportInfo.getVehicleInfo().getMake(), fontTitle);
            cell.setColspan(6);
            infoTable.addCell(cell);
            infoTable.addCell(createCell(context.getString(R.string.vehicle_model), font_gray));
            cell = createCell(reportInfo.getVehicleInfo().getModel(), fontTitle);
            cell.setColspan(6);
            infoTable.addCell(cell);
            infoTable.addCell(createCell(context.getString(R.string.vehicle_year), font_gray));
            cell = createCell(reportInfo.getVehicleInfo().getYear(), fontTitle);
            cell.setColspan(6);
            infoTable.addCell(cell);
        }
        return infoTable;
    }

    /**
     * One-column table whose single cell holds the disclaimer_content string, centred both ways
     * and without a border.
     */
    @NonNull
    private PdfPTable getDisclaimerInfoCell(Context context, ReportInfo reportInfo) {
        PdfPTable infoTable = new PdfPTable(1);
        infoTable.addCell(createCell(context.getString(R.string.disclaimer_content), this.font, false, null, null, Element.ALIGN_CENTER, Element.ALIGN_CENTER, 0));
        return infoTable;
    }

    /**
     * Rows for shop name, address, phone and time, laid out label then value as in getCarInfoCell;
     * a null repair-shop info gives a table with no cells.
     */
    @NonNull
    private PdfPTable getFactoryInfoCell(Context context, ReportInfo reportInfo) {
        PdfPTable infoTable = new PdfPTable(6);
        if (reportInfo.getRepairShopInfo() != null) {
            PdfPCell cell = createCell(reportInfo.getRepairShopInfo().getShopName(), fontTitle);
            cell.setColspan(6);
            infoTable.addCell(createCell(context.getString(R.string.printer_title_shop_name), font_gray));
            infoTable.addCell(cell);
            cell = createCell(reportInfo.getRepairShopInfo().getAddress(), fontTitle);
            cell.setColspan(6);
            infoTable.addCell(createCell(context.getString(R.string.printer_title_shop_address), font_gray));
            infoTable.addCell(cell);
            cell = createCell(reportInfo.getRepairShopInfo().getPhoneNumber(), fontTitle);
            cell.setColspan(6);
            infoTable.addCell(createCell(context.getString(R.string.printer_title_shop_phone), font_gray));
            infoTable.addCell(cell);
            // When CommonUtils reports China, the time string is shown as stored; otherwise it is
            // passed through DateUtil.strToUsDate first.
            if (CommonUtils.INSTANCE.isCN()) {
                cell = createCell(reportInfo.getStrTime(), fontTitle);
            } else {
                cell = createCell(DateUtil.INSTANCE.strToUsDate(reportInfo.getStrTime()), fontTitle);
            }
            cell.setColspan(6);
            infoTable.addCell(createCell(context.getString(R.string.printer_title_shop_time), font_gray));
            infoTable.addCell(cell);
        }
        return infoTable;
    }

    /**
     * Rows for sensor supplier, frequency, OE part number and the number printed on the sensor,
     * all read from the vehicle info; null vehicle info gives an empty table.
     */
    @NonNull
    private PdfPTable getSensorInfoCell(Context context, ReportInfo reportInfo) {
        PdfPTable infoTable = new PdfPTable(6);
        if (reportInfo.getVehicleInfo() != null) {
            PdfPCell cell = createCell(reportInfo.getVehicleInfo().getManufacturer(), fontTitle);
            cell.setColspan(6);
            infoTable.addCell(createCell(context.getString(R.string.sensor_supplier), font_gray));
            infoTable.addCell(cell);
            cell = createCell(reportInfo.getVehicleInfo().getFrequency(), fontTitle);
            cell.setColspan(6);
            infoTable.addCell(createCell(context.getString(R.string.sensor_frequency), font_gray));
            infoTable.addCell(cell);
            cell = createCell(reportInfo.getVehicleInfo().getOe_part_number(), fontTitle);
            cell.setColspan(6);
            infoTable.addCell(createCell(context.getString(R.string.sensor_componentnum), font_gray));
            infoTable.addCell(cell);
            cell = createCell(reportInfo.getVehicleInfo().getNumber_on_sensor(), fontTitle);
            cell.setColspan(6);
            infoTable.addCell(createCell(context.getString(R.string.sensor_printnumber), font_gray));
            infoTable.addCell(cell);

        }
        return infoTable;
    }

    /**
     * Builds a five-column grid. The header row holds a blank corner cell and the new ID,
     * pressure, temperature and battery titles on tpms_bg2. Below it comes one row per
     * ActivateResult, and every cell has a tpms_border border and a 35-point minimum height.
     */
    @NonNull
    private PdfPTable getTpmsInfoCell(Context context, ReportInfo reportInfo) {
        // The column count must match the five cells added per row in the header and in both row
        // branches; changing one without the others shifts cells into the wrong columns.
        int labelRow = 5;
        PdfPTable infoTable = new PdfPTable(labelRow);
        // A null result list gives a table with no header and no rows; an empty list gives the
        // header alone.
        if (reportInfo.getActivateResults() != null) {
            infoTable.addCell(createCell("", this.font, this.tpms_bg2, this.tpms_border, 35));
            PdfPCell cell = createCell(context.getString(R.string.new_id), fontTitle, this.tpms_bg2, this.tpms_border, 35);
            infoTable.addCell(cell);
            cell = createCell(context.getString(R.string.tpms_pressure), fontTitle, this.tpms_bg2, this.tpms_border, 35);
            infoTable.addCell(cell);
            cell = createCell(context.getString(R.string.tpms_temperature), fontTitle, this.tpms_bg2, this.tpms_border, 35);
            infoTable.addCell(cell);
            cell = createCell(context.getString(R.string.tpms_battery), fontTitle, this.tpms_bg2, this.tpms_border, 35);
            infoTable.addCell(cell);
            for (int i = 0; i < reportInfo.getActivateResults().size(); i++) {
                ActivateResult item = reportInfo.getActivateResults().get(i);
                // Both IDs are formatted by TpmsUtil with an argument of 8 and the item's own
                // display style.
                String id = TpmsUtil.Companion.getInstance().formatSensorIdString(item.getSensorOldId(), 8, item.getIdShowStyle());
                String newId = TpmsUtil.Companion.getInstance().formatSensorIdString(item.getSensorId(), 8, item.getIdShowStyle());
                String pressure = TpmsUtil.Companion.getInstance().formatPressureString(item.getPressure(), item.getPressureShowStyle());
                String temperature = TpmsUtil.Companion.getInstance().formatTemperatureString(item.getTemperature(), item.getTemperatureShowStyle());
                // The battery column text is built from the low-voltage warning value and the four
                // voltage readings of the item.
                String voltage = TpmsUtil.Companion.getInstance().formatVoltageString(item.getLowVoltageWarningValue(), item.getVoltage1(), item.getVoltage2(), item.getVoltage3(), item.getVoltage4());


                // Rows alternate colour by index: i = 0 is row "1" on white, i = 1 is row "2" on
                // tpms_bg2, and so on.
                if (i % 2 == 0) {
                    infoTable.addCell(createCell("" + (i + 1), this.font, Color.WHITE, this.tpms_border, 35));
                    // Shows the formatted new sensor ID, falling back to the old ID when the new
                    // one formats to an empty string.
                    if (newId.isEmpty()) {
                        infoTable.addCell(createCell(id, this.font, Color.WHITE, this.tpms_border, 35));
                    } else {
                        infoTable.addCell(createCell(newId, this.font, Color.WHITE, this.tpms_border, 35));
                    }
                    infoTable.addCell(createCell(pressure, this.font, Color.WHITE, this.tpms_border, 35));
                    infoTable.addCell(createCell(temperature, this.font, Color.WHITE, this.tpms_border, 35));
                    infoTable.addCell(createCell(voltage, this.font, Color.WHITE, this.tpms_border, 35));
                } else {
                    infoTable.addCell(createCell("" + (i + 1), this.font, this.tpms_bg2, this.tpms_border, 35));
                    if (newId.isEmpty()) {
                        infoTable.addCell(createCell(id, this.font, this.tpms_bg2, this.tpms_border, 35));
                    } else {
                        infoTable.addCell(createCell(newId, this.font, this.tpms_bg2, this.tpms_border, 35));
                    }
                    infoTable.addCell(createCell(pressure, this.font, this.tpms_bg2, this.tpms_border, 35));
                    infoTable.addCell(createCell(temperature, this.font, this.tpms_bg2, this.tpms_border, 35));
                    infoTable.addCell(createCell(voltage, this.font, this.tpms_bg2, this.tpms_border, 35));
                }
            }
        }
        return infoTable;
    }

    /**
     * Replaces the bottom padding with 0.4 times the font size; for a 10-point font that is 4
     * points instead of the usual 8.
     */
    public PdfPCell correctCell(PdfPCell cell, float fontSize) {
        cell.setPaddingBottom(fontSize * 0.4f);
        return cell;
    }

    /**
     * The short overloads all funnel into the eight-argument createCell: -1 alignment keeps the
     * library default, 0 means no minimum height, and null colours mean a white background and no
     * border.
     */
    public PdfPCell createCell(String word, Font font) {
        return createCell(word, font, false, null);
    }

    public PdfPCell createCell(String word, Font font, boolean isFixedHeight) {
        return createCell(word, font, isFixedHeight, null);
    }

    public PdfPCell createCell(String word, Font font, boolean isFixedHeight, Color backgroundColor) {
        return createCell(word, font, isFixedHeight, backgroundColor, null, -1, -1, 0);
    }

    /**
     * Wraps the word in a paragraph, applies the 8/8/20 paddings, then in turn the border, minimum
     * height, padding correction, background and alignments.
     */
    public PdfPCell createCell(String word, Font font, boolean isFixedHeight, Color backgroundColor, Color borderColor, int horizontalAlignment, int verticalAlignment, int minHeight) {
        PdfPCell cell = new PdfPCell(new Paragraph(word, font));
        cell.setPaddingTop((float) paddingTop);
        cell.setPaddingBottom((float) paddingBottom);
        cell.setPaddingLeft((float) paddingleft);
        // A null borderColor removes all borders; any colour gives a 2-point border in that
        // colour.
        if (null == borderColor) {
            cell.setBorder(0);
        } else {
            cell.setBorderWidth(2.0F);
            cell.setBorderColor(borderColor);
        }
        if (minHeight != 0) {
            cell.setMinimumHeight(minHeight);
        }
        // Despite its name, isFixedHeight only shrinks the bottom padding; no fixed height is set
        // on the cell.
        if (isFixedHeight) {
            cell = correctCell(cell, font.getSize());
        }
        if (backgroundColor != null) {
            cell.setBackgroundColor(backgroundColor);
        } else {
            cell.setBackgroundColor(contentBackground);
        }
        // Values of -1 or below leave the library's alignment untouched.
        if (horizontalAlignment > -1) {
            cell.setHorizontalAlignment(horizontalAlignment);
        }
        if (verticalAlignment > -1) {
            cell.setVerticalAlignment(verticalAlignment);
        }
        return cell;
    }

    public PdfPCell createCell(String word, Font font, Color backgroundColor, Color borderColor) {
        return createCell(word, font, false, backgroundColor, borderColor, -1, -1, 0);
    }

    public PdfPCell createCell(String word, Font font, Color backgroundColor, Color borderColor, int minHeight) {
        return createCell(word, font, false, backgroundColor, borderColor, -1, -1, minHeight);
    }

    public PdfPCell createCell(String word, Font font, boolean isFixedHeight, Color backgroundColor, int horizontalAlignment, int verticalAlignment) {
        return createCell(word, font, isFixedHeight, backgroundColor, null, horizontalAlignment, verticalAlignment, 0);
    }

    /**
     * Same as createCell but always draws a 2-point light grey border.
     */
    public PdfPCell createCell2(String word, Font font, boolean isFixedHeight, Color backgroundColor) {
        return createCell(word, font, isFixedHeight, backgroundColor, Color.LIGHT_GRAY, -1, -1, 0);
    }

    public PdfPCell createCell2(String word, Font font, boolean isFixedHeight, Color backgroundColor, int horizontalAlignment, int verticalAlignment) {
        return createCell(word, font, isFixedHeight, backgroundColor, Color.LIGHT_GRAY, horizontalAlignment, verticalAlignment, 0);
    }

    /**
     * Builds one paragraph from two chunks, each in its own font; a null or empty word is skipped.
     * The cell has no border and no background set.
     */
    public PdfPCell createCell(String word, Font font, String word1, Font font1) {
        Paragraph p = new Paragraph();
        if (!TextUtils.isEmpty(word)) {
            p.add(new Chunk(word, font));
        }
        if (!TextUtils.isEmpty(word1)) {
            p.add(new Chunk(word1, font1));
        }
        PdfPCell cell = new PdfPCell(p);
        cell.setBorder(0);
        cell.setPaddingTop((float) paddingTop);
        cell.setPaddingBottom((float) paddingBottom);
        cell.setPaddingLeft((float) paddingleft);
        return cell;
    }

    /**
     * Content cells use 2-point vertical padding and a 20-point minimum height. When a border
     * colour is given, only the colour is set and the library's default border width is kept.
     */
    public PdfPCell createCell_content(String word, Font font) {
        return createCell_content(word, font, false, null);
    }

    public PdfPCell createCell_content(String word, Font font, boolean isFixedHeight, Color backgroundColor) {
        return createCell_content(word, font, isFixedHeight, backgroundColor, null, -1, -1);
    }


    public PdfPCell createCell_content(String word, Font font, boolean isFixedHeight, Color backgroundColor, Color borderColor, int horizontalAlignment, int verticalAlignment) {
        PdfPCell cell = new PdfPCell(new Paragraph(word, font));
        cell.setPaddingTop((float) paddingTop_content);
        cell.setPaddingBottom((float) paddingBottom_content);
        cell.setPaddingLeft((float) paddingleft);
        if (null == borderColor) {
            cell.setBorder(0);
        } else {
            cell.setBorderColor(borderColor);
        }
        cell.setMinimumHeight(20F);
        if (isFixedHeight) {
            cell = correctCell(cell, font.getSize());
        }
        if (backgroundColor != null) {
            cell.setBackgroundColor(backgroundColor);
        } else {
            // The default background here is Color.WHITE rather than contentBackground; both are
            // white.
            cell.setBackgroundColor(Color.WHITE);
        }
        if (horizontalAlignment > -1) {
            cell.setHorizontalAlignment(horizontalAlignment);
        }
        if (verticalAlignment > -1) {
            cell.setVerticalAlignment(verticalAlignment);
        }
        return cell;
    }

    /**
     * Centred section heading: the word goes between two space strings via MiscHelpers.concatThree
     * in the given font, on a white borderless cell with 10 points of bottom padding, centred both
     * ways.
     */
    public PdfPCell createHorizontallCell(String word, Font font) {
        Paragraph p = new Paragraph();
        p.setAlignment(Element.ALIGN_CENTER);
        String language = Locale.getDefault().getLanguage();

        p.add(new Chunk(MiscHelpers.concatThree(" ", word, " "), font));
        PdfPCell cell = new PdfPCell(p);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setBackgroundColor(contentBackground);
        cell.setPaddingBottom(10);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        return cell;
    }

    /**
     * Wraps a paragraph in a borderless, horizontally centred, white cell.
     */
    public PdfPCell createNoBorderCell(Paragraph p) {
        PdfPCell cell = new PdfPCell(p);
        cell.setBorder(0);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBackgroundColor(Color.WHITE);
        return cell;
    }

    /**
     * Cell with a 2-point light grey border, text vertically centred, white background and default
     * horizontal alignment.
     */
    public PdfPCell createObdCell(String word, Font font) {

        return createCell(word, font, false, null, Color.LIGHT_GRAY, -1, Element.ALIGN_MIDDLE, 0);
    }

    /**
     * Returns false at once for a null report or a failed init, before any file is opened. It
     * records isOe for createReportCommon and closes the document once the attempt ends.
     */
    public boolean createPdfReportNormal(Context context, ReportInfo reportInfo, boolean isOe) {
        if (null == reportInfo) {
            return false;
        }
        if (!init(context)) {
            return false;
        }
        this.isOe = isOe;

        Font font2 = new Font(bfChinese, this.fontSize, 0);
        font2.setColor(Color.WHITE);
        boolean succ = false;
        try {
            succ = createReportCommon(context, reportInfo);
            if (!succ) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit from the try block, including the early return, so the document
            // is closed whenever it was handed to this try.
            document.close();
        }
        // A failed write removes the PDF at the report's file name so that no partial report is
        // left behind.
        if (!succ) {
            FileUtils.deleteFile(reportInfo.getPdfFileName());
        }
        return succ;
    }


    /**
     * PdfWriter.getInstance must bind the file before document.open, and open must come before any
     * add; the sections then follow in reading order. Any exception is printed and reported as
     * false.
     */
    public boolean createReportCommon(Context context, ReportInfo reportInfo) {

        try {
            PdfWriter.getInstance(document, new FileOutputStream(reportInfo.getPdfFileName()));
            document.open();
            addColorTop();
            appendReportCicleLine(context);
            createPdfTitle(context, reportInfo);
            addDivider();
            addEmptyLine(4);
            appendFactoryInfo(context, reportInfo);
            addEmptyLine(2);
            addDivider();
            addEmptyLine(5);
            // For OE reports the vehicle section and its divider and spacing are left out, so the
            // readings grid follows the shop section directly.
            if (!isOe) {
                appendCarInfo(context, reportInfo);
                addEmptyLine(2);
                addDivider();
                addEmptyLine(5);
            }
            appendTpmsInfo(context, reportInfo);
            addEmptyLine(2);
            addDivider();
            addEmptyLine(5);
            appendSensorInfo(context, reportInfo);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 获取图片
    public Image getImage(Context context, int res, int targetWidth) {

        // Scales the resource image to targetWidth while keeping its aspect ratio; returns null
        // when no bitmap is obtained.
        Bitmap bitmap = getResBitmap(context, res);
        if (null == bitmap) {
            return null;
        }
        int nWidth = bitmap.getWidth();
        int nHeight = bitmap.getHeight();
        Image iTextImage = null;
        float currentWidth = nWidth;
        float currentHeight = nHeight;
        // ratio = width / targetWidth. For example, a 1200 by 300 bitmap with a target of 600
        // gives ratio 2 and a scaled size of 600 by 150; the int casts drop fractions.
        float ratio = currentWidth / targetWidth;
        int newWidth = (int) (currentWidth / ratio);
        int newHeight = (int) (currentHeight / ratio);

        // The bitmap is turned into bytes by BitmapUtils and parsed back into a PDF image by
        // Image.getInstance.
        byte[] content = BitmapUtils.Bitmap2Bytes(bitmap);
        try {
            iTextImage = Image.getInstance(content);
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        iTextImage.setAlignment(Element.ALIGN_CENTER);

        iTextImage.scaleAbsolute(newWidth, newHeight);

        return iTextImage;
    }


    /**
     * Same as the three-argument form with the cell centred horizontally.
     */
    public PdfPTable getImageTable(Bitmap bitmap, int targetWidth) {
        return getImageTable(bitmap, targetWidth, Element.ALIGN_CENTER);
    }

    /**
     * Scales the bitmap to targetWidth with the aspect-ratio arithmetic of getImage and wraps it
     * in a borderless one-cell table. The cell is vertically centred and aligned as given. A
     * targetWidth of 0 makes ratio infinite and both sizes 0.
     */
    public PdfPTable getImageTable(Bitmap bitmap, int targetWidth, int align) {
        int nWidth = bitmap.getWidth();
        int nHeight = bitmap.getHeight();
        float currentWidth = nWidth;
        float currentHeight = nHeight;
        float ratio = currentWidth / targetWidth;
        int newWidth = (int) (currentWidth / ratio);
        int newHeight = (int) (currentHeight / ratio);
        byte[] content = BitmapUtils.Bitmap2Bytes(bitmap);
        Image iTextImage = null;
        try {
            iTextImage = Image.getInstance(content);
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        iTextImage.setAlignment(Element.ALIGN_CENTER);
        iTextImage.scaleAbsolute(newWidth, newHeight);
        PdfPTable table = new PdfPTable(1);
        PdfPCell cell = new PdfPCell(iTextImage);
        cell.setHorizontalAlignment(align);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBorder(0);
        table.addCell(cell);
        return table;
    }

    /**
     * The resource must resolve to a BitmapDrawable; any other Drawable type makes the cast throw
     * ClassCastException.
     */
    public Bitmap getResBitmap(Context context, int resInt) {
        Drawable bgDrawable = context.getResources().getDrawable(resInt);
        return ((BitmapDrawable) bgDrawable).getBitmap();
    }

    /**
     * For the Arabic locale the cour raw font is chosen, otherwise droidsansfallback. The base
     * font is created with Identity-H encoding and not embedded. If that fails, init logs the
     * error and returns false before the document or fonts are replaced.
     */
    public boolean init(Context mContext) {
        this.mContext = mContext;
        if (MmkvUtils.Companion.getInstance().getLocale().equalsIgnoreCase("ar")) {
            fontName = mContext.getResources().getString(R.raw.cour);
        } else {
            fontName = mContext.getResources().getString(R.raw.droidsansfallback);
        }
        try {
            // 创建字体对象
            bfChinese = BaseFont.createFont(fontName, BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("XEE", "err1:" + e);
            return false;
        }
        // The page keeps A4's 595-point width but is 1042 points tall.
        rectPageSize = new Rectangle(new RectangleReadOnly(595, 1042));
        float left = 10;
        float right = 10;
        float top = 0;
        float bottom = 20;
        // Margins are 10 points left and right, 0 at the top and 20 at the bottom; the side border
        // widths below repeat the 10-point margins in white.
        document = new Document(rectPageSize, left, right, top, bottom);
        rectPageSize.setBorderWidthLeft(left);
        rectPageSize.setBorderColorLeft(sideBorderColor);
        rectPageSize.setBorderWidthRight(right);
        rectPageSize.setBorderColorRight(sideBorderColor);
        rectPageSize.setBackgroundColor(pageBackground);
        // Each font is a separate instance on bfChinese, so changing one font's colour does not
        // affect the others.
        font = new Font(bfChinese, fontSize, Font.NORMAL);
        font.setColor(Color.BLACK);
        fontBold = new Font(bfChinese, fontSize, Font.BOLD);
        fontBold.setColor(Color.BLACK);
        fontBoldRed = new Font(bfChinese, fontSize, Font.BOLD);
        fontBoldRed.setColor(Color.RED);
        fontTitle = new Font(bfChinese, fontTitleSize, Font.BOLD);
        fontTitle.setColor(Color.BLACK);
        fontMainTitle = new Font(bfChinese, fontMainTitleSize, Font.BOLD);
        fontMainTitle.setColor(Color.BLACK);
        fontTopTitle = new Font(bfChinese, fontTopTitleSize, Font.BOLD);
        fontTopTitle.setColor(Color.BLACK);
        font_white = new Font(bfChinese, fontSize, Font.BOLDITALIC);
        font_white.setColor(Color.WHITE);
        // Style codes 0 and 1 are the library's NORMAL and BOLD.
        font_gray = new Font(bfChinese, this.fontSize, 0);
        font_gray.setColor(tpms_text);
        font_blue = new Font(bfChinese, this.fontSize, 1);
        font_blue.setColor(Color.BLUE);
        font_yellow = new Font(bfChinese, this.fontSize, 0);
        font_yellow.setColor(new Color(230, 122, 26));
        return true;
    }

    /**
     * Shared layout constants and font factories; the private constructor stops anyone creating
     * instances.
     */
    public static class UsaNewConfig {
        /**
         * Width percentages for tables; MAIN_WIDTH_PERCENTAGE of 100 is the one used by the top
         * spacer and the dividers.
         */
        public static final float MAIN_WIDTH_PERCENTAGE = 100;
        public static final float SECOND_WIDTH_PERCENTAGE = 98;
        public static final float THIRD_WIDTH_PERCENTAGE = 94;
        public static final float FORTH_WIDTH_PERCENTAGE = 90;
        public static final float SPACING = 5;


        public static final Color GREEN = new Color(20, 98, 86);
        public static final Color LIGHT_GRAY = new Color(220, 220, 220);
        public static final Color BLACK = new Color(30, 30, 30);


        /**
         * Column weights in the ratio 2 to 3, i.e. 40% and 60% of the table width when passed as
         * PdfPTable widths.
         */
        public static final int[] INFO_WIDTH_WEIGHTS = new int[]{2, 3};

        public static final Color INFO_TITLE_BG = LIGHT_GRAY;

        public static final Color IM_RESULT_TITLE_BG = BLACK;
        public static final Color SYSTEM_STATUS_TITLE_BG = IM_RESULT_TITLE_BG;

        public static final Color SYSTEM_STATUS_CONTENT_ERR = Color.RED;
        public static final Color SYSTEM_STATUS_CONTENT_NORMAL = GREEN;
        public static final int REPORT_TITLE_MIDDLE_WIDTH = 240;
        public static final int IM_RESULT_ICON_WIDTH = 30;
        public static final int IM_RESULT_ICON_HEIGHT = 60;
        public static final int CAR_IMG_SIZE = 160;
        public static final int FACTORY_IMG_SIZE = 110;

        private UsaNewConfig() {
        }

        /**
         * Each factory returns a new Font on the given base font, so callers may change the result
         * without affecting other callers.
         */
        public static Font getResultTitleFont(BaseFont bfChinese) {
            return new Font(bfChinese, 12F, Font.BOLD, Color.DARK_GRAY);
        }

        public static Font getResultContentFont(BaseFont bfChinese) {
            return getResultContentFont(bfChinese, Color.DARK_GRAY);
        }

        /**
         * 11-point normal text in the caller's colour; the one-argument form passes dark grey.
         */
        public static Font getResultContentFont(BaseFont bfChinese, Color color) {
            return new Font(bfChinese, 11F, Font.NORMAL, color);
        }

        /**
         * Style takes the library's style codes, such as Font.NORMAL or Font.BOLD, in 11-point
         * dark grey.
         */
        public static Font getInfoLineFont(BaseFont bfChinese, int Style) {
            return new Font(bfChinese, 11F, Style, Color.DARK_GRAY);
        }

        public static Font getImResultIconFont(BaseFont bfChinese) {
            return new Font(bfChinese, 12F, Font.BOLD, Color.GRAY);
        }

        public static Font getImResultIconFont2(BaseFont bfChinese) {
            return new Font(bfChinese, 14F, Font.BOLD, Color.DARK_GRAY);
        }
    }
}
