/*
 * Concrete binding for layout_diagnose_report_local with no observed fields. It maps the inflated
 * tree into slots, stores the RecyclerView, and runs a binding pass that only clears its dirty
 * flag. The constructor calls mapBindings and then invalidateAll, which marks the binding dirty
 * and requests a rebind; executeBindings later resets the flag.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.service.R;

public class LayoutDiagnoseReportLocalBindingImpl extends LayoutDiagnoseReportLocalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.rv to slot 1; slot 0 holds the root, hence the slot count of 2 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutDiagnoseReportLocalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutDiagnoseReportLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout left on the root, and setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
     * Starts with every bit set. invalidateAll in the constructor narrows it to 1, and
     * hasPendingBindings reports true until executeBindings sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
