/*
 * Concrete binding for the layout variant that supplies every view of
 * LayoutVideoDynamicDetailsBinding, with no variables and no observable fields. The static
 * sViewsWithIds table gives each view ID a slot in the array that mapBindings fills from the
 * inflated tree. The private constructor casts those slots into the base-class fields and then
 * marks the binding dirty. Because no variable exists, a rebind only clears mDirtyFlags under the
 * object lock and writes nothing to the views.
 */
package com.evtavo.home_bbs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.example.home_bbs_module.widget.SampleCoverVideo;
import com.evtavo.home_bbs.R;

public class LayoutVideoDynamicDetailsBindingImpl extends LayoutVideoDynamicDetailsBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is reserved for the root view, so IDs start at 1; 29 IDs plus the root give the array
    // size of 30 passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.videoPlayer, 1);
    sViewsWithIds.put(R.id.iv_icon, 2);
    sViewsWithIds.put(R.id.tv_user_name, 3);
    sViewsWithIds.put(R.id.ll_badge, 4);
    sViewsWithIds.put(R.id.iv_badge1, 5);
    sViewsWithIds.put(R.id.iv_badge2, 6);
    sViewsWithIds.put(R.id.iv_badge3, 7);
    sViewsWithIds.put(R.id.iv_badge4, 8);
    sViewsWithIds.put(R.id.tv_follow, 9);
    sViewsWithIds.put(R.id.ll_title, 10);
    sViewsWithIds.put(R.id.tv_content, 11);
    sViewsWithIds.put(R.id.ll_goods, 12);
    sViewsWithIds.put(R.id.iv_goods0, 13);
    sViewsWithIds.put(R.id.iv_goods1, 14);
    sViewsWithIds.put(R.id.tv_goods_count, 15);
    sViewsWithIds.put(R.id.cv_just_one_product, 16);
    sViewsWithIds.put(R.id.iv_product, 17);
    sViewsWithIds.put(R.id.tv_product_name, 18);
    sViewsWithIds.put(R.id.iv_arrow, 19);
    sViewsWithIds.put(R.id.ll_bottom, 20);
    sViewsWithIds.put(R.id.tv_say_something_bottom, 21);
    sViewsWithIds.put(R.id.ll_like, 22);
    sViewsWithIds.put(R.id.iv_like, 23);
    sViewsWithIds.put(R.id.tv_like_count, 24);
    sViewsWithIds.put(R.id.ll_comment, 25);
    sViewsWithIds.put(R.id.iv_comment, 26);
    sViewsWithIds.put(R.id.tv_comment_count_bottom, 27);
    sViewsWithIds.put(R.id.iv_back, 28);
    sViewsWithIds.put(R.id.iv_share, 29);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public LayoutVideoDynamicDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the tree under root and returns an array of 30 entries indexed by
      // sViewsWithIds; an ID not found in the tree leaves its slot null, and the casts below pass
      // that null through.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private LayoutVideoDynamicDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the base constructor's parameter order, not slot order. For example,
      // cvJustOneProduct comes from bindings[16], the slot the table gives
      // R.id.cv_just_one_product, and ivArrow comes from bindings[19]. The 0 means no observable
      // local fields, matching onFieldChange returning false.
      super(bindingComponent, root, 0
          , (CardView) bindings[16]
          , (ImageView) bindings[19]
          , (ImageView) bindings[28]
          , (ImageView) bindings[5]
          , (ImageView) bindings[6]
          , (ImageView) bindings[7]
          , (ImageView) bindings[8]
          , (ImageView) bindings[26]
          , (ImageView) bindings[13]
          , (ImageView) bindings[14]
          , (ImageView) bindings[2]
          , (ImageView) bindings[23]
          , (ImageView) bindings[17]
          , (ImageView) bindings[29]
          , (LinearLayout) bindings[4]
          , (LinearLayout) bindings[20]
          , (LinearLayout) bindings[25]
          , (LinearLayout) bindings[12]
          , (LinearLayout) bindings[22]
          , (LinearLayout) bindings[10]
          , (TextView) bindings[27]
          , (TextView) bindings[11]
          , (TextView) bindings[9]
          , (TextView) bindings[15]
          , (TextView) bindings[24]
          , (TextView) bindings[18]
          , (TextView) bindings[21]
          , (TextView) bindings[3]
          , (SampleCoverVideo) bindings[1]
      );
      this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
      // Clears the root's tag before setRootTag stores this binding on the root, so a later bind
      // on the same root finds this instance.
      this.mboundView0.setTag(null);
      setRootTag(root);
      // Leaves one dirty bit set and schedules executeBindings, so hasPendingBindings reports true
      // until that runs.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwriting instead of OR-ing is enough because executeBindings clears all bits at once
      // and only a full rebind is ever pending.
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
    // Accepts any variableId and ignores the value, returning true without storing anything, since
    // the class holds no variable fields.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only resets the dirty flags; no view is written, so all content must be set by callers
    // through the public fields.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
