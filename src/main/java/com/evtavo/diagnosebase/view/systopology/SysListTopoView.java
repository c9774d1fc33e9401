/*
 * Draws a pannable topology diagram of vehicle systems: a root item, an optional inline or stacked
 * pair of root systems, and a vertical trunk from which each colour group's horizontal line
 * branches. Each group's systems hang alternately above and below tick marks and wrap into rows of
 * EACH_LINE_MAX_NUMBER slots. dispatchTouchEvent only records the down point and whether a short,
 * still tap happened. The hit tests that select items and fire listener callbacks run inside the
 * drawing methods, so they take effect during the next onDraw. onTouchEvent pans through offsets
 * clamped against the drawWidth and drawHeight measured by the previous draw, and a Timer animates
 * scanning items by advancing iTime on the UI thread.
 */
package com.evtavo.diagnosebase.view.systopology;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import android.util.TypedValue;

import com.renvenix.diagnosemodule.bean.SysListTopViewData.BasicSysListTopSystemInfoBean;
import com.evtavo.diagnosebase.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;


/**
 * The view has only a code-side constructor taking data objects, so it cannot be inflated from
 * XML; the lint suppression covers that missing (Context, AttributeSet) constructor.
 */
@SuppressLint({"ViewConstructor"})
public class SysListTopoView extends View {
    private static final int DRAG = 1;
    private static final int DRAG_MOVE = 3;
    // Slots per row in every group. It is static, so every instance shares the value most recently
    // set by any constructor or setUpdateData call. It is twice the "top_view_num_each_line"
    // resource, or 8 when root systems exist. Even and odd slots alternate above and below the
    // line.
    private static int EACH_LINE_MAX_NUMBER = 0;
    private static final int NONE = 0;
    private static final int TOUCH_SLOP = 20;
    private static final int ZOOM = 2;
    private static int maxScanTime = 3;
    private static int minScanTime = 1;
    // Underscore bitmaps are the full-size decoded sources; the unprefixed ones are copies scaled
    // by 1/scanTime in initData and are the ones drawn and hit-tested.
    Bitmap _adasHasColor;
    Bitmap _adasNoColor;
    Bitmap _bitmapChiced;
    Bitmap _bitmapNochice;
    Bitmap adasHasColor;
    Bitmap adasNoColor;
    Bitmap bitmapChiced;
    Bitmap bitmapNochice;
    private int height;
    private boolean isMoved;
    private float lineHeght;
    private float lineStartWidth;
    private float lineTextHeght;
    private float lineWidth;
    // Group entries from the constructor or setUpdateData map, sorted largest group first. Drawing
    // and row counting both iterate this order.
    List<Map.Entry<Integer, ArrayList<BasicSysListTopSystemInfoBean>>> list;
    private GetScanningGrapTask mGrapDataStreamTask;
    // Position of the last ACTION_DOWN only; MOVE never updates it. Draw-time hit tests and the
    // pan delta in onTouchEvent both measure from this point.
    private float mLastMotionX;
    private float mLastMotionY;
    private Path mPath;
    private Path mSysLinePath;
    private Timer mTimer;
    private HashMap<Integer, ArrayList<BasicSysListTopSystemInfoBean>> mapLine2ArrSysList;
    private float padding;
    private float recHeght;
    private float recWidth;
    private Paint rectPaint;
    private Paint rectScanningPaint;
    private BasicSysListTopSystemInfoBean selectedBean;
    private Paint selectedRectPaint;
    private Paint textPaint;
    private Paint thickLinkPaint;
    // Length of the vertical trunk below the first group's line, computed by preCalSthForView and
    // read by onDraw.
    private float totalLineHeight;
    private int width;
    private int mode = 0;
    private float oriDis = 1.0f;
    // Content extent measured while drawing: drawHeight is rebuilt every pass in drawLineSystem,
    // while drawWidth keeps the largest item right edge seen plus 30. onTouchEvent clamps panning
    // against both.
    private int drawHeight = 0;
    private int drawWidth = 0;
    // Current pan offsets, always zero or negative after clamping. The last* pair holds the offset
    // at the end of the previous drag, which is the base for the next one.
    private float offsetX = 0.0f;
    private float offsetY = 0.0f;
    private float lastoffsetX = 0.0f;
    private float lastoffsetY = 0.0f;
    private long lastClickTime = 0;
    private long currentClickTime = 0;
    private boolean isLongPress = false;
    // Set on ACTION_UP for a tap. The first draw-time hit test that fires a callback clears it, so
    // one tap yields at most one callback.
    private boolean isPress = false;
    private onDownActionListener mDown = null;
    private boolean isShowChoice = false;
    // Animation tick counter advanced by GetScanningGrapTask; only its value modulo 100 is used
    // for drawing.
    private int iTime = 0;
    // Divisor applied to every dimension, text size and bitmap; it stays 1 unless changed.
    private int scanTime = 1;
    Context mContext;
    private BasicSysListTopSystemInfoBean rootEobdSyst;
    private ArrayList<BasicSysListTopSystemInfoBean> arrRootSys;
    // Scan status to fill colour, and group colour type to line colour. Both maps must hold every
    // key the data uses, because the looked-up Integer is unboxed directly.
    private HashMap<Integer, Integer> mapSystemScanStatus2Color;
    private Map<Integer, Integer> mapColorType2Color;
    // System font scale read once in the constructor; drawECUDTC compares it exactly to 1.3f.
    private float aFloat;
    float textSize;

    public class GetScanningGrapTask extends TimerTask {
        public GetScanningGrapTask() {
        }

