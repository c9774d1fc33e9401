/*
 * Builds the firmware-update binding by finding its views and handing them to the abstract parent.
 * A static table gives each view id in the layout a slot index. The public constructor asks
 * ViewDataBinding.mapBindings to fill a 16-slot array from the view tree. The private constructor
 * then casts each slot into a parent field, with slot 0 being the root ConstraintLayout. The
 * layout binds no variables or expressions, so the dirty flag only records that a pass is pending,
 * and executeBindings just clears it.
 */
package com.zenmeno.tpms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ActivityUpdateFirmwareBindingImpl extends ActivityUpdateFirmwareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 is the root view. These numbers must agree with the
        // bindings[] indices read in the private constructor. For example, R.id.pb_downloading
        // goes to slot 14, which is cast to SemicircleView for pbDownloading.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.group_update_info, 2);
        sViewsWithIds.put(R.id.iv_update_icon, 3);
        sViewsWithIds.put(R.id.tv_now_version, 4);
        sViewsWithIds.put(R.id.tv_version_msg, 5);
        sViewsWithIds.put(R.id.layout_update, 6);
        sViewsWithIds.put(R.id.tv_update, 7);
        sViewsWithIds.put(R.id.tv_new_version, 8);
        sViewsWithIds.put(R.id.group_checking, 9);
        sViewsWithIds.put(R.id.iv_loading, 10);
        sViewsWithIds.put(R.id.tv_checking_msg, 11);
        sViewsWithIds.put(R.id.group_downloading, 12);
        sViewsWithIds.put(R.id.gl_h_28, 13);
        sViewsWithIds.put(R.id.pb_downloading, 14);
        sViewsWithIds.put(R.id.tv_downloading_msg, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUpdateFirmwareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one slot for the root plus the 15 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateFirmwareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evtavo.baseres.widget.SemicircleView) bindings[14]
            , (com.evtavo.baseres.view.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag frees it after mapping. setRootTag then stores this binding on
        // the root, so DataBindingUtil.getBinding can find it from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets; any nonzero value makes hasPendingBindings
                // return true.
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
        // No observable fields are registered here, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views. Clearing the flags under the same lock makes
            // hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
