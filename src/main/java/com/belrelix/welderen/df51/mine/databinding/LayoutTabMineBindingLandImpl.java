/*
 * Wires the views of the mine tab layout to the fields of LayoutTabMineBinding without evaluating
 * any binding expressions. A static table assigns 39 view ids to slots 1 to 39. The public
 * constructor has mapBindings walk the inflated tree into a 40-slot array, with slot 0 holding the
 * root LinearLayout. The private constructor then casts each slot into the position the superclass
 * constructor expects. The dirty flag follows the ViewDataBinding cycle: invalidateAll sets it and
 * asks for a rebind, hasPendingBindings reports it, and executeBindings only clears it.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Concrete binding for one variant of the layout; superclass fields whose ids are absent from this
 * variant's table are left null.
 */
public class LayoutTabMineBindingLandImpl extends LayoutTabMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts are bound, so mapBindings gets no include table.
        sIncludes = null;
        // Id-to-slot table read by mapBindings; each number is the index in the bindings array
        // handed to the private constructor, e.g. tv_login maps to 6, so bindings[6] is cast to
        // TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_background, 1);
        sViewsWithIds.put(R.id.iv_bg_color, 2);
        sViewsWithIds.put(R.id.ll_user_info, 3);
        sViewsWithIds.put(R.id.iv_toolbar_share, 4);
        sViewsWithIds.put(R.id.iv_user_icon, 5);
        sViewsWithIds.put(R.id.tv_login, 6);
        sViewsWithIds.put(R.id.tv_tips, 7);
        sViewsWithIds.put(R.id.tv_bio, 8);
        sViewsWithIds.put(R.id.tv_nick_name, 9);
        sViewsWithIds.put(R.id.ll_auth, 10);
        sViewsWithIds.put(R.id.rl_car_owner, 11);
        sViewsWithIds.put(R.id.tv_auth_car, 12);
        sViewsWithIds.put(R.id.iv_auth_car, 13);
        sViewsWithIds.put(R.id.rl_influencer, 14);
        sViewsWithIds.put(R.id.tv_influencer, 15);
        sViewsWithIds.put(R.id.iv_auth_influencer, 16);
        sViewsWithIds.put(R.id.rl_technician, 17);
        sViewsWithIds.put(R.id.tv_auth_technician, 18);
        sViewsWithIds.put(R.id.iv_auth_technician, 19);
        // mine_data_list, rv_center and rvMine are the three RecyclerViews, in slots 20, 27 and
        // 39.
        sViewsWithIds.put(R.id.mine_data_list, 20);
        sViewsWithIds.put(R.id.ll_common_function, 21);
        sViewsWithIds.put(R.id.rl_my_device, 22);
        sViewsWithIds.put(R.id.rl_my_vehicle, 23);
        sViewsWithIds.put(R.id.ll_store, 24);
        sViewsWithIds.put(R.id.ll_report, 25);
        sViewsWithIds.put(R.id.ll_center, 26);
        sViewsWithIds.put(R.id.rv_center, 27);
        sViewsWithIds.put(R.id.smart_bar, 28);
        sViewsWithIds.put(R.id.rl_my_points, 29);
        sViewsWithIds.put(R.id.tv_points_title, 30);
        sViewsWithIds.put(R.id.tv_points, 31);
        sViewsWithIds.put(R.id.rl_medals, 32);
        sViewsWithIds.put(R.id.tv_medal_title, 33);
        sViewsWithIds.put(R.id.tv_medals, 34);
        sViewsWithIds.put(R.id.tv_all_medals, 35);
        sViewsWithIds.put(R.id.iv_invitation, 36);
        sViewsWithIds.put(R.id.iv_activate, 37);
        sViewsWithIds.put(R.id.tv_member_title, 38);
        // rvMine takes the highest slot, 39, which is why mapBindings is asked for 40 slots once
        // the root's slot 0 is counted.
        sViewsWithIds.put(R.id.rvMine, 39);
    }
    /**
     * Root view from slot 0; it has no id in the table and is kept only here, not exposed through
     * the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutTabMineBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 must cover the highest mapped slot (39) plus the root at 0, or the constructor's
        // index reads would run past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private LayoutTabMineBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass constructor's parameter order exactly; each null
        // fills a field for which this table has no id. Local field count 0 means no observable
        // objects are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , null
            , (android.widget.ImageView) bindings[36]
            , null
            , null
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[21]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[3]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , null
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[29]
            , null
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (com.evtavo.baisc.utils.core.SmartScrollBar) bindings[28]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , null
            , (android.widget.TextView) bindings[38]
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag the layout left on the root frees it for setRootTag, which records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules a later executeBindings rather than
        // running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is locked so it sees the value last written by invalidateAll or
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, so no value passed here can trigger a
        // rebind.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change notification ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass;
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
