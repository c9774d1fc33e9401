/*
 * Builds the secondary classification list binding by mapping the inflated tree into a three-slot
 * array of root, indicator and pager, then passes the typed views to the parent. The layout has no
 * variables or observed fields. invalidateAll sets a single dirty bit and requests a rebind, and
 * executeBindings only clears it, with every flag access synchronized on the instance.
 */
package com.welderen.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.R;

public class LayoutSecondaryClassificationListSceneBindingImpl extends LayoutSecondaryClassificationListSceneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root, so indicator takes slot 1 and vp takes slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 1);
        sViewsWithIds.put(R.id.vp, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutSecondaryClassificationListSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 3 is the root plus two mapped views, which keeps indices 0 to 2 in
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSecondaryClassificationListSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types declared in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag from the root, then records this binding on the root view for
        // later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, so assigning it replaces the all-ones starting value.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into views, so running the bindings only resets the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
