package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.mine.R;

public class LayoutMineDynamicBindingImpl extends LayoutMineDynamicBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_toolbar, 1);
        sViewsWithIds.put(R.id.iv_bg_color, 2);
        sViewsWithIds.put(R.id.iv_medals1, 3);
        sViewsWithIds.put(R.id.iv_medals2, 4);
        sViewsWithIds.put(R.id.iv_toolbar_icon, 5);
        sViewsWithIds.put(R.id.iv_toolbar_share, 6);
        sViewsWithIds.put(R.id.iv_user_background, 7);
        sViewsWithIds.put(R.id.iv_user_icon, 8);
        sViewsWithIds.put(R.id.ll_blocked, 9);
        sViewsWithIds.put(R.id.ll_dynamic, 10);
        sViewsWithIds.put(R.id.ll_followed_chat, 11);
        sViewsWithIds.put(R.id.ll_medals, 12);
        sViewsWithIds.put(R.id.tv_chat, 13);
        sViewsWithIds.put(R.id.tv_followed, 14);
        sViewsWithIds.put(R.id.tv_posts, 15);
        sViewsWithIds.put(R.id.tv_tips, 16);
        sViewsWithIds.put(R.id.tv_toolbar_user_name, 17);
        sViewsWithIds.put(R.id.tv_uname, 18);
    }

    public LayoutMineDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private LayoutMineDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (ConstraintLayout) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (ImageView) bindings[6],
        (ImageView) bindings[7],
        (ImageView) bindings[8],
        (LinearLayout) bindings[9],
        (LinearLayout) bindings[10],
        (LinearLayout) bindings[11],
        (LinearLayout) bindings[12],
        (TextView) bindings[13],
        (TextView) bindings[14],
        (TextView) bindings[15],
        (TextView) bindings[16],
        (TextView) bindings[17],
        (TextView) bindings[18]);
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
