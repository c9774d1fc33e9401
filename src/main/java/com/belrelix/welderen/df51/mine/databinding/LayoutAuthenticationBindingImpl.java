/*
 * Concrete binding for layout_authentication that finds all of its views in one tree walk and
 * keeps a single dirty-flag word. The static sViewsWithIds table gives each view id a slot from 1
 * to 30. mapBindings fills a 31-entry array with slot 0 as the root LinearLayout, and the private
 * constructor passes the slots to LayoutAuthenticationBinding in that class's parameter order. No
 * variables or observable fields are handled: setVariable accepts any id, onFieldChange reports no
 * change, and executeBindings only clears the flags that invalidateAll sets before requesting a
 * rebind.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutAuthenticationBindingImpl extends LayoutAuthenticationBinding {

    /**
     * Null because no included bound layouts are declared; mapBindings then locates views by the
     * id table alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must be unique, stay below the 31 passed to mapBindings and agree with the indices
        // read in the private constructor; for example btn_confirm gets slot 30, which becomes the
        // btnConfirm argument, and bottombar gets 27.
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
     * 31 is the array size, slot 0 for the root plus slots 1 through 30 from sViewsWithIds; the
     * array is not kept after construction.
     */
    public LayoutAuthenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match both the view's real type and the parent parameter at that position; a
     * wrong index would throw ClassCastException or point a field at the wrong view. The 0 local
     * field count means no observables are tracked.
     */
    private LayoutAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the root's plain tag, then setRootTag records this binding on the root so
        // DataBindingUtil.getBinding on that view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set here; hasPendingBindings treats any non-zero value as
                // pending, including the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the rebind runs later and ends in executeBindings.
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
        // Returns true for every id and keeps nothing, so setting any variable succeeds with no
        // effect on the views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view properties are bound, so clearing the flags is the whole bind;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
