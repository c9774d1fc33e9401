/*
 * Binds one variant of layout_community_manager that exposes views but binds no variables. At
 * construction, mapBindings walks the root and fills a 45-slot array through sViewsWithIds, with
 * slot 0 holding the root FrameLayout and slots 1 to 44 holding the id-mapped views. The private
 * constructor then casts each slot into the parent's fields. All binding state is one dirty-flag
 * word, read and written under a lock on this. invalidateAll sets the word and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.evtavo.home_bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutCommunityManagerBindingImpl extends LayoutCommunityManagerBinding  {

    /**
     * Null because this variant has no included layouts for mapBindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.vp goes to slot
        // 42, and the constructor reads bindings[42] into vp. A view whose id is not listed here
        // is not stored.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.app_bar_layout, 1);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.collapsing_toolbar_layout, 2);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.rl_community, 3);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.iv_communal_background, 4);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.iv_community_img_bg, 5);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.rl_community_info, 6);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_manager_icon, 7);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_manager_name, 8);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_dynamic, 9);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_follower, 10);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.iv_create_icon, 11);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_create_name, 12);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_creator, 13);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_manager, 14);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.ll_community_info, 15);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_community_info, 16);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_more, 17);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.rl_assessment_period, 18);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_assessment_period, 19);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_time_left, 20);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.ll_days, 21);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_day, 22);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.ll_hours, 23);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_hours, 24);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.ll_min, 25);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_min, 26);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_completion_progress, 27);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.horizontal_progress, 28);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_progress, 29);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.ll_title, 30);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_poins_tilte, 31);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.tv_poins, 32);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.cl_toolbar, 33);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.ibtn_toolbar_left, 34);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.fragment_diagnose_title, 35);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.iv_push_dynamic, 36);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.iv_toolbar_search, 37);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.iv_toolbar_share, 38);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.indicator, 39);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.rl_community_bottom, 40);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.sl_layout, 41);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.vp, 42);
        // home_textview appears in this map only; the other variant has no slot for it, which is
        // why homeTextview can be null.
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.home_textview, 43);
        sViewsWithIds.put(com.evtavo.home_bbs.R.id.iv_push_dynamic_float, 44);
    }
    /**
     * The layout root, taken from slot 0, which mapBindings reserves for the root view.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutCommunityManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 slots means the 44 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private LayoutCommunityManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are tracked. llCommunityInfo1 is passed
        // as null because no id maps to it here, and every other argument is cast from the slot
        // its id maps to.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[33]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ProgressBar) bindings[28]
            , (android.widget.ImageView) bindings[34]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[39]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[15]
            , null
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.drake.statelayout.StateLayout) bindings[41]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (androidx.viewpager.widget.ViewPager) bindings[42]
            );
        // The cast requires the layout's root element to be a FrameLayout, or construction throws
        // ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the tag from the root view, so the view keeps no layout marker after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later lookup on that view, such as
        // DataBindingUtil.getBinding, returns this instance.
        setRootTag(root);
        // Forces a first binding pass. Here that pass only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. Setting it replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The word starts as all ones and becomes 1 after invalidateAll, so this returns true
            // until executeBindings sets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Writes no views; clearing the flag is the whole pass, which makes hasPendingBindings
        // return false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
