/*
 * Concrete binding for base_center_tip with no variables or observable fields, so its binding work
 * is only the dirty-flag bookkeeping the runtime expects. The public constructor walks the view
 * tree once with mapBindings, filling a five-slot array: slot 0 is the root and slots 1 to 4
 * follow sViewsWithIds. The private constructor hands those views to the base class. Construction
 * ends with invalidateAll, which marks the binding dirty and schedules a rebind; executeBindings
 * later just clears the flag.
 */
package com.evtavo.baisc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.baisc.R;

public class BaseCenterTipBindingImpl extends BaseCenterTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. These indexes must match the casts
        // in the private constructor; for example, btn_cancel is slot 3 and is passed as
        // btnCancel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.tv_message_tips, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public BaseCenterTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root in slot 0 plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BaseCenterTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (ScrollView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root so the
        // runtime can find it from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag written. Any non-zero value makes hasPendingBindings return
                // true until executeBindings resets it to 0.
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
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the dirty flags; no view properties are written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set: every binding is dirty until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
