/*
 * Draws an ADAS topology on a canvas: a root system box on the left, a vertical trunk, and one
 * title box per type group followed by that group's member boxes in rows of two, with box art
 * chosen by scan status and a red badge counting fault codes. The constructor sorts the groups
 * with SortType, decodes bitmaps, sizes everything from dp values divided by scanTime, and
 * precomputes the trunk metrics; onDraw then lays everything out from those fields and offsetY.
 * Touch handling is split: dispatchTouchEvent tracks taps and pinch steps that change scanTime,
 * and onTouchEvent turns vertical drags into offsetY. Selection happens during drawing, by testing
 * the last down point against each box. A Timer started by startScanningTimer raises iTime every
 * 10 ms on the UI thread to animate the sweep bar over boxes still being scanned.
 */
package com.evtavo.diagnosebase.view.systopology;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import android.util.TypedValue;

import com.renvenix.diagnosemodule.bean.SysListTopViewData.BasicSysListTopSystemInfoBean;
import com.evtavo.tt.diagnosebases.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.MiscHelpers;

/**
 * Only the four-argument constructor exists, so this view cannot be inflated from XML; the lint
 * warning about that is suppressed.
 */
@SuppressLint("ViewConstructor")
public class ADASSysListTopoView extends View {
    /**
     * Type groups as key/member-list pairs, rebuilt and sorted by dealWith; drawing walks them in
     * this order from top to bottom.
     */
    List<Map.Entry<String, ArrayList<BasicSysListTopSystemInfoBean>>> list;
    float textSize;
    private float lineTextHeght;
    /**
     * Nine-patch backgrounds for member boxes, picked in drawECUItem by scan status.
     */
    private Bitmap status_flash_not_equia;
    private Bitmap status_flash_abnormal;
    private Bitmap status_flash_normal;
    private Bitmap status_flash_scanned;
    private Bitmap status_not_scan;
    private float lineStartWidth;
    /**
     * Unscaled sources decoded once in getBmp; initData scales them into the fields below by
     * integer division by scanTime.
     */
    Bitmap _bitmapChiced;
    Bitmap _bitmapNochice;
    Bitmap _adasNoColor;
    Bitmap _adasHasColor;
    Bitmap bitmapChiced;
    Bitmap bitmapNochice;
    Bitmap adasNoColor;
    Bitmap adasHasColor;
    /**
     * Nine-patch art shared by the type title boxes and by any box named ADAS.
     */
    private Bitmap adasTitleBg;
    /**
     * The Timer is kept across start and stop; only the task is cancelled and replaced.
     */
    private Timer mTimer;
    private GetScanningGrapTask mGrapDataStreamTask;
    /**
     * Pixels a finger may travel from the down point before the gesture counts as a move rather
     * than a tap.
     */
    private static final int TOUCH_SLOP = 20;
    /**
     * Members per row in drawLineAndEcuItem.
     */
    private static final int EACH_LINE_MAX_NUMBER = 2;
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final int DRAG_MOVE = 3;
    /**
     * Bounds for scanTime during pinch steps; lengths are divided by scanTime, so 1 gives the
     * largest drawing and 3 the smallest.
     */
    private static int maxScanTime = 3;
    private static int minScanTime = 1;
    private Paint textPaint, rectPaint, selectedRectPaint, rectScanningPaint, thickLinkPaint;
    private float lineWidth, lineHeght;
    private float recWidth, recValueWidth;
    private float recHeght;
    private float padding;
    private int width, height;
    /**
     * Position of the last ACTION_DOWN; drawECUItem tests boxes against it on every draw, and
     * onTouchEvent measures drag distance from it.
     */
    private float mLastMotionX, mLastMotionY;
    private BasicSysListTopSystemInfoBean selectedBean;
    /**
     * Set once the finger passes TOUCH_SLOP or a second pointer lands; it blocks selection and tap
     * callbacks.
     */
    private boolean isMoved;
    /**
     * Trunk height plus the last group's upper half-spread; onDraw compares it with the view
     * height to decide on vertical centering.
     */
    private float lineHeight;
    /**
     * Length of the vertical trunk from the last type line up to the first, computed in
     * preCalSthForView.
     */
    private float totalLineHeight;
    private int mode = NONE;
    /**
     * Finger spacing at the last pinch step; it is updated on each second-pointer down and after
     * each applied step.
     */
    private float oriDis = 1f;
    private float offsetX = 0;
    /**
     * Vertical scroll offset, kept at zero or below by onTouchEvent; lastoffsetY holds the value
     * from the end of the previous drag so the next drag continues from it.
     */
    private float offsetY = 0;
    private float lastoffsetX = 0;
    private float lastoffsetY = 0;
    private long lastClickTime = 0;
    private long currentClickTime = 0;
    private boolean isLongPress = false;
    /**
     * Set on a short unmoved tap; the redraw it triggers lets drawECUItem fire choiceItem once,
     * and then it is cleared.
     */
    private boolean isPress = false;
    private onDownActionListener mDown = null;
    private boolean isShowChoice = false;
    /**
     * Tick count raised by GetScanningGrapTask; drawItemBgScanning uses iTime % 100 as sweep
     * progress.
     */
    private int iTime = 0;
    /**
     * Distance from startPosY down to the first type line, set from the first group's row count.
     */
    private float lineOneYoffset = 0;
    private int scanTime = 1; //放大倍数
    private int shadowWidth = 5;
    /**
     * Minimum milliseconds between pinch evaluations in ZOOM mode.
     */
    private int spanTime = 100;
    private long fristActionDown = 0;
    /**
     * Minimum change in finger spacing, in pixels, before a pinch step is applied.
     */
    private float lestMoveDis = 5;
    /**
     * Root box drawn at the left; when it is null, onDraw draws nothing.
     */
    private BasicSysListTopSystemInfoBean rootEobdSyst;
    Context mContext;
    /**
     * Maps scan status to text color for member boxes that are not scanning.
     */
    private HashMap<Integer, Integer> mapSystemScanStatus2Color;

