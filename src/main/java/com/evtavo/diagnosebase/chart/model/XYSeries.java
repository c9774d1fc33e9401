/*
 * Holds the points of one chart line in the order they were added, keeping a running minimum and
 * maximum of x and y. AbstractChart.range falls back on these extents when the renderer leaves an
 * axis range unset, and drawLine joins the points in the stored order.
 */
package com.evtavo.diagnosebase.chart.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One line of a chart: (x, y) points in the order added, with their ranges and the value shown beside its title. */
public class XYSeries implements Serializable {
    private String mTitle;
    private final List<double[]> mPoints = new ArrayList<>();
    /**
     * MAX_VALUE and -MAX_VALUE mean there are no points yet; range treats them as unset and
     * ignores an empty series anyway.
     */
    private double mMinX = Double.MAX_VALUE;
    private double mMaxX = -Double.MAX_VALUE;
    private double mMinY = Double.MAX_VALUE;
    private double mMaxY = -Double.MAX_VALUE;
    /**
     * Empty by default, so drawXY writes no value text until one is set.
     */
    private String mCurrentValue = "";
    private boolean mComBineSplitTitleValue;

    public XYSeries(String title) {
        mTitle = title;
    }

    /**
     * Points are not sorted and duplicates are kept. Example: add(3, 10) then add(1, 20) gives
     * minX 1, maxX 3, minY 10 and maxY 20.
     */
    public synchronized void add(double x, double y) {
        mPoints.add(new double[]{x, y});
        mMinX = Math.min(mMinX, x);
        mMaxX = Math.max(mMaxX, x);
        mMinY = Math.min(mMinY, y);
        mMaxY = Math.max(mMaxY, y);
    }

    /**
     * Puts the extents back to their markers, so the next add starts them afresh.
     */
    public synchronized void clear() {
        mPoints.clear();
        mMinX = Double.MAX_VALUE;
        mMaxX = -Double.MAX_VALUE;
        mMinY = Double.MAX_VALUE;
        mMaxY = -Double.MAX_VALUE;
    }

    public synchronized int getItemCount() {
        return mPoints.size();
    }

    public synchronized double getX(int index) {
        return mPoints.get(index)[0];
    }

    public synchronized double getY(int index) {
        return mPoints.get(index)[1];
    }

    public double getMinX() {
        return mMinX;
    }

    public double getMaxX() {
        return mMaxX;
    }

    public double getMinY() {
        return mMinY;
    }

    public double getMaxY() {
        return mMaxY;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getCurrentValue() {
        return mCurrentValue;
    }

    public void setCurrentValue(String currentValue) {
        mCurrentValue = currentValue;
    }

    /** Whether the title and the current value are drawn on separate lines in a combined chart. */
    public boolean isComBineSplitTitleValue() {
        return mComBineSplitTitleValue;
    }

    /**
     * drawXY reads this only to choose the separator between the title and the value.
     */
    public void setComBineSplitTitleValue(boolean split) {
        mComBineSplitTitleValue = split;
    }
}
