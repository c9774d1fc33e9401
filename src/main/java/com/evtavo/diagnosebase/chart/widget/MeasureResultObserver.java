package com.evtavo.diagnosebase.chart.widget;

import android.view.View;
import android.view.ViewGroup;

/** Told by a {@link SlideGaugeLayout} when one of its cursors was dragged or the panel was resized. */
public interface MeasureResultObserver {
    void notifyVerticalCursorChanged(MeasureSubject subject, ViewGroup panel, View cursor, int cursorY);

    void notifyHorizontalCursorChanged(MeasureSubject subject, ViewGroup panel, View cursor, int cursorX);

    void notifyCursorPanelSizeChanged(int newW, int newH, int oldW, int oldH);
}
