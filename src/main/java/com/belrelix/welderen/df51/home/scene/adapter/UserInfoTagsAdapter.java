/*
 * Shows each string of a list as one tag in a FlowLayout: the TagAdapter base keeps the list and
 * calls getView once per position, and getView inflates a new TextView and sets its text to that
 * string.
 */
package com.belrelix.welderen.df51.home.scene.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belrelix.welderen.df51.home.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class UserInfoTagsAdapter extends TagAdapter<String> {

    protected Context mContext;
    protected final LayoutInflater mInflater;

    protected boolean mIsCircleRadus = false;

    public UserInfoTagsAdapter(List<String> mDatas, Context context) {
        super(mDatas);
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public UserInfoTagsAdapter(List<String> mDatas, Context context, boolean isCircle) {
        super(mDatas);
        mInflater = LayoutInflater.from(context);
        mIsCircleRadus = isCircle;
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String str) {
        // The layout's root must be a TextView or this cast throws; attachToRoot is false, so the
        // parent only supplies layout params and the layout adds the returned view itself.
        TextView tv = (TextView) mInflater.inflate(R.layout.item_automatic_tags,
                parent, false);
        tv.setText(str);
        return tv;
    }
}
