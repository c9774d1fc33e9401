/*
 * Builds a LayoutSearchBbsBinding from the layout-land tree of layout_search_bbs. The static table
 * places eleven ids in slots 1 to 11, and one mapBindings pass fills a twelve-slot array. The
 * private constructor casts those views and forwards them to the base class. The base constructor
 * takes its views in an order unlike the slot order, so each argument names its slot explicitly.
 * After construction only mDirtyFlags changes.
 */
package com.evtavo.home_bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.home_bbs.R;

/**
 * Binding for layout-land/layout_search_bbs with no variables: it maps the views with ids and writes nothing into them.
 */
public class LayoutSearchBbsBindingLandImpl extends LayoutSearchBbsBinding {
    /**
     * The constructor indexes these slot numbers directly, so changing one means changing the
     * matching bindings[n] cast below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_search_icon, 2);
        sViewsWithIds.put(R.id.et_search_info, 3);
        sViewsWithIds.put(R.id.iv_clean, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.ll_history, 6);
        sViewsWithIds.put(R.id.iv_del, 7);
        sViewsWithIds.put(R.id.flow_layout, 8);
        sViewsWithIds.put(R.id.indicator_rankings, 9);
        sViewsWithIds.put(R.id.tv_more, 10);
        sViewsWithIds.put(R.id.vp, 11);
    }

    public LayoutSearchBbsBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private LayoutSearchBbsBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are reordered: et_search_info sits in slot 3 but is the first view
        // argument, while iv_back in slot 1 is the fourth. The FastFlowLayout and MagicIndicator
        // casts must match the widget classes used in the layout.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (com.evtavo.baisc.widget.FastFlowLayout) bindings[8]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[11]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves one rebind pending. That rebind only resets the flag.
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
        // No variables exist in this layout, so any id is accepted and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is the whole rebind: no view is written.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
