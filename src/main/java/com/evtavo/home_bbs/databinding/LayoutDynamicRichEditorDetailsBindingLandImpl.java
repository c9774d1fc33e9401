/*
 * Builds the same binding as LayoutDynamicRichEditorDetailsBindingImpl, but for a layout variant
 * that lacks the banner and the product views. mapBindings fills 33 slots from a shorter id table.
 * The private constructor passes null for banner1, cvJustOneProduct, ivProduct, rvProduct and
 * tvProductName, which is why those parent fields are @Nullable. The dirty flag works the same
 * way: invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package com.evtavo.home_bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtavo.home_bbs.R;

public class LayoutDynamicRichEditorDetailsBindingLandImpl extends LayoutDynamicRichEditorDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers differ from the other implementation because five ids are absent. For
        // example, tv_title is slot 11 here but 16 there, so the two tables cannot be swapped.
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
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.tv_content, 12);
        sViewsWithIds.put(R.id.tv_topics, 13);
        sViewsWithIds.put(R.id.iv_ad, 14);
        sViewsWithIds.put(R.id.rl_communitie, 15);
        sViewsWithIds.put(R.id.iv_icon, 16);
        sViewsWithIds.put(R.id.tv_name, 17);
        sViewsWithIds.put(R.id.tv_member_num, 18);
        sViewsWithIds.put(R.id.tv_jion, 19);
        sViewsWithIds.put(R.id.publish_time, 20);
        sViewsWithIds.put(R.id.tv_comment_count, 21);
        sViewsWithIds.put(R.id.iv_icon_center, 22);
        sViewsWithIds.put(R.id.rl_input_comment_center, 23);
        sViewsWithIds.put(R.id.iv_choose_img, 24);
        sViewsWithIds.put(R.id.rv, 25);
        sViewsWithIds.put(R.id.tv_say_something_bottom, 26);
        sViewsWithIds.put(R.id.ll_like, 27);
        sViewsWithIds.put(R.id.iv_like, 28);
        sViewsWithIds.put(R.id.tv_like_count, 29);
        sViewsWithIds.put(R.id.ll_comment, 30);
        sViewsWithIds.put(R.id.iv_comment, 31);
        sViewsWithIds.put(R.id.tv_comment_count_bottom, 32);
    }

    public LayoutDynamicRichEditorDetailsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the root slot plus the 32 mapped ids; the highest slot used is 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private LayoutDynamicRichEditorDetailsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first two nulls go to banner1 and cvJustOneProduct. The later nulls sit in the
        // positions of ivProduct, rvProduct and tvProductName, matching the parent's parameter
        // order.
        super(bindingComponent, root, 0
            , null
            , null
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , null
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , null
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[32]
            , (com.example.home_bbs_module.richEditor.RichEditorRead) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , null
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // bindings[0] is the root LinearLayout, stored as llDetail; its marker tag is cleared once
        // the views are mapped.
        this.llDetail.setTag(null);
        // Lets code that holds only the root view find this binding.
        setRootTag(root);
        // Forces one rebind pass after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the monitor so that hasPendingBindings on another thread sees a
                // consistent value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole rebind, as nothing is bound to expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
