/*
 * Concrete binding for layout_classification_software: the constructor maps the tree into a
 * four-slot array, hands three slots to the parent and keeps the root itself. A dirty-flag field
 * under this object's lock marks whether a rebind is pending. Because the layout has no variables
 * or expressions, a rebind only resets that flag and leaves the views as they are.
 */
package com.welderen.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welderen.mall.R;

public class LayoutClassificationSoftwareBindingImpl extends LayoutClassificationSoftwareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so these three ids fill slots 1 to 3.
        sViewsWithIds.put(R.id.tv_sn, 1);
        sViewsWithIds.put(R.id.tv_title_name, 2);
        sViewsWithIds.put(R.id.rv_software, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutClassificationSoftwareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutClassificationSoftwareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Picked by slot, not parameter order: rvSoftware is the first parameter but sits in slot
        // 3.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, and setRootTag then links this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so executeBindings runs once before first display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending; hasPendingBindings reads it under the same
                // lock.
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
        // Stores nothing and reports every variable id as handled.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset to 0 so no rebind is reported until invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
