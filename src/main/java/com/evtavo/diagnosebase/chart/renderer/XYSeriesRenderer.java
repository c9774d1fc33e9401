package com.evtavo.diagnosebase.chart.renderer;

import android.graphics.Color;

import java.io.Serializable;

/** How one series is drawn: its line colour and width, whether its points are marked and whether it is in the legend. */
public class XYSeriesRenderer implements Serializable {
    private int mHistoryColor = Color.GRAY;
    private int mColor = Color.BLUE;
    private float mLineWidth = 1f;
    private boolean mDisplayChartValues;
    private boolean mFillPoints;
    private boolean mShowLegendItem = true;

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public boolean isDisplayChartValues() {
        return mDisplayChartValues;
    }

    public void setDisplayChartValues(boolean display) {
        mDisplayChartValues = display;
    }

    public boolean isFillPoints() {
        return mFillPoints;
    }

    public void setFillPoints(boolean fill) {
        mFillPoints = fill;
    }

    public boolean isShowLegendItem() {
        return mShowLegendItem;
    }

    public void setShowLegendItem(boolean show) {
        mShowLegendItem = show;
    }

    /** The colour of the series' earlier sample, drawn behind the current one. */
    public int getHistoryColor() {
        return mHistoryColor;
    }

    public void setHistoryColor(int color) {
        mHistoryColor = color;
    }
}
