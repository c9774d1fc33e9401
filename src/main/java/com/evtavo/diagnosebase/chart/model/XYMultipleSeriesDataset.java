package com.evtavo.diagnosebase.chart.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The series of a combined chart; series i is drawn with renderer i and scale i. */
public class XYMultipleSeriesDataset implements Serializable {
    private final List<XYSeries> mSeries = new ArrayList<>();

    public synchronized void addSeries(XYSeries series) {
        mSeries.add(series);
    }

    public synchronized XYSeries getSeriesAt(int index) {
        return mSeries.get(index);
    }

    public synchronized int getSeriesCount() {
        return mSeries.size();
    }

    public synchronized void clear() {
        mSeries.clear();
    }
}
