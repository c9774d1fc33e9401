/*
 * Connects the layout_dynamic view tree to its binding. The id table assigns slots 1 to 12, and
 * mapBindings fills a 13-slot array from the inflated root. The private constructor passes each
 * slot to LayoutDynamicBinding in that class's parameter order. With no variables declared,
 * rebinding only clears a single dirty bit.
 */
package com.evtavo.home_bbs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtavo.home_bbs.R;

public class LayoutDynamicBindingImpl extends LayoutDynamicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, which is reached without an id.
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

    public LayoutDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes the public llDynamic field, so this class keeps no private
        // root field.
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
        // Clears the root's tag before setRootTag stores this binding on it.
        this.llDynamic.setTag(null);
        setRootTag(root);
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
            // Reports pending work until executeBindings has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The initial all-ones value lasts only until the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
