/*
 * Concrete binding for layout_classification: the constructor maps the inflated tree into an array
 * of views, hands the right slots to the parent constructor and schedules one rebind. Pending work
 * is tracked by a single dirty-flag field guarded by this object's lock. The layout has no
 * variables or expressions, so executeBindings writes nothing to the views and only clears that
 * flag.
 */
package com.welderen.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welderen.mall.R;

public class LayoutClassificationBindingImpl extends LayoutClassificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array mapBindings fills; slot 0 holds the root, so these
        // five ids take slots 1 to 5.
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.ll_right, 2);
        sViewsWithIds.put(R.id.rv_right_top, 3);
        sViewsWithIds.put(R.id.rv_right, 4);
        sViewsWithIds.put(R.id.fl_right, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutClassificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root plus the five mapped ids; mapBindings walks root and stores each view
        // it finds at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutClassificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by id, not by parameter order: flRight comes first as a parameter but
        // is read from slot 5.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, and setRootTag then links this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from the start, so executeBindings runs once before the views
        // are first shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; hasPendingBindings reads this field under
                // the same lock.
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
        // Keeps no variable and reports every id as handled.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
