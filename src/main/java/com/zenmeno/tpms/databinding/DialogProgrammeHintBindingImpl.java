/*
 * Concrete binding for dialog_programme_hint. The public constructor walks the inflated tree into
 * a five-slot array: slot 0 is the root ConstraintLayout and slots 1 to 4 are the views whose ids
 * are registered in sViewsWithIds. That array then fills the parent's final fields. The layout
 * declares no variables and observes no fields, so mDirtyFlags only records whether the first
 * scheduled rebind has run, and executeBindings has nothing to write into the views.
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
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class DialogProgrammeHintBindingImpl extends DialogProgrammeHintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indices
    static {
        sViewsWithIds.put(R.id.tv_create_id_title, 1);
        sViewsWithIds.put(R.id.tv_sensor_id, 2);
        sViewsWithIds.put(R.id.tv_hint_msg, 3);
        sViewsWithIds.put(R.id.iv_hint, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts as -1, all bits set, so the binding already counts as pending before invalidateAll
     * narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public DialogProgrammeHintBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The size 5 must equal one root slot plus the four registered ids. An id mapped to index
        // 5 or higher would not fit in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private DialogProgrammeHintBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The parent expects ivHint, tvCreateIdTitle, tvHintMsg, tvSensorId, so the slots are read
        // in the order 4, 1, 3, 2 rather than sequentially.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view, so a later
        // bind on the same view can find it.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without keeping the value, since no variable exists to receive
        // it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because 0 local fields were passed to the base class, no observable is registered whose
        // change could require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; the views keep the values set in the layout XML.
            mDirtyFlags = 0;
        }
    }
}
