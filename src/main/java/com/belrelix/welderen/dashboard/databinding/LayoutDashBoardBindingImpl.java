/*
 * Concrete binding for layout_dash_board that finds its views by id once, when it is built, and
 * has no bound variables, so a binding pass writes nothing to the views. The public constructor
 * has mapBindings scan the root into a five-slot array. The private constructor gives slots one to
 * four to the parent's fields and keeps slot zero as the root RelativeLayout. One dirty-flag word,
 * read and written while synchronized on this, records whether a rebind is pending.
 */
package com.belrelix.welderen.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.dashboard.R;

public class LayoutDashBoardBindingImpl extends LayoutDashBoardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, and slot 0 is kept for the root, which
        // is why mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.vp, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.lback, 3);
        sViewsWithIds.put(R.id.mirror, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutDashBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutDashBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: vp is slot 1 but the last argument. A new view
        // needs an entry in the id table, a larger slot count and a cast here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind as soon as the views are in place.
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
        // Only clears the flag, because no expressions need writing to views; after this,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
