/*
 * Draws a vertically scrollable legend in which each dataset series gets a colored swatch, its
 * title in the smaller text size and its current value in the larger one, wrapped character by
 * character between fixed side bounds. onDraw records the view size and lays text out starting at
 * offsetY, and each draw stores the resulting content height in drawHeight. dispatchTouchEvent
 * records the drag start point and whether movement passed the slop. onTouchEvent turns vertical
 * distance from that start into offsetY, clamped with drawHeight so content cannot scroll past its
 * ends, and commits it as lastoffsetY on release.
 */
package com.evtavo.diagnosebase.ui.datastream.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import android.util.TypedValue;

import com.evtavo.diagnosebase.chart.model.XYMultipleSeriesDataset;
import com.evtavo.tt.diagnosebases.R;

public class CustomGrapLegendView extends View {
    private static final int DRAG = 1;
    private static final int NONE = 0;
    private static final int SHAPE_WIDTH = 30;
    private static final int TOUCH_SLOP = 20;
    XYMultipleSeriesDataset mDataSet;
    Context mContext;
    private Paint textPaint;
    private boolean isMoved;
    private int height;
    private int mLastMotionX;
    private int mLastMotionY;
    private int width;
    /**
     * DRAG after a down event and NONE after an up event; moves count toward isMoved only in DRAG.
     */
    private int mode = 0;
    /**
     * Content height from the last draw, which stays 0 until the first draw, so dragging before
     * that keeps offsetY at 0.
     */
    private int drawHeight = 0;
    /**
     * Offset committed at the end of the previous drag, which the next drag adds its distance to.
     */
    private int lastoffsetY = 0;
    private int offsetY;
    float textSize;
    float textSizeValue;

    public CustomGrapLegendView(Context context) {
        super(context);
        this.mContext = context;
        this.offsetY = 0;
        initPaint();
    }

    private void drawLegendSplitTitleAndValue(Canvas canvas, int bounds_L, int bounds_R, int start_y, Paint paint) {
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(textSize);
        XYMultipleSeriesDataset dataset = mDataSet;
        if (dataset == null) {
            return;
        }
        int seriesCount = dataset.getSeriesCount();
        int x = bounds_L;
        int y = start_y;
        // The pen position carries from one series to the next, so several short entries can share
        // a line.
        for (int series = 0; series < seriesCount; series++) {
            String title = mDataSet.getSeriesAt(series).getTitle();
            String currentValue = mDataSet.getSeriesAt(series).getCurrentValue();
            // The color comes from GraphConfiguration by series index, and this paint is the same
            // one onDraw passes in, so the swatch and text take it.
            textPaint.setColor(GraphConfiguration.getPaintColor(series));
            paint.setTextSize(textSize);
            Point drawLegendString = drawLegendString(canvas, bounds_L, bounds_R, x, y, paint, title, false);
            x = drawLegendString.x;
            int valueY = drawLegendString.y;
            paint.setTextSize(textSizeValue);
            Point drawLegendString2 = drawLegendString(canvas, bounds_L, bounds_R, x, valueY, paint, currentValue, true);
            // The next title starts 10 pixels after this value, on the same line if it fits.
            x = drawLegendString2.x + 10;
            y = drawLegendString2.y;
        }
        // For example, with start_y 10, a final y of 70 and a value size of 22, the content height
        // is 60 + 10 + 22 = 92.
        drawHeight = ((y - start_y) + 10) + ((int) textSizeValue);
    }

    /**
     * When isValue is false the text is a title, preceded by a 30-pixel swatch and a 5-pixel gap. The
     * swatch moves to a new line indented 10 if it would pass right. Lines advance by the value text
     * size. Returns the pen position after the text.
     */
    private Point drawLegendString(Canvas canvas, int left, int right, int x, int y, Paint paint, String str, boolean isValue) {
        Point point = new Point();
        if (!isValue) {
            if (x + SHAPE_WIDTH > right) {
                y = (int) (y + textSizeValue);
                x = left + 10;
            }
            drawLegendShape(canvas, x, y, paint);
            x += 35;
        }
        int charEnd = 0;
        // Each character is measured and drawn on its own so a wrap can fall anywhere, even
        // mid-word, and a character that is too wide still draws after moving to the left edge.
        for (int charStart = 0; charStart < str.length(); charStart = charEnd) {
            charEnd = charStart + 1;
            String substring = str.substring(charStart, charEnd);
            float measureText = paint.measureText(substring);
            if (x + measureText > right) {
                y = (int) (y + textSizeValue);
                x = left;
            }
            // The extra 10 here plus the 15 added in drawString puts the text baseline 25 below
            // the line's y.
            drawString(canvas, substring, x, y + 10, paint);
            x = (int) (x + measureText);
        }
        point.set(x, y);
        return point;
    }

