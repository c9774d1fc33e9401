/*
 * Connects a layout_search_bbs_details tree to LayoutSearchBbsDetailsBinding. One mapBindings pass
 * fills six slots, the private constructor hands slots 1 to 5 to the base in order, and the root
 * is tagged with this binding. The dirty flag is the only mutable state. invalidateAll raises it
 * and schedules a rebind, and the rebind lowers it again.
 */
package com.evtavo.home_bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.home_bbs.R;

/**
 * Binding for layout_search_bbs_details with no variables: it maps the views with ids and writes nothing into them.
 */
public class LayoutSearchBbsDetailsBindingImpl extends LayoutSearchBbsDetailsBinding {
    /**
     * The five ids are numbered in the order the base constructor takes its views, so slot n
     * becomes view argument n.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_search_info, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_clean, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
        sViewsWithIds.put(R.id.vp, 5);
    }

    public LayoutSearchBbsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutSearchBbsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A ClassCastException here means that a view under one of these ids has a different type
        // in the layout.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to run executeBindings later, which only resets the flag.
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
        // No variables exist, so the value is dropped and true is returned whatever the id.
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

    /**
     * After construction, this field is written and read only inside synchronized(this) blocks.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
