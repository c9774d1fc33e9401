/*
 * Concrete binding for scene_action_test_data. The constructor gathers the layout's views into an
 * array whose slots come from the static table, then hands them to the parent's fields. The layout
 * has no variables, so the only state is mDirtyFlags: invalidateAll marks work as pending and
 * requests a rebind, executeBindings clears the flag, and hasPendingBindings reports whether it is
 * non-zero. Every access to the flag holds the instance lock.
 */
package com.belrelix.welderen.specialfunction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.specialfunction.R;

public class SceneActionTestDataBindingImpl extends SceneActionTestDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids use slots 1 to 5, and mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_t, 1);
        sViewsWithIds.put(R.id.data_list_v, 2);
        sViewsWithIds.put(R.id.bottom_ll, 3);
        sViewsWithIds.put(R.id.first_t, 4);
        sViewsWithIds.put(R.id.second_t, 5);
    }
    @NonNull
    private final LinearLayout rootLl;

    public SceneActionTestDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills the array. The private constructor
        // then reads fixed slots from it, for example slot 3 for bottom_ll and slot 1 for msg_t.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SceneActionTestDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        this.rootLl = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on root, so the view can
        // later be mapped back to its binding.
        this.rootLl.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run once super returned. This call replaces its
        // all-ones start value with 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables, and any non-zero value means a
                // rebind is pending.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables or expressions to evaluate, executing bindings only clears the pending
        // flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
