/*
 * Fills the firmware-fix binding's fields from an inflated view tree and tracks whether a rebind
 * is pending. The public constructor has mapBindings walk the tree once, placing each view whose
 * id is in sViewsWithIds into its slot of an array. The private constructor then hands slots 1 to
 * 11 to the base class. One dirty-flag word is set by invalidateAll, cleared by executeBindings
 * and read by hasPendingBindings.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.tt.diagnosebases.R;

public class DiagFragmentFirmwareFixNewBindingImpl extends DiagFragmentFirmwareFixNewBinding {
    /**
     * Maps each view id to its array slot, with slot 0 left for the root. For example,
     * R.id.tv_version goes to slot 11 and becomes tvVersion.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_is_connect, 1);
        sViewsWithIds.put(R.id.ll_update_content, 2);
        sViewsWithIds.put(R.id.rl_no_connect, 3);
        sViewsWithIds.put(R.id.tv_connect_now, 4);
        sViewsWithIds.put(R.id.tv_device_name, 5);
        sViewsWithIds.put(R.id.tv_how_to_connect, 6);
        sViewsWithIds.put(R.id.tv_new_tag, 7);
        sViewsWithIds.put(R.id.tv_repair, 8);
        sViewsWithIds.put(R.id.tv_update_content, 9);
        sViewsWithIds.put(R.id.tv_upgrade, 10);
        sViewsWithIds.put(R.id.tv_version, 11);
    }

    public DiagFragmentFirmwareFixNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DiagFragmentFirmwareFixNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root, so a later bind of the same view can find it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Takes no variables, so every id is refused and nothing is stored.
        return false;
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
     * Starts with every bit set. The invalidateAll call in the constructor replaces that with 1
     * before construction ends.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
