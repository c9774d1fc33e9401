package com.evtavo.diagnosebase.chart.renderer;

/** The settings of a single data-stream chart: one scale, one series. */
public class DataStreamSeriesRenderer extends XYMultipleSeriesRenderer {
    public DataStreamSeriesRenderer() {
        super(1);
    }
}
