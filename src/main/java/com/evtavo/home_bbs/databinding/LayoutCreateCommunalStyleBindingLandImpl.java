/*
 * Connects a fixed view tree to a binding object. A static table gives each view that has an id a
 * slot, and the public constructor has the library walk the inflated tree once to fill a 23-slot
 * array. The private constructor then hands those slots to the superclass in its parameter order.
 * The layout declares no variables or observed fields, so the dirty-flag methods only track
 * whether the single pending rebind has run.
 */
package com.evtavo.home_bbs.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtavo.baisc.widget.FastFlowLayout;
import com.evtavo.home_bbs.R;

public class LayoutCreateCommunalStyleBindingLandImpl extends LayoutCreateCommunalStyleBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has nothing nested
     * to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array; index 0 is kept for the root, which has
        // no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_select_community_photo, 1);
        sViewsWithIds.put(R.id.tv_community_name_title, 2);
        sViewsWithIds.put(R.id.tv_community_name_desc, 3);
        sViewsWithIds.put(R.id.iv_communal_icon, 4);
        sViewsWithIds.put(R.id.rl_select_community_bg_photo, 5);
        sViewsWithIds.put(R.id.tv_community_bg_name_title, 6);
        sViewsWithIds.put(R.id.tv_community_bg_name_desc, 7);
        sViewsWithIds.put(R.id.iv_communal_background, 8);
        sViewsWithIds.put(R.id.rl_select_board, 9);
        sViewsWithIds.put(R.id.tv_select_community_board_name_title, 10);
        sViewsWithIds.put(R.id.tv_select_community_board_name_desc, 11);
        sViewsWithIds.put(R.id.ffl_board_tag, 12);
        sViewsWithIds.put(R.id.rl_select_tag, 13);
        sViewsWithIds.put(R.id.tv_select_tag_title, 14);
        sViewsWithIds.put(R.id.tv_select_tag_desc, 15);
        sViewsWithIds.put(R.id.ffl_tag, 16);
        sViewsWithIds.put(R.id.bottombar, 17);
        sViewsWithIds.put(R.id.rl_agreement, 18);
        sViewsWithIds.put(R.id.rb_en, 19);
        sViewsWithIds.put(R.id.tv_agreement, 20);
        sViewsWithIds.put(R.id.tv_community_rules, 21);
        sViewsWithIds.put(R.id.create_communal_next, 22);
    }
    /**
     * Root layout, filled from slot 0 rather than through an id entry.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCreateCommunalStyleBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one root slot plus the 22 id slots above; adding an id needs both a table entry
        // and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutCreateCommunalStyleBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: for example bindings[17],
        // the bottombar view, goes first and bindings[22], the create_communal_next view, second.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (TextView) bindings[22]
            , (FastFlowLayout) bindings[12]
            , (FastFlowLayout) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (CheckBox) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (TextView) bindings[20]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[21]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later; this
        // runs after the root's own tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no expressions to track separately.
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
        // Accepts any id and stores nothing, since the layout declares no variables.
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
            // Clearing the flags is the whole rebind; there are no values to push into views.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, so bindings count as pending until the constructor's invalidateAll
     * narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
