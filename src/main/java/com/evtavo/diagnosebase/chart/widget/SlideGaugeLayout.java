/*
 * Lets the user drag child views up and down and reports where each one ends up. A down that lands
 * on a visible child is intercepted, and the same gesture then goes to onTouchEvent. That method
 * remembers the grabbed child, the finger's y and the child's top, then moves the child on each
 * move, kept inside its stored top range. On up or cancel it hands the child's final top to the
 * observer. Every position set through forceUpdateChildPosition is kept in a map and applied again
 * in onLayout, so a later layout pass does not put a cursor back where FrameLayout would place it.
 */
package com.evtavo.diagnosebase.chart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * A panel whose children are cursors (the max and min reference lines) that the user drags up and
 * down. Each cursor stays inside the vertical area set for it; after a drag the observer gets the
 * cursor's new top, which it turns into a value through the measure subject.
 */
public class SlideGaugeLayout extends FrameLayout {
    private MeasureSubject mSubject;
    private MeasureResultObserver mObserver;
    /**
     * For each child, its {low, high} limits for the top, stored in order so that callers may pass
     * the bounds either way round; a child with no entry is not limited while dragged.
     */
    private final Map<View, int[]> mValidTopArea = new HashMap<>();
    /**
     * For each child, the {left, top} it was last given; entries are never removed, so the child
     * keeps that place on every layout until it is given a new one.
     */
    private final Map<View, int[]> mPositions = new HashMap<>();
    /**
     * Drag state: the child being dragged (null when there is no drag), plus the finger's y and
     * the child's top at the moment of the down.
     */
    private View mDragged;
    private float mDownY;
    private int mDownTop;

    public SlideGaugeLayout(Context context) {
        super(context);
    }

    public SlideGaugeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMeasureSubject(MeasureSubject subject) {
        mSubject = subject;
    }

    public void setMeasureResultObserver(MeasureResultObserver observer) {
        mObserver = observer;
    }

    /** The range the child's top may take while it is dragged. */
    public void setValidTopArea(View child, int top, int bottom) {
        if (child != null) {
            // For example, setValidTopArea(c, 300, 40) stores {40, 300}.
            mValidTopArea.put(child, new int[]{Math.min(top, bottom), Math.max(top, bottom)});
        }
    }

    /** Places the child at (left, top) now and on every later layout. */
    public void forceUpdateChildPosition(View child, int left, int top) {
        if (child == null) {
            return;
        }
        mPositions.put(child, new int[]{left, top});
        // Width and height come from the last measure, so a child that has never been measured is
        // laid out with zero size.
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super places the children by their FrameLayout gravity first; the loop then overrides
        // those places for every remembered child.
        super.onLayout(changed, left, top, right, bottom);
        for (Map.Entry<View, int[]> e : mPositions.entrySet()) {
            View child = e.getKey();
            int[] p = e.getValue();
            child.layout(p[0], p[1], p[0] + child.getMeasuredWidth(), p[1] + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mObserver != null) {
            mObserver.notifyCursorPanelSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a down on a child is taken, and the gesture's later events then come to
        // onTouchEvent; a down on empty space is left alone.
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN && childAt(ev.getX(), ev.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragged = childAt(ev.getX(), ev.getY());
                if (mDragged == null) {
                    return false;
                }
                mDownY = ev.getY();
                mDownTop = mDragged.getTop();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragged != null) {
                    // The new top is the top at the down plus the total finger movement, so
                    // rounding does not build up over moves. Example: down at y 120 with top 200,
                    // finger now at 150.7, gives 200 + 30 = 230, which stays inside an area of
                    // {40, 300}; a finger at 500 gives 580, which is clamped to 300.
                    int top = mDownTop + (int) (ev.getY() - mDownY);
                    int[] area = mValidTopArea.get(mDragged);
                    if (area != null) {
                        top = Math.max(area[0], Math.min(area[1], top));
                    }
                    forceUpdateChildPosition(mDragged, mDragged.getLeft(), top);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragged != null && mObserver != null) {
                    // The observer gets the top in panel pixels and can turn it into a value
                    // through the subject; mSubject is passed as it is, and is null if
                    // setMeasureSubject was never called.
                    mObserver.notifyVerticalCursorChanged(mSubject, this, mDragged, mDragged.getTop());
                }
                // Cleared even when there is no observer, so moves that come without a new down do
                // nothing.
                mDragged = null;
                return true;
            default:
                return false;
        }
    }

    private View childAt(float x, float y) {
        // Searches from the last child down, so where children overlap the one drawn on top wins;
        // the right and bottom edges do not count as inside.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }
}
