/*
 * Concrete binding for activity_main_new. A static table gives each view id a slot, mapBindings
 * fills a 41-slot array from the inflated tree, and the private constructor casts the slots and
 * passes them to ActivityMainNewBinding in its parameter order. The root view has no field in the
 * superclass, so this class keeps it. No variables or observables are bound, so the remaining
 * methods only keep a dirty flag under the instance lock: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.zenmeno.tpms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ActivityMainNewBindingImpl extends ActivityMainNewBinding  {

    /**
     * No included layouts need their own binding, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is not listed
     * because it holds the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id needs a distinct slot below 41, the array size given to mapBindings. For
        // example, R.id.btnAcademy goes to slot 40, the last one, and the constructor below reads
        // bindings[40] as its first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.idTitle, 2);
        sViewsWithIds.put(R.id.guidelineStart, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.guideline_center, 6);
        sViewsWithIds.put(R.id.guideline_bottom, 7);
        sViewsWithIds.put(R.id.guidelineTop, 8);
        sViewsWithIds.put(R.id.imgDevice, 9);
        sViewsWithIds.put(R.id.img_connected, 10);
        sViewsWithIds.put(R.id.group1, 11);
        sViewsWithIds.put(R.id.group2, 12);
        sViewsWithIds.put(R.id.imgSetting, 13);
        sViewsWithIds.put(R.id.imgTheme, 14);
        sViewsWithIds.put(R.id.connectLayout, 15);
        sViewsWithIds.put(R.id.tvConnect, 16);
        sViewsWithIds.put(R.id.tvBleNametitle, 17);
        sViewsWithIds.put(R.id.iv_sn_dot, 18);
        sViewsWithIds.put(R.id.tvBleName, 19);
        sViewsWithIds.put(R.id.tvBleMacTitle, 20);
        sViewsWithIds.put(R.id.iv_mac_dot, 21);
        sViewsWithIds.put(R.id.tvBleMac, 22);
        sViewsWithIds.put(R.id.btnDisconnect, 23);
        sViewsWithIds.put(R.id.noConnectLayout, 24);
        sViewsWithIds.put(R.id.tvNoConnect, 25);
        sViewsWithIds.put(R.id.tvGoConnect, 26);
        sViewsWithIds.put(R.id.btnLayout, 27);
        sViewsWithIds.put(R.id.btnOe, 28);
        sViewsWithIds.put(R.id.icChooseOe, 29);
        sViewsWithIds.put(R.id.ll_model, 30);
        sViewsWithIds.put(R.id.icChooseCar, 31);
        sViewsWithIds.put(R.id.btnVehicle, 32);
        sViewsWithIds.put(R.id.ll_report, 33);
        sViewsWithIds.put(R.id.icChooseReport, 34);
        sViewsWithIds.put(R.id.btnReport, 35);
        sViewsWithIds.put(R.id.ll_area, 36);
        sViewsWithIds.put(R.id.icChooseArea, 37);
        sViewsWithIds.put(R.id.btnArea, 38);
        sViewsWithIds.put(R.id.icAcademy, 39);
        sViewsWithIds.put(R.id.btnAcademy, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and returns a 41-element array with the root at index 0 and each
     * listed view at its slot from sViewsWithIds.
     */
    public ActivityMainNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass expects, in superclass parameter order rather
     * than slot order. Adding a view means adding a slot above, raising the 41, and inserting the
     * cast at the matching parameter position.
     */
    private ActivityMainNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            );
        // The root ConstraintLayout from slot 0 has no superclass field, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag then links the root view to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    /**
     * Only bit 0x1 is used, so the flag is overwritten rather than combined; the lock matches
     * executeBindings so a set and a clear cannot interleave.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The field starts as all ones and invalidateAll sets 0x1, so this is true until
     * executeBindings first runs, and afterwards only between an invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and value, yet stores nothing and changes no view.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Returning false means a reported field change never triggers a rebind; with a local field
     * count of 0, no field is observed anyway.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Updates no view; it only clears the flag, so hasPendingBindings returns false until the next
     * invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
