/*
 * Concrete binding for the Bluetooth firmware fix layout, with no variables and no observed
 * fields, so it only locates the root and four id-mapped views. The constructor fills a five-slot
 * array through mapBindings and passes slots 1 to 4 to the superclass. executeBindings has nothing
 * to write and only clears the dirty flag.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtavo.tt.diagnosebases.R;

public class DiagFragmentBluetoothFirmwareFixBindingImpl extends DiagFragmentBluetoothFirmwareFixBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_is_connect, 1);
        sViewsWithIds.put(R.id.tv_device_name, 2);
        sViewsWithIds.put(R.id.tv_mac, 3);
        sViewsWithIds.put(R.id.tv_fix_now, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DiagFragmentBluetoothFirmwareFixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DiagFragmentBluetoothFirmwareFixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it keeps hasPendingBindings true until the next pass.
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

    /**
     * No variables are declared, so neither the id nor the value is stored, and true is returned
     * for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, since no view takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
