package com.evtavo.baisc.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The field for a code typed in one go (e-mail verification code, fault code): every change of the text is
 * reported with whether the code is complete, i.e. as long as the field's maxLength (6 without one).
 */
public class MNPasswordEditText extends AppCompatEditText {

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }

    private OnTextChangeListener onTextChangeListener;

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextChangeListener != null) {
                    String text = s.toString();
                    onTextChangeListener.onTextChange(text, text.length() >= getMaxLength());
                }
            }
        });
    }

    private int getMaxLength() {
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) return ((InputFilter.LengthFilter) filter).getMax();
        }
        return 6;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }
}
