/*
 * Builds the concrete binding for layout_tab_home. A static table maps each view id to a slot
 * index, and the public constructor has mapBindings walk the inflated tree and fill a 78-slot
 * array. The private constructor casts each slot to its field type and passes the views to the
 * parent in declaration order. The layout binds no variables or observable fields, so the only
 * state is a long of dirty flags guarded by synchronized(this). invalidateAll sets one bit and
 * requests a rebind, hasPendingBindings reports whether any bit is set, and executeBindings only
 * clears the flags.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.R;

/**
 * Adds no view fields of its own beyond the root reference; every named view lives in the parent
 * type.
 */
public class LayoutTabHomeBindingImpl extends LayoutTabHomeBinding {

    /**
     * Null because there are no included layouts to turn into nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the bindings array; a view whose id is not in
     * this map gets no slot and so has no field in the binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering starts at 1 because slot 0 is kept for the root view, which the private
        // constructor reads back as mboundView0.
        sViewsWithIds = new SparseIntArray();
        // For example, nsv_home goes to slot 1; the private constructor later casts bindings[1] to
        // NestedScrollView and passes it as the nsvHome argument.
        sViewsWithIds.put(R.id.nsv_home, 1);
        sViewsWithIds.put(R.id.lt_car, 2);
        sViewsWithIds.put(R.id.iv_home_car, 3);
        sViewsWithIds.put(R.id.tv_home_vin, 4);
        sViewsWithIds.put(R.id.tv_home_model_title, 5);
        sViewsWithIds.put(R.id.tv_home_model, 6);
        sViewsWithIds.put(R.id.tv_home_make_title, 7);
        sViewsWithIds.put(R.id.tv_home_make, 8);
        sViewsWithIds.put(R.id.tv_home_year_title, 9);
        sViewsWithIds.put(R.id.tv_home_year, 10);
        sViewsWithIds.put(R.id.iv_home_connect_device, 11);
        sViewsWithIds.put(R.id.ll_connect_success_tip, 12);
        sViewsWithIds.put(R.id.tv_home_top_sn, 13);
        sViewsWithIds.put(R.id.iv_gradient, 14);
        sViewsWithIds.put(R.id.tv_vehicle, 15);
        sViewsWithIds.put(R.id.iv_flash_light, 16);
        sViewsWithIds.put(R.id.iv_add_device, 17);
        sViewsWithIds.put(R.id.ll_connect_status, 18);
        sViewsWithIds.put(R.id.iv_connect_status, 19);
        sViewsWithIds.put(R.id.tv_connect_status, 20);
        sViewsWithIds.put(R.id.tv_home_sn, 21);
        sViewsWithIds.put(R.id.ll_no_connect_tip, 22);
        sViewsWithIds.put(R.id.ll_read_codes, 23);
        sViewsWithIds.put(R.id.ll_maintenance, 24);
        sViewsWithIds.put(R.id.ll_data_stream, 25);
        sViewsWithIds.put(R.id.ll_dash_board, 26);
        sViewsWithIds.put(R.id.ll_car_report, 27);
        sViewsWithIds.put(R.id.ll_chart_gpt, 28);
        sViewsWithIds.put(R.id.ll_cdl_oil, 29);
        sViewsWithIds.put(R.id.ll_cdl_brake, 30);
        sViewsWithIds.put(R.id.ll_cdl_battery, 31);
        sViewsWithIds.put(R.id.tv_df_diagnose, 32);
        sViewsWithIds.put(R.id.ll_center, 33);
        sViewsWithIds.put(R.id.rv_center, 34);
        sViewsWithIds.put(R.id.smart_bar, 35);
        sViewsWithIds.put(R.id.ll_home_bottom_327, 36);
        sViewsWithIds.put(R.id.rl_smog_check_327, 37);
        sViewsWithIds.put(R.id.tv_smog_title_327, 38);
        sViewsWithIds.put(R.id.tv_smog_last_value_327, 39);
        sViewsWithIds.put(R.id.rl_obd_check_327, 40);
        sViewsWithIds.put(R.id.tv_obd_title_327, 41);
        sViewsWithIds.put(R.id.tv_obd_last_value, 42);
        sViewsWithIds.put(R.id.rl_battery_327, 43);
        sViewsWithIds.put(R.id.tv_battery_title_327, 44);
        sViewsWithIds.put(R.id.tv_battery_last_value_327, 45);
        sViewsWithIds.put(R.id.rl_oil_price_327, 46);
        sViewsWithIds.put(R.id.tv_title_oil_327, 47);
        sViewsWithIds.put(R.id.tv_oil_price_327, 48);
        sViewsWithIds.put(R.id.ll_home_bottom_top_diag, 49);
        sViewsWithIds.put(R.id.ll_oil_price_diag, 50);
        sViewsWithIds.put(R.id.rl_oil_price_diag, 51);
        sViewsWithIds.put(R.id.tv_title_oil_diag, 52);
        sViewsWithIds.put(R.id.tv_oil_price_diag, 53);
        sViewsWithIds.put(R.id.rl_box_diag, 54);
        sViewsWithIds.put(R.id.ll_home_bottom_top_driver_scan, 55);
        sViewsWithIds.put(R.id.rl_smog_check_diag, 56);
        sViewsWithIds.put(R.id.tv_smog_title_diag, 57);
        sViewsWithIds.put(R.id.tv_smog_last_value_diag, 58);
        sViewsWithIds.put(R.id.rl_oil_price_top_diag, 59);
        sViewsWithIds.put(R.id.tv_title_oil_top_diag, 60);
        sViewsWithIds.put(R.id.tv_oil_price_top_diag, 61);
        sViewsWithIds.put(R.id.rl_box, 62);
        sViewsWithIds.put(R.id.ll_home_top_327, 63);
        sViewsWithIds.put(R.id.ll_mill_status_bottom, 64);
        sViewsWithIds.put(R.id.tv_mil_status, 65);
        sViewsWithIds.put(R.id.ll_alarm_bottom, 66);
        sViewsWithIds.put(R.id.ll_performance_bottom, 67);
        sViewsWithIds.put(R.id.ll_auto_diagnose_test, 68);
        sViewsWithIds.put(R.id.rl_automatic_bottom, 69);
        sViewsWithIds.put(R.id.tv_automatic_bottom, 70);
        sViewsWithIds.put(R.id.tv_test_bottom, 71);
        sViewsWithIds.put(R.id.tv_fault_bottom, 72);
        sViewsWithIds.put(R.id.ll_home_bottom_bottom_diag, 73);
        sViewsWithIds.put(R.id.ll_home_manual, 74);
        sViewsWithIds.put(R.id.ll_home_vehicle, 75);
        sViewsWithIds.put(R.id.iv_vehicle, 76);
        sViewsWithIds.put(R.id.cdl_vehicle, 77);
    }
    /**
     * The root RelativeLayout from slot 0; the parent type has no field for it, so it is kept
     * here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings runs before any field exists, walking root once and filling an Object array; the
     * private constructor then only reads from that array.
     */
    public LayoutTabHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 78 is the array size: root slot 0 plus the 77 mapped ids. A new view needs both a map
        // entry and a larger count, or its slot index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    private LayoutTabHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count since nothing in the layout is observed. The casts
        // must follow the parent constructor's parameter order: the first argument is
        // bindings[17], the slot of iv_add_device, which matches ivAddDevice as the first view
        // parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[23]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[56]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (com.evtavo.baisc.utils.core.SmartScrollBar) bindings[35]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
            );
        // Slot 0 holds the root, so the cast requires the layout's top element to be a
        // RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain view tag now that mapping has read it. setRootTag next stores
        // this binding under the library's own key, which is how DataBindingUtil.getBinding finds
        // it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the bindings dirty and schedules a rebind, so the first pass runs even though
        // nothing has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables to track separately;
                // assigning instead of OR-ing drops the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules a later pass instead of running the
        // bindings now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones start value seen before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so the argument is ignored and true is returned for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since the local field count passed to the parent is 0 and
        // nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a pass only resets the flags;
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
