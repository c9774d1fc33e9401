/*
 * Concrete binding for firmware_activity. The constructor fills a seven-slot array with the root
 * ConstraintLayout at 0 and the six registered views at 1 to 6. It then passes them to the parent
 * in the parent's own parameter order, which differs from the array order. The layout has no
 * variables or observed fields, so beyond view lookup the class only tracks whether the rebind
 * requested at construction is still pending.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;
import com.evtavo.baseres.view.CommonTitleBar;

public class FirmwareActivityBindingImpl extends FirmwareActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indices
    static {
        sViewsWithIds.put(R.id.iv_update_icon, 1);
        sViewsWithIds.put(R.id.infoLayout, 2);
        sViewsWithIds.put(R.id.imgVersion, 3);
        sViewsWithIds.put(R.id.tvVersion, 4);
        sViewsWithIds.put(R.id.btnUpdate, 5);
        sViewsWithIds.put(R.id.titleBar, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The value -1 has every bit set, so a new instance reports pending bindings immediately.
     */
    private long mDirtyFlags = -1L;

    public FirmwareActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 slots hold the root plus the six ids registered above. A new id would need this count
        // raised to match its index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private FirmwareActivityBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The parent order btnUpdate, imgVersion, infoLayout, ivUpdateIcon, titleBar, tvVersion
        // maps to slots 5, 3, 2, 1, 6, 4. For example, ivUpdateIcon is slot 1 because
        // iv_update_icon was registered with index 1.
        super(bindingComponent, root, 0, (TextView) bindings[5], (ImageView) bindings[3], (LinearLayout) bindings[2], (ImageView) bindings[1], (CommonTitleBar) bindings[6], (TextView) bindings[4]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag so that setRootTag can store this binding on the root view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Schedules the initial rebind; the flag stays at 1 until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id while storing nothing, as the layout defines no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no change here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Executing bindings clears the pending state and leaves the view contents untouched.
            mDirtyFlags = 0;
        }
    }
}