    /**
     * 依据名称排序
     */
    class SysNameComparator implements Comparator<Map.Entry<String, ArrayList<BasicSysListTopSystemInfoBean>>> {
        @Override
        public int compare(Map.Entry<String, ArrayList<BasicSysListTopSystemInfoBean>> o1, Map.Entry<String, ArrayList<BasicSysListTopSystemInfoBean>> o2) {
            // Subtracting ranks cannot overflow because SortType returns 1 to 10. Keys of equal
            // rank, including every unknown type at 10, compare equal, and the stable
            // Collections.sort keeps their entry-set order.
            return (SortType(o1.getKey()) - SortType(o2.getKey()));
        }
    }

    /**
     * Fixed display rank for a type key: the listed combinations get 1 to 9 in order and anything
     * else gets 10, so unknown types sort last. A switch on a String needs a non-null key.
     */
    public static int SortType(String type) {
        int sort = 10;
        switch (type) {
            case "LDW":
                sort = 1;
                break;
            case "LDW/ACC":
                sort = 2;
                break;
            case "LDW/AVM":
                sort = 3;
                break;
            case "ACC":
                sort = 4;
                break;
            case "RCW":
                sort = 5;
                break;
            case "RCW/AVM":
                sort = 6;
                break;
            case "AVM":
                sort = 7;
                break;
            case "BSD":
                sort = 8;
                break;
            case "NVS":
                sort = 9;
                break;
            default:
                sort = 10;
                break;

        }
        return sort;
    }

    /**
     * Order matters here: dealWith fills list before preCalSthForView reads it, and getBmp decodes
     * the sources before initData scales them.
     */
    public ADASSysListTopoView(Context context, BasicSysListTopSystemInfoBean mRootAdasInfoBean, HashMap<String, ArrayList<BasicSysListTopSystemInfoBean>> map, HashMap<Integer, Integer> mapSystemScanStatus2Color) {
        super(context);
        this.mContext = context;
        this.rootEobdSyst = mRootAdasInfoBean;
        dealWith(map);
        this.mapSystemScanStatus2Color = mapSystemScanStatus2Color;
        getBmp();
        initData();
        initPaint();
        preCalSthForView();
    }

    private void dealWith(HashMap<String, ArrayList<BasicSysListTopSystemInfoBean>> map) {
        // The entry list is separate from map, but each member ArrayList is still the one held by
        // map.
        list = new ArrayList<>(map.entrySet());
        //升序排序
        Collections.sort(list, new SysNameComparator());
    }

