/*
 * Binds the fragment_tire_pressure_all_or_common layout, which has no variables. mapBindings walks
 * the root's tree into a six-slot array, using sViewsWithIds to place the five views with ids. The
 * private constructor casts each slot to its view type and hands them to the base class. After
 * that, invalidateAll marks one dirty bit, which executeBindings only clears.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenmeno.tpms.R;

/**
 * Binds R.layout.fragment_tire_pressure_all_or_common: finds the views with ids; the layout has no variables.
 */
public class FragmentTirePressureAllOrCommonBindingImpl extends FragmentTirePressureAllOrCommonBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers run 1 to 5 in the order of the base constructor's parameters; slot 0 is
        // kept for the root.
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.iv_clear, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.rv_letter_guide, 4);
        sViewsWithIds.put(R.id.tv_letter_show, 5);
    }

    public FragmentTirePressureAllOrCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is one more than the highest slot, 5, so it must change with the id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentTirePressureAllOrCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (EditText) bindings[1],
        (ImageView) bindings[2],
        (RecyclerView) bindings[3],
        (com.zenmeno.tpms.widget.LetterGuideRecyclerView) bindings[4],
        (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Storing this binding on the root lets a later bind of the same view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only a first-pass bit is needed because nothing else can become dirty.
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
        // Returns true for any id without storing anything, as the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only resets the pending state.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set means a pass is pending from construction until executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
