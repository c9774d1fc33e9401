/*
 * Builds a LayoutStoreDetailsBinding from a layout_store_details tree. The constructor asks
 * mapBindings for an eighteen-slot array keyed by the static id table, then casts slots 1 to 17
 * into the base fields in slot order. It then clears the root's plain tag, stores this binding on
 * the root and marks itself dirty. Nothing in the layout is bound to data, so later rebinds just
 * reset mDirtyFlags.
 */
package com.evtavo.home_bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.home_bbs.R;

/**
 * Binding for layout_store_details with no variables: it maps the views with ids and writes nothing into them.
 */
public class LayoutStoreDetailsBindingImpl extends LayoutStoreDetailsBinding {
    /**
     * Slot order matches the base constructor's parameter order. For example, vp is slot 1 and the
     * first view argument, and ll_blocked is slot 17 and the last.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vp, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.cl_toolbar, 3);
        sViewsWithIds.put(R.id.ibtn_toolbar_left, 4);
        sViewsWithIds.put(R.id.iv_toolbar_share, 5);
        sViewsWithIds.put(R.id.tv_manager_icon, 6);
        sViewsWithIds.put(R.id.tv_manager_name, 7);
        sViewsWithIds.put(R.id.tv_followed, 8);
        sViewsWithIds.put(R.id.tv_goods_count, 9);
        sViewsWithIds.put(R.id.tv_store_info, 10);
        sViewsWithIds.put(R.id.tv_more, 11);
        sViewsWithIds.put(R.id.horizontal_progress, 12);
        sViewsWithIds.put(R.id.tv_progress, 13);
        sViewsWithIds.put(R.id.tv_day, 14);
        sViewsWithIds.put(R.id.tv_hours, 15);
        sViewsWithIds.put(R.id.tv_min, 16);
        sViewsWithIds.put(R.id.ll_blocked, 17);
    }

    public LayoutStoreDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root in slot 0 plus seventeen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private LayoutStoreDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 12 becomes a ProgressBar and slot 17 a LinearLayout. Every cast must match the
        // element type the layout declares under that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks one rebind as pending; the scheduled executeBindings clears it.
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
            // Returns true from construction until the first rebind, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing, since no variables exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all the rebind does.
            mDirtyFlags = 0;
        }
    }

    /**
     * Any nonzero value reads as pending. invalidateAll sets it to 0x1 during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