    private float distance(MotionEvent event) {
        float x = oriDis;
        try {
            float x2 = event.getX(0) - event.getX(1);
            float y2 = event.getY(0) - event.getY(1);
            x = (float) Math.sqrt(x2 * x2 + y2 * y2);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return x;
    }

    /**
     * Draws the fault count badge near the box's top-right corner, shifted 5 px left and down. It
     * is a white ring from the stroked link paint around a red disc 2 px smaller, with the count
     * in white. The radius is a quarter of the box height but at least 15 px; for example, a 110
     * px box gives 27.5 px.
     */
    private void drawECUDTC(Canvas canvas, float x, float y, int dtcSize) {
        float dtcCircleR = (this.recHeght / 4f);
        if (dtcCircleR < 15) {
            dtcCircleR = 15f;
        }
        //画dtc数量背景和数量
        thickLinkPaint.setColor(getResources().getColor(R.color.white));
        canvas.drawCircle(x - 5f, y + 5f, dtcCircleR, thickLinkPaint);
        rectPaint.setColor(getResources().getColor(com.evtavo.diagnosebase.R.color.red));
        canvas.drawCircle(x - 5f, y + 5f, dtcCircleR - 2, rectPaint);
        textPaint.setColor(getResources().getColor(R.color.white));
        textPaint.setTextSize(textSize / (float) scanTime);
        RectF rect = new RectF(x - dtcCircleR, y - dtcCircleR, x + dtcCircleR, y + dtcCircleR);
        float baseline = getBaseline(textPaint, rect);
        // Text gets the same 5 px shift as the circles; baseline is measured from the rectangle
        // top, which sits dtcCircleR above y.
        canvas.drawText(MiscHelpers.concatIntString(dtcSize, ""), x - 5f, y - dtcCircleR + baseline + 5f, textPaint);
        // thickLinkPaint is shared with the connecting lines, so its grey is restored here.
        thickLinkPaint.setColor(0xffC5C5C5);
    }

    /**
     * 画盒子内容
     */
    private void drawECUItem(Canvas canvas, float itemStartX, float itemStartY, BasicSysListTopSystemInfoBean adasInfo,
                             float rectWidth, float rectHeight) {
        // Selection is decided while drawing: the box containing the last down point becomes
        // selectedBean, and if several contain it the last drawn wins. On the redraw after a tap,
        // the listener gets choiceItem once and isPress is cleared. Boxes named ADAS can be
        // selected but never call back.
        RectF itemRect = new RectF(itemStartX, itemStartY, itemStartX + rectWidth, itemStartY + rectHeight);
        if (itemRect.contains((int) mLastMotionX, (int) mLastMotionY) && !isMoved) {
            setSelectedBean(adasInfo);
            if (mDown != null && isPress) {
                if (!adasInfo.getSystemName().equals("ADAS")) {
                    mDown.choiceItem(mLastMotionX, mLastMotionY);
                    isPress = false;
                }
            }
        }
        int textColor = getResources().getColor(R.color.black);
        // Boxes named ADAS, including a root with that name, use the title art and black text
        // whatever their scan status.
        if (adasInfo.getSystemName().equals("ADAS")) {//adas 的背景单独画
            textPaint.setColor(textColor);
            new NinePatch(adasTitleBg, adasTitleBg.getNinePatchChunk(), null).draw(canvas, itemRect);
        } else {
            int scanStatus = adasInfo.getScanStatus();
            if (!adasInfo.isScanning()) {
                // The color is unboxed into an int, so the map needs an entry for each status that
                // reaches here.
                int statusTextColor = mapSystemScanStatus2Color.get(scanStatus);
                textPaint.setColor(statusTextColor);
                if (scanStatus == BasicSysListTopSystemInfoBean.STATUS_FINISH_ABNORMAL) {
                    new NinePatch(status_flash_abnormal, status_flash_abnormal.getNinePatchChunk(), null).draw(canvas, itemRect);
                } else if (scanStatus == BasicSysListTopSystemInfoBean.STATUS_FINISH_NORMAL) {
                    new NinePatch(status_flash_normal, status_flash_normal.getNinePatchChunk(), null).draw(canvas, itemRect);
                } else if (scanStatus == BasicSysListTopSystemInfoBean.STATUS_NOT_EQUIP) {
                    new NinePatch(status_flash_not_equia, status_flash_not_equia.getNinePatchChunk(), null).draw(canvas, itemRect);
                } else if (scanStatus == BasicSysListTopSystemInfoBean.STATUS_SCANNED_NO_CHECK_DTC) {
                    new NinePatch(status_flash_scanned, status_flash_scanned.getNinePatchChunk(), null).draw(canvas, itemRect);
                } else {
                    textPaint.setColor(textColor);
                    new NinePatch(status_not_scan, status_not_scan.getNinePatchChunk(), null).draw(canvas, itemRect);
                }
            } else { //扫描的时候不管之前是什么状态只能那扫描未知的UI去画
                textPaint.setColor(textColor);
                new NinePatch(status_not_scan, status_not_scan.getNinePatchChunk(), null).draw(canvas, itemRect);
                //画扫描动态效果
                drawItemBgScanning(canvas, itemStartX, itemStartY, rectWidth, rectHeight);
            }
        }

        // 画ECU文字
        textPaint.setTextSize(textSize / (float) scanTime);

        // Text is centred horizontally because textPaint uses CENTER alignment, and vertically
        // through getBaseline.
        float baseline = getBaseline(textPaint, itemRect);
        String systemName = adasInfo.getSystemName();
        if (adasInfo.getSystemName() != null && adasInfo.getSystemName().length() > 0) {
            // Names wider than the box minus a shadow margin on each side are cut to the
            // characters that fit, and the last three of those are replaced by an ellipsis.
            if (textPaint.measureText(adasInfo.getSystemName()) > rectWidth - shadowWidth * 2) {
                int breakText = textPaint.breakText(adasInfo.getSystemName(), 0, adasInfo.getSystemName().length(), true, rectWidth - shadowWidth * 2, null);
                systemName = adasInfo.getSystemName().substring(0, breakText - 3) + "...";
            }
        }
        canvas.drawText(systemName, itemStartX + rectWidth / 2, itemStartY + baseline, textPaint);

        // dtc的数量
        int DTCSize = adasInfo.getSystemFaultCodeBean().size();
        if (DTCSize != 0) {
            drawECUDTC(canvas, itemStartX + rectWidth, itemStartY, DTCSize);
        }
    }

    private void drawItemBgScanning(Canvas canvas, float startX1, float startY1, float rectWidth, float rectHeight) {
        // The sweep bar is 30 px wide at scale 1 and shrinks by integer division (15 at 2, 10 at
        // 3). It crosses from the left edge to the right edge once every 100 ticks; at iTime 50, a
        // 440 px box puts it (440 - 30) * 0.5 = 205 px in.
        float itemWidth = 30 / scanTime;
        float startX = startX1 + (rectWidth - itemWidth) * (iTime % 100) / 100f;
        RectF rect = new RectF(startX, startY1, startX + itemWidth, startY1 + rectHeight);
        canvas.drawRoundRect(rect, 5, 5, rectScanningPaint);

    }

    /**
     * 画一个ECU及else
     *
     * @param canvas canvas
     * @param lestX  lestX
     * @param lestY  lestY
     */
    private float drawLineAndEcuItem(Canvas canvas, Paint rectPaint, float lestX, float lestY, ArrayList<BasicSysListTopSystemInfoBean> bottomSonList) {
        // Draws one group's members to the right of its type box and returns the centre y of the
        // lowest row, or lestY itself when there is one row. Each row's first link starts at the
        // type box's right edge (lestX, lestY) and slants to that row's height. Links between
        // boxes in a row are horizontal. Every link is extended by shadowWidth into the boxes and
        // stroked once at the end.
        int size = bottomSonList.size();
        float startX = lestX;
        float startY = lestY;
        float nanStartY = lestY;
        float endX = lestX;
        float endY = lestY;
        Path pathSeg = new Path();
        pathSeg.moveTo(startX - shadowWidth, startY);
        // One or two members form a single row on lestY, each box preceded by a lineWidth
        // connector.
        if (size < 3) { //少于3个
            for (int i = 0; i < bottomSonList.size(); i++) {
                pathSeg.lineTo(startX + lineWidth + shadowWidth, startY);
                drawECUItem(canvas, startX + lineWidth, startY - recHeght / 2f, bottomSonList.get(i), recValueWidth, recHeght);
                startX = startX + lineWidth + recValueWidth;
                pathSeg.moveTo(startX - shadowWidth, startY);
            }
            canvas.drawPath(pathSeg, rectPaint);
            return startY;
        }
        // Row count is size / 2 rounded up; for example, 5 members give 3 rows.
        int line_number = (size % EACH_LINE_MAX_NUMBER == 0 ? size / EACH_LINE_MAX_NUMBER : size / EACH_LINE_MAX_NUMBER + 1);
        // Odd row count: row 0 stays on the type line at lestY. Odd rows go above lestY and even
        // rows below, one step (recHeght + padding) further out for each pair of rows. nanStartY
        // is reset to lestY for each row, and the row index sets the offset.
        if ((line_number & 1) != 0) { //3个及以上 奇数行
            nanStartY = lestY;
            for (int line = 0; line < line_number; line++) { // 0,1,2
                if (line == 0) {
                    startX = lestX;
                    // Row 0 always holds two members here because size is at least 3.
                    for (int i = 0; i < EACH_LINE_MAX_NUMBER; i++) {
                        pathSeg.lineTo(startX + lineWidth + shadowWidth, startY);
                        drawECUItem(canvas, startX + lineWidth, startY - recHeght / 2f, bottomSonList.get(i), recValueWidth, recHeght);
                        startX = startX + lineWidth + recValueWidth;
                        pathSeg.moveTo(startX - shadowWidth, startY);
                    }
                } else { //1,2,3
                    int list_index_start = line * EACH_LINE_MAX_NUMBER;
                    startX = lestX;
                    startY = lestY;
                    nanStartY = lestY;
                    endX = lestX;
                    endY = lestY;
                    for (int i = list_index_start; i < list_index_start + EACH_LINE_MAX_NUMBER; i++) {
                        if (i < size) {
                            if ((line & 1) != 0) { // 1,3,5...
                                if (i == list_index_start) { //向上
                                    // Each later row restarts from the type box edge at lestY, so
                                    // its link slants up or down to the row's y.
                                    pathSeg.moveTo(startX - shadowWidth, startY);
                                    endX = startX + lineWidth;
                                    // Row 1 goes one step up and row 3 two steps, from (line + 1)
                                    // / 2; with 5 members the rows sit at -1, 0 and +1 step around
                                    // lestY.
                                    endY = startY = nanStartY - (recHeght + padding) * ((line + 1) / 2);
                                    pathSeg.lineTo(endX + shadowWidth, endY);
                                } else {
                                    endX = startX + lineWidth;
                                    pathSeg.lineTo(endX + shadowWidth, endY);
                                }
                                drawECUItem(canvas, endX, startY - recHeght / 2f, bottomSonList.get(i), recValueWidth, recHeght);
                                startX = endX + recValueWidth;
                                pathSeg.moveTo(startX - shadowWidth, startY);
                            } else {
                                if (i == list_index_start) { //向下
                                    pathSeg.moveTo(startX - shadowWidth, startY);
                                    endX = startX + lineWidth;
                                    // Rows 2 and 4 go line / 2 steps below lestY.
                                    endY = startY = (recHeght + padding) * (line / 2) + nanStartY;
                                    pathSeg.lineTo(endX + shadowWidth, endY);
                                } else {
                                    endX = startX + lineWidth;
                                    pathSeg.lineTo(endX + shadowWidth, endY);
                                }
                                drawECUItem(canvas, endX, startY - recHeght / 2f, bottomSonList.get(i), recValueWidth, recHeght);
                                startX = endX + recValueWidth;
                                pathSeg.moveTo(startX - shadowWidth, startY);
                            }
                        } else {
                            // The last row may hold only one member; the loop stops once the list
                            // runs out.
                            break;
                        }
                    }
                }

            }
        } else {
            //偶数行
            // 向上和向下的行各自从上一行的位置继续偏移
            float downStartY = lestY;
            for (int line = 0; line < line_number; line++) { // 0,1,2
                int list_index_start = line * EACH_LINE_MAX_NUMBER;
                startX = lestX;
                startY = lestY;
                endX = lestX;
                endY = lestY;
                for (int i = list_index_start; i < list_index_start + EACH_LINE_MAX_NUMBER; i++) {
                    if (i < size) {
                        if ((line & 1) != 0) { // 1,3,5...
                            if (i == list_index_start) { //向下
                                pathSeg.moveTo(startX - shadowWidth, startY);
                                endX = startX + lineWidth;
                                // Downward rows: row 1 sits half a step below lestY and each later
                                // one a full step lower, so 4 members give rows at -0.5 and +0.5
                                // step.
                                downStartY = (line == 1 ? (recHeght + padding) / 2 : recHeght + padding) + downStartY;
                                endY = startY = downStartY;
                                pathSeg.lineTo(endX + shadowWidth, endY);
                            } else {
                                endX = startX + lineWidth;
                                pathSeg.lineTo(endX + shadowWidth, endY);
                            }
                            drawECUItem(canvas, endX, startY - recHeght / 2f, bottomSonList.get(i), recValueWidth, recHeght);
                            startX = endX + recValueWidth;
                            pathSeg.moveTo(startX - shadowWidth, startY);
                        } else {
                            if (i == list_index_start) { //向上
                                pathSeg.moveTo(startX - shadowWidth, startY);
                                endX = startX + lineWidth;
                                // Upward rows: row 0 sits half a step above lestY and each later
                                // even row a full step higher, tracked through nanStartY.
                                startY = nanStartY - (line == 0 ? (recHeght + padding) / 2 : recHeght + padding);
                                nanStartY = startY;
                                endY = startY;
                                pathSeg.lineTo(endX + shadowWidth, endY);
                            } else {
                                endX = startX + lineWidth;
                                pathSeg.lineTo(endX + shadowWidth, endY);
                            }
                            drawECUItem(canvas, endX, startY - recHeght / 2f, bottomSonList.get(i), recValueWidth, recHeght);
                            startX = endX + recValueWidth;
                            pathSeg.moveTo(startX - shadowWidth, startY);
                        }
                    } else {
                        break;
                    }
                }
            }
        }


        // startY holds the last row's y. In both layouts this is the lowest row, because the final
        // row index always goes downward.
        canvas.drawPath(pathSeg, rectPaint);
        return startY;
    }

    /**
     * 画ECU类型及连线
     */
    private void drawLineSystem(Canvas canvas, float startY, float startX) {
        // With no groups, nothing is drawn besides the root, not even the trunk.
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            Map.Entry<String, ArrayList<BasicSysListTopSystemInfoBean>> mapp = list.get(i);
            ArrayList<BasicSysListTopSystemInfoBean> bottomList = mapp.getValue();
            // Rows in this group are size / 2 rounded up. Moving the type line down half a step
            // per extra row puts the group's top row at the incoming startY. For 5 members: 3 rows
            // and a shift of one step, so the rows sit at startY, +1 and +2 steps.
            int poiny_offset = (bottomList.size() + 1) / 2;
            //偏移量
            int pianyi = poiny_offset - 1;
            startY = (recHeght + padding) / 2 * pianyi + startY;//首先为第一个的坐标
            String systemType = mapp.getKey();
            float lestY;
            // The reset restores the link style for each group because drawECUDTC changes this
            // paint's color.
            thickLinkPaint.reset();// 重置
            thickLinkPaint.setAntiAlias(true);
            thickLinkPaint.setColor(0xffC5C5C5);
            thickLinkPaint.setStyle(Paint.Style.STROKE);//设置非填充
            thickLinkPaint.setStrokeWidth(4);//笔宽4像素
            float rectRightPosX = drawLineSystemItem(canvas, thickLinkPaint, startX, startY, systemType);
            // Both branches draw the same way. Only groups before the last move startY, so after
            // the loop it still holds the last type line's y.
            if (i == list.size() - 1) { //最后一个
                lestY = drawLineAndEcuItem(canvas, thickLinkPaint, rectRightPosX, startY, bottomList);
            } else {
                lestY = drawLineAndEcuItem(canvas, thickLinkPaint, rectRightPosX, startY, bottomList);
                // The next group starts one step below this group's lowest row.
                startY = lestY + padding + recHeght;
            }
        }
        // The vertical trunk runs from the last type line up by totalLineHeight, which
        // preCalSthForView sizes to end at the first type line.
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(startX, startY - totalLineHeight);
        canvas.drawPath(path, thickLinkPaint);
    }

