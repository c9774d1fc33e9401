/*
 * Concrete binding for the layout_df51_main variant that lacks the bootstrap views. The static
 * table maps 18 view ids to slots 1 to 18. mapBindings fills a 19-slot array with the root at slot
 * 0, and the private constructor casts those slots into the parent's fields, passing null for the
 * 17 Nullable ones. The binding declares no variables or observables, so its cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears one dirty bit.
 */
package com.belrelix.welderen.df51.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.welderen.hilt.R;

public class LayoutDf51MainBindingImpl extends LayoutDf51MainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the bindings array, and these indexes must match the casts
        // in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp, 1);
        sViewsWithIds.put(R.id.v_line, 2);
        sViewsWithIds.put(R.id.ll_bottom, 3);
        sViewsWithIds.put(R.id.rl_tab_home, 4);
        sViewsWithIds.put(R.id.iv_home, 5);
        sViewsWithIds.put(R.id.tv_home, 6);
        sViewsWithIds.put(R.id.rl_tab_diag_home, 7);
        sViewsWithIds.put(R.id.iv_diag_home, 8);
        sViewsWithIds.put(R.id.tv_diag_home, 9);
        sViewsWithIds.put(R.id.rl_publish, 10);
        sViewsWithIds.put(R.id.rl_tab_customer, 11);
        sViewsWithIds.put(R.id.ll, 12);
        sViewsWithIds.put(R.id.iv_customer, 13);
        sViewsWithIds.put(R.id.tv_customer, 14);
        sViewsWithIds.put(R.id.ic_warm, 15);
        sViewsWithIds.put(R.id.rl_tab_mine, 16);
        sViewsWithIds.put(R.id.iv_mine, 17);
        sViewsWithIds.put(R.id.tv_mine, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutDf51MainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy and stores each view whose id is in sViewsWithIds at its
        // slot. The count 19 is the highest slot, 18, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutDf51MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: icWarm receives bindings[15] because R.id.ic_warm maps to 15. Each null stands
        // for a Nullable field whose view this variant does not contain.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , null
            , null
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , null
            , null
            , null
            , null
            , (android.widget.ImageView) bindings[5]
            , null
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , null
            , null
            , null
            , null
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , null
            , null
            , null
            , null
            , null
            , null
            , (View) bindings[2]
            , (com.evtavo.diagnosebase.view.NoScrollViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's own tag is cleared, and setRootTag then ties root to this binding.
        // invalidateAll schedules the first executeBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables; hasPendingBindings reports true until
                // executeBindings resets it to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered that could report a change
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole binding step, since no view property depends on an
        // expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
