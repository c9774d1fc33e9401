/*
 * Builds the detail-layout binding for the variant that contains every view, including the banner
 * and the product area. The public constructor asks ViewDataBinding.mapBindings to walk the root
 * view and place each view in an array slot chosen by sViewsWithIds; the private constructor then
 * casts the slots into the parent's fields. Binding state is one dirty-flag word guarded by the
 * instance monitor. invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it, because there are no expressions here to evaluate.
 */
package com.evtavo.home_bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtavo.home_bbs.R;

public class LayoutDynamicRichEditorDetailsBindingImpl extends LayoutDynamicRichEditorDetailsBinding {

    /**
     * Null because no included layout needs its own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Numbering starts at 1 because slot
        // 0 holds the root view, which mapBindings places itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_user_icon, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.ll_badge, 4);
        sViewsWithIds.put(R.id.iv_badge1, 5);
        sViewsWithIds.put(R.id.iv_badge2, 6);
        sViewsWithIds.put(R.id.iv_badge3, 7);
        sViewsWithIds.put(R.id.iv_badge4, 8);
        sViewsWithIds.put(R.id.tv_follow, 9);
        sViewsWithIds.put(R.id.iv_share, 10);
        sViewsWithIds.put(R.id.banner_1, 11);
        sViewsWithIds.put(R.id.rv_product, 12);
        sViewsWithIds.put(R.id.cv_just_one_product, 13);
        sViewsWithIds.put(R.id.iv_product, 14);
        sViewsWithIds.put(R.id.tv_product_name, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.tv_content, 17);
        sViewsWithIds.put(R.id.tv_topics, 18);
        sViewsWithIds.put(R.id.iv_ad, 19);
        sViewsWithIds.put(R.id.rl_communitie, 20);
        sViewsWithIds.put(R.id.iv_icon, 21);
        sViewsWithIds.put(R.id.tv_name, 22);
        sViewsWithIds.put(R.id.tv_member_num, 23);
        sViewsWithIds.put(R.id.tv_jion, 24);
        sViewsWithIds.put(R.id.publish_time, 25);
        sViewsWithIds.put(R.id.tv_comment_count, 26);
        sViewsWithIds.put(R.id.iv_icon_center, 27);
        sViewsWithIds.put(R.id.rl_input_comment_center, 28);
        sViewsWithIds.put(R.id.iv_choose_img, 29);
        sViewsWithIds.put(R.id.rv, 30);
        sViewsWithIds.put(R.id.tv_say_something_bottom, 31);
        sViewsWithIds.put(R.id.ll_like, 32);
        sViewsWithIds.put(R.id.iv_like, 33);
        sViewsWithIds.put(R.id.tv_like_count, 34);
        sViewsWithIds.put(R.id.ll_comment, 35);
        sViewsWithIds.put(R.id.iv_comment, 36);
        sViewsWithIds.put(R.id.tv_comment_count_bottom, 37);
    }

    public LayoutDynamicRichEditorDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 38 covers the root slot plus the 37 mapped ids. It must exceed the highest slot
        // index, or mapBindings would write past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private LayoutDynamicRichEditorDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot sViewsWithIds gave that view: bindings[11] is banner_1 and
        // becomes banner1, while bindings[0], the root, becomes llDetail. The 0 is the count of
        // observable local fields.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[37]
            , (com.example.home_bbs_module.richEditor.RichEditorRead) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the marker tag the layout puts on the root so mapBindings can recognise it.
        this.llDetail.setTag(null);
        // Stores this binding on the root view so lookups from the view, such as
        // DataBindingUtil.getBinding, return this instance.
        setRootTag(root);
        // Marks the binding dirty so that a first rebind pass runs even though no variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; hasPendingBindings treats any nonzero value as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it at once.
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
        // Stores nothing and reports every variable id as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since there are no bound expressions. hasPendingBindings then
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
