/*
 * Builds the create-community style binding from an inflated view tree. One walk of the tree fills
 * a 23-slot array from the id table. The slots are then cast and passed to the superclass in field
 * order, and the dirty flag is set so a rebind is queued. With no variables or observed fields,
 * the rebind does nothing beyond clearing the flag.
 */
package com.evtavo.home_bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.home_bbs.R;

/**
 * Binding for layout_create_communal_style with no variables: it maps the views with ids and writes nothing into them.
 */
public class LayoutCreateCommunalStyleBindingImpl extends LayoutCreateCommunalStyleBinding {
    /**
     * Slot numbers follow layout order rather than field order. For example,
     * rl_select_community_photo is slot 1 and create_communal_next is the last, slot 22.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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

    public LayoutCreateCommunalStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root in slot 0 plus the 22 id slots. Ids missing from the tree leave their
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private LayoutCreateCommunalStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the slots are read out of sequence:
        // bottombar comes first from slot 17, then createCommunalNext from slot 22. Changing a
        // slot number in the table means changing the matching index here too.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (com.evtavo.baisc.widget.FastFlowLayout) bindings[12]
            , (com.evtavo.baisc.widget.FastFlowLayout) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]);
        ((View) bindings[0]).setTag(null);
        // The line above drops the layout tag the tree walk read. This call then stores the
        // binding on the root so the library can find it from the view later.
        setRootTag(root);
        // Overwrites the all-ones field initializer with a single dirty bit and queues
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is assigned when field initializers run, right after super returns.
     * It is replaced by 0x1 before the constructor finishes.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
