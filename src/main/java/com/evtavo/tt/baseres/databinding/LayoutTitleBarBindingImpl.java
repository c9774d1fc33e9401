/*
 * Concrete binding for the title-bar layout. It maps the layout's views into an array by ID, casts
 * each slot into the matching base-class field, then marks itself dirty and requests a rebind. No
 * variables or observed fields exist, so executeBindings only clears the dirty flag. The dirty
 * flag is read and written under the instance lock.
 */
package com.evtavo.tt.baseres.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.evtavo.tt.baseres.R;


public class LayoutTitleBarBindingImpl extends LayoutTitleBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view ID to its array slot. Slot 0 is absent here and is read into layoutTitle
        // by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleIvBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.titleIvMenu, 3);
        sViewsWithIds.put(R.id.titleIvExit, 4);
        sViewsWithIds.put(R.id.tab, 5);
    }

    public LayoutTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slot 0 plus the five registered IDs; a change to the layout's IDs means
        // changing this count and the casts below together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, consistent with onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on layoutTitle before setRootTag(root) registers this binding on the root
        // view.
        this.layoutTitle.setTag(null);
        setRootTag(root);
        // A new binding starts dirty with a rebind requested; hasPendingBindings stays true until
        // executeBindings clears the flag.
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
        // No expressions exist to evaluate, so executing only resets the flags to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
