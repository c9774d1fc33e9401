/*
 * Binds the LayoutCommunityManagerBindingLand variant of layout_community_manager. Its id map adds
 * ll_community_info1 and drops home_textview, so every later slot sits one higher than in
 * LayoutCommunityManagerBindingImpl. Construction runs mapBindings over a 45-slot array and casts
 * each slot into the parent's fields. One dirty-flag word, guarded by synchronizing on this,
 * drives the cycle: invalidateAll marks it and requests a rebind, executeBindings resets it, and
 * hasPendingBindings tests it. homeTextview is left null.
 */
package com.evtavo.home_bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutCommunityManagerBindingLandImpl extends LayoutCommunityManagerBinding  {

    /**
     * Null because no included layouts need expanding during mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots. Because ll_community_info1 takes slot 6, rl_community_info moves
        // to 7, and the shift carries on, so vp is read from bindings[43] instead of 42.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.app_bar_layout, 1);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.collapsing_toolbar_layout, 2);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.rl_community, 3);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.iv_communal_background, 4);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.iv_community_img_bg, 5);
        // This id has no entry in the other variant's map, so llCommunityInfo1 is non-null only in
        // this class.
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.ll_community_info1, 6);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.rl_community_info, 7);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_manager_icon, 8);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_manager_name, 9);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_dynamic, 10);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_follower, 11);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.iv_create_icon, 12);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_create_name, 13);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_creator, 14);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_manager, 15);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.ll_community_info, 16);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_community_info, 17);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_more, 18);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.rl_assessment_period, 19);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_assessment_period, 20);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_time_left, 21);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.ll_days, 22);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_day, 23);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.ll_hours, 24);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_hours, 25);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.ll_min, 26);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_min, 27);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_completion_progress, 28);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.horizontal_progress, 29);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_progress, 30);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.ll_title, 31);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_poins_tilte, 32);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_poins, 33);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.cl_toolbar, 34);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.ibtn_toolbar_left, 35);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.fragment_diagnose_title, 36);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.iv_push_dynamic, 37);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.iv_toolbar_search, 38);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.iv_toolbar_share, 39);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.indicator, 40);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.rl_community_bottom, 41);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.sl_layout, 42);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.vp, 43);
        // iv_push_dynamic_float keeps slot 44 in both variants because home_textview's slot is
        // absent here.
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.iv_push_dynamic_float, 44);
    }
    /**
     * The root FrameLayout, read from slot 0.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutCommunityManagerBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the count of 44 id-mapped slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private LayoutCommunityManagerBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. homeTextview receives null because no id in this map
        // supplies it, and llCommunityInfo1 receives bindings[6].
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[34]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.TextView) bindings[36]
            , null
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.ImageView) bindings[35]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[40]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.drake.statelayout.StateLayout) bindings[42]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (androidx.viewpager.widget.ViewPager) bindings[43]
            );
        // Throws ClassCastException unless this variant's root element is a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the tag from the root view once mapping is done.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so a later lookup by view returns this instance.
        setRootTag(root);
        // Requests the first pass, which only resets the flag word.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit, replacing the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing; the result is true whatever id or value is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this reports no rebind for any field change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag word. No view is updated by the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
