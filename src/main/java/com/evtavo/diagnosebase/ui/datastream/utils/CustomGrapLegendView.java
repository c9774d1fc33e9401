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

/**
 * Scrollable legend that lists each series' title and current value, wrapping character by
 * character within the given bounds. Vertical drags shift it by offsetY.
 */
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
    private int mode = 0;
    private int drawHeight = 0;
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

    /**
     * drawHeight is measured from start_y, so it is the same however far the view is scrolled.
     */
    private void drawLegendSplitTitleAndValue(Canvas canvas, int bounds_L, int bounds_R, int start_y, Paint paint) {
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(textSize);
        XYMultipleSeriesDataset dataset = mDataSet;
        if (dataset == null) {
            return;
        }
        int seriesCount = dataset.getSeriesCount();
        int i2 = bounds_L;
        int i3 = start_y;
        for (int i4 = 0; i4 < seriesCount; i4++) {
            String title = mDataSet.getSeriesAt(i4).getTitle();
            String currentValue = mDataSet.getSeriesAt(i4).getCurrentValue();
            textPaint.setColor(GraphConfiguration.getPaintColor(i4));
            paint.setTextSize(textSize);
            Point drawLegendString = drawLegendString(canvas, bounds_L, bounds_R, i2, i3, paint, title, false);
            i2 = drawLegendString.x;
            int i5 = drawLegendString.y;
            paint.setTextSize(textSizeValue);
            Point drawLegendString2 = drawLegendString(canvas, bounds_L, bounds_R, i2, i5, paint, currentValue, true);
            i2 = drawLegendString2.x + 10;
            i3 = drawLegendString2.y;
        }
        // Adds a 10-pixel gap and one value line. Ending at start_y + 60 with value size 22 gives
        // 92.
        drawHeight = ((i3 - start_y) + 10) + ((int) textSizeValue);
    }

    /**
     * When z2 is false the text is a title, preceded by a 30-pixel swatch and a 5-pixel gap. The
     * swatch moves to a new line indented 10 if it would pass i3. Lines advance by the value text
     * size. Returns the pen position after the text.
     */
    private Point drawLegendString(Canvas canvas, int i2, int i3, int i4, int i5, Paint paint, String str, boolean z2) {
        Point point = new Point();
        if (!z2) {
            if (i4 + 30 > i3) {
                i5 = (int) (i5 + textSizeValue);
                i4 = i2 + 10;
            }
            drawLegendShape(canvas, i4, i5, paint);
            i4 += 35;
        }
        int i6 = 0;
        for (int i7 = 0; i7 < str.length(); i7 = i6) {
            i6 = i7 + 1;
            String substring = str.substring(i7, i6);
            float measureText = paint.measureText(substring);
            if (i4 + measureText > i3) {
                i5 = (int) (i5 + textSizeValue);
                i4 = i2;
            }
            drawString(canvas, substring, i4, i5 + 10, paint);
            i4 = (int) (i4 + measureText);
        }
        point.set(i4, i5);
        return point;
    }

    private void initPaint() {
        this.textSize = TypedValue.applyDimension(2, 14.0f, this.mContext.getResources().getDisplayMetrics());
        this.textSizeValue = TypedValue.applyDimension(2, 22.0f, this.mContext.getResources().getDisplayMetrics());
        Paint paint = new Paint();
        this.textPaint = paint;
        paint.setAntiAlias(true);
        this.textPaint.setColor(getResources().getColor(R.color.black));
        this.textPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        int x2 = (int) motionEvent.getX();
        int y2 = (int) motionEvent.getY();
        // Masking with 255 drops the pointer index, so 0, 1 and 2 mean down, up and move.
        int action = motionEvent.getAction() & 255;
        // Down is consumed here and never reaches onTouchEvent. It only records the anchor that
        // later moves are measured from.
        if (action == 0) {
            this.mode = 1;
            this.mLastMotionX = x2;
            this.mLastMotionY = y2;
            this.isMoved = false;
            invalidate();
            return true;
        } else if (action != 1) {
            if (action == 2 && this.mode == 1) {
                invalidate();
                if (!this.isMoved && (Math.abs(this.mLastMotionX - x2) > 20 || Math.abs(this.mLastMotionY - y2) > 20)) {
                    this.isMoved = true;
                }
            }
            return super.dispatchTouchEvent(motionEvent);
        } else {
            this.isMoved = false;
            invalidate();
            this.mode = 0;
            return super.dispatchTouchEvent(motionEvent);
        }
    }

    public void drawLegendShape(Canvas canvas, float f2, float f3, Paint paint) {
        Paint.Style previousStyle = paint.getStyle();
        paint.setStyle(Paint.Style.FILL);
        RectF rectF = new RectF();
        rectF.top = f3 + 15.0f;
        rectF.left = f2;
        rectF.right = f2 + 30.0f;
        rectF.bottom = rectF.top + 10.0f;
        canvas.drawRect(rectF, paint);
        paint.setStyle(previousStyle);
    }

    public void drawString(Canvas canvas, String str, float f2, float f3, Paint paint) {
        if (str != null) {
            Rect rect = new Rect();
            canvas.drawText(str, f2, 15.0f + f3, paint);
            paint.getTextBounds(str, 0, str.length(), rect);
            rect.height();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.width = getWidth();
        this.height = getHeight();
        if (this.textPaint == null) {
            initPaint();
        }
        canvas.drawColor(getResources().getColor(R.color.transparent));
        drawLegendSplitTitleAndValue(canvas, 20, this.width - 40, this.offsetY + 10, this.textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int y2 = (int) motionEvent.getY();
        if (motionEvent.getAction() != 0) {
            if (motionEvent.getAction() == 2) {
                // The drag distance is added to the offset saved at the last release, then
                // clamped. Content shorter than the view stays at 0. Height 300 with drawHeight
                // 500 keeps the offset within -200 to 0.
                int i2 = this.lastoffsetY + (y2 - this.mLastMotionY);
                this.offsetY = i2;
                int i3 = this.drawHeight;
                int i4 = this.height;
                if (i3 < i4) {
                    this.offsetY = 0;
                } else if (i2 > 0) {
                    this.offsetY = 0;
                } else if (i2 < i4 - i3) {
                    this.offsetY = i4 - i3;
                }
                requestLayout();
            } else if (motionEvent.getAction() == 1) {
                // Saving the offset on release lets the next drag continue from where this one
                // stopped.
                this.lastoffsetY = this.offsetY;
                requestLayout();
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setDataToShow(XYMultipleSeriesDataset xYMultipleSeriesDataset) {
        this.mDataSet = xYMultipleSeriesDataset;
        invalidate();
    }

    /**
     * Takes effect on the next draw, since no invalidate is requested here.
     */
    public void setTitleTextSize(int i2) {
        this.textSize = i2;
    }

    public void setValueTextSize(int i2) {
        this.textSizeValue = i2;
    }
}
