package com.evtavo.diagnosebase.chart.widget;

/** What a gauge measures against: the chart's plot area in pixels and its value range. */
public interface MeasureSubject {
    double getCursorYByValue(double value);

    double getValueByCursorY(int cursorY);

    double getMaxMeasureValue();

    double getMinMeasureValue();

    int getMeasureTop();

    int getMeasureBottom();

    int getMeasureLeft();

    int getMeasureRight();

    int getWidth();

    int getHeight();

    int getLegendSize();
}
