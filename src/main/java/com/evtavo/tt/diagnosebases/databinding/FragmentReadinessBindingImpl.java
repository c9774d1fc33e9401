/*
 * Builds the readiness screen's view references from an inflated layout and tracks one dirty mark.
 * The constructor has mapBindings fill nineteen slots: slot 0 is the root and slots 1 to 18 are
 * the views found by id through the table. It then passes them in order to the base, stores itself
 * on the root and asks for a first rebind. The layout has no variables or observable fields, so a
 * rebind only clears the mark.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.tt.diagnosebases.R;

public class FragmentReadinessBindingImpl extends FragmentReadinessBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers index the array that mapBindings returns; for example, tv_states is slot 12
        // and reaches the base as tvStates. A new id needs a new slot, a larger count in the
        // constructor and a matching argument.
        sViewsWithIds.put(R.id.ibtn_toolbar_left, 1);
        sViewsWithIds.put(R.id.iv_states, 2);
        sViewsWithIds.put(R.id.ll_possible_causes, 3);
        sViewsWithIds.put(R.id.ll_readiness2, 4);
        sViewsWithIds.put(R.id.rv1, 5);
        sViewsWithIds.put(R.id.rv2, 6);
        sViewsWithIds.put(R.id.tv_not1, 7);
        sViewsWithIds.put(R.id.tv_not2, 8);
        sViewsWithIds.put(R.id.tv_not_support1, 9);
        sViewsWithIds.put(R.id.tv_not_support2, 10);
        sViewsWithIds.put(R.id.tv_report, 11);
        sViewsWithIds.put(R.id.tv_states, 12);
        sViewsWithIds.put(R.id.tv_states_describe, 13);
        sViewsWithIds.put(R.id.tv_test1, 14);
        sViewsWithIds.put(R.id.tv_test2, 15);
        sViewsWithIds.put(R.id.tv_title1, 16);
        sViewsWithIds.put(R.id.tv_title2, 17);
        sViewsWithIds.put(R.id.ll_readiness1, 18);
    }

    public FragmentReadinessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FragmentReadinessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view, so lookups of the binding from that view find
        // this instance.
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
        // No variable ids are known, so every call reports the variable as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the mark ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
