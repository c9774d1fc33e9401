/*
 * Binds the fragment_tire_pressure layout, which has no variables. The public constructor builds a
 * six-slot array with mapBindings and sViewsWithIds, then the private one casts slots 1 to 5 to
 * their view types for the base class. invalidateAll sets a single dirty bit that executeBindings
 * clears without touching any view.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.viewpager2.widget.ViewPager2;
import com.evtavo.baseres.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenmeno.tpms.R;

/**
 * Binds R.layout.fragment_tire_pressure: finds the views with ids; the layout has no variables.
 */
public class FragmentTirePressureBindingImpl extends FragmentTirePressureBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run 1 to 5 in the base constructor's parameter order; slot 0 is the root.
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.iv_clear, 2);
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.vp2, 5);
    }

    public FragmentTirePressureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is the highest slot plus one, so it changes together with the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentTirePressureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (EditText) bindings[1],
        (ImageView) bindings[2],
        (TabLayout) bindings[3],
        (TitleBar) bindings[4],
        (ViewPager2) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Attaching this binding to the root lets a later bind call reuse it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit suffices, since the only pending work is the first pass.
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
        // Accepts any id and discards the value, because no variable exists.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since no expression writes to a view.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit starts set, so hasPendingBindings stays true until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
