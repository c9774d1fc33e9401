package com.belrelix.welderen.df51.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.home.R;

public class LayoutElmDtcdetailBindingImpl extends LayoutElmDtcdetailBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_dislike, 1);
        sViewsWithIds.put(R.id.img_like, 2);
        sViewsWithIds.put(R.id.ll_description, 3);
        sViewsWithIds.put(R.id.ll_dislike, 4);
        sViewsWithIds.put(R.id.ll_empty, 5);
        sViewsWithIds.put(R.id.ll_like, 6);
        sViewsWithIds.put(R.id.ll_reason, 7);
        sViewsWithIds.put(R.id.ll_share, 8);
        sViewsWithIds.put(R.id.ll_suggest, 9);
        sViewsWithIds.put(R.id.ll_tag, 10);
        sViewsWithIds.put(R.id.tv_ai_search, 11);
        sViewsWithIds.put(R.id.tv_ai_search1, 12);
        sViewsWithIds.put(R.id.tv_description, 13);
        sViewsWithIds.put(R.id.tv_dislike, 14);
        sViewsWithIds.put(R.id.tv_like, 15);
        sViewsWithIds.put(R.id.tv_more_information, 16);
        sViewsWithIds.put(R.id.tv_tip_share_result, 17);
    }

    public LayoutElmDtcdetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private LayoutElmDtcdetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (ImageView) bindings[2],
        (LinearLayout) bindings[3],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[5],
        (LinearLayout) bindings[6],
        (LinearLayout) bindings[7],
        (LinearLayout) bindings[8],
        (LinearLayout) bindings[9],
        (LinearLayout) bindings[10],
        (TextView) bindings[11],
        (TextView) bindings[12],
        (TextView) bindings[13],
        (TextView) bindings[14],
        (TextView) bindings[15],
        (TextView) bindings[16],
        (TextView) bindings[17]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
