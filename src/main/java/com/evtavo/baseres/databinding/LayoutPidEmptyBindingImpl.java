/*
 * Concrete binding for layout_pid_empty with no variables. The constructor fills a four-slot array
 * with the root and three views found by ID, passes them to the superclass fields and marks itself
 * dirty; executeBindings just clears that mark.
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

public class LayoutPidEmptyBindingImpl extends LayoutPidEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, read back as pidEmpty, and icon_null, empty_alert and now_go take
        // slots 1 to 3, matching the bindings indexes cast in the constructor.
        sViewsWithIds.put(R.id.icon_null, 1);
        sViewsWithIds.put(R.id.empty_alert, 2);
        sViewsWithIds.put(R.id.now_go, 3);
    }

    public LayoutPidEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root plus the three IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPidEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[0]
            );
        this.pidEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 1 and schedules a rebind, and hasPendingBindings stays true until
        // executeBindings resets the flag to 0.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
