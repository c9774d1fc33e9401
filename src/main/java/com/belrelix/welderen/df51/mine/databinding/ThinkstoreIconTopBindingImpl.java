/*
 * Concrete binding for R.layout.thinkstore_icon_top. It finds the five id-tagged views once
 * through mapBindings and passes them to the base constructor. After that it keeps only a
 * dirty-flag word, because the layout declares no variables or expressions. invalidateAll marks
 * the binding dirty and asks for a rebind, while executeBindings only clears the flag, so a rebind
 * changes no view.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.mine.R;

public class ThinkstoreIconTopBindingImpl extends ThinkstoreIconTopBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ids take
     * slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_software_list, 1);
        sViewsWithIds.put(R.id.ll_reset_list, 2);
        sViewsWithIds.put(R.id.ll_device_list, 3);
        sViewsWithIds.put(R.id.ll_fca, 4);
        sViewsWithIds.put(R.id.ll_point, 5);
    }

    public ThinkstoreIconTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is five id slots plus the root slot. For example, ll_fca lands in bindings[4]
        // and becomes the fourth LinearLayout argument, llFca.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ThinkstoreIconTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (android.widget.LinearLayout) bindings[1],
        (android.widget.LinearLayout) bindings[2],
        (android.widget.LinearLayout) bindings[3],
        (android.widget.LinearLayout) bindings[4],
        (android.widget.LinearLayout) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // When this runs, mDirtyFlags already holds all ones, because field initializers run right
        // after super returns. invalidateAll then sets it to 1 and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so the flag word is
        // always read and written under one monitor.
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
        // Ignores both arguments and returns true for every id.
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
     * Starts at all ones. While it is non-zero, hasPendingBindings reports true, until
     * executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
