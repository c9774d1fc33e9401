package com.evtavo.diagnosebase.chart.renderer;

import android.graphics.Color;
import android.graphics.Paint.Align;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The settings of an x/y chart with one or more scales: scale i gives the axis ranges, y labels
 * and y axis side of series i. Calls without a scale index set scale 0.
 */
public class XYMultipleSeriesRenderer extends DefaultRenderer {
    private int mScales;
    private double[] mMinX;
    private double[] mMaxX;
    private double[] mMinY;
    private double[] mMaxY;
    private int[] mYInnerLabels;
    private NumberFormat[] mYLabelFormat;
    private Align[] mYLabelsAlign;
    private Align[] mYAxisAlign;
    private int[] mYLabelsColor;
    private String[] mYTitle;
    private Map<Integer, Map<String, Integer>> mYLabelMap;
    private int mXLabels = 5;
    private int mYLabels = 5;
    private float mXLabelsAngle;
    private float mYLabelsAngle;
    private float mYLabelsPadding;
    private int mXLabelsColor = Color.LTGRAY;
    private int mXAxisColor = Color.LTGRAY;
    private int mYAxisColor = Color.LTGRAY;
    private boolean mXLabelsShowSec;
    private boolean mShowTickMarks = true;
    private boolean mInScroll;
    private NumberFormat mXLabelFormat;
    private boolean mSpecialDataStreamChart;
    private boolean mShowGridX;
    private boolean mShowGridXBaseline;
    private boolean mShowGridY;
    private boolean mShowAxes = true;
    private final Map<Double, String> mXTextLabels = new java.util.TreeMap<>();

    public XYMultipleSeriesRenderer() {
        this(1);
    }

    public XYMultipleSeriesRenderer(int scaleNumber) {
        initAxesRange(scaleNumber);
    }

    /** Sizes the per-scale settings for this many scales, with empty ranges. */
    public void initAxesRange(int scales) {
        mScales = Math.max(1, scales);
        mMinX = filled(Double.MAX_VALUE);
        mMaxX = filled(-Double.MAX_VALUE);
        mMinY = filled(Double.MAX_VALUE);
        mMaxY = filled(-Double.MAX_VALUE);
        mYInnerLabels = new int[mScales];
        mYLabelFormat = new NumberFormat[mScales];
        mYLabelsAlign = new Align[mScales];
        mYAxisAlign = new Align[mScales];
        mYLabelsColor = new int[mScales];
        mYTitle = new String[mScales];
        mYLabelMap = new HashMap<>();
        for (int i = 0; i < mScales; i++) {
            mYLabelsAlign[i] = Align.CENTER;
            mYAxisAlign[i] = Align.LEFT;
            mYLabelsColor[i] = Color.LTGRAY;
            mYTitle[i] = "";
        }
    }

    private double[] filled(double v) {
        double[] a = new double[mScales];
        java.util.Arrays.fill(a, v);
        return a;
    }

    public int getScalesCount() {
        return mScales;
    }

    public double getXAxisMin() {
        return getXAxisMin(0);
    }

    public double getXAxisMin(int scale) {
        return mMinX[scale];
    }

    public void setXAxisMin(double min) {
        setXAxisMin(min, 0);
    }

    public void setXAxisMin(double min, int scale) {
        mMinX[scale] = min;
    }

    public double getXAxisMax() {
        return getXAxisMax(0);
    }

    public double getXAxisMax(int scale) {
        return mMaxX[scale];
    }

    public void setXAxisMax(double max) {
        setXAxisMax(max, 0);
    }

    public void setXAxisMax(double max, int scale) {
        mMaxX[scale] = max;
    }

    public double getYAxisMin() {
        return getYAxisMin(0);
    }

    public double getYAxisMin(int scale) {
        return mMinY[scale];
    }

    public void setYAxisMin(double min) {
        setYAxisMin(min, 0);
    }

    public void setYAxisMin(double min, int scale) {
        mMinY[scale] = min;
    }

    public double getYAxisMax() {
        return getYAxisMax(0);
    }

    public double getYAxisMax(int scale) {
        return mMaxY[scale];
    }

    public void setYAxisMax(double max) {
        setYAxisMax(max, 0);
    }

    public void setYAxisMax(double max, int scale) {
        mMaxY[scale] = max;
    }

    /** Text labels of the y axis of a scale, by y value: when not empty they replace the numeric labels. */
    public Map<String, Integer> getYLabelMap() {
        return getYLabelMap(0);
    }

    public synchronized Map<String, Integer> getYLabelMap(int scale) {
        Map<String, Integer> map = mYLabelMap.get(scale);
        if (map == null) {
            map = new LinkedHashMap<>();
            mYLabelMap.put(scale, map);
        }
        return map;
    }

    public int getXLabels() {
        return mXLabels;
    }

    public void setXLabels(int count) {
        mXLabels = count;
    }

