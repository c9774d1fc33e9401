/*
 * Finds the six views of oem_add_on_detail_scene by id, hands them to the base class in slot order
 * and stores this binding on the root. No variables or observed fields exist here, so the dirty
 * flag only records whether a rebind pass is still due.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.mine.R;

public class OemAddOnDetailSceneBindingImpl extends OemAddOnDetailSceneBinding {
    /**
     * Maps view id to slot index; slot 0 is left for the root. For example, progress_bar maps to
     * 3, so the ProgressBar ends up in bindings[3] and becomes the third view argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_get, 1);
        sViewsWithIds.put(R.id.iv_download_state, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_soft_version_size, 5);
        sViewsWithIds.put(R.id.delete, 6);
    }

    public OemAddOnDetailSceneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 7 is the root plus six id-mapped views. A missing id leaves its slot null, and
        // that null reaches the field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private OemAddOnDetailSceneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view under that id in the layout is of
        // another class.
        super(bindingComponent, root, 0,
        (android.widget.Button) bindings[1],
        (android.widget.ImageView) bindings[2],
        (android.widget.ProgressBar) bindings[3],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a bind pass. Without this call the flag would keep
        // its all-bits initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a later pass that calls executeBindings, instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock keeps this read consistent with writes made in invalidateAll and
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports it as handled without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, resetting the flag is the whole bind pass, and it makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value counts as pending until the constructor's invalidateAll sets it to
     * 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
