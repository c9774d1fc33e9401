package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.drake.statelayout.StateLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.mine.R;

public class LayoutMineDynamicBindingImpl extends LayoutMineDynamicBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_toolbar, 1);
        sViewsWithIds.put(R.id.ibtn_toolbar_left, 2);
        sViewsWithIds.put(R.id.iv_bg_color, 3);
        sViewsWithIds.put(R.id.iv_medals1, 4);
        sViewsWithIds.put(R.id.iv_medals2, 5);
        sViewsWithIds.put(R.id.iv_toolbar_icon, 6);
        sViewsWithIds.put(R.id.iv_toolbar_share, 7);
        sViewsWithIds.put(R.id.iv_user_background, 8);
        sViewsWithIds.put(R.id.iv_user_icon, 9);
        sViewsWithIds.put(R.id.ll_blocked, 10);
        sViewsWithIds.put(R.id.ll_dynamic, 11);
        sViewsWithIds.put(R.id.ll_followed_chat, 12);
        sViewsWithIds.put(R.id.ll_medals, 13);
        sViewsWithIds.put(R.id.sl_layout, 14);
        sViewsWithIds.put(R.id.tv_chat, 15);
        sViewsWithIds.put(R.id.tv_followed, 16);
        sViewsWithIds.put(R.id.tv_posts, 17);
        sViewsWithIds.put(R.id.tv_tips, 18);
        sViewsWithIds.put(R.id.tv_toolbar_user_name, 19);
        sViewsWithIds.put(R.id.tv_uname, 20);
        sViewsWithIds.put(R.id.vp, 21);
    }

    public LayoutMineDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private LayoutMineDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (ConstraintLayout) bindings[1],
        (ImageButton) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (ImageView) bindings[6],
        (ImageView) bindings[7],
        (ImageView) bindings[8],
        (ImageView) bindings[9],
        (LinearLayout) bindings[10],
        (LinearLayout) bindings[11],
        (LinearLayout) bindings[12],
        (LinearLayout) bindings[13],
        (StateLayout) bindings[14],
        (TextView) bindings[15],
        (TextView) bindings[16],
        (TextView) bindings[17],
        (TextView) bindings[18],
        (TextView) bindings[19],
        (TextView) bindings[20],
        (ViewPager) bindings[21]);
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
