/*
 * Inflates or wraps the gv_filter_image layout and exposes seven child views under a
 * RelativeLayout root: the ImageViews fiv, ivAdd and ivDel, the TextViews imgCountT and
 * tvDuration, the RelativeLayout addImgLl and a SquareRelativeLayout from the photoselect package.
 * Creation goes from inflate to bind to the private constructor. bind rejects the root unless
 * every one of the seven IDs resolves, so callers can read any public field without a null check.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;
import com.evtavo.baisc.utils.photoselect.SquareRelativeLayout;

public final class GvFilterImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addImgLl;

  @NonNull
  public final ImageView fiv;

  @NonNull
  public final TextView imgCountT;

  @NonNull
  public final SquareRelativeLayout imgSrl;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvDuration;

  private GvFilterImageBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addImgLl,
      @NonNull ImageView fiv, @NonNull TextView imgCountT, @NonNull SquareRelativeLayout imgSrl,
      @NonNull ImageView ivAdd, @NonNull ImageView ivDel, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.addImgLl = addImgLl;
    this.fiv = fiv;
    this.imgCountT = imgCountT;
    this.imgSrl = imgSrl;
    this.ivAdd = ivAdd;
    this.ivDel = ivDel;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching happens in the next step
    // when asked, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.gv_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvFilterImageBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first required view that is missing.
    int id;
    // id is rewritten before each lookup so that, after a break, it names the view that failed.
    // Lookups run in field order, so if both iv_add and iv_del are absent the message names only
    // iv_add.
    missingId: {
      id = R.id.add_img_ll;
      RelativeLayout addImgLl = ViewBindings.findChildViewById(rootView, id);
      if (addImgLl == null) {
        break missingId;
      }

      id = R.id.fiv;
      ImageView fiv = ViewBindings.findChildViewById(rootView, id);
      if (fiv == null) {
        break missingId;
      }

      id = R.id.img_count_t;
      TextView imgCountT = ViewBindings.findChildViewById(rootView, id);
      if (imgCountT == null) {
        break missingId;
      }

      id = R.id.img_srl;
      // The result is typed as SquareRelativeLayout, so a view of another class at img_srl fails
      // this assignment with ClassCastException instead of reaching the null check.
      SquareRelativeLayout imgSrl = ViewBindings.findChildViewById(rootView, id);
      if (imgSrl == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so bind must be given a view of that type.
      return new GvFilterImageBinding((RelativeLayout) rootView, addImgLl, fiv, imgCountT, imgSrl,
          ivAdd, ivDel, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
