/*
 * Maps the choose-vehicle layout's views by id into a 7-element array and passes them, with the
 * root in slot 0 as layoutRoot, to the parent constructor. Nothing is bound to data, so a single
 * dirty bit is the only state. invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it, each inside a lock on this binding.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ActivityChooseVehicleBindingImpl extends ActivityChooseVehicleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids use slots 1 to 6 and slot 0 is the root, giving the size 7 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.layout_search, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.rv_guide, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }

    public ActivityChooseVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills each listed view's slot in a 7-element array during a single walk of
        // the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChooseVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's order, not slot order: etSearch from slot 3 comes
        // first, and bindings[0] becomes layoutRoot.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.evtavo.baseres.view.CommonTitleBar) bindings[1]
            );
        // layoutRoot is the root view, so its tag is cleared before setRootTag records this
        // binding on root.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at first; the constructor's invalidateAll replaces that with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
