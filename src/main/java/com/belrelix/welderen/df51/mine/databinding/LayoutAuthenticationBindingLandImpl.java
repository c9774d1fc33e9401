/*
 * Second concrete binding for layout_authentication, built the same way as
 * LayoutAuthenticationBindingImpl: the static table gives 30 view ids slots 1 to 30, mapBindings
 * fills a 31-entry array with the root LinearLayout at slot 0, and the private constructor hands
 * slots to the abstract parent in its parameter order. The data binding library decides which of
 * the two classes to build for a given inflated view. Only a dirty-flag word is tracked:
 * invalidateAll sets it and requests a rebind, and executeBindings resets it without touching any
 * view.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutAuthenticationBindingLandImpl extends LayoutAuthenticationBinding {

    /**
     * Null because no included bound layouts are declared, leaving the id table as the only lookup
     * source.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot must be unique, lie below the 31 given to mapBindings and match the index the
        // constructor reads; for instance et_vin_name takes slot 9, which is cast to EditText and
        // passed as etVinName.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.ll_authentication_result, 1);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_authentication_title, 2);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_authentication_desc, 3);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_retry, 4);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.rl_authentication, 5);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.nsl_authentication, 6);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.ll_authentication, 7);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_vin_title, 8);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.et_vin_name, 9);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.iv_scan_vin, 10);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.view_vin_line, 11);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_make_title, 12);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.ll_select_make, 13);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.et_make_name, 14);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.view_make_line, 15);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_model_title, 16);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.et_model_name, 17);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.view_model_line, 18);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_year_title, 19);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.et_year_name, 20);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.view_year_line, 21);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.ll_click_add, 22);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_add_name, 23);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_vehicle_title, 24);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_vehicle_desc, 25);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.rv_img, 26);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.bottombar, 27);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_tips, 28);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.btn_no_vin, 29);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.btn_confirm, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The array length 31 covers root slot 0 and the 30 mapped ids; mapBindings walks the tree
     * once to fill it.
     */
    public LayoutAuthenticationBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the parent constructor's parameter order, not slot order; for example slot 27
     * goes first as bottombar, and a mismatched index would fail the cast or bind a field to the
     * wrong view. Passing 0 as local field count disables observable tracking.
     */
    private LayoutAuthenticationBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's plain tag before setRootTag stores this binding on the root, so the
        // binding can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending bind so the first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the single bit used here; any non-zero
                // value reads as pending.
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released; the scheduled pass clears the flag in
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Same monitor as the writers, so a concurrent invalidateAll or executeBindings is
            // seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variableId while storing nothing, so callers never see an
        // unknown variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, resetting the flags is all a bind does; pending stays
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
