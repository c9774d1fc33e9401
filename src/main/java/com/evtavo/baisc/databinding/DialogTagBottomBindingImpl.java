/*
 * Implements the tag bottom sheet binding without binding any expressions. The constructor maps
 * the views by id into a five-slot array and passes them to the abstract parent. The remaining
 * methods only track whether a rebind is pending: invalidateAll sets a flag and requests a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports it.
 */
package com.evtavo.baisc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.baisc.R;
import com.evtavo.baisc.widget.FastFlowLayout;

public class DialogTagBottomBindingImpl extends DialogTagBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed; it holds the
        // root, which the constructor reads as infoGlobal.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.layout_tag, 3);
        sViewsWithIds.put(R.id.create_tag, 4);
    }

    public DialogTagBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size: the root in slot 0 plus the four ids above in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogTagBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table above. For example, R.id.layout_tag is slot 3 and is cast to
        // FastFlowLayout for layoutTag, while create_tag in slot 4 becomes createTag.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (FastFlowLayout) bindings[3]
            , (TextView) bindings[2]
            );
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
     * Starts as all ones, but this initializer runs before the constructor body, whose
     * invalidateAll then resets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
