/*
 * Adapts a DataStreamGraphicalView and its DataStreamSeriesRenderer to MeasureSubject, giving the
 * plot area's pixel bounds and converting between Y-axis values and pixel offsets. Bounds come
 * from the renderer margins, read as top, left, bottom and right at indices 0 to 3, and from the
 * view size, with legend space taken off the bottom and right edges. Each call reads the renderer
 * and view live, so margin, axis or size changes show up on the next call.
 */
package com.evtavo.diagnosebase.ui.datastream.utils;

import com.evtavo.diagnosebase.chart.DataStreamGraphicalView;
import com.evtavo.diagnosebase.chart.renderer.DataStreamSeriesRenderer;
import com.evtavo.diagnosebase.chart.renderer.DefaultRenderer;
import com.evtavo.diagnosebase.chart.widget.MeasureSubject;

public class ChartWrapper implements MeasureSubject {
    private DataStreamGraphicalView mGraphicalView;
    private DataStreamSeriesRenderer mRenderer;

    public ChartWrapper(DataStreamGraphicalView dataStreamGraphicalView, DataStreamSeriesRenderer dataStreamSeriesRenderer) {
        mGraphicalView = dataStreamGraphicalView;
        mRenderer = dataStreamSeriesRenderer;
    }

    @Override
    public double getCursorYByValue(double value) {
        // The offset is measured down from the plot top; with a plot height of 200, an axis of 0
        // to 100 and a value of 25, the scale is 2 pixels per unit, giving 200 - 25 * 2 = 150.
        double measureHeight = (getMeasureBottom() - getMeasureTop()) * 1.0d;
        double abs = measureHeight / (Math.abs(mRenderer.getYAxisMax() - mRenderer.getYAxisMin()));
        double min = value - mRenderer.getYAxisMin();
        return measureHeight - (min * abs);
    }

    @Override
    public int getHeight() {
        return mGraphicalView.getHeight();
    }

    @Override
    public int getLegendSize() {
        // The public legend size is always 0, while the bounds methods use the private
        // three-argument overload instead.
        return 0;
    }

    @Override
    public double getMaxMeasureValue() {
        return mRenderer.getYAxisMax();
    }

    @Override
    public int getMeasureBottom() {
        // The legend fallback height passed here is one fifth of the view height, used only when a
        // shown legend reports height 0.
        return getHeight() - this.mRenderer.getMargins()[2] - getLegendSize(this.mRenderer, this.mGraphicalView.getHeight() / 5, this.mRenderer.getAxisTitleTextSize());
    }

    @Override
    public int getMeasureLeft() {
        return this.mRenderer.getMargins()[1];
    }

    @Override
    public int getMeasureRight() {
        // The right edge subtracts the same legend size as the bottom edge, so both edges shrink
        // by it.
        return getWidth() - this.mRenderer.getMargins()[3] - getLegendSize(this.mRenderer, this.mGraphicalView.getHeight() / 5, this.mRenderer.getAxisTitleTextSize());
    }

    @Override
    public int getMeasureTop() {
        return this.mRenderer.getMargins()[0];
    }

    @Override
    public double getMinMeasureValue() {
        return mRenderer.getYAxisMin();
    }

    @Override
    public double getValueByCursorY(int cursorY) {
        // This is the inverse of getCursorYByValue; with a plot height of 200 and an axis of 0 to
        // 100, a cursorY of 150 gives (200 - 150) * 0.5 + 0 = 25.
        int plotHeight = getMeasureBottom() - getMeasureTop();
        double height = plotHeight;
        double y = cursorY;
        double chartYMax = this.mRenderer.getYAxisMax();
        double chartYMin = this.mRenderer.getYAxisMin();
        double yRange = Math.abs(chartYMax - chartYMin);
        double aboveMin = (height - y) * (yRange / height);
        return aboveMin + chartYMin;
    }

    @Override
    public int getWidth() {
        return mGraphicalView.getWidth();
    }

    /**
     * Uses the renderer's legend height, except when the legend is shown with height 0, where the
     * fallback defaultSize applies. A hidden legend with labels shown reserves the title size plus four
     * thirds of the label size instead.
     */
    private int getLegendSize(DefaultRenderer defaultRenderer, int defaultSize, float titleTextSize) {
        int legendHeight = defaultRenderer.getLegendHeight();
        if (!defaultRenderer.isShowLegend() || legendHeight != 0) {
            defaultSize = legendHeight;
        }
        return (defaultRenderer.isShowLegend() || !defaultRenderer.isShowLabels()) ? defaultSize : (int) (titleTextSize + (defaultRenderer.getLabelsTextSize() * 4.0f) / 3.0f);
    }
}
