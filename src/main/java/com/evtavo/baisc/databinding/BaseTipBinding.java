/*
 * Wraps the base_tip layout in a typed holder, so callers reach its title, tips text and two
 * buttons without their own lookups. Both inflate overloads create the view tree and pass it to
 * bind. bind finds each required child, throws on the first one that is absent, and only then
 * builds the instance through the private constructor. getRoot returns the top LinearLayout for
 * the caller to place or show.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class BaseTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final Button tvCancel;

  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private BaseTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTip,
      @NonNull Button tvCancel, @NonNull Button tvConfirm, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTip = llTip;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_tip, parent, false);
    // The inflate call above always passes false, so attaching happens here instead. parent must
    // be non-null when attachToParent is true, because a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    LinearLayout llTip = (LinearLayout) rootView;

    int id;
    missingId: {
      // Lookups run in the order tv_cancel, tv_confirm, tv_tips, tv_title. If both tv_confirm and
      // tv_title are absent, bind stops at tv_confirm and reports only that id.
      id = R.id.tv_cancel;
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      Button tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // llTip is the root view itself, cast earlier, so llTip and getRoot() return one and the
      // same object.
      return new BaseTipBinding((LinearLayout) rootView, llTip, tvCancel, tvConfirm, tvTips,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
