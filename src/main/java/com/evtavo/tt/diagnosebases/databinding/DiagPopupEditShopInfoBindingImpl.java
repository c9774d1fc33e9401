/*
 * Concrete binding for diag_popup_edit_shop_info. One mapBindings pass collects 29 views, and the
 * constructor hands them to the parent in its parameter order. There are no variables or
 * observable fields, so the rebind cycle only tracks a dirty flag: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it without writing
 * to any view.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

public class DiagPopupEditShopInfoBindingImpl extends DiagPopupEditShopInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 28 are keyed here, and slot
     * 0, the root, has no entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.et_shop_name, 4);
        sViewsWithIds.put(R.id.textView4, 5);
        sViewsWithIds.put(R.id.et_address1, 6);
        sViewsWithIds.put(R.id.textView5, 7);
        sViewsWithIds.put(R.id.et_address2, 8);
        sViewsWithIds.put(R.id.textView6, 9);
        sViewsWithIds.put(R.id.et_city, 10);
        sViewsWithIds.put(R.id.textView7, 11);
        sViewsWithIds.put(R.id.textView8, 12);
        sViewsWithIds.put(R.id.et_address_state, 13);
        sViewsWithIds.put(R.id.et_zip_code, 14);
        sViewsWithIds.put(R.id.textView9, 15);
        sViewsWithIds.put(R.id.et_telephone, 16);
        sViewsWithIds.put(R.id.textView10, 17);
        sViewsWithIds.put(R.id.et_email, 18);
        sViewsWithIds.put(R.id.iv_shop_picture, 19);
        sViewsWithIds.put(R.id.textView11, 20);
        sViewsWithIds.put(R.id.et_tester, 21);
        sViewsWithIds.put(R.id.tv_add_tester, 22);
        sViewsWithIds.put(R.id.tv_jobNo, 23);
        sViewsWithIds.put(R.id.et_customer, 24);
        sViewsWithIds.put(R.id.tv_country_title, 25);
        sViewsWithIds.put(R.id.tv_country, 26);
        sViewsWithIds.put(R.id.btn_skip, 27);
        sViewsWithIds.put(R.id.btn_ok, 28);
    }

    public DiagPopupEditShopInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size: the 28 mapped ids plus slot 0. A view absent from the tree leaves
        // its slot null, and the casts below pass that null through.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DiagPopupEditShopInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent's parameter order, not slot order. For example, btnOk
        // comes from slot 28 and nsvBody from slot 0, so a mismatch binds the wrong view or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[27]
            , (com.evtavo.diagnosebase.view.ClearEditText) bindings[6]
            , (com.evtavo.diagnosebase.view.ClearEditText) bindings[8]
            , (com.evtavo.diagnosebase.view.ClearEditText) bindings[13]
            , (com.evtavo.diagnosebase.view.ClearEditText) bindings[10]
            , (com.evtavo.diagnosebase.view.ClearEditText) bindings[24]
            , (com.evtavo.diagnosebase.view.ClearEditText) bindings[18]
            , (com.evtavo.diagnosebase.view.ClearEditText) bindings[4]
            , (com.evtavo.diagnosebase.view.ClearEditText) bindings[16]
            , (com.evtavo.diagnosebase.view.spinner.materialspinner.MaterialSpinner) bindings[21]
            , (com.evtavo.diagnosebase.view.ClearEditText) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            );
        // setRootTag then records this binding on the root so lookups from the view can find it.
        this.nsvBody.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit; this call narrows the flags to 1
        // and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables are tracked separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId, discards the value and still reports it as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, so no change is ever
        // handled.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass. No view is updated, and hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
