/*
 * Concrete binding for mine_layout_account_settings that evaluates no expressions. A static table
 * assigns 37 view ids to slots 1 to 37, and the public constructor has mapBindings collect the
 * views into a 38-slot array. Slot 0, the root LinearLayout, is kept privately. The private
 * constructor casts every other slot into the matching superclass parameter. The dirty flag is set
 * by invalidateAll, reported by hasPendingBindings and cleared by executeBindings.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

public class MineLayoutAccountSettingsBindingImpl extends MineLayoutAccountSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Id-to-slot table for mapBindings; e.g. update_user maps to 37, and bindings[37] becomes
        // the last constructor argument, updateUser.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_icon, 1);
        sViewsWithIds.put(R.id.iv_user_icon, 2);
        sViewsWithIds.put(R.id.rl_user_name, 3);
        sViewsWithIds.put(R.id.tv_uname, 4);
        sViewsWithIds.put(R.id.iv_name_arrow_right, 5);
        sViewsWithIds.put(R.id.tv_user_name, 6);
        sViewsWithIds.put(R.id.rl_select_mine_bg_photo, 7);
        sViewsWithIds.put(R.id.tv_mine_bg, 8);
        sViewsWithIds.put(R.id.iv_mine_background, 9);
        sViewsWithIds.put(R.id.rl_birthday_name, 10);
        sViewsWithIds.put(R.id.tv_birthday, 11);
        sViewsWithIds.put(R.id.iv_birthday_arrow_right, 12);
        sViewsWithIds.put(R.id.tv_user_birthday, 13);
        sViewsWithIds.put(R.id.rl_user_job, 14);
        sViewsWithIds.put(R.id.tv_job, 15);
        sViewsWithIds.put(R.id.iv_job_arrow_right, 16);
        sViewsWithIds.put(R.id.tv_user_job, 17);
        sViewsWithIds.put(R.id.ffl_board_tag, 18);
        sViewsWithIds.put(R.id.rl_user_about, 19);
        sViewsWithIds.put(R.id.tv_about, 20);
        sViewsWithIds.put(R.id.iv_about_arrow_right, 21);
        sViewsWithIds.put(R.id.tv_user_about, 22);
        sViewsWithIds.put(R.id.rl_display_settings, 23);
        sViewsWithIds.put(R.id.tv_display_settings, 24);
        sViewsWithIds.put(R.id.iv_display_settings, 25);
        sViewsWithIds.put(R.id.rl_user_email, 26);
        sViewsWithIds.put(R.id.tv_user_email, 27);
        sViewsWithIds.put(R.id.iv_email_arrow_right, 28);
        sViewsWithIds.put(R.id.tv_email, 29);
        sViewsWithIds.put(R.id.ll_psw_change, 30);
        sViewsWithIds.put(R.id.delete_account_ll, 31);
        sViewsWithIds.put(R.id.ll_car_auth, 32);
        sViewsWithIds.put(R.id.ll_technician_auth, 33);
        sViewsWithIds.put(R.id.ll_blogger_auth, 34);
        // Slot 35 feeds the @Nullable fixBleName; if the inflated tree has no view with this id,
        // the array entry keeps its default null.
        sViewsWithIds.put(R.id.fix_ble_name, 35);
        sViewsWithIds.put(R.id.bottombar, 36);
        sViewsWithIds.put(R.id.update_user, 37);
    }
    /**
     * Root view from slot 0, which has no entry in the table.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineLayoutAccountSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 covers the root at 0 plus the highest mapped slot, 37.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private MineLayoutAccountSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass's alphabetical parameter list, so slot numbers
        // appear out of sequence. For example, bottombar comes first and is read from
        // bindings[36].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[31]
            , (com.evtavo.baisc.widget.FastFlowLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[37]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first rebind pass calls executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any non-zero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Done after the lock is released; requestRebind schedules the pass instead of running it
        // inline.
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
        // Returns true for any id and keeps nothing, so no variable can change what is bound.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change notification requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work is resetting the flags, after which hasPendingBindings returns false
            // until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
