package com.evtavo.diagnosebase.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.evtavo.diagnosebase.chart.model.XYSeries;
import com.evtavo.diagnosebase.chart.renderer.DefaultRenderer;
import com.evtavo.diagnosebase.chart.renderer.XYMultipleSeriesRenderer;
import com.evtavo.diagnosebase.chart.renderer.XYSeriesRenderer;

import java.util.List;

/**
 * The chart of a special data stream (the power balance): one value per item along the x axis. The newest series is
 * the current sample, drawn in the series colour; the ones before it in the series' history colour. Two charts can be
 * stacked ({@link #setIsUseTopChart}): the lower one leaves the current sample to the top chart.
 */
public class SpecialDataStreamChart extends AbstractChart {
    private final XYMultipleSeriesRenderer mRenderer;
    private final List<XYSeries> mSeries;
    private boolean mUseTopChart;
    private boolean mTopChart;

    public SpecialDataStreamChart(XYMultipleSeriesRenderer renderer, List<XYSeries> series) {
        mRenderer = renderer;
        mSeries = series;
    }

    public void setIsUseTopChart(boolean useTopChart) {
        mUseTopChart = useTopChart;
    }

    public boolean getIsUseTopChart() {
        return mUseTopChart;
    }

    public void setIsTopChart(boolean topChart) {
        mTopChart = topChart;
    }

    @Override
    public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
        synchronized (mRenderer) {
            drawXY(canvas, x, y, width, height, paint, mRenderer, mSeries);
        }
    }

    @Override
    protected boolean drawsSeries(int index, int count) {
        return index < count - 1 || !mUseTopChart || mTopChart;
    }

    @Override
    protected int seriesColor(int index, int count, XYSeriesRenderer sr) {
        return index == count - 1 ? sr.getColor() : sr.getHistoryColor();
    }

    @Override
    public DefaultRenderer getRenderer() {
        return mRenderer;
    }
}
