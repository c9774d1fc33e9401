/*
 * Maps the inflated activity_scan_code tree into a 3-slot array: slot 0 is the root
 * RelativeLayout, slot 1 the scanner and slot 2 the image view. Slots 1 and 2 are then passed to
 * the base fields. With no variables and no observed fields, the dirty flag set by invalidateAll
 * is the only binding state, and executeBindings just clears it.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.belrelix.welderen.df51.mine.R;

public class ActivityScanCodeBindingImpl extends ActivityScanCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes read in the private constructor: zx_scan at 1
        // feeds zxScan and iv_light at 2 feeds ivLight.
        sViewsWithIds.put(R.id.zx_scan, 1);
        sViewsWithIds.put(R.id.iv_light, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityScanCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root slot plus the two id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityScanCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (ZXingView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the binding as pending until executeBindings runs.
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
        // Returns true for every id although no value is kept.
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
    /**
     * Replaced with 1 by invalidateAll during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
