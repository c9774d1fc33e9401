/*
 * Concrete binding for the following item. At construction, mapBindings walks the inflated tree
 * once and fills an array slot for each id listed in the static table, and those slots become the
 * parent's view fields. mDirtyFlags, guarded by the object's lock, drives the rebinding cycle:
 * invalidateAll marks it dirty and asks for a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without changing any view.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

public class ItemFollowingBindingImpl extends ItemFollowingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so these take 1
        // to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_personnel_icon, 1);
        sViewsWithIds.put(R.id.tv_personnel_name, 2);
        sViewsWithIds.put(R.id.tv_tv_personnel_dynamic, 3);
        sViewsWithIds.put(R.id.tv_follow, 4);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public ItemFollowingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the array as the root plus the four mapped views. Adding an id to the table
        // needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFollowingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot numbers. For example,
        // tv_follow sits in slot 4 but is the second view argument, tvFollow. Passing 0 means no
        // observable local fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag so it does not keep the value it was inflated with.
        this.rootLayout.setTag(null);
        // Records this binding on the root so later bind calls for that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the dirty bit inside the lock, then calls requestRebind outside it, which
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still due. After executeBindings the flags are 0,
            // and this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind, since no view values depend on variables here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run before the constructor body, so this nonzero start is replaced by
     * invalidateAll's 0x1L during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
