/*
 * Concrete binding that maps nine ids of its layout to slots 1 to 9 and casts them into the
 * superclass fields in order. The public constructor has mapBindings build a ten-slot array. The
 * private constructor wires the fields, clears the root's tag, registers the root, and calls
 * invalidateAll. No variables or observed fields exist, so executeBindings only zeroes the dirty
 * flag.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belrelix.welderen.df51.home.utils.ExpandableTagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.home.R;

public class LayoutDiagnoseSoftSearchBindingImpl extends LayoutDiagnoseSoftSearchBinding {
    /**
     * Id-to-slot table for mapBindings. Slot 0 is left for the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the superclass parameter order, so et_search at 1 becomes etSearch
        // and tv_search at 9 becomes tvSearch.
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.ibtn_toolbar_left, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
        sViewsWithIds.put(R.id.ll_history, 4);
        sViewsWithIds.put(R.id.ll_history_title, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.tfl_history, 7);
        sViewsWithIds.put(R.id.tfl_hot, 8);
        sViewsWithIds.put(R.id.tv_search, 9);
    }

    public LayoutDiagnoseSoftSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one root slot plus nine ids. Adding an id without raising this would put its slot
        // out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private LayoutDiagnoseSoftSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7 and 8 are both ExpandableTagFlowLayout, so their order alone decides which
        // becomes tflHistory and which becomes tflHot.
        super(bindingComponent, root, 0,
        (EditText) bindings[1],
        (ImageButton) bindings[2],
        (ImageView) bindings[3],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[5],
        (RecyclerView) bindings[6],
        (ExpandableTagFlowLayout) bindings[7],
        (ExpandableTagFlowLayout) bindings[8],
        (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the single flag bit and requests a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a rebind is still owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables, so every call returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only rebind work is resetting the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
