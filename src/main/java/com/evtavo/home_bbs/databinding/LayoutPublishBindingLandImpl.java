/*
 * Binds the publish layout variant without related-goods views, along the same path as the other
 * subclass: a static id-to-slot table, mapBindings over a 32-slot array, and casts into the base
 * fields. From rl_select_community onward its slot numbers differ from the other table, so neither
 * the table nor the casts can be copied between the two classes. The dirty-flag methods behave the
 * same way and bind no data, with mDirtyFlags again guarded by the object's lock.
 */
package com.evtavo.home_bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtavo.home_bbs.R;

public class LayoutPublishBindingLandImpl extends LayoutPublishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sc, 1);
        sViewsWithIds.put(R.id.rv_img, 2);
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(R.id.et_title, 4);
        sViewsWithIds.put(R.id.tv_title_tetx_count, 5);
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
        sViewsWithIds.put(R.id.rl_select_community, 16);
        sViewsWithIds.put(R.id.iv1, 17);
        sViewsWithIds.put(R.id.tv1, 18);
        sViewsWithIds.put(R.id.tv_select_community, 19);
        sViewsWithIds.put(R.id.iv_select_community_arrow, 20);
        sViewsWithIds.put(R.id.tv_select_community_name, 21);
        sViewsWithIds.put(R.id.iv_select_community_icon, 22);
        sViewsWithIds.put(R.id.ll_viewing_range, 23);
        sViewsWithIds.put(R.id.iv_visible, 24);
        sViewsWithIds.put(R.id.tv_visible_text, 25);
        sViewsWithIds.put(R.id.placeholder_view, 26);
        sViewsWithIds.put(R.id.ll_draft, 27);
        sViewsWithIds.put(R.id.tv_post, 28);
        sViewsWithIds.put(R.id.ll1, 29);
        sViewsWithIds.put(R.id.tv_user1, 30);
        sViewsWithIds.put(R.id.iv_hide_keybord, 31);
    }
    /**
     * Root view from slot 0, which has no id entry.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutPublishBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 must be the highest slot plus one, since a smaller count would leave bindings[31] out
        // of range in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    // The landscape layout has no related-goods views, so those bindings are null.
    private LayoutPublishBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null arguments fill the positions of iv1RelatedGoods, rlRelatedGoods,
        // rvRelatedGoods, tvRelatedGoods and tvRelatedGoodsTips; the rest follow the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.wt.mention.edit.MentionEditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , null
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (com.evtavo.baisc.widget.FastFlowLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[26]
            , null
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , null
            , null
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag ties this binding to the root for lookup from
        // the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty with a rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending until executeBindings zeroes the flags.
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
        // No observed fields, so changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll writes 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
