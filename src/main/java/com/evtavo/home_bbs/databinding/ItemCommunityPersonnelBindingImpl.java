/*
 * Implements item_community_personnel's binding as nothing but dirty-flag bookkeeping: the
 * constructor maps the root and calls invalidateAll, which sets 0x1 and requests a rebind, and
 * executeBindings resets the flags to 0 without writing to views.
 */
package com.evtavo.home_bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.home_bbs.R;

/**
 * Binding for item_community_personnel with no variables: it maps the views with ids and writes nothing into them.
 */
public class ItemCommunityPersonnelBindingImpl extends ItemCommunityPersonnelBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    }

    public ItemCommunityPersonnelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, for the root; no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ItemCommunityPersonnelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observable field count 0: this binding tracks no fields.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the flag is set so the scheduled pass sees the binding as pending.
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
        // Reports success for any id though nothing is kept.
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
     * Starts as all ones; hasPendingBindings stays true until executeBindings sets 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
