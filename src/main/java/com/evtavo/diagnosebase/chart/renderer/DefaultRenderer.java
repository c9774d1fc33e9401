/*
 * Holds the settings AbstractChart.drawXY reads for every chart, together with the per-series
 * renderers it looks up by index. XYMultipleSeriesRenderer adds the per-scale axis settings on top
 * of these. The class is Serializable, but the typeface field is transient, so getTextTypeface
 * falls back to the default typeface when that field is null.
 */
package com.evtavo.diagnosebase.chart.renderer;

import android.graphics.Color;
import android.graphics.Typeface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The settings every chart shares: colours, text sizes, margins, legend and grid switches, and the series renderers. */
public class DefaultRenderer implements Serializable {
    /**
     * Transparent by default, and the background is painted only when mApplyBackgroundColor is
     * set.
     */
    private int mBackgroundColor = Color.TRANSPARENT;
    private boolean mApplyBackgroundColor;
    private int mAxesColor = Color.LTGRAY;
    private int mLabelsColor = Color.LTGRAY;
    /**
     * A light grey at an alpha of 75 out of 255, about 29% opaque.
     */
    private int mGridColor = Color.argb(75, 200, 200, 200);
    private float mLabelsTextSize = 10;
    private float mLegendTextSize = 12;
    private float mLegendValueTextSize = 12;
    private float mAxisTitleTextSize = 12;
    private float mChartTitleTextSize = 15;
    /**
     * The radius of the circles drawLine draws at each point when the series renderer fills
     * points.
     */
    private float mPointSize = 3;
    private boolean mShowLegend = true;
    private boolean mShowLabels = true;
    /**
     * When set, grid lines are drawn in both directions; otherwise the x and y grid switches of
     * XYMultipleSeriesRenderer decide each direction.
     */
    private boolean mShowGrid;
    private boolean mAntialiasing = true;
    private boolean mDynamicShowOverrideText;
    private boolean mShowUnit = true;
    private int mLegendHeight;
    private float mLegendMarginTop;
    private int mXGridRange;
    /**
     * Example: a 400x300 chart keeps a plot 350 wide and 270 high. getMargins returns and
     * setMargins stores this same array, so a change to the array changes the margins.
     */
    private int[] mMargins = new int[]{20, 30, 10, 20};
    /**
     * Transient fields are null after Java deserialization, which is why getTextTypeface falls
     * back to the default.
     */
    private transient Typeface mTextTypeface = Typeface.DEFAULT;
    /**
     * Renderer i draws series i. While this list is empty drawXY draws no series lines at all,
     * though it still draws axes and labels.
     */
    private final List<XYSeriesRenderer> mRenderers = new ArrayList<>();

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        mRenderers.add(renderer);
    }

    public XYSeriesRenderer getSeriesRendererAt(int index) {
        return mRenderers.get(index);
    }

    /**
     * Returns the list itself, so callers can add or remove renderers through it.
     */
    public List<XYSeriesRenderer> getSeriesRenderers() {
        return mRenderers;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public boolean isApplyBackgroundColor() {
        return mApplyBackgroundColor;
    }

    public void setApplyBackgroundColor(boolean apply) {
        mApplyBackgroundColor = apply;
    }

    public int getAxesColor() {
        return mAxesColor;
    }

    public void setAxesColor(int color) {
        mAxesColor = color;
    }

    public int getLabelsColor() {
        return mLabelsColor;
    }

    public void setLabelsColor(int color) {
        mLabelsColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public float getLabelsTextSize() {
        return mLabelsTextSize;
    }

    public void setLabelsTextSize(float size) {
        mLabelsTextSize = size;
    }

    public float getLegendTextSize() {
        return mLegendTextSize;
    }

    public void setLegendTextSize(float size) {
        mLegendTextSize = size;
    }

    public float getLegendValueTextSize() {
        return mLegendValueTextSize;
    }

    public void setLegendValueTextSize(float size) {
        mLegendValueTextSize = size;
    }

    public float getAxisTitleTextSize() {
        return mAxisTitleTextSize;
    }

    public void setAxisTitleTextSize(float size) {
        mAxisTitleTextSize = size;
    }

    public float getChartTitleTextSize() {
        return mChartTitleTextSize;
    }

    public void setChartTitleTextSize(float size) {
        mChartTitleTextSize = size;
    }

    public float getPointSize() {
        return mPointSize;
    }

    public void setPointSize(float size) {
        mPointSize = size;
    }

    public boolean isShowLegend() {
        return mShowLegend;
    }

    public void setShowLegend(boolean show) {
        mShowLegend = show;
    }

    public boolean isShowLabels() {
        return mShowLabels;
    }

    public void setShowLabels(boolean show) {
        mShowLabels = show;
    }

    public boolean isShowGrid() {
        return mShowGrid;
    }

    public void setShowGrid(boolean show) {
        mShowGrid = show;
    }

    public boolean isAntialiasing() {
        return mAntialiasing;
    }

    public void setAntialiasing(boolean antialiasing) {
        mAntialiasing = antialiasing;
    }

    /** Whether a series' current value is drawn beside its title. */
    public boolean isDynamicShowOverrideText() {
        return mDynamicShowOverrideText;
    }

    public void setDynamicShowOverrideText(boolean show) {
        mDynamicShowOverrideText = show;
    }

    public void setShowUnit(boolean show) {
        mShowUnit = show;
    }

    public int getLegendHeight() {
        return mLegendHeight;
    }

    public void setmLegendMarginTop(float top) {
        mLegendMarginTop = top;
    }

    /** How many x units one screen width shows (the scroll window of a live chart). */
    public int getXGridRange() {
        return mXGridRange;
    }

    public void setXGridRange(int range) {
        mXGridRange = range;
    }

    /** Top, left, bottom, right. */
    public int[] getMargins() {
        return mMargins;
    }

    public void setMargins(int[] margins) {
        mMargins = margins;
    }

    /**
     * Also covers a typeface explicitly set to null.
     */
    public Typeface getTextTypeface() {
        return mTextTypeface != null ? mTextTypeface : Typeface.DEFAULT;
    }

    public void setTextTypeface(Typeface typeface) {
        mTextTypeface = typeface;
    }
}
