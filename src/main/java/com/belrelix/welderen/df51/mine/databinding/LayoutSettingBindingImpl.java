/*
 * Concrete binding for layout_setting that has no variables or expressions and only maps views
 * into the superclass fields. sViewsWithIds gives each of fourteen IDs a slot in the array that
 * mapBindings fills, with slot 0 being the root LinearLayout. The private constructor casts the
 * slots into the superclass parameters in order and passes null for llDisplaySettings, because no
 * slot exists for it. Dirty tracking is a single flag: all ones at field initialization, 1 after
 * the constructor's invalidateAll, and 0 after executeBindings.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.welderen.df51.mine.R;

public class LayoutSettingBindingImpl extends LayoutSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from 1 to 14; for example, rg gets slot 1 and becomes the rg field,
        // while slot 12 becomes llAboutUs.
        sViewsWithIds.put(R.id.rg, 1);
        sViewsWithIds.put(R.id.rb_en, 2);
        sViewsWithIds.put(R.id.rb_metric, 3);
        sViewsWithIds.put(R.id.ll_change_language, 4);
        sViewsWithIds.put(R.id.tv_change_language, 5);
        sViewsWithIds.put(R.id.ll_account_security, 6);
        sViewsWithIds.put(R.id.tv_account_security, 7);
        sViewsWithIds.put(R.id.ll_firmware_upgrade, 8);
        sViewsWithIds.put(R.id.ll_clean_cache, 9);
        sViewsWithIds.put(R.id.tv_cache_size, 10);
        sViewsWithIds.put(R.id.ll_bluetooth_firmware_fix, 11);
        sViewsWithIds.put(R.id.ll_about_us, 12);
        sViewsWithIds.put(R.id.ll_log_out, 13);
        sViewsWithIds.put(R.id.tv_logout, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 15 is the root at slot 0 plus the fourteen mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , null
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on root so the library can
        // retrieve it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass through requestRebind; hasPendingBindings reports true
        // until executeBindings clears the flag.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since this class has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
