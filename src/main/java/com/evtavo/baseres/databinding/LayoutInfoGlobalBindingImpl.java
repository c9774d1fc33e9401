/*
 * Concrete binding for layout_info_global with no variables or expressions. Its constructor maps
 * the layout's views into an array, hands them to the superclass fields and marks itself dirty.
 * executeBindings only clears the dirty flag, so a rebind updates no views.
 */
package com.evtavo.baseres.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.baseres.R;

public class LayoutInfoGlobalBindingImpl extends LayoutInfoGlobalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to a slot in the bindings array, and slot 0 is left for the root,
        // which becomes infoGlobal. For example, R.id.action lands in slot 7 and is read back as
        // bindings[7].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.tv2, 4);
        sViewsWithIds.put(R.id.tv3, 5);
        sViewsWithIds.put(R.id.tv4, 6);
        sViewsWithIds.put(R.id.action, 7);
        sViewsWithIds.put(R.id.action_bottom, 8);
        sViewsWithIds.put(R.id.tv5, 9);
    }

    public LayoutInfoGlobalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root in slot 0 plus the nine IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutInfoGlobalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            );
        // Clears the tag on the root view held in slot 0; setRootTag then stores this binding on
        // root so it can be fetched from the view later.
        this.infoGlobal.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The initializer runs after the superclass constructor, then
     * invalidateAll in the constructor body sets it to 1, and executeBindings sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
