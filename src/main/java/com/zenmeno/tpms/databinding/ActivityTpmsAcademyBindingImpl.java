/*
 * Turns an inflated academy layout into its binding. mapBindings fills a three-slot array, and the
 * private constructor casts slots 1 and 2 into the two TextView fields. The layout has no
 * variables, so setVariable and onFieldChange change nothing, and a rebind only clears the dirty
 * flag.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenmeno.tpms.R;

/**
 * Binds R.layout.activity_tpms_academy: finds the views with ids; the layout has no variables.
 */
public class ActivityTpmsAcademyBindingImpl extends ActivityTpmsAcademyBinding {
    /**
     * tv_local takes slot 1 and tv_online slot 2, in the same order the constructor reads them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_local, 1);
        sViewsWithIds.put(R.id.tv_online, 2);
    }

    public ActivityTpmsAcademyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0 and the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityTpmsAcademyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues one rebind; executeBindings then sets the flag from 0x1 to 0.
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
        // No observable fields exist, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
