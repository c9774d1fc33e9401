/*
 * Concrete device-layout binding. The static table maps tv_add, tv_connect and line to slots 1 to
 * 3, and mapBindings fills a four-slot array from the root. The constructor casts each slot for
 * the base class, and with nothing bound each rebind just clears the dirty flag.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.mine.R;

public class LayoutMyDeviceBindingImpl extends LayoutMyDeviceBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_add, 1);
        sViewsWithIds.put(R.id.tv_connect, 2);
        sViewsWithIds.put(R.id.line, 3);
    }

    public LayoutMyDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutMyDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[2],
        (android.view.View) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass through requestRebind.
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
            // True after construction and after invalidateAll, and false once executeBindings has
            // reset the flag.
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

    /**
     * Starts at all ones, which reads as pending until the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
