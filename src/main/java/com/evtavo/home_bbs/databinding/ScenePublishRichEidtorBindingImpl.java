/*
 * Concrete binding for scene_publish_rich_eidtor: it finds each view by id once, hands the views
 * to the superclass fields, and keeps only the bookkeeping that ViewDataBinding requires. A static
 * table maps each view id to a slot in a 42-entry array, which mapBindings fills by walking the
 * root. Slot 0 is the root RelativeLayout, and slots 1 to 41 feed the superclass constructor. The
 * layout declares no variables or observed fields, so setVariable, onFieldChange and
 * executeBindings change no views. mDirtyFlags, guarded by synchronized(this), only tracks whether
 * a rebind is pending.
 */
package com.evtavo.home_bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtavo.home_bbs.R;

public class ScenePublishRichEidtorBindingImpl extends ScenePublishRichEidtorBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The key is a view's resource id and the value is its slot in the bindings array. Each slot
     * must match the cast that reads it in the private constructor; for example, R.id.button_bold
     * maps to 32, and bindings[32] becomes buttonBold.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.iv_del, 2);
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(R.id.et_title, 4);
        sViewsWithIds.put(R.id.tv_title_tetx_count, 5);
        sViewsWithIds.put(R.id.et_content, 6);
        sViewsWithIds.put(R.id.tv_topics, 7);
        sViewsWithIds.put(R.id.tv_ad_user, 8);
        sViewsWithIds.put(R.id.rl_select_category, 9);
        sViewsWithIds.put(R.id.iv0, 10);
        sViewsWithIds.put(R.id.tv0, 11);
        sViewsWithIds.put(R.id.tv_categorty_tips, 12);
        sViewsWithIds.put(R.id.layout_tag, 13);
        sViewsWithIds.put(R.id.rl_related_goods, 14);
        sViewsWithIds.put(R.id.iv1_related_goods, 15);
        sViewsWithIds.put(R.id.tv_related_goods, 16);
        sViewsWithIds.put(R.id.tv_related_goods_tips, 17);
        sViewsWithIds.put(R.id.rv_related_goods, 18);
        sViewsWithIds.put(R.id.rl_select_community, 19);
        sViewsWithIds.put(R.id.iv1, 20);
        sViewsWithIds.put(R.id.tv1, 21);
        sViewsWithIds.put(R.id.tv_select_community, 22);
        sViewsWithIds.put(R.id.iv_select_community_arrow, 23);
        sViewsWithIds.put(R.id.tv_select_community_name, 24);
        sViewsWithIds.put(R.id.iv_select_community_icon, 25);
        sViewsWithIds.put(R.id.ll_viewing_range, 26);
        sViewsWithIds.put(R.id.iv_visible, 27);
        sViewsWithIds.put(R.id.tv_visible_text, 28);
        sViewsWithIds.put(R.id.ll_toolbar, 29);
        sViewsWithIds.put(R.id.button_image, 30);
        sViewsWithIds.put(R.id.button_list_youtube, 31);
        sViewsWithIds.put(R.id.button_bold, 32);
        sViewsWithIds.put(R.id.button_underline, 33);
        sViewsWithIds.put(R.id.button_list_ul, 34);
        sViewsWithIds.put(R.id.button_list_ol, 35);
        sViewsWithIds.put(R.id.button_rich_undo, 36);
        sViewsWithIds.put(R.id.button_rich_do, 37);
        sViewsWithIds.put(R.id.button_keyboard_hide, 38);
        sViewsWithIds.put(R.id.ll_post_bar, 39);
        sViewsWithIds.put(R.id.ll_draft, 40);
        sViewsWithIds.put(R.id.tv_post, 41);
    }
    /**
     * The root RelativeLayout, taken from slot 0 rather than through the id table and not exposed
     * as a superclass field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ScenePublishRichEidtorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the array size: 41 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ScenePublishRichEidtorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing here is observed, which matches onFieldChange
        // returning false for every call.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[33]
            , (com.example.home_bbs_module.richEditor.RichEditor) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (com.evtavo.baisc.widget.FastFlowLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it; setRootTag then links root to this
        // binding so a later lookup on root can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which ends in executeBindings clearing
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough since there is nothing to bind; any non-zero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until executeBindings resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and ignores variable, so no value reaches the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; no view is written because the layout has no binding expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
