package com.evtavo.diagnosebase.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** The view that draws a chart over its whole area, over a snapshot of its earlier drawing when one is set. */
public class DataStreamGraphicalView extends View {
    private final AbstractChart mChart;
    private final Paint mPaint = new Paint();
    private Bitmap mBitmap;

    public DataStreamGraphicalView(Context context, AbstractChart chart) {
        super(context);
        mChart = chart;
    }

    public AbstractChart getChart() {
        return mChart;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /** Redraws from any thread. */
    public void repaint() {
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        mChart.draw(canvas, 0, 0, getWidth(), getHeight(), mPaint);
    }
}