        @Override
        public void run() {
            ((Activity) SysListTopoView.this.mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SysListTopoView.setITime(SysListTopoView.this, SysListTopoView.getITime(SysListTopoView.this) + 1);
                    SysListTopoView.this.invalidate();
                }
            });
        }
    }

    public interface onDownActionListener {
        void choiceItem(float x, float y);

        void onDown(float x, float y);

        void onSelectItemDown(int colorType, boolean isAllSelected);
    }

    public SysListTopoView(Context context, BasicSysListTopSystemInfoBean basicSysListTopSystemInfoBean, ArrayList<BasicSysListTopSystemInfoBean> arrayList, HashMap<Integer, ArrayList<BasicSysListTopSystemInfoBean>> hashMap, HashMap<Integer, Integer> hashMap2, Map<Integer, Integer> map) {
        super(context);
        this.mContext = context;
        // The per-row limit is set before preCalSthForView runs, because the row counts depend on
        // it.
        EACH_LINE_MAX_NUMBER = getResourceValueByName("top_view_num_each_line", 5) * 2;
        this.rootEobdSyst = basicSysListTopSystemInfoBean;
        // dealWith fills list, which preCalSthForView reads, so it must run first.
        dealWith(hashMap);
        this.arrRootSys = arrayList;
        if (arrayList.size() > 0) {
            EACH_LINE_MAX_NUMBER = 8;
        }
        this.mapSystemScanStatus2Color = hashMap2;
        this.mapColorType2Color = map;
        // getBmp must precede initData, which scales the decoded sources.
        getBmp();
        initData();
        initPaint();
        preCalSthForView();
        this.aFloat = Settings.System.getFloat(this.mContext.getContentResolver(), "font_scale", 1.0f);
    }

    public static int getITime(SysListTopoView sysListTopoView) {
        return sysListTopoView.iTime;
    }

    public static void setITime(SysListTopoView sysListTopoView, int i) {
        sysListTopoView.iTime = i;
    }

    private void changeScanTime() {
        initData();
        preCalSthForView();
        invalidate();
    }

    private void dealWith(HashMap<Integer, ArrayList<BasicSysListTopSystemInfoBean>> hashMap) {
        // The list holds the map's own entry objects, so sorting reorders only the list and leaves
        // the map untouched.
        ArrayList arrayList = new ArrayList(hashMap.entrySet());
        this.list = arrayList;
        Collections.sort(arrayList, new Comparator<Map.Entry<Integer, ArrayList<BasicSysListTopSystemInfoBean>>>() {
            @Override
            public int compare(Map.Entry<Integer, ArrayList<BasicSysListTopSystemInfoBean>> entry, Map.Entry<Integer, ArrayList<BasicSysListTopSystemInfoBean>> entry2) {
                // Sorts by descending group size. Example: sizes 3, 7 and 5 become 7, 5 and 3. The
                // sort is stable, so equal sizes keep the map's iteration order.
                return entry2.getValue().size() - entry.getValue().size();
            }
        });
    }

    private void drawECUDTC(Canvas canvas, float x, float y, int count) {
        float radius;
        // Only a font scale of exactly 1.3 gets the larger radius; any other value, including
        // 1.15, uses 12.
        if (this.aFloat == 1.3f) {
            radius = 14.0f;
        } else {
            radius = 12.0f;
        }
        // A red stroked circle with a white disc 2 px smaller inside forms a red ring. textSize
        // here is the size drawECUItem just chose from the item's label length.
        this.thickLinkPaint.setColor(getResources().getColor(R.color.red));
        canvas.drawCircle(x, y, radius, this.thickLinkPaint);
        this.rectPaint.setColor(getResources().getColor(com.evtavo.tt.diagnosebases.R.color.white));
        canvas.drawCircle(x, y, radius - 2.0f, this.rectPaint);
        this.textPaint.setColor(getResources().getColor(R.color.red));
        String valueOf = String.valueOf(count);
        // Example: a count of 123 uses textSize minus 6, 45 uses minus 4, and 7 uses the full
        // size, each divided by scanTime.
        if (valueOf.length() > 2) {
            this.textPaint.setTextSize((this.textSize - 6.0f) / this.scanTime);
        } else if (valueOf.length() > 1) {
            this.textPaint.setTextSize((this.textSize - 4.0f) / this.scanTime);
        } else {
            this.textPaint.setTextSize(this.textSize / this.scanTime);
        }
        // The badge is centred on the item's top-right corner, and its baseline is measured from
        // the box top at y - radius. Two- and three-digit counts shrink the text by 4 and 6.
        canvas.drawText(valueOf, x, getBaseline(this.textPaint, new RectF(x - radius, y - radius, x + radius, y + radius)) + y + (-radius), this.textPaint);
    }

    private void drawECUItem(Canvas canvas, float x, float y, BasicSysListTopSystemInfoBean basicSysListTopSystemInfoBean) {
        // Also used as the hit area for a tap on the item body.
        RectF rectF = new RectF(x, y, this.recWidth + x, this.recHeght + y);
        if (this.isShowChoice) {
            // The choice bitmap is centred on the item's top-left corner. Its tap area is tested
            // before the body, so a tap on the overlap fires only the checkbox callback.
            float checkX = x - (this.bitmapChiced.getWidth() / 2.0f);
            float checkY = y - (this.bitmapChiced.getHeight() / 2.0f);
            // The down point is truncated to whole pixels. A hit with no drag marks the bean as
            // selected even on ACTION_DOWN, when isPress is still false.
            if (new RectF(checkX, checkY, this.bitmapChiced.getWidth() + checkX, this.bitmapChiced.getHeight() + checkY).contains((int) this.mLastMotionX, (int) this.mLastMotionY) && !this.isMoved) {
                setSelectedBean(basicSysListTopSystemInfoBean);
                onDownActionListener ondownactionlistener = this.mDown;
                if (ondownactionlistener != null && this.isPress) {
                    // The OBD item's checkbox reports as colour type 0 with its current choice
                    // state. Any other item's checkbox reports the raw tap point through onDown.
                    if (basicSysListTopSystemInfoBean.getAbbrSystem().equals("OBD")) {
                        this.mDown.onSelectItemDown(0, basicSysListTopSystemInfoBean.isbChoice());
                    } else {
                        this.mDown.onDown(this.mLastMotionX, this.mLastMotionY);
                    }
                    this.isPress = false;
                }
            }
        }
        if (rectF.contains((int) this.mLastMotionX, (int) this.mLastMotionY) && !this.isMoved) {
            setSelectedBean(basicSysListTopSystemInfoBean);
            onDownActionListener ondownactionlistener2 = this.mDown;
            // A body tap on the OBD item only selects it and fires no callback.
            if (ondownactionlistener2 != null && this.isPress && !basicSysListTopSystemInfoBean.getAbbrSystem().equals("OBD")) {
                this.mDown.choiceItem(this.mLastMotionX, this.mLastMotionY);
                this.isPress = false;
            }
        }
        Resources resources = getResources();
        int color = resources.getColor(com.evtavo.tt.diagnosebases.R.color.black);
        int scanStatus = basicSysListTopSystemInfoBean.getScanStatus();
        // Text turns white only for an item that is not scanning and has one of the three finished
        // statuses; every other case stays black.
        if (!basicSysListTopSystemInfoBean.isScanning() && (scanStatus == BasicSysListTopSystemInfoBean.STATUS_FINISH_ABNORMAL || scanStatus == BasicSysListTopSystemInfoBean.STATUS_SCANNED_NO_CHECK_DTC || scanStatus == BasicSysListTopSystemInfoBean.STATUS_FINISH_NORMAL)) {
            color = getResources().getColor(com.evtavo.tt.diagnosebases.R.color.white);
        }
        this.textPaint.setColor(color);
        int length = basicSysListTopSystemInfoBean.getAbbrSystem().length();
        // Longer labels get smaller text. Example: an 11-character label exceeds 10 but not 12, so
        // it uses 16 sp. The chosen size stays in the textSize field and is reused by later
        // drawing.
        if (length > 12) {
            this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, this.mContext.getResources().getDisplayMetrics());
        } else if (length > 10) {
            this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.0f, this.mContext.getResources().getDisplayMetrics());
        } else if (length > 8) {
            this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18.0f, this.mContext.getResources().getDisplayMetrics());
        } else {
            this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20.0f, this.mContext.getResources().getDisplayMetrics());
        }
        this.textPaint.setTextSize(this.textSize / this.scanTime);
        if (!basicSysListTopSystemInfoBean.isScanning()) {
            // A scanning item ignores its own status: it takes the not-scanned fill, and the
            // moving band is drawn over it.
            this.rectPaint.setColor(this.mapSystemScanStatus2Color.get(Integer.valueOf(scanStatus)).intValue());
            canvas.drawRoundRect(rectF, 5.0f, 5.0f, this.rectPaint);
        } else {
            this.rectPaint.setColor(this.mapSystemScanStatus2Color.get(Integer.valueOf(BasicSysListTopSystemInfoBean.STATUS_NOT_SCAN)).intValue());
            canvas.drawRoundRect(rectF, 5.0f, 5.0f, this.rectPaint);
            drawItemBgScanning(canvas, x, y);
        }
        float baseline = getBaseline(this.textPaint, rectF);
        // textPaint is centre-aligned, so x + recWidth/2 centres the label horizontally, and
        // getBaseline centres it vertically.
        canvas.drawText(basicSysListTopSystemInfoBean.getAbbrSystem(), (this.recWidth * 0.5f) + x, baseline + y, this.textPaint);
        if (this.isShowChoice) {
            // This uses integer halves of the bitmap size, while the hit area above uses float
            // halves.
            float width = x - (this.bitmapChiced.getWidth() / 2);
            float height = y - (this.bitmapChiced.getHeight() / 2);
            if (basicSysListTopSystemInfoBean.isbChoice()) {
                canvas.drawBitmap(this.bitmapChiced, width, height, this.rectPaint);
            } else {
                canvas.drawBitmap(this.bitmapNochice, width, height, this.rectPaint);
            }
        }
        // The badge shows the number of fault-code entries and is drawn at the item's top-right
        // corner only when there is at least one.
        int size = basicSysListTopSystemInfoBean.getSystemFaultCodeBean().size();
        if (size != 0) {
            drawECUDTC(canvas, this.recWidth + x, y, size);
        }
        // Keeps drawWidth at least 30 px past the rightmost item drawn so far.
        if (this.recWidth + x + 30.0f > this.drawWidth) {
            this.drawWidth = ((int) (x + this.recWidth)) + 30;
        }
    }

    // A moving band of width 30 / scanTime crosses the item. iTime rises once per 10 ms timer
    // tick, so iTime % 100 repeats the sweep every second. Example: recWidth 120, band 30 and
    // iTime 150 place the band at x + 45.
    private void drawItemBgScanning(Canvas canvas, float x, float y) {
        int bandWidth = 30 / this.scanTime;
        float bandX = (((this.recWidth - bandWidth) * (this.iTime % 100)) / 100.0f) + x;
        canvas.drawRoundRect(new RectF(bandX, y, bandWidth + bandX, this.recHeght + y), 5.0f, 5.0f, this.rectScanningPaint);
    }

    // f is the vertical position of the first group's line and f2 the x of the trunk; onDraw
    // passes them in that order.
    private void drawLineSystem(Canvas canvas, float f, float f2) {
        int i;
        this.drawHeight = 0;
        List<Map.Entry<Integer, ArrayList<BasicSysListTopSystemInfoBean>>> list = this.list;
        if (list != null && list.size() > 0) {
            for (Map.Entry<Integer, ArrayList<BasicSysListTopSystemInfoBean>> entry : this.list) {
                ArrayList<BasicSysListTopSystemInfoBean> value = entry.getValue();
                this.thickLinkPaint.reset();
                this.thickLinkPaint.setAntiAlias(true);
                // The map key is the group's colour type. Going through toHexEncoding drops the
                // alpha channel, so every group line is fully opaque.
                this.thickLinkPaint.setColor(Color.parseColor(toHexEncoding(this.mapColorType2Color.get(entry.getKey()).intValue())));
                this.thickLinkPaint.setStyle(Paint.Style.STROKE);
                this.thickLinkPaint.setStrokeWidth(4.0f);
                drawSameColorTotalLine(canvas, this.thickLinkPaint, f2, f, value);
                drawSamLineItems(canvas, f2, f, value);
                i = EACH_LINE_MAX_NUMBER;
                // Moves to the next group by its row count times the row pitch. Example: with 10
                // slots and 12 items, (11 + 10) / 10 = 2 rows. At density 1, scanTime 1 and font
                // scale 1, the pitch is 2 × (20 + 30) + 20 = 120, so the step is 240.
                f += (((value.size() - 1) + i) / i) * (((this.lineHeght + this.recHeght) * 2.0f) + this.padding);
            }
        }
        // Items were tracked at screen positions that include offsetY. Subtracting offsetY
        // converts the lowest item top to content coordinates, and recHeght plus 20 adds the item
        // height and a margin.
        this.drawHeight += ((int) (this.recHeght - this.offsetY)) + 20;
    }

    private void drawSamLineItems(Canvas canvas, float x, float y, ArrayList<BasicSysListTopSystemInfoBean> arrayList) {
        int i = 0;
        while (i < arrayList.size()) {
            // row is the wrap row, and i + 1 - row × EACH_LINE_MAX_NUMBER is the 1-based slot
            // within it. Example: 10 slots and i = 13 give row 1 and slot 4.
            int row = i / EACH_LINE_MAX_NUMBER;
            float itemY = ((((this.recHeght + this.lineHeght) * 2.0f) + this.padding) * row) + y;
            // Centres the item on its tick. Example at density 1: slot 1 sits at x + 120 + 80 - 60
            // = x + 140.
            float itemX = ((this.lineWidth * ((i + 1) - (row * EACH_LINE_MAX_NUMBER))) + (this.lineStartWidth + x)) - (this.recWidth / 2.0f);
            // Even indices hang above the line and odd ones below, matching the tick directions in
            // drawSameColorTotalLine.
            if (i % 2 == 0) {
                // The line's own y is recorded before an even item moves up, so drawHeight covers
                // the line even when the item sits above it.
                if (this.drawHeight < itemY) {
                    this.drawHeight = (int) itemY;
                }
                itemY = (itemY - this.recHeght) - this.lineHeght;
            } else {
                itemY += this.lineHeght;
            }
            if (this.drawHeight < itemY) {
                this.drawHeight = (int) itemY;
            }
            drawECUItem(canvas, itemX, itemY, arrayList.get(i));
            i++;
        }
    }

    private void drawSameColorTotalLine(Canvas canvas, Paint paint, float f, float f2, ArrayList<BasicSysListTopSystemInfoBean> arrayList) {
        int min;
        int size = arrayList.size();
        this.mSysLinePath.reset();
        // Path coordinates here use f as x and f2 as the line's y; the start point is offset by 2
        // px.
        this.mSysLinePath.moveTo(f + 2.0f, f2 + 2.0f);
        // More items than one row holds: the first row is drawn full, and later rows get their own
        // branch.
        if (size >= EACH_LINE_MAX_NUMBER + 1) {
            this.mSysLinePath.lineTo((EACH_LINE_MAX_NUMBER * this.lineWidth) + this.lineStartWidth + f + 2.0f, f2);
            for (int i = 0; i < EACH_LINE_MAX_NUMBER; i++) {
                float f3 = (this.lineStartWidth + f) + ((i + 1) * this.lineWidth);
                this.mSysLinePath.moveTo(f3, f2);
                if (i % 2 == 0) {
                    this.mSysLinePath.lineTo(f3, f2 - this.lineHeght);
                } else {
                    // On the first row of a multi-row group, downward ticks are 2 px shorter than
                    // lineHeght. The single-row branch uses full-length ticks.
                    this.mSysLinePath.lineTo(f3, (this.lineHeght + f2) - 2.0f);
                }
            }
            // Items on the second row. Example: 15 items and 10 slots give min(15, 20) - 10 = 5.
            int min2 = Math.min(size, EACH_LINE_MAX_NUMBER * 2) - EACH_LINE_MAX_NUMBER;
            // Each extra row hangs from a vertical connector at half of lineStartWidth, one row
            // pitch long.
            this.mSysLinePath.moveTo((this.lineStartWidth / 2.0f) + f, f2);
            this.mSysLinePath.lineTo((this.lineStartWidth / 2.0f) + f, ((this.recHeght + this.lineHeght) * 2.0f) + f2 + this.padding);
            this.mSysLinePath.lineTo((min2 * this.lineWidth) + this.lineStartWidth + f + 2.0f, ((this.recHeght + this.lineHeght) * 2.0f) + f2 + this.padding);
            for (int i2 = 0; i2 < min2; i2++) {
                float f4 = ((this.recHeght + this.lineHeght) * 2.0f) + f2 + this.padding;
                float f5 = (this.lineStartWidth + f) + ((i2 + 1) * this.lineWidth);
                this.mSysLinePath.moveTo(f5, f4);
                if (i2 % 2 == 0) {
                    this.mSysLinePath.lineTo(f5, f4 - this.lineHeght);
                } else {
                    this.mSysLinePath.lineTo(f5, f4 + this.lineHeght);
                }
            }
            // Third and fourth rows repeat the second-row pattern. Lines are built for at most
            // four rows, while drawSamLineItems places items in any row.
            if (size > EACH_LINE_MAX_NUMBER * 2) {
                int min3 = Math.min(size, EACH_LINE_MAX_NUMBER * 3) - (EACH_LINE_MAX_NUMBER * 2);
                this.mSysLinePath.moveTo((this.lineStartWidth / 2.0f) + f, ((this.recHeght + this.lineHeght) * 2.0f) + f2 + this.padding);
                this.mSysLinePath.lineTo((this.lineStartWidth / 2.0f) + f, ((((this.recHeght + this.lineHeght) * 2.0f) + this.padding) * 2.0f) + f2);
                this.mSysLinePath.lineTo((min3 * this.lineWidth) + this.lineStartWidth + f + 2.0f, ((((this.recHeght + this.lineHeght) * 2.0f) + this.padding) * 2.0f) + f2);
                for (int i3 = 0; i3 < min3; i3++) {
                    float f6 = ((((this.recHeght + this.lineHeght) * 2.0f) + this.padding) * 2.0f) + f2;
                    float f7 = (this.lineStartWidth + f) + ((i3 + 1) * this.lineWidth);
                    this.mSysLinePath.moveTo(f7, f6);
                    if (i3 % 2 == 0) {
                        this.mSysLinePath.lineTo(f7, f6 - this.lineHeght);
                    } else {
                        this.mSysLinePath.lineTo(f7, f6 + this.lineHeght);
                    }
                }
                if (size > EACH_LINE_MAX_NUMBER * 3) {
                    min = Math.min(size, EACH_LINE_MAX_NUMBER * 4) - (EACH_LINE_MAX_NUMBER * 3);
                    this.mSysLinePath.moveTo((this.lineStartWidth / 2.0f) + f, ((((this.recHeght + this.lineHeght) * 2.0f) + this.padding) * 2.0f) + f2);
                    this.mSysLinePath.lineTo((this.lineStartWidth / 2.0f) + f, ((((this.recHeght + this.lineHeght) * 2.0f) + this.padding) * 3.0f) + f2);
                    this.mSysLinePath.lineTo((min * this.lineWidth) + this.lineStartWidth + f + 2.0f, ((((this.recHeght + this.lineHeght) * 2.0f) + this.padding) * 3.0f) + f2);
                    for (int i4 = 0; i4 < min; i4++) {
                        float f8 = ((((this.recHeght + this.lineHeght) * 2.0f) + this.padding) * 3.0f) + f2;
                        float f9 = (this.lineStartWidth + f) + ((i4 + 1) * this.lineWidth);
                        this.mSysLinePath.moveTo(f9, f8);
                        if (i4 % 2 == 0) {
                            this.mSysLinePath.lineTo(f9, f8 - this.lineHeght);
                        } else {
                            this.mSysLinePath.lineTo(f9, f8 + this.lineHeght);
                        }
                    }
                }
            }
            canvas.drawPath(this.mSysLinePath, paint);
        } else {
            // One row: the line ends one lineWidth past the last item's tick.
            this.mSysLinePath.lineTo((size * this.lineWidth) + this.lineStartWidth + f + 2.0f, f2);
            for (int i5 = 0; i5 < arrayList.size(); i5++) {
                float f10 = (this.lineStartWidth + f) + (this.lineWidth * (i5 + 1));
                this.mSysLinePath.moveTo(f10, f2);
                if (i5 % 2 == 0) {
                    this.mSysLinePath.lineTo(f10, f2 - this.lineHeght);
                } else {
                    this.mSysLinePath.lineTo(f10, f2 + this.lineHeght);
                }
            }
            canvas.drawPath(this.mSysLinePath, paint);
        }
        if (this.isShowChoice) {
            // Reads the first item, so every group list must be non-empty; the label code below
            // also does this whether or not choices are shown.
            int colorType = arrayList.get(0).getColorType();
            boolean isAllSelected = isAllSelected(arrayList);
            // The group checkbox is centred horizontally within lineStartWidth and vertically on
            // the line.
            float width = (this.lineStartWidth - this.bitmapChiced.getWidth()) / 2.0f + f;
            float height = f2 - (this.bitmapChiced.getHeight() / 2.0f);
            if (isAllSelected) {
                canvas.drawBitmap(this.bitmapChiced, width, height, this.rectPaint);
            } else {
                canvas.drawBitmap(this.bitmapNochice, width, height, this.rectPaint);
            }
            // A tap here reports the whole group's colour type and whether all of its items were
            // already chosen.
            if (new RectF(width, height, this.bitmapChiced.getWidth() + width, this.bitmapChiced.getHeight() + height).contains((int) this.mLastMotionX, (int) this.mLastMotionY) && !this.isMoved && this.mDown != null && this.isPress) {
                this.mDown.onSelectItemDown(colorType, isAllSelected);
                this.isPress = false;
            }
        }
        // The label box sits above the line and is offset by the choice bitmap's half height even
        // when choices are hidden. 20 / scanTime uses integer division.
        float textTop = ((f2 - (this.bitmapChiced.getHeight() / 2)) - this.lineTextHeght) + (20 / this.scanTime);
        RectF textRect = new RectF(f, textTop, this.lineStartWidth + f, this.lineTextHeght + textTop);
        this.textPaint.setColor(paint.getColor());
        // textSize still holds the size from the most recently drawn item, so the label size
        // follows that item's label length.
        this.textPaint.setTextSize(this.textSize - (5 / this.scanTime));
        float baseline = getBaseline(this.textPaint, textRect) - 10.0f;
        String topLineName = arrayList.get(0).getTopLineName();
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        if (topLineName.length() > 15) {
            // long names are split over two lines
            int length = topLineName.length() / 2;
            // Example: a 20-character name is split into two 10-character lines, and the first is
            // drawn one text height plus 2 px above the second.
            float lineY = baseline + textTop;
            canvas.drawText(topLineName.substring(0, length), (this.lineStartWidth / 2.0f) + f, (lineY - textHeight) - 2.0f, this.textPaint);
            canvas.drawText(topLineName.substring(length), (this.lineStartWidth / 2.0f) + f, lineY, this.textPaint);
            return;
        }
        canvas.drawText(topLineName, (this.lineStartWidth / 2.0f) + f, baseline + textTop, this.textPaint);
    }

    private float getBaseline(Paint paint, RectF rectF) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Gives the baseline offset from the rectangle top that centres text vertically. Example:
        // height 40, top -30 and bottom 8 give (40 - 8 - 30) / 2 + 30 = 31.
        return (((rectF.height() - fontMetricsInt.bottom) + fontMetricsInt.top) / 2.0f) - fontMetricsInt.top;
    }

    private void getBmp() {
        // Sources are decoded once at resource size; initData produces the drawn copies.
        this._bitmapNochice = BitmapFactory.decodeResource(getResources(), com.evtavo.tt.diagnosebases.R.drawable.diag_sys_topology_unselect);
        this._bitmapChiced = BitmapFactory.decodeResource(getResources(), com.evtavo.tt.diagnosebases.R.drawable.diag_sys_topology_select);
        this._adasNoColor = BitmapFactory.decodeResource(getResources(), com.evtavo.tt.diagnosebases.R.drawable.diag_sys_topology_adas_no_scan);
        this._adasHasColor = BitmapFactory.decodeResource(getResources(), com.evtavo.tt.diagnosebases.R.drawable.diag_sys_topology_adas_scanned);
    }

    private int getResourceValueByName(String str, int i) {
        // getIdentifier returns 0 when no integer resource of that name exists in the context's
        // package, and the default is used then. Example: missing resource, default 5, so 10
        // slots.
        int identifier = getResources().getIdentifier(str, "integer", this.mContext.getPackageName());
        return identifier == 0 ? i : getResources().getInteger(identifier);
    }

    private void initData() {
        // Padding is in sp, so it grows with font scale; all other sizes are in dp. At density 2
        // and scanTime 1: lineWidth 160, lineStartWidth 240, recWidth 240, recHeght 60, lineHeght
        // 40.
        this.padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20.0f, this.mContext.getResources().getDisplayMetrics());
        this.lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80.0f, this.mContext.getResources().getDisplayMetrics()) / this.scanTime;
        this.lineStartWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f, this.mContext.getResources().getDisplayMetrics()) / this.scanTime;
        this.lineHeght = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, this.mContext.getResources().getDisplayMetrics()) / this.scanTime;
        this.recWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f, this.mContext.getResources().getDisplayMetrics()) / this.scanTime;
        this.recHeght = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, this.mContext.getResources().getDisplayMetrics()) / this.scanTime;
        this.lineTextHeght = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, this.mContext.getResources().getDisplayMetrics()) / this.scanTime;
        // Bitmap sizes use integer division by scanTime, so odd pixel sizes round down.
        this.bitmapChiced = zoomBitmap(this._bitmapChiced, this._bitmapChiced.getWidth() / this.scanTime, this._bitmapChiced.getHeight() / this.scanTime);
        this.bitmapNochice = zoomBitmap(this._bitmapNochice, this._bitmapNochice.getWidth() / this.scanTime, this._bitmapNochice.getHeight() / this.scanTime);
        this.adasNoColor = zoomBitmap(this._adasNoColor, this._adasNoColor.getWidth() / this.scanTime, this._adasNoColor.getHeight() / this.scanTime);
        this.adasHasColor = zoomBitmap(this._adasHasColor, this._adasHasColor.getWidth() / this.scanTime, this._adasHasColor.getHeight() / this.scanTime);
    }

    private void initPaint() {
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20.0f, this.mContext.getResources().getDisplayMetrics());
        Paint paint = new Paint();
        this.rectPaint = paint;
        paint.setAntiAlias(true);
        this.rectPaint.setColor(getResources().getColor(com.evtavo.tt.diagnosebases.R.color.white));
        this.rectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.rectPaint.setStrokeWidth(2.0f);
        Paint paint2 = new Paint();
        this.rectScanningPaint = paint2;
        paint2.setAntiAlias(true);
        this.rectScanningPaint.setColor(getResources().getColor(R.color.yellow));
        this.rectScanningPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.rectScanningPaint.setStrokeWidth(2.0f);
        Paint paint3 = new Paint();
        this.thickLinkPaint = paint3;
        paint3.setAntiAlias(true);
        this.thickLinkPaint.setColor(getResources().getColor(R.color.red));
        this.thickLinkPaint.setStyle(Paint.Style.STROKE);
        this.thickLinkPaint.setStrokeWidth(4.0f);
        Paint paint4 = new Paint();
        this.textPaint = paint4;
        paint4.setAntiAlias(true);
        this.textPaint.setColor(getResources().getColor(com.evtavo.tt.diagnosebases.R.color.black));
        // Centre alignment makes every drawText x the horizontal centre of the text, which all
        // label positions rely on.
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(this.textSize / this.scanTime);
        Paint paint5 = new Paint();
        this.selectedRectPaint = paint5;
        paint5.setAntiAlias(true);
        this.selectedRectPaint.setColor(getResources().getColor(com.evtavo.tt.diagnosebases.R.color.black));
        this.selectedRectPaint.setStyle(Paint.Style.STROKE);
        this.selectedRectPaint.setStrokeWidth(2.0f);
        this.mPath = new Path();
        this.mSysLinePath = new Path();
    }

    private boolean isAllSelected(ArrayList<BasicSysListTopSystemInfoBean> arrayList) {
        // Returns true for an empty list. Otherwise it returns false at the first item whose
        // choice flag is off.
        for (int i = 0; i < arrayList.size(); i++) {
            if (!arrayList.get(i).isbChoice()) {
                return false;
            }
        }
        return true;
    }

    // Computes the trunk length from the first group's line to the last group's line.
    private void preCalSthForView() {
        int size = this.list.size();
        float rowPitch = ((this.lineHeght + this.recHeght) * 2.0f) + this.padding;
        int group = 0;
        int rowCount = 0;
        for (Map.Entry<Integer, ArrayList<BasicSysListTopSystemInfoBean>> entry : this.list) {
            int groupRows = 1;
            // Every group except the last adds ceil(size / slots) rows. The last adds one, because
            // the trunk stops at its first row.
            if (group < size - 1) {
                groupRows = (entry.getValue().size() + EACH_LINE_MAX_NUMBER) - 1;
                groupRows /= EACH_LINE_MAX_NUMBER;
            }
            rowCount += groupRows;
            group++;
        }
        float trunkLength = 0.0f;
        if (rowCount > 1) {
            // Example: 10 slots and groups of 12, 5 and 3 give 2 + 1 + 1 = 4 rows, so the trunk
            // spans 3 row pitches, matching where drawLineSystem places the third group. No groups
            // gives 0.
            trunkLength = (rowCount - 1) * rowPitch;
        }
        this.totalLineHeight = trunkLength;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int action = motionEvent.getAction();
        // Masking with ACTION_MASK gives the action without the pointer index.
        switch (action & MotionEvent.ACTION_MASK) {
            // Starts a gesture: records the down point, clears tap and drag flags, and redraws so
            // the draw-time hit tests mark the item under the finger.
            case MotionEvent.ACTION_DOWN:
                this.mode = DRAG;
                this.mLastMotionX = x;
                this.mLastMotionY = y;
                this.isMoved = false;
                this.isPress = false;
                this.lastClickTime = System.currentTimeMillis();
                invalidate();
                // Returning true without calling super claims the gesture so MOVE and UP still
                // arrive. onTouchEvent therefore never receives ACTION_DOWN.
                return true;
            case MotionEvent.ACTION_UP:
                long currentTimeMillis = System.currentTimeMillis();
                this.currentClickTime = currentTimeMillis;
                // A tap is an ACTION_UP within 500 ms of the down event with no drag. The
                // invalidate below lets the next draw resolve it against the down point.
                if (currentTimeMillis - this.lastClickTime < 500 && !this.isMoved) {
                    this.isPress = true;
                }
                this.lastClickTime = 0L;
                this.currentClickTime = 0L;
                this.isMoved = false;
                this.isLongPress = false;
                invalidate();
                this.mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.mode == DRAG) {
                    invalidate();
                    // Once TOUCH_SLOP (20 px) is exceeded the gesture is a drag and no tap can
                    // fire.
                    if (!this.isMoved && (Math.abs(this.mLastMotionX - x) > TOUCH_SLOP || Math.abs(this.mLastMotionY - y) > TOUCH_SLOP)) {
                        this.isMoved = true;
                        this.isLongPress = false;
                        this.isPress = false;
                    }
                }
                break;
        }
        // MOVE and UP continue to onTouchEvent through the View's default dispatch.
        return super.dispatchTouchEvent(motionEvent);
    }

    public BasicSysListTopSystemInfoBean getSelectedBean() {
        return this.selectedBean;
    }

    public boolean isShowChoice() {
        return this.isShowChoice;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.width = getWidth();
        this.height = getHeight();
        // Repaints the whole background each pass, since items are redrawn at new offsets while
        // panning.
        canvas.drawRGB(238, 238, 238);
        BasicSysListTopSystemInfoBean basicSysListTopSystemInfoBean = this.rootEobdSyst;
        if (basicSysListTopSystemInfoBean != null) {
            // The root item is left-aligned and placed just below the vertical centre, shifted by
            // the pan offsets.
            float f = this.padding + this.offsetX;
            float f2 = ((this.height / 2.0f) + this.padding) + this.offsetY;
            drawECUItem(canvas, f, f2, basicSysListTopSystemInfoBean);
            // Connector coordinates are built from the item position truncated to whole pixels,
            // with the y at the item's vertical middle.
            float f3 = (int) f;
            float f4 = ((int) f2) + (this.recHeght / 2.0f);
            float f5 = f3 + this.recWidth + (this.lineWidth / 2.0f);
            float f6 = f3 + this.recWidth;
            this.thickLinkPaint.setColor(-5329234);
            this.thickLinkPaint.setStrokeJoin(Paint.Join.MITER);
            this.mPath.reset();
            this.mPath.moveTo(f6, f4 + 1.0f);
            this.mPath.lineTo(f5, f4 + 1.0f);
            // With no root systems, the short stub from the root leads straight into the trunk.
            if (this.arrRootSys.size() != 0) {
                if (this.arrRootSys.size() == 1) {
                    drawECUItem(canvas, f5, f2, this.arrRootSys.get(0));
                    this.mPath.moveTo(this.recWidth + f5, f4);
                    this.mPath.lineTo(this.recWidth + f5 + (this.lineWidth / 2.0f), f4);
                    f5 += (this.recWidth * 1.0f) + (this.lineWidth / 2.0f);
                } else {
                    // With two or more root systems, only the first two are drawn, one recHeght
                    // above and one below the root row, joined by bracket lines on both sides.
                    float f7 = this.recHeght;
                    drawECUItem(canvas, (this.lineWidth / 2.0f) + f5, f2 - f7, this.arrRootSys.get(0));
                    drawECUItem(canvas, (this.lineWidth / 2.0f) + f5, f2 + f7, this.arrRootSys.get(1));
                    this.mPath.lineTo(f5, f4 - f7);
                    this.mPath.lineTo(f5, f7 + f4);
                    this.mPath.lineTo((this.lineWidth / 2.0f) + f5, f4 + f7);
                    this.mPath.moveTo(f5, f4 - f7);
                    this.mPath.lineTo((this.lineWidth / 2.0f) + f5, f4 - f7);
                    this.mPath.moveTo((this.lineWidth / 2.0f) + f5 + this.recWidth, f4 + f7);
                    this.mPath.lineTo(this.lineWidth + f5 + this.recWidth, f4 + f7);
                    this.mPath.lineTo(this.lineWidth + f5 + this.recWidth, f4 - f7);
                    this.mPath.lineTo((this.lineWidth / 2.0f) + f5 + this.recWidth, f4 - f7);
                    this.mPath.moveTo(this.lineWidth + f5 + this.recWidth, f4);
                    // The path continues 4/3 of a lineWidth past the right bracket, and the trunk
                    // x moves there.
                    this.mPath.lineTo((this.lineWidth * 1.3333334f) + f5 + this.recWidth, f4);
                    f5 += (this.lineWidth * 1.3333334f) + this.recWidth;
                }
            }
            // y of the first group's line: lineHeght plus recHeght below the padding leaves room
            // for the items hung above it.
            float f8 = this.padding + this.lineHeght + this.recHeght + this.offsetY;
            this.mPath.lineTo(f5, f8);
            // The path runs from the root row to the first group line, then down the trunk length
            // plus 4 px.
            this.mPath.lineTo(f5, this.totalLineHeight + f8 + 4.0f);
            canvas.drawPath(this.mPath, this.thickLinkPaint);
            // y is passed first and x second, matching drawLineSystem's parameter use.
            drawLineSystem(canvas, (int) f8, f5);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            // The pan equals the offset saved at the end of the last drag plus the distance from
            // the down point.
            this.offsetX = (x - this.mLastMotionX) + this.lastoffsetX;
            float draggedOffsetY = (y - this.mLastMotionY) + this.lastoffsetY;
            this.offsetY = draggedOffsetY;
            int contentHeight = this.drawHeight;
            int viewHeight = this.height;
            // Each axis is pinned to 0 when the content is smaller than the view, and otherwise
            // kept within [view - content, 0]. Example: view 800 and content 1200 allow offsetY
            // from -400 to 0.
            if (contentHeight < viewHeight) {
                this.offsetY = 0.0f;
            } else if (draggedOffsetY > 0.0f) {
                this.offsetY = 0.0f;
            } else if (draggedOffsetY < viewHeight - contentHeight) {
                this.offsetY = viewHeight - contentHeight;
            }
            int contentWidth = this.drawWidth;
            int viewWidth = this.width;
            if (contentWidth < viewWidth) {
                this.offsetX = 0.0f;
            } else {
                float draggedOffsetX = this.offsetX;
                if (draggedOffsetX > 0.0f) {
                    this.offsetX = 0.0f;
                } else if (draggedOffsetX < viewWidth - contentWidth) {
                    this.offsetX = viewWidth - contentWidth;
                }
            }
            requestLayout();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Saves the clamped offsets as the base for the next drag.
            this.lastoffsetY = this.offsetY;
            this.lastoffsetX = this.offsetX;
            requestLayout();
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setSelectedBean(BasicSysListTopSystemInfoBean basicSysListTopSystemInfoBean) {
        this.selectedBean = basicSysListTopSystemInfoBean;
    }

    public void setShowChoice(boolean showChoice) {
        this.isShowChoice = showChoice;
    }

    // Replaces the groups and root systems, then recomputes the per-row limit and totalLineHeight.
    public void setUpdateData(ArrayList<BasicSysListTopSystemInfoBean> arrayList, HashMap<Integer, ArrayList<BasicSysListTopSystemInfoBean>> hashMap) {
        dealWith(hashMap);
        this.arrRootSys = arrayList;
        // The limit is reset from the resource before the root-system override, then the trunk
        // length is recomputed with it.
        EACH_LINE_MAX_NUMBER = getResourceValueByName("top_view_num_each_line", 5) * 2;
        if (arrayList.size() > 0) {
            EACH_LINE_MAX_NUMBER = 8;
        }
        preCalSthForView();
        invalidate();
    }

    public void setonDownActionListener(onDownActionListener ondownactionlistener) {
        this.mDown = ondownactionlistener;
    }

    // Reuses an existing Timer and cancels only the old task, so repeated calls never stack
    // animation tasks.
    public void startScanningTimer() {
        Timer timer = this.mTimer;
        if (timer != null) {
            TimerTask timerTask = this.mGrapDataStreamTask;
            if (timerTask != null) {
                timerTask.cancel();
            }
        } else {
            this.mTimer = new Timer();
        }
        this.mGrapDataStreamTask = new GetScanningGrapTask();
        Timer timer2 = this.mTimer;
        if (timer2 != null) {
            // First tick immediately, then every 10 ms.
            timer2.schedule(this.mGrapDataStreamTask, 0L, 10L);
        }
    }

    public void stopScanningTimer() {
        Timer timer = this.mTimer;
        if (timer != null) {
            // A cancelled Timer cannot schedule tasks again, so it is dropped and
            // startScanningTimer creates a new one.
            timer.cancel();
            this.mTimer = null;
            TimerTask timerTask = this.mGrapDataStreamTask;
            if (timerTask != null) {
                timerTask.cancel();
                this.mGrapDataStreamTask = null;
            }
            // Resets the counter so the band restarts at the item's left edge next time.
            this.iTime = 0;
        }
    }

    public String toHexEncoding(int color) {
        // Builds "#rrggbb" with each channel padded to two hex digits and alpha omitted. Example:
        // red 255, green 8, blue 0 gives "#ff0800".
        StringBuilder sb = new StringBuilder();
        sb.append("#");
        String red = Integer.toHexString(Color.red(color));
        String green = Integer.toHexString(Color.green(color));
        String blue = Integer.toHexString(Color.blue(color));
        if (red.length() == 1) {
            red = "0" + red;
        }
        sb.append(red);
        if (green.length() == 1) {
            green = "0" + green;
        }
        sb.append(green);
        if (blue.length() == 1) {
            blue = "0" + blue;
        }
        sb.append(blue);
        return sb.toString();
    }

    // Scales to exactly newWidth by newHeight pixels with filtering.
    public Bitmap zoomBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Scale factors are the target size over the source size, so scanTime 1 keeps the original
        // dimensions.
        matrix.postScale(((float) newWidth) / width, ((float) newHeight) / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
