/*
 * Concrete binding for dialog_imperial_unit_change that declares no variables and no observed
 * fields. Its only work is to map views and track a dirty flag. The static table assigns the five
 * id'd children to slots 1 to 5, and the root fills slot 0. mapBindings fills an array of six
 * views from the tree, and the private constructor passes them by index to the base fields.
 * executeBindings has nothing to apply beyond clearing the flag.
 */
package com.evtavo.baisc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtavo.baisc.R;

public class DialogImperialUnitChangeBindingImpl extends DialogImperialUnitChangeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor. For example, edit maps to
        // 5 and is read as bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.bottombar, 4);
        sViewsWithIds.put(R.id.edit, 5);
    }

    public DialogImperialUnitChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the slot count: the root plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogImperialUnitChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the layout observes nothing, so onFieldChange never
        // has a field to react to.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the layout tag on infoGlobal, which is the root in slot 0, comes before
        // setRootTag, which records this binding on the root view.
        this.infoGlobal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because the whole binding is either pending or not;
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flag; the lock pairs
            // with the writes in those two methods.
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
            // With no expressions to evaluate, executing bindings only marks the state clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
