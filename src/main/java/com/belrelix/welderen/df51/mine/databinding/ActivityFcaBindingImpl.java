/*
 * Builds an ActivityFcaBinding by walking the inflated view tree once with mapBindings. That call
 * fills a 12-slot array in which slot 0 is the root LinearLayout and slots 1 to 11 are the views
 * listed in sViewsWithIds. The constructor casts those slots into the base-class fields, marks the
 * binding dirty and requests a rebind. The layout declares no variables and observes no fields, so
 * executeBindings only clears the dirty flags.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

public class ActivityFcaBindingImpl extends ActivityFcaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to its slot in the bindings array, and the constructor below reads the
        // same slot numbers. For example, bt_get_time goes to slot 7 and bindings[7] becomes
        // btGetTime, so changing a number on only one side would cast the wrong view.
        sViewsWithIds.put(R.id.rg_type, 1);
        sViewsWithIds.put(R.id.rb_fca, 2);
        sViewsWithIds.put(R.id.rb_renault, 3);
        sViewsWithIds.put(R.id.rl_buy_address, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.bt_get_time, 7);
        sViewsWithIds.put(R.id.tv_sn, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_state, 10);
        sViewsWithIds.put(R.id.tv_buy_now, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityFcaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one slot for the root plus one for each of the 11 ids. It must exceed the largest
        // slot number put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFcaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange never has a
        // change to report.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioGroup) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root view, then setRootTag attaches this binding to the root so it
        // can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 keeps hasPendingBindings true until executeBindings resets the
                // flags to 0.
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
        // Reports success for every variable id while storing nothing, since the layout has no
        // variables to set.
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
     * Starts with all bits set, but invalidateAll in the constructor replaces that with 1 before
     * the constructor returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
