/*
 * A TextView that claims a touch only while a link span is pressed, so touches elsewhere on the
 * text are left for parent views. It never reports itself as focusable.
 */
package com.evtavo.baselib.utils;

import android.content.Context;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkConsumableTextView extends TextView {

    public LinkConsumableTextView(Context context) {
        super(context);
    }

    public LinkConsumableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkConsumableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning false keeps this view out of focus handling even when link text gives it a
     * movement method.
     */
    @Override
    public boolean hasFocusable() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass runs first so the movement method sees the event before its pressed span
        // is read.
        super.onTouchEvent(event);
        MovementMethod method = getMovementMethod();
        if (!(method instanceof TouchableMovementMethod)) {
            return false;
        }
        // True only while a span is pressed, so a tap on plain text returns false and goes up to
        // the parent.
        return ((TouchableMovementMethod) method).getPressedSpan() != null;
    }
}
