/*
 * Draws every series of a dataset on one chart. Each draw copies the dataset's series into a new
 * list in index order and passes it with the renderer to drawXY. This way series i uses scale i
 * and series renderer i, and series beyond the last scale share that scale.
 */
package com.evtavo.diagnosebase.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.evtavo.diagnosebase.chart.model.XYMultipleSeriesDataset;
import com.evtavo.diagnosebase.chart.model.XYSeries;
import com.evtavo.diagnosebase.chart.renderer.DefaultRenderer;
import com.evtavo.diagnosebase.chart.renderer.XYMultipleSeriesRenderer;

import java.util.ArrayList;
import java.util.List;

/** Several data streams on one chart, each on its own scale and y axis. */
public class CombineDataStreamChart extends AbstractChart {
    private final XYMultipleSeriesRenderer mRenderer;
    private final XYMultipleSeriesDataset mDataset;

    public CombineDataStreamChart(XYMultipleSeriesRenderer renderer, XYMultipleSeriesDataset dataset) {
        mRenderer = renderer;
        mDataset = dataset;
    }

    @Override
    public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
        // The list is rebuilt on every draw, so series added to the dataset between draws appear
        // on the next repaint.
        List<XYSeries> series = new ArrayList<>();
        for (int i = 0; i < mDataset.getSeriesCount(); i++) {
            series.add(mDataset.getSeriesAt(i));
        }
        drawXY(canvas, x, y, width, height, paint, mRenderer, series);
    }

    @Override
    public DefaultRenderer getRenderer() {
        return mRenderer;
    }
}
