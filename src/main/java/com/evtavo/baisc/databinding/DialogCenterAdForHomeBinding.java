/*
 * Binds the dialog_center_ad_for_home layout, whose root is a LinearLayout, to two ImageViews,
 * iv_ad and iv_close. inflate builds the view hierarchy and hands it to bind, which finds both
 * children or throws a NullPointerException naming the first one missing.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class DialogCenterAdForHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivClose;

  private DialogCenterAdForHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAd,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterAdForHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterAdForHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. attachToParent true requires a non-null parent
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_center_ad_for_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterAdForHomeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      // iv_ad is checked first, so a layout missing both images reports iv_ad.
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout, unlike the RelativeLayout roots of the Bluetooth dialogs
      // in this package. Any other root type fails this cast with ClassCastException.
      return new DialogCenterAdForHomeBinding((LinearLayout) rootView, ivAd, ivClose);
    }
    // id still holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