    /**
     * 画类型盒子
     *
     * @return 返回x的最右边横坐标
     */
    private float drawLineSystemItem(Canvas canvas, Paint linePaint, float startX, float startY, String systemType) {
        // Draws the stub from the trunk, the title box of width recWidth and its centred label,
        // and returns the box's right edge, where member links start.
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(startX + lineWidth + shadowWidth, startY);
        canvas.drawPath(path, linePaint);
        RectF rect = new RectF(startX + lineWidth, startY - recHeght / 2f, startX + lineWidth + recWidth, startY + recHeght / 2f);
        new NinePatch(adasTitleBg, adasTitleBg.getNinePatchChunk(), null).draw(canvas, rect);

        // 画类型文字
        textPaint.setTextSize(textSize / (float) scanTime);
        textPaint.setColor(getResources().getColor(R.color.black));
        float baseline = getBaseline(textPaint, rect);

        canvas.drawText(systemType, startX + lineWidth + recWidth / 2, startY - recHeght / 2 + baseline, textPaint);
        return startX + lineWidth + recWidth;
    }

    /**
     * For a given Paint and Rect, get the baseline to draw the text vertically centered at the baseline position.
     * Similarly we may need a function to draw the text center horizontally
     *
     * @param p the Paint used for Text Drawing to get the Font Metrics
     * @param r the Rect where we want to draw the text
     * @return the baseline position of the vertically centered text
     */
    private float getBaseline(Paint p, RectF r) {
        // fm.top is negative. For example, height 60, top -20 and bottom 5 give (60 - 25) / 2 + 20
        // = 37.5 px below the rectangle's top.
        Paint.FontMetricsInt fm = p.getFontMetricsInt();
        return (r.height() - fm.bottom + fm.top) / 2 - fm.top;
    }

