/*
 * Wraps an already inflated vehicle list item. mapBindings fills seven slots, with the root at 0
 * and the six id'd views at 1 to 6, and the private constructor hands slots 1 to 6 to the base
 * class in that order. The constructor's invalidateAll sets one dirty bit and schedules a rebind.
 * executeBindings has nothing to write, so it just clears the bits and hasPendingBindings turns
 * false.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmeno.tpms.R;

/** Binds R.layout.item_vehicle111: finds the views with ids; the layout has no variables. */
public class ItemVehicle111BindingImpl extends ItemVehicle111Binding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_bg_right, 1);
        sViewsWithIds.put(R.id.layout_root, 2);
        sViewsWithIds.put(R.id.tv_guide, 3);
        sViewsWithIds.put(R.id.tv_header, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.view_line, 6);
    }

    private long mDirtyFlags = -1L;

    public ItemVehicle111BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemVehicle111BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (ImageView) bindings[1],
            (ConstraintLayout) bindings[2],
            (TextView) bindings[3],
            (TextView) bindings[4],
            (TextView) bindings[5],
            (View) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later lookup of the same view returns this
        // instance instead of mapping the tree again.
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
        // The layout takes no variables, so any id is reported as set and nothing is stored.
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
}
