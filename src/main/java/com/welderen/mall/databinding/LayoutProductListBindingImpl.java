/*
 * Builds the product list binding by walking the inflated tree once and collecting views into an
 * array by the slot that sViewsWithIds assigns to each id. Each slot is then handed to the parent
 * constructor as a typed field. The layout declares no variables or observed fields, so the
 * dirty-flag cycle is minimal. invalidateAll sets one bit and schedules a rebind, and
 * executeBindings only clears that bit. Reads and writes of mDirtyFlags are synchronized on the
 * instance.
 */
package com.welderen.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.R;

public class LayoutProductListBindingImpl extends LayoutProductListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array. Index 0 is the root, so the ids
        // take 1 through 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_classify, 1);
        sViewsWithIds.put(R.id.ll_title_bar, 2);
        sViewsWithIds.put(R.id.tv_comprehensive, 3);
        sViewsWithIds.put(R.id.rl_price, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.iv_price_up, 6);
        sViewsWithIds.put(R.id.iv_price_down, 7);
        sViewsWithIds.put(R.id.tv_sales_volume, 8);
        sViewsWithIds.put(R.id.tv_new_product, 9);
        sViewsWithIds.put(R.id.srl, 10);
        sViewsWithIds.put(R.id.rv, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: the root plus the 11 mapped views. This keeps every index read
        // below, 0 to 11, in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must follow the parent's parameter order. For example, the first
        // argument, ivPriceDown, comes from slot 7, which sViewsWithIds gives to
        // R.id.iv_price_down.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapping read from the root, then setRootTag records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x1 is the only flag used. Any earlier value,
                // including the all-ones initial value, becomes 1.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction or invalidateAll until the next executeBindings,
            // since only these write the flag.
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
            // There are no variables to push into views, so executing only clears the flags and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
