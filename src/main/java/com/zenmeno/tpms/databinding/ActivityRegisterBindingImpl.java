/*
 * Concrete binding for activity_register. A static table gives each view id a slot, mapBindings
 * fills a 29-slot array from the inflated tree, and the private constructor casts every slot,
 * including the root in slot 0, and passes them to ActivityRegisterBinding in its parameter order.
 * No variables or observables are bound, so the remaining methods only keep a one-bit dirty flag
 * under the instance lock: invalidateAll sets it and requests a rebind, and executeBindings clears
 * it.
 */
package com.zenmeno.tpms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    /**
     * No included layouts need their own binding, so mapBindings gets null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 1 to 28; slot 0 is left for the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must be distinct and below 29. For example, R.id.group3 takes 28, the last slot,
        // and is read back as the third Group argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.guideline2, 2);
        sViewsWithIds.put(R.id.guidelineStart, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.iv, 5);
        sViewsWithIds.put(R.id.tv, 6);
        sViewsWithIds.put(R.id.tv_phone, 7);
        sViewsWithIds.put(R.id.tv_email, 8);
        sViewsWithIds.put(R.id.rl, 9);
        sViewsWithIds.put(R.id.et_phone, 10);
        sViewsWithIds.put(R.id.tv_get_verify_code, 11);
        sViewsWithIds.put(R.id.tv_code, 12);
        sViewsWithIds.put(R.id.et_verify_code, 13);
        sViewsWithIds.put(R.id.tv_name, 14);
        sViewsWithIds.put(R.id.et_name, 15);
        sViewsWithIds.put(R.id.tv_password, 16);
        sViewsWithIds.put(R.id.et_password, 17);
        sViewsWithIds.put(R.id.tv_confirm_password, 18);
        sViewsWithIds.put(R.id.et_repassword, 19);
        sViewsWithIds.put(R.id.iv_back, 20);
        sViewsWithIds.put(R.id.tv_register, 21);
        sViewsWithIds.put(R.id.tv_shop_name, 22);
        sViewsWithIds.put(R.id.et_shop_name, 23);
        sViewsWithIds.put(R.id.tv_shop_address, 24);
        sViewsWithIds.put(R.id.et_shop_address, 25);
        sViewsWithIds.put(R.id.group, 26);
        sViewsWithIds.put(R.id.group2, 27);
        sViewsWithIds.put(R.id.group3, 28);
    }

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 29-element array with the root at index 0 and each listed view at
        // its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow superclass order, not slot order: bindings[0] becomes cl, and etName comes
     * from slot 15, where R.id.et_name was placed.
     */
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            );
        // cl holds the root here, so the plain tag is cleared on it before setRootTag links the
        // root view to this binding.
        this.cl.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so executeBindings runs once after construction.
        invalidateAll();
    }

    /**
     * Only bit 0x1 is used, so the flag is overwritten rather than combined, under the same lock
     * as executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The field starts as all ones, so this is true from construction until executeBindings runs,
     * and afterwards only after a new invalidateAll.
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
     * Returns true for any id and value while storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


    /**
     * Returning false means no field change ever causes a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Changes no view; it only clears the flag, which ends the pending state.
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
