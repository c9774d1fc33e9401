/*
 * Binds the item_operation_skills layout, which has no variables. mapBindings fills a four-slot
 * array whose slots 1 to 3 hold the views listed in sViewsWithIds, and the private constructor
 * casts them to ImageView, CircleProgressView and TextView for the base class. invalidateAll marks
 * one bit and executeBindings clears it without updating views.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.evtavo.baseres.widget.CircleProgressView;

import com.zenmeno.tpms.R;

/** Binds R.layout.item_operation_skills: finds the views with ids; the layout has no variables. */
public class ItemOperationSkillsBindingImpl extends ItemOperationSkillsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so the views with ids take slots 1 to 3 in the order of the base
        // constructor's parameters.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.pb, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
    }

    /**
     * -1L sets every bit, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemOperationSkillsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is the highest slot plus one; the null argument means there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemOperationSkillsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (ImageView) bindings[1],
            (CircleProgressView) bindings[2],
            (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Storing this binding on the root lets a later bind of the same view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit marks that a first pass is pending, as there is nothing else to track.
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
        // Returns true for any id and stores nothing, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, as there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
