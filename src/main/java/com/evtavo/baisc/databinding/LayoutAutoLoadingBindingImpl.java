/*
 * Supplies the concrete binding for layout_auto_loading. It maps the inflated view tree into an
 * array, passes the array slots to LayoutAutoLoadingBinding's constructor, and tracks pending work
 * in mDirtyFlags. This class has no variables or observed fields, so executeBindings only clears
 * the flag that invalidateAll sets.
 */
package com.evtavo.baisc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belrelix.welderen.basic.view.CodeRainView;
import com.evtavo.baisc.R;

public class LayoutAutoLoadingBindingImpl extends LayoutAutoLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each child id gets a slot in the bindings array, with slot 0 reserved for the root. For
        // example, R.id.ll_scanner maps to 5 and arrives as bindings[5], the llScanner argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crv, 1);
        sViewsWithIds.put(R.id.iv_car, 2);
        sViewsWithIds.put(R.id.tv_loading_tip, 3);
        sViewsWithIds.put(R.id.tv_obd_scan_success, 4);
        sViewsWithIds.put(R.id.ll_scanner, 5);
        sViewsWithIds.put(R.id.pb, 6);
        sViewsWithIds.put(R.id.tv_msg, 7);
        sViewsWithIds.put(R.id.tv_exit, 8);
    }

    public LayoutAutoLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 given to mapBindings is the array size: the root plus the eight ids registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutAutoLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order, so bindings[5] comes before
        // bindings[3] here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.belrelix.welderen.basic.view.CodeRainView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root view's tag, then setRootTag associates this binding with root.
        this.autoLoading.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones dirty value with 1 and schedules the first rebind.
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
        boolean variableSet = true;
            // Reports every variableId as set without storing anything, since this class holds no
            // variable fields.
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
