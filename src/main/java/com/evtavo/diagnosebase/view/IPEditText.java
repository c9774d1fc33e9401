package com.evtavo.diagnosebase.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An IPv4 address field: four number boxes of up to three digits joined by dots. The third digit
 * moves the focus on to the next box.
 */
public class IPEditText extends LinearLayout {
    private final EditText[] parts = new EditText[4];

    public IPEditText(Context context) {
        this(context, null);
    }

    public IPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                TextView dot = new TextView(context);
                dot.setText(".");
                addView(dot);
            }
            EditText part = new EditText(context);
            part.setInputType(InputType.TYPE_CLASS_NUMBER);
            part.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            part.setGravity(Gravity.CENTER);
            final int next = i + 1;
            part.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 3 && next < parts.length) {
                        parts[next].requestFocus();
                    }
                }
            });
            parts[i] = part;
            addView(part, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** The address as "a.b.c.d", or "" while any box is empty. */
    public String getIpText() {
        StringBuilder ip = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].getText().toString().trim();
            if (part.isEmpty()) {
                return "";
            }
            ip.append(i == 0 ? "" : ".").append(part);
        }
        return ip.toString();
    }
}
