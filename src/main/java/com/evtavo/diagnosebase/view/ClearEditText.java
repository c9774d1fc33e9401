package com.evtavo.diagnosebase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.evtavo.tt.diagnosebases.R;

/**
 * An input that shows a clear icon at its end while it has focus and text; a tap on the icon empties it.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {
    private final Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText, R.attr.ClearEditTextStyle, 0);
        Drawable icon = a.getDrawable(R.styleable.ClearEditText_cet_clearIcon);
        int size = a.getDimensionPixelSize(R.styleable.ClearEditText_cet_clearIconSize, 0);
        a.recycle();
        clearIcon = icon != null ? icon : ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int side = size > 0 ? size : clearIcon.getIntrinsicWidth();
        clearIcon.setBounds(0, 0, side, side);
        addTextChangedListener(this);
        setClearIconVisible(false);
    }

    public void setClearIconVisible(boolean show) {
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && (getLayoutDirection() == LAYOUT_DIRECTION_RTL
                        ? event.getX() <= getPaddingEnd() + clearIcon.getBounds().width()
                        : event.getX() >= getWidth() - getPaddingEnd() - clearIcon.getBounds().width())) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(hasFocus() && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
