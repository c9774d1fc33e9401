/*
 * Draws one data stream: each draw wraps the single series in a one-element list and passes it to
 * drawXY, so it uses scale 0 and the renderer's first series renderer.
 */
package com.evtavo.diagnosebase.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.evtavo.diagnosebase.chart.model.XYSeries;
import com.evtavo.diagnosebase.chart.renderer.DataStreamSeriesRenderer;
import com.evtavo.diagnosebase.chart.renderer.DefaultRenderer;

import java.util.Collections;

/** The chart of one data stream: its series on the renderer's single scale. */
public class DataStreamChart extends AbstractChart {
    /**
     * DataStreamSeriesRenderer is built with a single scale, which is why scale 0 holds this
     * chart's ranges and labels.
     */
    private final DataStreamSeriesRenderer mRenderer;
    private final XYSeries mSeries;

    public DataStreamChart(DataStreamSeriesRenderer renderer, XYSeries series) {
        mRenderer = renderer;
        mSeries = series;
    }

    @Override
    public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
        drawXY(canvas, x, y, width, height, paint, mRenderer, Collections.singletonList(mSeries));
    }

    @Override
    public DefaultRenderer getRenderer() {
        return mRenderer;
    }
}