    /**
     * Sources are decoded once at construction; initData rescales from these, so repeated zooms
     * never scale an already scaled bitmap.
     */
    private void getBmp() {
        _bitmapNochice = BitmapFactory.decodeResource(getResources(), R.drawable.diag_sys_topology_unselect);
        _bitmapChiced = BitmapFactory.decodeResource(getResources(), R.drawable.diag_sys_topology_select);
        _adasNoColor = BitmapFactory.decodeResource(getResources(), R.drawable.diag_sys_topology_adas_no_scan);
        _adasHasColor = BitmapFactory.decodeResource(getResources(), R.drawable.diag_sys_topology_adas_scanned);
    }

    private void initData() {
        // Padding is the only length not divided by scanTime, so gaps stay constant while boxes
        // shrink.
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, mContext.getResources().getDisplayMetrics());

        lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, mContext.getResources().getDisplayMetrics()) / scanTime;
        lineStartWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, mContext.getResources().getDisplayMetrics()) / scanTime;
        lineHeght = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, mContext.getResources().getDisplayMetrics()) / scanTime;

        recWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, mContext.getResources().getDisplayMetrics()) / scanTime;
        recValueWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220f, mContext.getResources().getDisplayMetrics()) / scanTime;
        recHeght = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55f, mContext.getResources().getDisplayMetrics()) / scanTime;
        lineTextHeght = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, mContext.getResources().getDisplayMetrics()) / scanTime;


        // Width and height are divided as ints, so a 101 px source at scale 2 becomes 50 px.
        bitmapChiced = zoomBitmap(_bitmapChiced, _bitmapChiced.getWidth() / scanTime, _bitmapChiced.getHeight() / scanTime);
        bitmapNochice = zoomBitmap(_bitmapNochice, _bitmapNochice.getWidth() / scanTime, _bitmapNochice.getHeight() / scanTime);
        adasNoColor = zoomBitmap(_adasNoColor, _adasNoColor.getWidth() / scanTime, _adasNoColor.getHeight() / scanTime);
        adasHasColor = zoomBitmap(_adasHasColor, _adasHasColor.getWidth() / scanTime, _adasHasColor.getHeight() / scanTime);

        // Nine-patch art is decoded unscaled on each call; drawing stretches it into each box
        // rectangle using the chunk from getNinePatchChunk.
        adasTitleBg = BitmapFactory.decodeResource(getResources(), R.drawable.diag_topology_adas_title_bg);

        status_not_scan = BitmapFactory.decodeResource(getResources(), R.drawable.diag_adas_status_not_scan);
        status_flash_abnormal = BitmapFactory.decodeResource(getResources(), R.drawable.diag_adas_status_flash_abnormal);
        status_flash_normal = BitmapFactory.decodeResource(getResources(), R.drawable.diag_adas_status_flash_normal);
        status_flash_not_equia = BitmapFactory.decodeResource(getResources(), R.drawable.diag_adas_status_flash_not_equiped);
        status_flash_scanned = BitmapFactory.decodeResource(getResources(), R.drawable.diag_adas_status_flash_scanned);

    }

    private void initPaint() {
        // Base text size in px; every draw divides it by scanTime.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, mContext.getResources().getDisplayMetrics());
        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        rectPaint.setColor(getResources().getColor(R.color.white));
        rectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        rectPaint.setStrokeWidth(2);//笔宽2像素

        rectScanningPaint = new Paint();
        rectScanningPaint.setAntiAlias(true);
        rectScanningPaint.setColor(getResources().getColor(com.evtavo.diagnosebase.R.color.yellow));
        rectScanningPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        rectScanningPaint.setStrokeWidth(2);//笔宽2像素

        // Stroke-only grey paint for links and the trunk; drawECUDTC borrows it for the badge's
        // white ring.
        thickLinkPaint = new Paint();
        thickLinkPaint.setAntiAlias(true);
        thickLinkPaint.setColor(0xffC5C5C5);
        thickLinkPaint.setStyle(Paint.Style.STROKE);//设置非填充
        thickLinkPaint.setStrokeWidth(4);//笔宽4像素

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.black));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // Centre alignment makes the x given to drawText the middle of each box.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize / (float) scanTime);

        selectedRectPaint = new Paint();
        selectedRectPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        selectedRectPaint.setColor(getResources().getColor(R.color.black));
        selectedRectPaint.setStyle(Paint.Style.STROKE);
        selectedRectPaint.setStrokeWidth(2);//笔宽2像素

    }

    /**
     * Same layout lengths as initData but with larger dp values, and bitmaps are left alone. A
     * later zoom step calls initData and returns to its smaller set.
     */
    private void initSize() {
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, mContext.getResources().getDisplayMetrics());

        lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, mContext.getResources().getDisplayMetrics()) / scanTime;
        lineStartWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, mContext.getResources().getDisplayMetrics()) / scanTime;
        lineHeght = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, mContext.getResources().getDisplayMetrics()) / scanTime;

        recWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, mContext.getResources().getDisplayMetrics()) / scanTime;
        recValueWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240f, mContext.getResources().getDisplayMetrics()) / scanTime;
        recHeght = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, mContext.getResources().getDisplayMetrics()) / scanTime;
        lineTextHeght = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, mContext.getResources().getDisplayMetrics()) / scanTime;

    }

    /**
     * 计算连线的高度及首行偏移量
     */
    private void preCalSthForView() {
        // Counts rows for every group except the last, which counts as one. lineHeight then spans
        // from the first group's top row to the last type line, plus the last group's upper half.
        // The first group's half-spread is subtracted to get the trunk length.
        int EachSubSysMax = 0;
        int EachSubSysYoffsetTemp = 0;
        float offsetyTemp = 0;
        int size = list.size();
        int index = 0;
        // One step is a box height plus padding. For groups of 4, 2 and 5 members, the rows are 2
        // + 1 + 1 = 4, lineHeight = 3 steps + 1 step = 4 steps, and the subtraction is 0.5 step.
        // That gives a 3.5 step trunk, matching type lines drawn at 0.5 and 4 steps.
        float oneLineStartBoxHeight = recHeght + padding;
        float lastlineheight = 0;
        for (int i = 0; i < list.size(); i++) {
            ArrayList<BasicSysListTopSystemInfoBean> bottomList = list.get(i).getValue();
            int number = 1;
            if (index < size - 1) {
                number = (bottomList.size() + 1) / 2;
            }
            EachSubSysMax += number;
            index += 1;
            // This only applies with two or more groups; a lone group keeps the earlier
            // lineOneYoffset and adds no offset.
            if (i == 0 && list.size() > 1) { //系统1的偏移量
                int offsetQ = (bottomList.size() + 1) / 2 - 1;
                lineOneYoffset = ((recHeght + padding) / 2f) * offsetQ;
                if (number <= 1) {
                    offsetyTemp = 0;
                } else {
                    offsetyTemp = oneLineStartBoxHeight * (number - 1);
                }
                // Compound assignment into an int drops the fraction of half the first group's
                // spread.
                EachSubSysYoffsetTemp += offsetyTemp / 2f;
            } else if (i == list.size() - 1 && list.size() > 1) {
                // The last group adds the half of its spread above its type line; number is 1
                // here, so offsetyTemp stays 0.
                int offsetQ = (bottomList.size() + 1) / 2 - 1;
                lastlineheight = ((recHeght + padding) / 2f) * offsetQ;
                if (number <= 1) {
                    offsetyTemp = 0;
                } else {
                    offsetyTemp = oneLineStartBoxHeight * (number - 1);
                }
                EachSubSysYoffsetTemp += offsetyTemp / 2f;
            }
        }
        float lineHeight = 0;
        if (EachSubSysMax > 1) {
            lineHeight = (EachSubSysMax - 1) * oneLineStartBoxHeight;
        }
        lineHeight += lastlineheight;
        this.lineHeight = lineHeight;
        totalLineHeight = lineHeight - EachSubSysYoffsetTemp;
    }

    /**
     * 改变多少倍
     */
    public void changeScanTime() {
        // Sizes and bitmaps are rebuilt for the new scanTime, then the trunk metrics, before
        // redrawing.
        initData();
        preCalSthForView();
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        long time = System.currentTimeMillis();
        // This runs before onTouchEvent. ACTION_DOWN is consumed here without reaching super, so
        // onTouchEvent only sees later events. The redraw on down selects the box under the
        // finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                fristActionDown = time;
                mode = DRAG;
                mLastMotionX = x;
                mLastMotionY = y;
                isMoved = false;
                isPress = false;
                lastClickTime = System.currentTimeMillis();
                invalidate();
                return true;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a pinch and rules out a tap.
                oriDis = distance(event);
                isMoved = true;
                mode = ZOOM;
                break;

            case MotionEvent.ACTION_UP:
                currentClickTime = System.currentTimeMillis();
                // A tap is an unmoved up within 500 ms of the down; the redraw then lets
                // drawECUItem fire choiceItem.
                if (!isMoved && (currentClickTime - lastClickTime) < 500) {
                    isPress = true;
                }
                lastClickTime = 0;
                currentClickTime = 0;
                isMoved = false;
                isLongPress = false;
                if (isPress) {
                    invalidate();
                }
                mode = NONE;
                break;

            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    if (!isMoved) {
                        if (Math.abs(mLastMotionX - x) > TOUCH_SLOP
                                || Math.abs(mLastMotionY - y) > TOUCH_SLOP) {
                            isMoved = true;
                            isLongPress = false;
                            isPress = false;
                        }
                    }
                } else if (mode == ZOOM) {
                    // The pinch is checked at most every spanTime ms; throttled moves return early
                    // and do not reach onTouchEvent.
                    if ((time - fristActionDown) < spanTime) {
                        return true;
                    }
                    fristActionDown = time;
                    float dis = distance(event);
                    if (Math.abs(dis - oriDis) > lestMoveDis) {
                        // Fingers moving closer (ratio below 1) raise scanTime and shrink the
                        // drawing; moving apart lowers it. mode becomes NONE after one applied
                        // step, so each second-pointer down allows at most one step.
                        float s = dis / oriDis;
                        if (s < 1) {
                            if (scanTime < maxScanTime) {
                                scanTime += 1;
                                changeScanTime();
                            }
                        } else {
                            if (scanTime > minScanTime) {
                                scanTime -= 1;
                                changeScanTime();
                            }
                        }
                        oriDis = dis;
                        mode = NONE;
                    }
                }
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    public BasicSysListTopSystemInfoBean getSelectedBean() {
        return selectedBean;
    }

    /**
     * Switches to the initSize lengths, keeping the current bitmaps, and redraws.
     */
    public void hideSideberRefresh() { //调用过之后重新绘制
        initSize();
        preCalSthForView();
        invalidate();
    }

    public boolean isShowChoice() {
        return isShowChoice;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size is read on each draw for vertical centering.
        width = getWidth();
        height = getHeight();
        if (rectPaint == null || thickLinkPaint == null || textPaint == null) {
            initPaint();
        }
        canvas.drawColor(Color.TRANSPARENT);
        if (rootEobdSyst != null) {
            float startPosX = padding + offsetX;
            float startPosY = padding + recHeght / 2 + offsetY;
            // When the content fits, the type lines are centred. Free space is height minus the
            // trunk, one box and two paddings, and half of it is added.
            if (lineHeight < height) {
                if (height - totalLineHeight - recHeght - padding * 2 > 0) {
                    startPosY += (height - totalLineHeight - recHeght - padding * 2) / 2;
                }
            }
            // This is the first type line; the root box is centred on the trunk's midpoint.
            float yFirstOffset = startPosY + lineOneYoffset;
            float ystartY = yFirstOffset + totalLineHeight / 2.0f;
            float headx = startPosX;
            float headY = ystartY - recHeght / 2.0f;
            drawECUItem(canvas, headx, headY, rootEobdSyst, recWidth, recHeght);//画根系统ECU
            // Root right edge; the type stubs start one lineWidth further right, where the trunk
            // runs.
            float last_right_x = (int) headx + recWidth;

            drawLineSystem(canvas, startPosY, last_right_x + lineWidth); //画连接线、系统类型、垂直线及子类型
            // This y is headY plus half the box height, the root's centre line, where the link to
            // the trunk runs.
            float head_bottom_y = (int) headY + recHeght / 2.0f;
            thickLinkPaint.setColor(0xffC5C5C5);
            thickLinkPaint.setStrokeJoin(Paint.Join.MITER);
            Path pathLink = new Path();
            pathLink.moveTo(last_right_x - shadowWidth, head_bottom_y);
            pathLink.lineTo(last_right_x + lineWidth, head_bottom_y);
            canvas.drawPath(pathLink, thickLinkPaint);
        }


    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Content moves by the finger travel since the down point plus the offset kept
                // from earlier drags. The value is never above zero, so content can only scroll
                // upward from its starting place.
                offsetY = y - mLastMotionY + lastoffsetY;
                if (offsetY > 0) offsetY = 0;
                // Redraws only past TOUCH_SLOP, so small jitters leave redrawing to the tap path.
                if (Math.abs(mLastMotionX - x) > TOUCH_SLOP
                        || Math.abs(mLastMotionY - y) > TOUCH_SLOP
                ) {
                    invalidate();
                }

                break;

            case MotionEvent.ACTION_UP:
                lastoffsetY = offsetY;
                break;
        }

        return super.onTouchEvent(event);
    }

    public void setSelectedBean(BasicSysListTopSystemInfoBean selectedBean) {
        this.selectedBean = selectedBean;
    }

    public void setShowChoice(boolean isShowChoice) {
        this.isShowChoice = isShowChoice;
    }

    /**
     * The order is refreshed, and lineHeight, totalLineHeight and lineOneYoffset are
     * recalculated for the new list.
     */
    public void setUpdateData(HashMap<String, ArrayList<BasicSysListTopSystemInfoBean>> map) {
        // list is replaced, so the next draw uses the new groups; scanTime and the current lengths
        // are kept.
        dealWith(map);
        preCalSthForView();
        invalidate();
    }

    /**
     * choiceItem receives the tap position when a box not named ADAS is tapped.
     */
    public interface onDownActionListener {
        void onDown(float x, float y);

        void choiceItem(float scanx, float scany);

        void onSelectItemDown(int i, boolean flag);
    }

    public void setonDownActionListener(onDownActionListener listener) {
        this.mDown = listener;
    }

    /**
     * Restarting cancels any running task and schedules a fresh one on the same Timer, with no
     * delay and a 10 ms period; iTime is not reset here.
     */
    public void startScanningTimer() {
        if (mTimer != null) {
            if (mGrapDataStreamTask != null) {
                mGrapDataStreamTask.cancel();
            }
        } else {
            mTimer = new Timer();
        }
        mGrapDataStreamTask = new GetScanningGrapTask();
        mTimer.schedule(mGrapDataStreamTask, 0, 10);

    }

    /**
     * Stops the sweep and resets iTime; the Timer itself stays for a later start.
     */
    public void stopScanningTimer() {
        if (mTimer != null) {
            if (mGrapDataStreamTask != null) {
                mGrapDataStreamTask.cancel();
            }
            iTime = 0;
        }
    }

    public class GetScanningGrapTask extends TimerTask {

        /**
         * Runs on the Timer thread and posts the tick to the UI thread, so mContext must be an
         * Activity; iTime and invalidate are only touched on the UI thread.
         */
        @Override
        public void run() {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    iTime++;
                    invalidate();
                }
            });
        }

    }

    /**
     * Scales to the given size with filtering; each factor is target over source, so 100 px to 50
     * px gives 0.5.
     */
    public Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = ((float) width / w);
        float scaleHeight = ((float) height / h);
        matrix.postScale(scaleWidht, scaleHeight);

        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        return newbmp;
    }


}
