/*
 * Concrete binding for layout_classification_fca: it maps the inflated tree into a view array,
 * passes five slots to the parent constructor and keeps the root as its own field. One dirty-flag
 * field, read and written under this object's lock, records whether a rebind is pending. With no
 * variables or expressions in the layout, a rebind changes no view and only clears that flag.
 */
package com.welderen.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.R;

public class LayoutClassificationFcaBindingImpl extends LayoutClassificationFcaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because mapBindings keeps slot 0 for the root; these five ids
        // fill slots 1 to 5.
        sViewsWithIds.put(R.id.tv_title_name, 1);
        sViewsWithIds.put(R.id.ll_fca, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.ll_fca_renault, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutClassificationFcaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutClassificationFcaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are picked by slot: ivIcon is read from slot 3 and tvTitleName from slot 1,
        // matching the id table rather than the parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's tag after mapping, and setRootTag then links this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks one rebind as pending, so executeBindings runs before the views are first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Non-zero means pending; hasPendingBindings checks the same field under the same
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
        // Nothing is stored; every variable id is reported as handled.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Back to 0, so hasPendingBindings stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
