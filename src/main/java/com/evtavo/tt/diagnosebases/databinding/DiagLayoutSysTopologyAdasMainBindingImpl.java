/*
 * Concrete binding for the ADAS topology main layout. A static table gives each view id a slot
 * number. The public constructor has mapBindings walk the root and fill a 15-slot array, with slot
 * 0 holding the root FrameLayout. The private constructor passes those slots to the superclass in
 * its parameter order. The layout has no variables or observed fields, so a binding pass only
 * clears the dirty flag set by invalidateAll.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtavo.tt.diagnosebases.R;

public class DiagLayoutSysTopologyAdasMainBindingImpl extends DiagLayoutSysTopologyAdasMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers must agree with the constructor's indexes. For example,
        // R.id.bottom_layout_adas is put at 13 and read back as bindings[13] for bottomLayoutAdas.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_function_list, 1);
        sViewsWithIds.put(R.id.tv_adas_system_select, 2);
        sViewsWithIds.put(R.id.tv_adas_system_scan, 3);
        sViewsWithIds.put(R.id.tv_adas_calibration_function, 4);
        sViewsWithIds.put(R.id.tv_adas_health_report, 5);
        sViewsWithIds.put(R.id.ll_right, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.rb_topology, 8);
        sViewsWithIds.put(R.id.rb_sys_list, 9);
        sViewsWithIds.put(R.id.v_line, 10);
        sViewsWithIds.put(R.id.pb, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
        sViewsWithIds.put(R.id.bottom_layout_adas, 13);
        sViewsWithIds.put(R.id.cb_adas_switch, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DiagLayoutSysTopologyAdasMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers slots 0 through 14: the root in slot 0 plus the 14 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DiagLayoutSysTopologyAdasMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evtavo.diagnosebase.view.InnerProgressBar) bindings[11]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[10]
            , (com.evtavo.diagnosebase.view.NoScrollViewPager) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout gave the root. setRootTag then records this binding on the
        // root, so a later lookup of the binding from that view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1 under the lock shared with hasPendingBindings and
     * executeBindings, so concurrent callers see a consistent flag. requestRebind then schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings next runs. The flag starts all ones, so this
     * is true from construction onward.
     */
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

    /**
     * The binding pass only resets the flag under the lock, because no expressions are bound to
     * these views.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
