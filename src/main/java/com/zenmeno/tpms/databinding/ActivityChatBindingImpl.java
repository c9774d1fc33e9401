/*
 * Resolves the chat layout's views by id into a 6-element array and passes them to the parent
 * constructor. The root itself fills slot 0 and becomes parentLayout, so this class keeps no
 * separate root field. No variables or fields are bound. A single dirty bit, guarded by a lock on
 * the binding, is the whole state: invalidateAll sets it and executeBindings clears it.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids take slots 1 to 5 and the root takes slot 0, hence the array size 6 passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.editLayout, 3);
        sViewsWithIds.put(R.id.etSend, 4);
        sViewsWithIds.put(R.id.btnSend, 5);
    }

    public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings makes one pass over the inflated tree and places each id-listed view at its
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, passed as parentLayout; the 0 before it is the observed-field
        // count, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.evtavo.baseres.view.CommonTitleBar) bindings[1]
            );
        // The tag is cleared on parentLayout because it is the root view; setRootTag then stores
        // this binding on root.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used since nothing is bound; requestRebind defers the call to
                // executeBindings.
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
        // Accepts any id and ignores the value; the layout declares nothing to store.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag to zero makes hasPendingBindings return false until the next
            // invalidation.
            mDirtyFlags = 0;
        }
    }

    /**
     * Begins with all bits set; invalidateAll in the constructor overwrites it with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
