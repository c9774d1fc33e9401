/*
 * Builds the LayoutTabMineBinding view handles for layout_tab_mine by locating the views once at
 * construction. A static table gives each view id a slot number. The public constructor has
 * mapBindings fill a 53-entry array from that table, with the root LinearLayout in slot 0. The
 * private constructor then casts each slot to its field's type and passes null for ten handles
 * that have no slot. No variables or observable fields exist here, so the dirty-flag cycle only
 * marks that a rebind is pending and executeBindings just clears it.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.welderen.df51.mine.R;

public class LayoutTabMineBindingImpl extends LayoutTabMineBinding {

    /**
     * No included layouts are resolved, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives the bindings-array slot that a view with that id lands in. For example,
        // R.id.nsv_home maps to 1, so bindings[1] becomes nsvHome, and R.id.tv_member_title maps
        // to 52, the highest slot. Slots must be unique and below the array size passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv_home, 1);
        sViewsWithIds.put(R.id.iv_user_background, 2);
        sViewsWithIds.put(R.id.iv_bg_color, 3);
        sViewsWithIds.put(R.id.ll_user_info, 4);
        sViewsWithIds.put(R.id.iv_toolbar_share, 5);
        sViewsWithIds.put(R.id.iv_customer, 6);
        sViewsWithIds.put(R.id.iv_user_icon, 7);
        sViewsWithIds.put(R.id.tv_login, 8);
        sViewsWithIds.put(R.id.tv_tips, 9);
        sViewsWithIds.put(R.id.tv_bio, 10);
        sViewsWithIds.put(R.id.tv_nick_name, 11);
        sViewsWithIds.put(R.id.ll_auth, 12);
        sViewsWithIds.put(R.id.rl_car_owner, 13);
        sViewsWithIds.put(R.id.tv_auth_car, 14);
        sViewsWithIds.put(R.id.iv_auth_car, 15);
        sViewsWithIds.put(R.id.rl_influencer, 16);
        sViewsWithIds.put(R.id.tv_influencer, 17);
        sViewsWithIds.put(R.id.iv_auth_influencer, 18);
        sViewsWithIds.put(R.id.rl_technician, 19);
        sViewsWithIds.put(R.id.tv_auth_technician, 20);
        sViewsWithIds.put(R.id.iv_auth_technician, 21);
        sViewsWithIds.put(R.id.mine_data_list, 22);
        sViewsWithIds.put(R.id.ll_common_function, 23);
        sViewsWithIds.put(R.id.rl_my_quantum, 24);
        sViewsWithIds.put(R.id.tv_my_quantum, 25);
        sViewsWithIds.put(R.id.tv_my_quantum_num, 26);
        sViewsWithIds.put(R.id.rl_my_points, 27);
        sViewsWithIds.put(R.id.tv_my_points, 28);
        sViewsWithIds.put(R.id.tv_points, 29);
        sViewsWithIds.put(R.id.rl_medals, 30);
        sViewsWithIds.put(R.id.tv_my_medals, 31);
        sViewsWithIds.put(R.id.tv_medals_num, 32);
        sViewsWithIds.put(R.id.ll_store, 33);
        sViewsWithIds.put(R.id.ll_my_device, 34);
        sViewsWithIds.put(R.id.ll_my_vehicle, 35);
        sViewsWithIds.put(R.id.ll_diagnostic_report, 36);
        sViewsWithIds.put(R.id.ll_invitation_two, 37);
        sViewsWithIds.put(R.id.iv_invitation, 38);
        sViewsWithIds.put(R.id.iv_invitation1, 39);
        sViewsWithIds.put(R.id.ll_invitation_single, 40);
        sViewsWithIds.put(R.id.iv_invitation_single, 41);
        sViewsWithIds.put(R.id.ll_center, 42);
        sViewsWithIds.put(R.id.ll_fault_light_description, 43);
        sViewsWithIds.put(R.id.ll_fault_code, 44);
        sViewsWithIds.put(R.id.ll_recalls_record, 45);
        sViewsWithIds.put(R.id.ll_vehicle_safety_ratings, 46);
        sViewsWithIds.put(R.id.ll_my_test_lab, 47);
        sViewsWithIds.put(R.id.ll_my_vehicle_software, 48);
        sViewsWithIds.put(R.id.ll_help_and_feedback, 49);
        sViewsWithIds.put(R.id.ll_gpt, 50);
        sViewsWithIds.put(R.id.iv_activate, 51);
        sViewsWithIds.put(R.id.tv_member_title, 52);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 53 is the array size: slot 0 for the root plus slots 1 to 52 from sViewsWithIds. A new id
     * placed at slot 53 or higher would need this number raised.
     */
    public LayoutTabMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the superclass parameter order, not slot order. For example, ivActivate
     * comes from slot 51 and ivAuthCar from slot 15, so each cast must use the slot its id was
     * given in sViewsWithIds.
     */
    private LayoutTabMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ten null arguments go to llReport, rlMyDevice, rlMyVehicle, rvCenter, rvMine,
        // smartBar, tvAllMedals, tvMedalTitle, tvMedals and tvPointsTitle, none of whose ids
        // appear in sViewsWithIds. The 0 passed as local field count matches onFieldChange
        // observing nothing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[45]
            , null
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[30]
            , null
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[24]
            , null
            , (android.widget.RelativeLayout) bindings[19]
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , null
            , null
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , null
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is always the root view. If the layout's root were not a LinearLayout, this cast
        // would throw.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from the view,
        // for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Field initialisers ran just before this body and left mDirtyFlags with all bits set.
        // This call sets it to 1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because no variable or observed field exists that would need
                // a further bit.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. ViewDataBinding decides when executeBindings actually
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a pass is pending. This stays true from construction or
        // invalidateAll until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist in this class, so the value is not stored anywhere. True is
        // returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, consistent with the local field count of 0, so a field change never
        // marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags, under the same lock the other methods use. No view properties are
        // set here, so the views keep whatever the layout and callers give them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
