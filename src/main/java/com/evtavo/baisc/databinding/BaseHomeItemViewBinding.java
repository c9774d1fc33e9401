/*
 * Wraps base_home_item_view, whose root is a ConstraintLayout. It gives typed access to a
 * FrameLayout with id fl_home_icon, an ImageView iv_home_icon and a TextView tv_home_name.
 * Inflating goes through bind, which finds the three children by id in that order. bind throws a
 * NullPointerException carrying the resource name of the first missing child, so a returned
 * binding never holds a null view.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class BaseHomeItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHomeIcon;

  @NonNull
  public final ImageView ivHomeIcon;

  @NonNull
  public final TextView tvHomeName;

  private BaseHomeItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHomeIcon, @NonNull ImageView ivHomeIcon,
      @NonNull TextView tvHomeName) {
    this.rootView = rootView;
    this.flHomeIcon = flHomeIcon;
    this.ivHomeIcon = ivHomeIcon;
    this.tvHomeName = tvHomeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseHomeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the result is a detached tree without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseHomeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (false), so the parent only shapes layout params and addView
    // does the attaching. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.base_home_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseHomeItemViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set, so the thrown message names that
    // id. For example, if fl_home_icon is found but iv_home_icon is not, the message carries
    // iv_home_icon.
    missingId: {
      id = R.id.fl_home_icon;
      FrameLayout flHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (flHomeIcon == null) {
        break missingId;
      }

      id = R.id.iv_home_icon;
      ImageView ivHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeIcon == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      TextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type makes this cast throw.
      return new BaseHomeItemViewBinding((ConstraintLayout) rootView, flHomeIcon, ivHomeIcon,
          tvHomeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