    public int getYLabels() {
        return mYLabels;
    }

    public void setYLabels(int count) {
        mYLabels = count;
    }

    /** Grid lines between the y axis ends (the y labels drawn are one more). */
    public int getYInnerLabels(int scale) {
        return mYInnerLabels[scale];
    }

    public void setYInnerLabels(int count) {
        setYInnerLabels(count, 0);
    }

    public void setYInnerLabels(int count, int scale) {
        mYInnerLabels[scale] = count;
    }

    public NumberFormat getYLabelFormat(int scale) {
        return mYLabelFormat[scale];
    }

    public void setYLabelFormat(NumberFormat format) {
        setYLabelFormat(format, 0);
    }

    public void setYLabelFormat(NumberFormat format, int scale) {
        mYLabelFormat[scale] = format;
    }

    public NumberFormat getXLabelFormat() {
        return mXLabelFormat;
    }

    public void setXLabelFormat(NumberFormat format) {
        mXLabelFormat = format;
    }

    public void setYLabelsAlign(Align align) {
        setYLabelsAlign(align, 0);
    }

    public void setYLabelsAlign(Align align, int scale) {
        mYLabelsAlign[scale] = align;
    }

    public Align getYAxisAlign(int scale) {
        return mYAxisAlign[scale];
    }

    public void setYAxisAlign(Align align, int scale) {
        mYAxisAlign[scale] = align;
    }

    public int getYLabelsColor(int scale) {
        return mYLabelsColor[scale];
    }

    public void setYLabelsColor(int color) {
        setYLabelsColor(0, color);
    }

    public void setYLabelsColor(int scale, int color) {
        mYLabelsColor[scale] = color;
    }

    public void setYTitle(String title, int scale) {
        mYTitle[scale] = title;
    }

    public float getXLabelsAngle() {
        return mXLabelsAngle;
    }

    public void setXLabelsAngle(float angle) {
        mXLabelsAngle = angle;
    }

    public float getYLabelsAngle() {
        return mYLabelsAngle;
    }

    public void setYLabelsAngle(float angle) {
        mYLabelsAngle = angle;
    }

    public float getYLabelsPadding() {
        return mYLabelsPadding;
    }

    public void setYLabelsPadding(float padding) {
        mYLabelsPadding = padding;
    }

    public int getXLabelsColor() {
        return mXLabelsColor;
    }

    public void setXLabelsColor(int color) {
        mXLabelsColor = color;
    }

    public void setXAxisColor(int color) {
        mXAxisColor = color;
    }

    public int getYAxisColor() {
        return mYAxisColor;
    }

    public void setYAxisColor(int color) {
        mYAxisColor = color;
    }

    /** Whether x labels are written as seconds (with an "s"). */
    public boolean isXLabelsShowSec() {
        return mXLabelsShowSec;
    }

    public void setXLabelsShowSec(boolean showSec) {
        mXLabelsShowSec = showSec;
    }

    public void setShowTickMarks(boolean show) {
        mShowTickMarks = show;
    }

    /** Whether the chart is being scrolled by hand (the live x window stops following new points). */
    public boolean isInScroll() {
        return mInScroll;
    }

    public void setInScroll(boolean inScroll) {
        mInScroll = inScroll;
    }

    public int getYInnerLabels() {
        return getYInnerLabels(0);
    }

    public NumberFormat getYLabelFormat() {
        return getYLabelFormat(0);
    }

    /** The chart of a special data stream (the power balance): its x axis is labelled by the items' titles. */
    public boolean isSpecialDataStreamChart() {
        return mSpecialDataStreamChart;
    }

    public void setIsSpecialDataStreamChart(boolean special) {
        mSpecialDataStreamChart = special;
    }

    /** Vertical grid lines (one per x label), drawn also when {@link #isShowGrid()}. */
    public boolean isShowGridX() {
        return mShowGridX;
    }

    public void setShowGridX(boolean show) {
        mShowGridX = show;
    }

    /** The x axis line at the bottom of the plot, drawn also when {@link #isShowAxes()}. */
    public boolean isShowGridXBaseline() {
        return mShowGridXBaseline;
    }

    public void setShowGridXBaseline(boolean show) {
        mShowGridXBaseline = show;
    }

    /** Horizontal grid lines (one per y label), drawn also when {@link #isShowGrid()}. */
    public boolean isShowGridY() {
        return mShowGridY;
    }

    public void setShowGridY(boolean show) {
        mShowGridY = show;
    }

    /** The x and y axis lines. */
    public boolean isShowAxes() {
        return mShowAxes;
    }

    public void setShowAxes(boolean show) {
        mShowAxes = show;
    }

    /** Text labels at x values, shown instead of the numbers of the x axis. */
    public void addXTextLabel(double x, String text) {
        mXTextLabels.put(x, text);
    }

    public Map<Double, String> getXTextLabels() {
        return mXTextLabels;
    }
}
