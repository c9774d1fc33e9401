/*
 * Binds the layout_my_quantum layout by giving each id'd view a slot in an array. mapBindings
 * fills a 63-slot array by walking the root view, and the slots are handed to the parent
 * constructor in that constructor's parameter order. The layout declares no variables or observed
 * fields, so the only mutable state is a dirty-flag word. invalidateAll sets that word and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.evtavo.home_bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtavo.home_bbs.R;

public class LayoutMyQuantumBindingImpl extends LayoutMyQuantumBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot. The table lists slots 1 to 62 and slot 0 is the root, so
        // the array is 1 + 62 = 63 long.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv, 1);
        sViewsWithIds.put(R.id.ll_detail, 2);
        sViewsWithIds.put(R.id.rl_top, 3);
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.iv_dot_0, 5);
        sViewsWithIds.put(R.id.tv_dot_name_0, 6);
        sViewsWithIds.put(R.id.iv_dot_1, 7);
        sViewsWithIds.put(R.id.tv_dot_name_1, 8);
        sViewsWithIds.put(R.id.iv_dot_2, 9);
        sViewsWithIds.put(R.id.tv_dot_name_2, 10);
        sViewsWithIds.put(R.id.rl_quantum_count, 11);
        sViewsWithIds.put(R.id.tv_quantum_count, 12);
        sViewsWithIds.put(R.id.ll_unlock, 13);
        sViewsWithIds.put(R.id.iv_unlock, 14);
        sViewsWithIds.put(R.id.tv_unlock, 15);
        sViewsWithIds.put(R.id.banner, 16);
        sViewsWithIds.put(R.id.iv_avatar, 17);
        sViewsWithIds.put(R.id.tv_name, 18);
        sViewsWithIds.put(R.id.ll_0, 19);
        sViewsWithIds.put(R.id.iv_title_bg0, 20);
        sViewsWithIds.put(R.id.tv_title0, 21);
        sViewsWithIds.put(R.id.iv_minute_video, 22);
        sViewsWithIds.put(R.id.tv_minute_video, 23);
        sViewsWithIds.put(R.id.tv_minute_video_desc, 24);
        sViewsWithIds.put(R.id.rl_monthly_points, 25);
        sViewsWithIds.put(R.id.iv_monthly_points, 26);
        sViewsWithIds.put(R.id.tv_monthly_points, 27);
        sViewsWithIds.put(R.id.rl_redeem_rewards, 28);
        sViewsWithIds.put(R.id.iv_redeem_rewards, 29);
        sViewsWithIds.put(R.id.tv_redeem_rewards, 30);
        sViewsWithIds.put(R.id.ll_creator_0, 31);
        sViewsWithIds.put(R.id.iv_create_a_community, 32);
        sViewsWithIds.put(R.id.tv_create_a_community, 33);
        sViewsWithIds.put(R.id.iv_exclusive_logo, 34);
        sViewsWithIds.put(R.id.tv_exclusive_logo, 35);
        sViewsWithIds.put(R.id.ll_newbie_0, 36);
        sViewsWithIds.put(R.id.iv_publish_updates, 37);
        sViewsWithIds.put(R.id.tv_publish_updates, 38);
        sViewsWithIds.put(R.id.iv_comment, 39);
        sViewsWithIds.put(R.id.tv_comment, 40);
        sViewsWithIds.put(R.id.iv_join_the_community, 41);
        sViewsWithIds.put(R.id.tv_join_the_community, 42);
        sViewsWithIds.put(R.id.iv_points_redeem_virtual_gifts, 43);
        sViewsWithIds.put(R.id.tv_points_redeem_virtual_gifts, 44);
        sViewsWithIds.put(R.id.iv_title_bg1, 45);
        sViewsWithIds.put(R.id.tv_title1, 46);
        sViewsWithIds.put(R.id.iv_be_liked_with_points, 47);
        sViewsWithIds.put(R.id.tv_be_liked_with_points, 48);
        sViewsWithIds.put(R.id.iv_be_liked, 49);
        sViewsWithIds.put(R.id.tv_be_liked, 50);
        sViewsWithIds.put(R.id.iv_a_liked_with_points, 51);
        sViewsWithIds.put(R.id.tv_a_liked_with_points, 52);
        sViewsWithIds.put(R.id.tv_go, 53);
        sViewsWithIds.put(R.id.iv_title_bg2, 54);
        sViewsWithIds.put(R.id.tv_title2, 55);
        sViewsWithIds.put(R.id.iv_has_been_reported, 56);
        sViewsWithIds.put(R.id.tv_has_been_reported, 57);
        sViewsWithIds.put(R.id.iv_posting_prohibited_content, 58);
        sViewsWithIds.put(R.id.tv_posting_prohibited_content, 59);
        sViewsWithIds.put(R.id.rl_top_bg, 60);
        sViewsWithIds.put(R.id.ll_toolbar, 61);
        sViewsWithIds.put(R.id.iv_back, 62);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root and returns one view per slot, sized 63 to cover the root plus the 62
     * ids in the table.
     */
    public LayoutMyQuantumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private LayoutMyQuantumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, not slot order. The
        // first is slot 16 (R.id.banner, the Banner) and the second is slot 51
        // (R.id.iv_a_liked_with_points). Wrong slots for views of the same type compile but bind
        // the wrong view.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[16]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[15]
            );
        // The root sits in slot 0 and, unlike the other views, is kept here rather than passed to
        // the parent.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag by which the layout marked the root so that mapBindings could find it.
        this.mboundView0.setTag(null);

        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with one dirty bit and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is read and written under the instance lock, so a reset here can't
        // interleave with the clear in executeBindings.
        synchronized(this) {
                // Only bit 0 is used, since with no variables a single bit stands for the whole
                // layout.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings clears the flags.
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
        // With no observable fields (the parent was given a count of 0), no field change can need
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no values to push to the views, so a pass only clears the flags, and
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