    private void initPaint() {
        // Sizes are given in sp and converted to pixels with the display metrics, so they follow
        // the user's font scale.
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, this.mContext.getResources().getDisplayMetrics());
        this.textSizeValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22.0f, this.mContext.getResources().getDisplayMetrics());
        Paint paint = new Paint();
        this.textPaint = paint;
        paint.setAntiAlias(true);
        this.textPaint.setColor(getResources().getColor(R.color.black));
        this.textPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Masking with ACTION_MASK drops the pointer index.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            this.mode = DRAG;
            this.mLastMotionX = x;
            this.mLastMotionY = y;
            this.isMoved = false;
            invalidate();
            // Returning true without calling super keeps this view receiving the gesture, but
            // onTouchEvent never sees ACTION_DOWN, which is why the drag start Y is recorded here.
            return true;
        } else if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE && this.mode == DRAG) {
                invalidate();
                if (!this.isMoved && (Math.abs(this.mLastMotionX - x) > TOUCH_SLOP || Math.abs(this.mLastMotionY - y) > TOUCH_SLOP)) {
                    this.isMoved = true;
                }
            }
            // Move and cancel events still pass to super, which routes them to onTouchEvent for
            // the actual scrolling.
            return super.dispatchTouchEvent(motionEvent);
        } else {
            this.isMoved = false;
            invalidate();
            this.mode = NONE;
            return super.dispatchTouchEvent(motionEvent);
        }
    }

    public void drawLegendShape(Canvas canvas, float x, float y, Paint paint) {
        Paint.Style previousStyle = paint.getStyle();
        paint.setStyle(Paint.Style.FILL);
        RectF rectF = new RectF();
        // The swatch is a 30 by 10 bar starting 15 below y, lining it up with the text drawn at y
        // + 25.
        rectF.top = y + 15.0f;
        rectF.left = x;
        rectF.right = x + SHAPE_WIDTH;
        rectF.bottom = rectF.top + 10.0f;
        canvas.drawRect(rectF, paint);
        paint.setStyle(previousStyle);
    }

    public void drawString(Canvas canvas, String str, float x, float y, Paint paint) {
        if (str != null) {
            Rect rect = new Rect();
            // A null string draws nothing.
            canvas.drawText(str, x, 15.0f + y, paint);
            paint.getTextBounds(str, 0, str.length(), rect);
            rect.height();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.width = getWidth();
        this.height = getHeight();
        // This guard builds the paint again if it is missing before drawing.
        if (this.textPaint == null) {
            initPaint();
        }
        canvas.drawColor(getResources().getColor(R.color.transparent));
        // Text spans from x 20 to width - 40, and scrolling shifts the first line through offsetY.
        drawLegendSplitTitleAndValue(canvas, 20, this.width - 40, this.offsetY + 10, this.textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int y = (int) motionEvent.getY();
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                // The distance is taken from the down point saved in dispatchTouchEvent and added
                // to the committed offset.
                int draggedOffsetY = this.lastoffsetY + (y - this.mLastMotionY);
                this.offsetY = draggedOffsetY;
                int contentHeight = this.drawHeight;
                int viewHeight = this.height;
                // Content shorter than the view cannot scroll; otherwise the offset stays between
                // viewHeight - contentHeight and 0, so with a view of 300 and content of 500, a
                // drag to -250 clamps to -200.
                if (contentHeight < viewHeight) {
                    this.offsetY = 0;
                } else if (draggedOffsetY > 0) {
                    this.offsetY = 0;
                } else if (draggedOffsetY < viewHeight - contentHeight) {
                    this.offsetY = viewHeight - contentHeight;
                }
                requestLayout();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // This saves the clamped offset so the next drag continues from where this one
                // ended.
                this.lastoffsetY = this.offsetY;
                requestLayout();
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setDataToShow(XYMultipleSeriesDataset dataset) {
        this.mDataSet = dataset;
        invalidate();
    }

    public void setTitleTextSize(int size) {
        // The value is taken as pixels with no sp conversion, and nothing here redraws, so it
        // applies on the next draw.
        this.textSize = size;
    }

    public void setValueTextSize(int size) {
        this.textSizeValue = size;
    }
}
