/*
 * Concrete binding for dialog_input_id with three mapped views and no variables. mapBindings fills
 * a four-slot array using sViewsWithIds, and the private constructor hands slots 1 to 3 to the
 * parent and keeps slot 0 as the root. The dirty flag, read and written only under the instance
 * lock, is set by invalidateAll and cleared by executeBindings, which binds nothing.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenmeno.tpms.R;
import androidx.recyclerview.widget.RecyclerView;


public class DialogInputIdBindingImpl extends DialogInputIdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers: 1 is the title, 2 the sensor id text and 3 the input list. The constructor
        // casts by these numbers.
        sViewsWithIds.put(R.id.tv_create_id_title, 1);
        sViewsWithIds.put(R.id.tv_sensor_id, 2);
        sViewsWithIds.put(R.id.rv_input, 3);
    }

    /**
     * All bits start set, so the binding reports pending bindings right after construction.
     */
    private long mDirtyFlags = -1L;


    private final ConstraintLayout mboundView0;
    public DialogInputIdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is the root slot 0 plus three mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Setting the dirty bit before requestRebind means a later executeBindings has work to
            // clear.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    private DialogInputIdBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The argument order is rvInput, tvCreateIdTitle, tvSensorId, so the slots are taken as 3,
        // 1, 2 rather than in ascending order.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
