/*
 * Wraps the landscape layout_integral view tree in a LayoutIntegralBinding. The constructor walks
 * the root once with mapBindings, using the static id-to-slot table, and passes the fifteen views
 * it finds to the base constructor. After that the only state that changes is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears, both under the object's lock. No variable or
 * observable is tracked, so a rebind does nothing but clear that flag.
 */
package com.evtavo.home_bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.home_bbs.R;

/**
 * Binding for layout-land/layout_integral with no variables: it maps the views with ids and writes nothing into them.
 */
public class LayoutIntegralBindingLandImpl extends LayoutIntegralBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root, so
     * these ids take slots 1 to 15.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_1, 1);
        sViewsWithIds.put(R.id.iv_2, 2);
        sViewsWithIds.put(R.id.iv_3, 3);
        sViewsWithIds.put(R.id.rl_top, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.sm_rl, 6);
        sViewsWithIds.put(R.id.tv_integral1, 7);
        sViewsWithIds.put(R.id.tv_integral2, 8);
        sViewsWithIds.put(R.id.tv_integral3, 9);
        sViewsWithIds.put(R.id.tv_mine_tag1, 10);
        sViewsWithIds.put(R.id.tv_mine_tag2, 11);
        sViewsWithIds.put(R.id.tv_mine_tag3, 12);
        sViewsWithIds.put(R.id.tv_name1, 13);
        sViewsWithIds.put(R.id.tv_name2, 14);
        sViewsWithIds.put(R.id.tv_name3, 15);
    }

    public LayoutIntegralBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 is one more than the highest slot in sViewsWithIds. The null means no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private LayoutIntegralBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type declared under that id in the layout, or construction
        // throws ClassCastException. The 0 tells the base class that no observable local fields
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so that the view can later be resolved back to this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // it.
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
        // Reports success for every variable id and keeps nothing, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * invalidateAll replaces this all-ones start value with 0x1 before the constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
