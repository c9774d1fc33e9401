/*
 * Concrete binding for the OBD environment report layout. The static table gives each of thirty
 * view ids a slot from 1 to 30, and mapBindings walks the root to fill a 31-slot array. The
 * private constructor then casts every slot to the type of the matching base field. After
 * construction the object's only state is one dirty bit, shared by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.tt.diagnosebases.R;

public class DiagLayoutObdEnvironmentReportBindingImpl extends DiagLayoutObdEnvironmentReportBinding {
    /**
     * Filled once in the static block before any instance exists; there is no include table, so
     * the constructor passes null in its place.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the base fields' order: for example, check_result_1 goes to slot 1
        // and is cast to RadioButton as checkResult1, while tv_vin goes to slot 30.
        sViewsWithIds.put(R.id.check_result_1, 1);
        sViewsWithIds.put(R.id.check_result_2, 2);
        sViewsWithIds.put(R.id.compression_unreadyitem, 3);
        sViewsWithIds.put(R.id.fault_lamp_light_1, 4);
        sViewsWithIds.put(R.id.fault_lamp_light_2, 5);
        sViewsWithIds.put(R.id.iupr_notfinish_1, 6);
        sViewsWithIds.put(R.id.iupr_notfinish_2, 7);
        sViewsWithIds.put(R.id.iupr_notfinish_3, 8);
        sViewsWithIds.put(R.id.iupr_notfinish_4, 9);
        sViewsWithIds.put(R.id.iupr_notfinish_5, 10);
        sViewsWithIds.put(R.id.iupr_notfinish_6, 11);
        sViewsWithIds.put(R.id.iupr_notfinish_7, 12);
        sViewsWithIds.put(R.id.mil_value, 13);
        sViewsWithIds.put(R.id.obd_communication_1, 14);
        sViewsWithIds.put(R.id.obd_communication_2, 15);
        sViewsWithIds.put(R.id.obd_communication_3, 16);
        sViewsWithIds.put(R.id.obd_communication_4, 17);
        sViewsWithIds.put(R.id.obd_communication_5, 18);
        sViewsWithIds.put(R.id.radio_group_conn, 19);
        sViewsWithIds.put(R.id.radio_group_ready, 20);
        sViewsWithIds.put(R.id.spark_iupr_notfinish_3, 21);
        sViewsWithIds.put(R.id.spark_iupr_notfinish_4, 22);
        sViewsWithIds.put(R.id.spark_iupr_notfinish_5, 23);
        sViewsWithIds.put(R.id.spark_iupr_notfinish_6, 24);
        sViewsWithIds.put(R.id.spark_unreadyitem, 25);
        sViewsWithIds.put(R.id.tv_plate, 26);
        sViewsWithIds.put(R.id.tv_power_cu2, 27);
        sViewsWithIds.put(R.id.tv_power_cu4, 28);
        sViewsWithIds.put(R.id.tv_report, 29);
        sViewsWithIds.put(R.id.tv_vin, 30);
    }

    public DiagLayoutObdEnvironmentReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 covers the root at slot 0 plus the thirty id-mapped views at slots 1 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private DiagLayoutObdEnvironmentReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the view's actual class; if the layout held a plain TextView at
        // iupr_notfinish_3, the CheckBox cast would throw ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RadioGroup) bindings[20]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[24]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[30]);
        ((View) bindings[0]).setTag(null);
        // The root in slot 0 is not kept in a field; its tag is cleared just above and then
        // replaced by this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x1 under the lock and then calling requestRebind schedules a later
            // executeBindings instead of binding at once.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, since this binding holds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the bit is the whole rebind; no view is written here.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
