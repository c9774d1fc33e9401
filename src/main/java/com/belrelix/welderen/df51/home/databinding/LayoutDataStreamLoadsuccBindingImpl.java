/*
 * Concrete binding that finds five id-bearing views in its layout and passes them to the parent
 * binding's typed fields. The public constructor has mapBindings fill a six-slot array. The
 * private constructor casts slots 1 to 5 into the superclass fields, links the root view to this
 * binding, and calls invalidateAll to mark it dirty and request a rebind. With no variables or
 * observed fields, a rebind only clears the dirty flag.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belrelix.welderen.df51.home.R;
import com.evtavo.diagnosebase.view.ClearEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.home.R;

public class LayoutDataStreamLoadsuccBindingImpl extends LayoutDataStreamLoadsuccBinding {
    /**
     * Maps each view id to its slot in the bindings array. Numbering starts at 1 because slot 0
     * holds the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottombar, 1);
        sViewsWithIds.put(R.id.datastream_loadsucc, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.report, 4);
        sViewsWithIds.put(R.id.rvDs, 5);
    }

    public LayoutDataStreamLoadsuccBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is one root slot plus the five mapped ids. A smaller size would leave the highest
        // slot with no room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutDataStreamLoadsuccBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. The slot order of the casts must match
        // the superclass parameter order.
        super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (LinearLayout) bindings[2],
        (ClearEditText) bindings[3],
        (TextView) bindings[4],
        (RecyclerView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so later lookups on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag in use, and any non-zero value counts as pending.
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
        // No variables exist, so the id and value are ignored and every call reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only zeroes the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 1 before
     * any rebind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
