/*
 * Concrete binding for layout_set_pwd that only maps views and has no variables or expressions.
 * sViewsWithIds gives each view ID a slot in the array that mapBindings fills, with slot 0 holding
 * the root LinearLayout. The private constructor casts those slots into the superclass fields in
 * its parameter order. The dirty flag starts as all ones, is set to 1 by invalidateAll during
 * construction, and is cleared by executeBindings, which has nothing else to apply.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.welderen.df51.mine.R;

public class LayoutSetPwdBindingImpl extends LayoutSetPwdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 go to the identified views; for example, bindings[10] becomes bottombar
        // and bindings[1] becomes tvCurrentEmail in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_current_email, 1);
        sViewsWithIds.put(R.id.ll_email, 2);
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.ll_enter_password, 4);
        sViewsWithIds.put(R.id.et_input_pwd, 5);
        sViewsWithIds.put(R.id.iv_see1, 6);
        sViewsWithIds.put(R.id.ll_enter_password_again, 7);
        sViewsWithIds.put(R.id.et_input_pwd_again, 8);
        sViewsWithIds.put(R.id.iv_see2, 9);
        sViewsWithIds.put(R.id.bottombar, 10);
        sViewsWithIds.put(R.id.create_confirm_next, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 covers the root in slot 0 plus the 11 mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutSetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // The root has no entry in sViewsWithIds and is read from slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag, then setRootTag records this binding on the root view so the
        // library can find the binding again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass through requestRebind; hasPendingBindings stays true until
        // executeBindings sets the flag to 0.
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
        // Returns true for any id without storing anything, as this class has no variable fields.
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
