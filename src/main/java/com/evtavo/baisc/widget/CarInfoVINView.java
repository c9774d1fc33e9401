/*
 * Compound row that inflates a title and a value text view into itself and lets callers set either
 * field from a string or a resource id; every setter does nothing if its text view was not found
 * in the layout.
 */
package com.evtavo.baisc.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtavo.baisc.R;

public class CarInfoVINView extends LinearLayout {

    private Context mContext;
    private TextView mTvTitle;
    private TextView mTvValue;

    public CarInfoVINView(Context context) {
        super(context);
        initView(context);
    }

    public CarInfoVINView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CarInfoVINView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Inflating with this view as the root attaches the children to it, which is why findViewById
     * on this view can then find them.
     */
    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.car_info_vin_view_d, this);
        mTvTitle = (TextView) findViewById(R.id.car_info_vin_view_name);
        mTvValue = (TextView) findViewById(R.id.car_info_vin_view_value);
    }


    public void setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    public void setTitle(int mid) {
        if (mTvTitle != null) {
            mTvTitle.setText(mid);
        }
    }

    public void setValue(String value) {
        if (mTvValue != null) {
            // An empty value, a null, or the literal text "null" all show as "--".
            if (TextUtils.isEmpty(value) || value.equals("null")) {
                value = "--";
            }
            mTvValue.setText(value);
        }
    }

    /**
     * The int overload treats its argument as a string resource id and has no "--" placeholder.
     */
    public void setValue(int mid) {
        if (mTvValue != null) {
            mTvValue.setText(mid);
        }
    }

    /**
     * Set the size of the value
     *
     * @param size text size in pixels
     */
    public void setValueSize(float size) {
        // Uses raw pixels, so the size is not scaled by the user's font setting as sp units would
        // be.
        if (mTvValue != null)
            mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
