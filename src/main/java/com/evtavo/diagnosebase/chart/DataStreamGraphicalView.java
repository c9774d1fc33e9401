package com.evtavo.diagnosebase.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** The view that draws a chart over its whole area. */
public class DataStreamGraphicalView extends View {
    private final AbstractChart mChart;
    private final Paint mPaint = new Paint();

    public DataStreamGraphicalView(Context context, AbstractChart chart) {
        super(context);
        mChart = chart;
    }

    public AbstractChart getChart() {
        return mChart;
    }

    /** Redraws from any thread. */
    public void repaint() {
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mChart.draw(canvas, 0, 0, getWidth(), getHeight(), mPaint);
    }
}
