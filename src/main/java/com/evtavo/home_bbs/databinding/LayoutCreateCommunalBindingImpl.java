/*
 * Concrete binding for layout_create_communal. The constructor has the library walk the view tree
 * into a four-slot array, with the root at 0 and the two EditTexts and the TextView at 1 to 3,
 * casts them into the parent's fields, tags the root with this binding and schedules a pass. A
 * dirty-flag word records pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it for nonzero.
 */
package com.evtavo.home_bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.home_bbs.R;

/**
 * Binding for layout_create_communal with no variables: it maps the views with ids and writes nothing into them.
 */
public class LayoutCreateCommunalBindingImpl extends LayoutCreateCommunalBinding {
    /**
     * Ids map to slots 1 to 3, and slot 0 is the root. A slot's number must match its place in the
     * cast list of the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_community_name, 1);
        sViewsWithIds.put(R.id.et_equipment, 2);
        sViewsWithIds.put(R.id.create_communal_next, 3);
    }

    public LayoutCreateCommunalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots are three ids plus the root, and null means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutCreateCommunalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts in order. For example, create_communal_next is mapped to 3, so bindings[3] becomes
        // the TextView createCommunalNext.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Runs after the root's layout marker tag is cleared, and stores this binding on the root
        // so it can be found from that view.
        setRootTag(root);
        // Sets the dirty flag, so a pass is pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag and stands for a full rebind.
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
        // The layout declares no variables, so the value is ignored and true is returned for every
        // id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only clears the flags, and none of the three views is written.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at first, but the constructor's invalidateAll replaces them with 0x1 before
     * any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
