/*
 * Assembles the software explore binding by looking up nine views by id in the inflated tree. The
 * static table assigns each id a slot from 1 to 9, and mapBindings places each found view at its
 * slot in a 10-entry array. The private constructor casts the slots in the base's parameter order,
 * clears the root's tag, registers the binding on the root and marks it dirty. Rebinding clears
 * the dirty flags and nothing more, because the layout binds no data.
 */
package com.welderen.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welderen.mall.R;

/**
 * Binds R.layout.layout_mall_software_explore: finds the views with ids; the layout has no variables.
 */
public class LayoutMallSoftwareExploreBindingImpl extends LayoutMallSoftwareExploreBinding {
    /**
     * Slots 1 to 9 follow the base constructor's parameters: banner, ll_title, rv, rv_goods,
     * rv_software, sm_rl, iv_device, ll_device_free, tv_device.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.ll_title, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.rv_goods, 4);
        sViewsWithIds.put(R.id.rv_software, 5);
        sViewsWithIds.put(R.id.sm_rl, 6);
        sViewsWithIds.put(R.id.iv_device, 7);
        sViewsWithIds.put(R.id.ll_device_free, 8);
        sViewsWithIds.put(R.id.tv_device, 9);
    }

    public LayoutMallSoftwareExploreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten entries: nine mapped views plus the root at slot 0. Adding an id to the table
        // without raising this count would overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    /**
     * Slots 3, 4 and 5 are all RecyclerViews, so a wrong index would still cast successfully. The
     * order must be kept exactly.
     */
    private LayoutMallSoftwareExploreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (Banner) bindings[1],
        (LinearLayout) bindings[2],
        (RecyclerView) bindings[3],
        (RecyclerView) bindings[4],
        (RecyclerView) bindings[5],
        (SmartRefreshLayout) bindings[6],
        (ImageView) bindings[7],
        (LinearLayout) bindings[8],
        (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The flags are all ones from the field initializer when this runs. It sets them to 0x1
        // and schedules a rebind.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and keeps nothing, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared. Views are never written here.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
