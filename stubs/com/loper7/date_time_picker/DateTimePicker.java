// Stand-in for the loper7 DateTimePicker view (not served): one wheel per shown field of a date-time
// (display types 0-5: year, month, day, hour, minute, second), the chosen time kept between a minimum and a maximum.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Unlike the library's view, this one offers no change listener and no setter for a default time;
 * the chosen time starts at the current moment and is read only through getMillisecond.
 */
public class DateTimePicker extends LinearLayout {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Calendar time = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private int[] displayType = {0, 1, 2, 3, 4, 5};
    private long minMillisecond = 0;
    private long maxMillisecond = Long.MAX_VALUE;
    private boolean wrapSelectorWheel = true;
    private Integer textColor;
    private Integer themeColor;

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < FIELDS.length; i++) {
            final int field = FIELDS[i];
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                int day = time.get(Calendar.DAY_OF_MONTH);
                time.set(Calendar.DAY_OF_MONTH, 1);
                time.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                if (field != Calendar.DAY_OF_MONTH) time.set(Calendar.DAY_OF_MONTH, Math.min(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)));
                refresh();
            });
            wheels[i] = wheel;
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
    }

    /** The language of the wheels' labels; the callers ask 0, the device's own: the wheels show plain numbers. */
    public void setGlobal(int global) {
    }

    public void setDisplayType(int[] types) {
        displayType = types;
        refresh();
    }

    public void setMinMillisecond(long millisecond) {
        minMillisecond = millisecond;
        refresh();
    }

    public void setMaxMillisecond(long millisecond) {
        maxMillisecond = millisecond;
        refresh();
    }

    public void setWrapSelectorWheel(boolean wrap) {
        wrapSelectorWheel = wrap;
        refresh();
    }

    /** The colour of the values around the chosen one. */
    public void setTextColor(int color) {
        textColor = color;
        refresh();
    }

    /** The colour of the chosen value. */
    public void setThemeColor(int color) {
        themeColor = color;
        refresh();
    }

    public long getMillisecond() {
        return time.getTimeInMillis();
    }

    // Keeps the time within its bounds and sets each wheel's range and value from it.
    private void refresh() {
        if (time.getTimeInMillis() > maxMillisecond) time.setTimeInMillis(maxMillisecond);
        if (time.getTimeInMillis() < minMillisecond) time.setTimeInMillis(minMillisecond);
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(minMillisecond);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(maxMillisecond);
        boolean atMin = true, atMax = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int low = atMin ? min.get(field) : time.getActualMinimum(field);
            int high = atMax ? max.get(field) : time.getActualMaximum(field);
            int value = time.get(field);
            int shift = field == Calendar.MONTH ? 1 : 0;
            NumberPicker wheel = wheels[i];
            wheel.setMinValue(0);
            wheel.setMaxValue(high + shift);
            wheel.setMinValue(low + shift);
            wheel.setValue(value + shift);
            wheel.setWrapSelectorWheel(wrapSelectorWheel);
            wheel.setVisibility(shown(i) ? View.VISIBLE : View.GONE);
            if (textColor != null) wheel.setTextColor(textColor);
            if (themeColor != null) {
                for (int c = 0; c < wheel.getChildCount(); c++) {
                    if (wheel.getChildAt(c) instanceof EditText) ((EditText) wheel.getChildAt(c)).setTextColor(themeColor);
                }
            }
            atMin = atMin && value == min.get(field);
            atMax = atMax && value == max.get(field);
        }
    }

    private boolean shown(int type) {
        for (int t : displayType) {
            if (t == type) return true;
        }
        return false;
    }
}
