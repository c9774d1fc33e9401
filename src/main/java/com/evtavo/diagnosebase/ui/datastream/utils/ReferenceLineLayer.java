/*
 * Keeps two draggable reference-line cursors, rlMax and rlMin inside a SlideGaugeLayout, in step
 * with values on a MeasureSubject's scale. Values become screen Y through
 * subject.getCursorYByValue and turn back into values through getValueByCursorY. The constructor
 * registers the layer as the layout's observer, so drags arrive in notifyVerticalCursorChanged.
 * That method relabels the cursor, narrows the other cursor's drag area through SetMaxMin and
 * reports the new value to the listener. Every placed value is kept in mView2ValueMap so the
 * cursors can be placed again when the panel is resized.
 */
package com.evtavo.diagnosebase.ui.datastream.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtavo.diagnosebase.chart.widget.MeasureResultObserver;
import com.evtavo.diagnosebase.chart.widget.MeasureSubject;
import com.evtavo.diagnosebase.chart.widget.SlideGaugeLayout;
import com.evtavo.tt.diagnosebases.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * <p>Title: 参考线</p>
 */
@SuppressLint("UseSparseArrays")
public class ReferenceLineLayer implements MeasureResultObserver {
    // 标尺辅助线
    private TextView tv_Max; //文本 - 最大值
    private TextView tv_Min; //文本 - 最小值
    /**
     * Formats labels with at most two fraction digits, no grouping and '.' as the separator
     * whatever the device locale, so 1234.567 prints as "1234.57".
     */
    public DecimalFormat mDF;

    /**
     * These are the last bounds given to SetMaxMin; when one cursor is dragged, the stored value
     * of the other is passed back in.
     */
    private double mMaxLineValue;
    private double mMinLineValue;
    private MeasureSubject mSubject = null;
    private SlideGaugeLayout mRefLineLayout;
    /**
     * Maps each cursor view to the value it shows, for notifyCursorPanelSizeChanged to replay.
     * Every put comes after mSubject has been assigned, so mSubject is set whenever this map has
     * entries.
     */
    private Map<View, Double> mView2ValueMap = new HashMap<View, Double>();

    private OnLineLayerCursorChangeListener mOnLineLayerCursorChangeListener = null;

    public ReferenceLineLayer(SlideGaugeLayout referenceLineLayout, Context ctx) {
        mRefLineLayout = referenceLineLayout;
        // Registration happens here, so cursor callbacks can arrive as soon as the layer is
        // constructed.
        mRefLineLayout.setMeasureResultObserver(this);

        mDF = new DecimalFormat();
        mDF.setMaximumFractionDigits(2);
        mDF.setGroupingUsed(false);
        DecimalFormatSymbols ds = new DecimalFormatSymbols(Locale.US);
        ds.setDecimalSeparator('.');
        mDF.setDecimalFormatSymbols(ds);
    }

    /**
     * The max cursor's area is bounded by the Y of the subject's maximum and the Y of minValue. The
     * min cursor's area is bounded by the Y of maxValue and the Y of the subject's minimum.
     */
    public void SetMaxMin(MeasureSubject subject, double maxValue, double minValue) {
        if (mSubject != subject) {
            mSubject = subject;
        }
        {
            // Stored so that notifyVerticalCursorChanged can rebuild both areas with only one
            // bound changed.
            mMaxLineValue = maxValue;
            mMinLineValue = minValue;

            // 计算上下范围
            View v = mRefLineLayout.findViewById(R.id.rlMax);
            // For example, with a subject range of 0 to 100 and bounds of 80 and 20, rlMax may
            // move between the Y of 100 and the Y of 20, and rlMin between the Y of 80 and the Y
            // of 0. Neither cursor can then be dragged past the other's value.
            int topY = (int) subject.getCursorYByValue(subject.getMaxMeasureValue());
            int bottomY = (int) subject.getCursorYByValue(minValue);

            mRefLineLayout.setValidTopArea(v, topY, bottomY);

            v = mRefLineLayout.findViewById(R.id.rlMin);
            topY = (int) subject.getCursorYByValue(maxValue);
            bottomY = (int) subject.getCursorYByValue(subject.getMinMeasureValue());
            mRefLineLayout.setValidTopArea(v, topY, bottomY);
        }
    }

    /**
     * Places one cursor at the Y of value and labels it; any type other than TYPE_MAX or TYPE_MIN
     * returns with nothing changed. requestLayout runs only when bNeedRequestLayout is true, so
     * both lines can be set before one layout pass.
     */
    public void setReferenceLineValue(MeasureSubject subject, double value, int type, boolean bNeedRequestLayout) {
        if (mSubject != subject) {
            mSubject = subject;
        }
        int layoutId = 0;
        if (type == OnLineLayerCursorChangeListener.TYPE_MAX) {
            layoutId = R.id.rlMax;
        } else if (type == OnLineLayerCursorChangeListener.TYPE_MIN) {
            layoutId = R.id.rlMin;
        } else {
            return;
        }

        View v = mRefLineLayout.findViewById(layoutId);
        int vY = (int) subject.getCursorYByValue(value);
        mRefLineLayout.forceUpdateChildPosition(v, v.getLeft(), vY);
        // 更新标尺值
        TextView tv = (TextView) v.findViewById(R.id.measureValue);
        tv.setText(mDF.format(value));

        if (bNeedRequestLayout) {
            // 重新整体布局
            mRefLineLayout.requestLayout();
        }

        // Recorded so that a later panel resize can place this cursor again.
        mView2ValueMap.put(v, value);
    }

