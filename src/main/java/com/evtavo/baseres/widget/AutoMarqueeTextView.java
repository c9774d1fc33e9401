/*
 * TextView that always reports itself as focused and selected, so a marquee ellipsize setting
 * keeps the text scrolling without the view actually holding focus or being selected.
 */
package com.evtavo.baseres.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoMarqueeTextView extends androidx.appcompat.widget.AppCompatTextView {

    @Override
    public boolean isFocused() {
        return true;
    }
    @Override
    public boolean isSelected() {
        return true;
    }
    public AutoMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public AutoMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public AutoMarqueeTextView(Context context) {
        super(context);
    }
}
