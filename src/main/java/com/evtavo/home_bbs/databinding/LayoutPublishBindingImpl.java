/*
 * Binds the publish layout variant that includes the related-goods views. A static table gives
 * each view id a slot, mapBindings walks the root and fills a 37-slot array, and the private
 * constructor casts each slot into the matching base-class field. The layout declares no variables
 * or expressions, so the dirty-flag methods only record whether a rebind was requested, and
 * executeBindings clears the flag without touching any view. mDirtyFlags is the only mutable
 * state, and every method that reads or writes it holds the object's lock.
 */
package com.evtavo.home_bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtavo.home_bbs.R;

public class LayoutPublishBindingImpl extends LayoutPublishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run 1 to 36, with slot 0 reserved for the root RelativeLayout, which is why
     * mapBindings is asked for 37 slots; changing an index here requires the same change in the
     * constructor's casts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sc, 1);
        sViewsWithIds.put(R.id.rv_img, 2);
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(R.id.et_title, 4);
        sViewsWithIds.put(R.id.tv_title_tetx_count, 5);
        // For example, et_content gets slot 6, so bindings[6] is cast to MentionEditText and
        // becomes etContent.
        sViewsWithIds.put(R.id.et_content, 6);
        sViewsWithIds.put(R.id.tv_topics, 7);
        sViewsWithIds.put(R.id.tv_ad_user, 8);
        sViewsWithIds.put(R.id.rv_topic, 9);
        sViewsWithIds.put(R.id.rl_select_category, 10);
        sViewsWithIds.put(R.id.iv0, 11);
        sViewsWithIds.put(R.id.tv0, 12);
        sViewsWithIds.put(R.id.tv_categorty_tips, 13);
        sViewsWithIds.put(R.id.layout_tag, 14);
        sViewsWithIds.put(R.id.v_select_category, 15);
        sViewsWithIds.put(R.id.rl_related_goods, 16);
        sViewsWithIds.put(R.id.iv1_related_goods, 17);
        sViewsWithIds.put(R.id.tv_related_goods, 18);
        sViewsWithIds.put(R.id.tv_related_goods_tips, 19);
        sViewsWithIds.put(R.id.rv_related_goods, 20);
        sViewsWithIds.put(R.id.rl_select_community, 21);
        sViewsWithIds.put(R.id.iv1, 22);
        sViewsWithIds.put(R.id.tv1, 23);
        sViewsWithIds.put(R.id.tv_select_community, 24);
        sViewsWithIds.put(R.id.iv_select_community_arrow, 25);
        sViewsWithIds.put(R.id.tv_select_community_name, 26);
        sViewsWithIds.put(R.id.iv_select_community_icon, 27);
        sViewsWithIds.put(R.id.ll_viewing_range, 28);
        sViewsWithIds.put(R.id.iv_visible, 29);
        sViewsWithIds.put(R.id.tv_visible_text, 30);
        sViewsWithIds.put(R.id.placeholder_view, 31);
        sViewsWithIds.put(R.id.ll_draft, 32);
        sViewsWithIds.put(R.id.tv_post, 33);
        sViewsWithIds.put(R.id.ll1, 34);
        sViewsWithIds.put(R.id.tv_user1, 35);
        sViewsWithIds.put(R.id.iv_hide_keybord, 36);
    }
    /**
     * The root view, held apart from the base fields because it has no id entry and lives in slot
     * 0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so the array is complete when super
        // stores the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private LayoutPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, and the 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.wt.mention.edit.MentionEditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (com.evtavo.baisc.widget.FastFlowLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[28]
            , (android.view.View) bindings[31]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag ties this binding to the root so it can be
        // looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag this binding uses, replacing any earlier value
                // including the initial all-ones.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones, counts as pending.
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
        // Nothing observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing only clears the flags; views keep
            // whatever state callers set on them.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; field initializers run before the constructor body, so after
     * construction the value is the 1 written by invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
