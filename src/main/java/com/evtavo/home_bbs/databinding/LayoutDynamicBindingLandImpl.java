/*
 * Binds the same twelve view ids as LayoutDynamicBindingImpl, with the same slot numbers, so
 * either class can fill the LayoutDynamicBinding fields from its own inflated tree. mapBindings
 * fills a 13-slot array, and the private constructor hands the slots to the superclass in its
 * parameter order. Since no variables exist, the rebind cycle just sets and clears one dirty bit.
 */
package com.evtavo.home_bbs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtavo.home_bbs.R;

public class LayoutDynamicBindingLandImpl extends LayoutDynamicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices 1 to 12; the root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_topic, 1);
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.tv_topic_name, 3);
        sViewsWithIds.put(R.id.tv_views, 4);
        sViewsWithIds.put(R.id.tv_post, 5);
        sViewsWithIds.put(R.id.sm_rl, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.rl_post_states, 8);
        sViewsWithIds.put(R.id.iv_progress_bg, 9);
        sViewsWithIds.put(R.id.tv_progress, 10);
        sViewsWithIds.put(R.id.sm_rl_recommend, 11);
        sViewsWithIds.put(R.id.rv_recommend, 12);
    }

    public LayoutDynamicBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must stay one above the highest slot, here 12 + 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutDynamicBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An example of the ordering rule: bindings[9], iv_progress_bg, is the first view argument
        // because ivProgressBg is the first superclass parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.llDynamic.setTag(null);
        setRootTag(root);
        // Narrows the flags to one bit and schedules the first rebind.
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
                // Any set bit means a rebind is still owed.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet every id is reported as accepted.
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
            // Zeroing the flags under the lock ends the pending state that hasPendingBindings
            // reports.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
