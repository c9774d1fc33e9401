// Stand-in for zhy's flowlayout library (not served): a FlowLayout filled from a TagAdapter, whose
// tag views report taps to an OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike zhy's TagFlowLayout, no tag is wrapped in a checkable TagView and taps select nothing.
 * The click listener gets the adapter's own view, and its return value is ignored.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        if (mTagAdapter == null) return;
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            final View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            tagView.setOnClickListener(v -> {
                if (mOnTagClickListener != null) mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
            });
            addView(tagView);
        }
    }
}
