/*
 * Holds typed references to the item_ble_search views: a root ConstraintLayout with an ImageView,
 * a LinearLayout and three TextViews. inflate builds the view tree and passes it to bind, which
 * looks up each child by id in a fixed order and stops at the first one missing. Once built, the
 * object only gives direct access to the views and keeps no other state.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeno.tpms.R;

public final class ItemBleSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvMacNo;

  @NonNull
  public final TextView tvSerialNo;

  private ItemBleSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout ll, @NonNull TextView tv, @NonNull TextView tvMacNo,
      @NonNull TextView tvSerialNo) {
    this.rootView = rootView;
    this.iv = iv;
    this.ll = ll;
    this.tv = tv;
    this.tvMacNo = tvMacNo;
    this.tvSerialNo = tvSerialNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent still supplies layout params, then it is added
    // by hand. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_ble_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBleSearchBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block with id still set to that view's id. For
    // example, if tvMacNo is absent, the error names R.id.tvMacNo and tvSerialNo is never checked.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvMacNo;
      TextView tvMacNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMacNo == null) {
        break missingId;
      }

      id = R.id.tvSerialNo;
      TextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNo == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemBleSearchBinding((ConstraintLayout) rootView, iv, ll, tv, tvMacNo, tvSerialNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into a readable resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
