/*
 * On a press it maps the touch point to a character offset and records the ClickableSpan there, or
 * null over plain text. getPressedSpan returns it until release or cancel. Every event still
 * reaches LinkMovementMethod, which runs the click on release.
 */
package com.evtavo.baselib.utils;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A LinkMovementMethod that remembers the link under the finger, so the text view can tell a
 * touch on a link from a touch on plain text.
 */
public class TouchableMovementMethod extends LinkMovementMethod {
    private ClickableSpan mPressedSpan;

    public ClickableSpan getPressedSpan() {
        return mPressedSpan;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Removing the padding and adding the scroll puts the point in layout coordinates; a
            // tap at x 30 with 10 px left padding and no scroll is layout x 20.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int line = widget.getLayout().getLineForVertical(y);
            int offset = widget.getLayout().getOffsetForHorizontal(line, x);
            ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
            mPressedSpan = spans.length > 0 ? spans[0] : null;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The parent handles the release first, while the link is still selected, before the
            // span and selection are cleared.
            boolean handled = super.onTouchEvent(widget, buffer, event);
            mPressedSpan = null;
            Selection.removeSelection(buffer);
            return handled;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
