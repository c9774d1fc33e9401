/*
 * Binds the layout_bootstrap1 layout, whose root is a RelativeLayout, to typed references for two
 * image views, a text view and the root container. inflate loads the layout detached, adds it to
 * the parent only on request, and passes the root to bind. bind looks up each child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package com.belrelix.welderen.df51.databinding;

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

import com.belrelix.welderen.hilt.R;

public final class LayoutBootstrap1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGotIt2;

  @NonNull
  public final ImageView ivLike2;

  /**
   * Holds the same object as rootView, because bind assigns the root to this field instead of
   * looking it up.
   */
  @NonNull
  public final RelativeLayout rlBootstrap2;

  @NonNull
  public final TextView tvText2;

  private LayoutBootstrap1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGotIt2,
      @NonNull ImageView ivLike2, @NonNull RelativeLayout rlBootstrap2,
      @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.ivGotIt2 = ivGotIt2;
    this.ivLike2 = ivLike2;
    this.rlBootstrap2 = rlBootstrap2;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBootstrap1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBootstrap1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attachment happens in the addView
    // step.
    View root = inflater.inflate(R.layout.layout_bootstrap1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBootstrap1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_got_it2;
      ImageView ivGotIt2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGotIt2 == null) {
        break missingId;
      }

      id = R.id.iv_like2;
      ImageView ivLike2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLike2 == null) {
        break missingId;
      }

      // The root fills rlBootstrap2 without a lookup, so this field can never produce the
      // missing-id error; a root of another type fails the cast instead.
      RelativeLayout rlBootstrap2 = (RelativeLayout) rootView;

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      return new LayoutBootstrap1Binding((RelativeLayout) rootView, ivGotIt2, ivLike2, rlBootstrap2,
          tvText2);
    }
    // id holds whichever lookup failed; with iv_like2 absent, the message names iv_like2 and
    // tv_text2 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
