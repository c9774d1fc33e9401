/*
 * Connects the landscape dynamic-details layout to the same typed fields used in portrait. A
 * single tree walk fills 41 slots, the 40 id slots are cast and passed upward, and one rebind is
 * queued that merely resets the dirty flag. Its id table and slot numbers match
 * LayoutDynamicDetailsBindingImpl entry for entry. Code that reads the shared fields therefore
 * behaves the same after a rotation, as long as the landscape layout keeps every id with the same
 * widget type.
 */
package com.evtavo.home_bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.home_bbs.R;

/**
 * Binding for layout-land/layout_dynamic_details with no variables: it maps the views with ids and writes nothing into them.
 */
public class LayoutDynamicDetailsBindingLandImpl extends LayoutDynamicDetailsBinding {
    /**
     * Slot 0 is left for the root, and ids take slots 1 to 40. For example, banner_1 is 1 and
     * tv_user_name is 40.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner_1, 1);
        sViewsWithIds.put(R.id.cv_just_one_product, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.iv_ad, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_badge1, 6);
        sViewsWithIds.put(R.id.iv_badge2, 7);
        sViewsWithIds.put(R.id.iv_badge3, 8);
        sViewsWithIds.put(R.id.iv_badge4, 9);
        sViewsWithIds.put(R.id.iv_choose_img, 10);
        sViewsWithIds.put(R.id.iv_comment, 11);
        sViewsWithIds.put(R.id.iv_icon, 12);
        sViewsWithIds.put(R.id.iv_icon_center, 13);
        sViewsWithIds.put(R.id.iv_like, 14);
        sViewsWithIds.put(R.id.iv_product, 15);
        sViewsWithIds.put(R.id.iv_share, 16);
        sViewsWithIds.put(R.id.iv_user_icon, 17);
        sViewsWithIds.put(R.id.ll_badge, 18);
        sViewsWithIds.put(R.id.ll_comment, 19);
        sViewsWithIds.put(R.id.ll_detail, 20);
        sViewsWithIds.put(R.id.ll_like, 21);
        sViewsWithIds.put(R.id.publish_time, 22);
        sViewsWithIds.put(R.id.rl_communitie, 23);
        sViewsWithIds.put(R.id.rl_input_comment_center, 24);
        sViewsWithIds.put(R.id.rv, 25);
        sViewsWithIds.put(R.id.rv_product, 26);
        sViewsWithIds.put(R.id.tv_comment_count, 27);
        sViewsWithIds.put(R.id.tv_comment_count_bottom, 28);
        sViewsWithIds.put(R.id.tv_content, 29);
        sViewsWithIds.put(R.id.tv_follow, 30);
        sViewsWithIds.put(R.id.tv_img_page, 31);
        sViewsWithIds.put(R.id.tv_jion, 32);
        sViewsWithIds.put(R.id.tv_like_count, 33);
        sViewsWithIds.put(R.id.tv_member_num, 34);
        sViewsWithIds.put(R.id.tv_name, 35);
        sViewsWithIds.put(R.id.tv_product_name, 36);
        sViewsWithIds.put(R.id.tv_say_something_bottom, 37);
        sViewsWithIds.put(R.id.tv_title, 38);
        sViewsWithIds.put(R.id.tv_topics, 39);
        sViewsWithIds.put(R.id.tv_user_name, 40);
    }

    public LayoutDynamicDetailsBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length must exceed the highest slot, 40, or the walk cannot store
        // tv_user_name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }

    private LayoutDynamicDetailsBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in ascending order. Library widgets such as the youth banner,
        // its RoundLinesIndicator and the two RecyclerViews are cast like platform ones. The
        // landscape layout must therefore use those exact classes or subclasses.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.youth.banner.indicator.RoundLinesIndicator) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]);
        ((View) bindings[0]).setTag(null);
        // Registers this binding as the root view's binding, now that the tag used during the walk
        // has been cleared.
        setRootTag(root);
        // Queues the first rebind, whose only effect is to clear the flag.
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
        // Reports whether executeBindings has yet to run since the last invalidation.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, yet every id is reported as handled and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered for observation, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The rebind writes nothing into the views. Only the flag reset remains, under the same
        // lock as the other flag accesses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initializers run after the superclass constructor returns, so this all-ones value
     * exists only briefly before invalidateAll sets 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