    /**
     * The bounds are inclusive: on a 0 to 100 scale, 100 stays visible and 100.5 hides the cursor.
     * An unknown type looks up id 0; v is null-checked, and the range result is returned either
     * way.
     */
    public boolean checkValueCanShow(MeasureSubject subject, int type, double value) {
        int layoutId = 0;
        if (type == OnLineLayerCursorChangeListener.TYPE_MAX) {
            layoutId = R.id.rlMax;
        } else if (type == OnLineLayerCursorChangeListener.TYPE_MIN) {
            layoutId = R.id.rlMin;
        }
        View v = mRefLineLayout.findViewById(layoutId);
        boolean bCanShow = (value <= subject.getMaxMeasureValue() && value >= subject.getMinMeasureValue());

        if (v != null) {
            if (!bCanShow) {
                v.setVisibility(View.GONE);
            } else {
                v.setVisibility(View.VISIBLE);
            }
        }

        return bCanShow;
    }

    /**
     * true shows the layer, assigns tv_Max and tv_Min and blanks both labels; false hides the
     * whole layer. Neither branch clears mView2ValueMap or the stored bounds.
     */
    public void resetReferenceLine(boolean bValueReset) {
        if (bValueReset) {
            mRefLineLayout.setVisibility(View.VISIBLE);

            View v = null;
            v = mRefLineLayout.findViewById(R.id.rlMax);
            tv_Max = (TextView) v.findViewById(R.id.measureValue);
            tv_Max.setText("");
            v = mRefLineLayout.findViewById(R.id.rlMin);
            tv_Min = (TextView) v.findViewById(R.id.measureValue);
            tv_Min.setText("");
        } else {
            mRefLineLayout.setVisibility(View.GONE);
        }
    }

    /**
     * isShown is true only when the layout and every ancestor are visible, so a hidden parent also
     * gives false.
     */
    public boolean bShowReferenceLine() {
        if (mRefLineLayout.isShown()) {
            return true;
        } else {
            return false;
        }
    }

    public void setOnLineLayerCursorChangeListener(OnLineLayerCursorChangeListener listener) {
        mOnLineLayerCursorChangeListener = listener;
    }

    /**
     * TYPE_MAX and TYPE_MIN are also the type codes accepted by setReferenceLineValue and
     * checkValueCanShow.
     */
    public interface OnLineLayerCursorChangeListener {
        int TYPE_MAX = 1;
        int TYPE_MIN = 2;

        void OnLineLayerCursorChanged(int type, double value);
    }

    //------------------------------------------------------------------------------------------------------------
    // 实现[游标]移动接口
    //------------------------------------------------------------------------------------------------------------
    @Override
    public void notifyVerticalCursorChanged(MeasureSubject subject, ViewGroup panel, View cursor, int cursorY) {
        if (mSubject != subject) {
            mSubject = subject;
        }
        // Converts the dragged Y back to a scale value; that value, not the pixel, is what gets
        // stored and reported.
        double value = subject.getValueByCursorY(cursorY);
        TextView tv = (TextView) cursor.findViewById(R.id.measureValue);
        // If the cursor has no measureValue child, only the label is skipped; the bounds and the
        // listener are still updated.
        if (tv != null) {
            tv.setText(mDF.format(value));
        }

        // 游标线改变, 更新参考线范围并通知监听器
        if (cursor.getId() == R.id.rlMax) {
            // Passing the new max together with the stored min moves the min cursor's upper limit:
            // dragging max to 40 caps rlMin at the Y of 40.
            SetMaxMin(subject, value, mMinLineValue);
            if (mOnLineLayerCursorChangeListener != null) {
                mOnLineLayerCursorChangeListener.OnLineLayerCursorChanged(OnLineLayerCursorChangeListener.TYPE_MAX, value);
            }
        } else if (cursor.getId() == R.id.rlMin) {
            SetMaxMin(subject, mMaxLineValue, value);
            if (mOnLineLayerCursorChangeListener != null) {
                mOnLineLayerCursorChangeListener.OnLineLayerCursorChanged(OnLineLayerCursorChangeListener.TYPE_MIN, value);
            }
        }

        // A cursor with any other id is still recorded here, but the bounds and the listener are
        // left untouched.
        mView2ValueMap.put(cursor, value);
    }

    /**
     * Horizontal cursor moves are ignored.
     */
    @Override
    public void notifyHorizontalCursorChanged(MeasureSubject subject, ViewGroup panel, View cursor, int cursorX) {
    }

    @Override
    public void notifyCursorPanelSizeChanged(int newW, int newH, int oldW,
                                             int oldH) {
        // The mapping from value to Y depends on the panel size, so each recorded cursor is placed
        // again from its stored value instead of keeping its old pixel Y. When the map is empty,
        // mSubject is never touched.
        for (Map.Entry<View, Double> item : mView2ValueMap.entrySet()) {
            View v = item.getKey();
            int y = (int) mSubject.getCursorYByValue(item.getValue());
            mRefLineLayout.forceUpdateChildPosition(v, v.getLeft(), y);
        }
    }
}
