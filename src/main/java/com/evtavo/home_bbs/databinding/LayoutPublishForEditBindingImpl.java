/*
 * Concrete binding for layout_publish_for_edit. A static table gives each view with an id a slot
 * in a bindings array, and mapBindings walks the root to fill 36 slots. The private constructor
 * then casts the slots into the parent's fields. The layout declares no variables or expressions,
 * so setVariable, executeBindings and onFieldChange update no views. The only state is
 * mDirtyFlags: invalidateAll sets it and executeBindings clears it, both under the instance lock.
 */
package com.evtavo.home_bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.home_bbs.R;

public class LayoutPublishForEditBindingImpl extends LayoutPublishForEditBinding {
  /**
   * Null because this layout has no included layouts that need their own binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view id to slot index; slot 0 holds the root (mboundView0), which is why the ids start at
   * 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 (all bits set), so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows it to bit 0.
   */
  private long mDirtyFlags = -1L;

  /**
   * Slot 0, the root RelativeLayout; it is not exposed in the parent because the constructor takes
   * no parameter for it.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  static {
    sIncludes = null;
    // Each index must be unique and below the 36 passed to mapBindings; giving another view an id
    // here needs a new index and a larger count.
    sViewsWithIds = new SparseIntArray();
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
    sViewsWithIds.put(R.id.tv_post, 32);
    sViewsWithIds.put(R.id.ll1, 33);
    sViewsWithIds.put(R.id.tv_user1, 34);
    sViewsWithIds.put(R.id.iv_hide_keybord, 35);
  }

  public LayoutPublishForEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 36 counts the root slot plus the 35 views with ids (indices 1 to 35).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }

  private LayoutPublishForEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast reads the slot the static table assigned. For example, R.id.et_content maps to 6,
    // so bindings[6] becomes etContent. Arguments follow the parent constructor's order, not slot
    // order. localFieldCount is 0 because no observables are tracked.
    super(bindingComponent, root, 0, (com.wt.mention.edit.MentionEditText) bindings[6], (android.widget.EditText) bindings[4], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[22], (android.widget.ImageView) bindings[17], (android.widget.TextView) bindings[35], (android.widget.ImageView) bindings[25], (android.widget.ImageView) bindings[27], (android.widget.ImageView) bindings[29], (com.evtavo.baisc.widget.FastFlowLayout) bindings[14], (android.widget.RelativeLayout) bindings[33], (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[28], (android.view.View) bindings[31], (android.widget.RelativeLayout) bindings[16], (android.widget.RelativeLayout) bindings[10], (android.widget.RelativeLayout) bindings[21], (androidx.recyclerview.widget.RecyclerView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[20], (androidx.recyclerview.widget.RecyclerView) bindings[9], (androidx.core.widget.NestedScrollView) bindings[1], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[34], (android.widget.TextView) bindings[30], (android.view.View) bindings[15]);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag; setRootTag then records this binding on the root view, so it can be
    // found from that view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The same lock guards mDirtyFlags in hasPendingBindings and executeBindings, so a flag change
    // is not lost between threads.
    synchronized(this) {
            // Bit 0 is the only flag, meaning "rebind all"; there are no per-variable bits.
            mDirtyFlags = 0x1L;
    }
    // Called outside the lock; it only schedules a pass, and executeBindings takes the lock again
    // on its own.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings runs: first -1, then 1 after invalidateAll,
      // then 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // With no variables declared, any id and value are accepted, nothing is stored, and the result
    // is true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole pass, since there are no expressions to push into the views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever asks for a rebind.
    return false;
  }
}
