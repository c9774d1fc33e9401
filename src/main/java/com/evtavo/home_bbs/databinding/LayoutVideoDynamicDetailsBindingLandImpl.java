/*
 * Concrete binding for a layout variant holding 21 of the base class's 29 views: it passes null
 * for the eight @Nullable fields and fills the rest from a 22-slot mapBindings array. Rebinding
 * works as in LayoutVideoDynamicDetailsBindingImpl. invalidateAll sets one dirty bit and
 * requestRebind later runs executeBindings, which clears the bits without touching any view.
 */
package com.evtavo.home_bbs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.home_bbs_module.widget.SampleCoverVideo;
import com.evtavo.home_bbs.R;

public class LayoutVideoDynamicDetailsBindingLandImpl extends LayoutVideoDynamicDetailsBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers match LayoutVideoDynamicDetailsBindingImpl only up to 11. From 12 on they
    // differ (ll_bottom is 12 here but 20 there), so neither table nor constructor can be copied
    // between the two classes.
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
    sViewsWithIds.put(R.id.ll_bottom, 12);
    sViewsWithIds.put(R.id.tv_say_something_bottom, 13);
    sViewsWithIds.put(R.id.ll_like, 14);
    sViewsWithIds.put(R.id.iv_like, 15);
    sViewsWithIds.put(R.id.tv_like_count, 16);
    sViewsWithIds.put(R.id.ll_comment, 17);
    sViewsWithIds.put(R.id.iv_comment, 18);
    sViewsWithIds.put(R.id.tv_comment_count_bottom, 19);
    sViewsWithIds.put(R.id.iv_back, 20);
    sViewsWithIds.put(R.id.iv_share, 21);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public LayoutVideoDynamicDetailsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 22 is the 21 IDs plus the root at slot 0.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private LayoutVideoDynamicDetailsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each null falls on a base field marked @Nullable, in base parameter order: the first two
      // are cvJustOneProduct and ivArrow, the pair after ivComment are ivGoods0 and ivGoods1. As
      // an example of the slot mapping, tvLikeCount takes bindings[16], its slot in this table,
      // not the 24 it has in the other subclass.
      super(bindingComponent, root, 0
          , null
          , null
          , (ImageView) bindings[20]
          , (ImageView) bindings[5]
          , (ImageView) bindings[6]
          , (ImageView) bindings[7]
          , (ImageView) bindings[8]
          , (ImageView) bindings[18]
          , null
          , null
          , (ImageView) bindings[2]
          , (ImageView) bindings[15]
          , null
          , (ImageView) bindings[21]
          , (LinearLayout) bindings[4]
          , (LinearLayout) bindings[12]
          , (LinearLayout) bindings[17]
          , null
          , (LinearLayout) bindings[14]
          , (LinearLayout) bindings[10]
          , (TextView) bindings[19]
          , (TextView) bindings[11]
          , (TextView) bindings[9]
          , null
          , (TextView) bindings[16]
          , null
          , (TextView) bindings[13]
          , (TextView) bindings[3]
          , (SampleCoverVideo) bindings[1]
      );
      this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
      // Clears the root tag before setRootTag records this binding on the root.
      this.mboundView0.setTag(null);
      setRootTag(root);
      // Leaves mDirtyFlags at 0x1, so hasPendingBindings is true until the scheduled
      // executeBindings runs.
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
      // Reads under the same lock that invalidateAll and executeBindings use, so a check racing a
      // rebind sees either the set or the cleared value.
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
    // The constructor registers no observable fields, so no change notification ever requests a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
