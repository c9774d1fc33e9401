/*
 * Wraps an inflated itme_rv_classification_right_top layout so callers reach its root LinearLayout
 * and its tv_name TextView as fields instead of looking them up. Both inflate overloads end in
 * bind, which checks that tv_name exists before building the holder, so a layout without it fails
 * at once rather than at first use.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderen.mall.R;

public final class ItmeRvClassificationRightTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvName;

  private ItmeRvClassificationRightTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmeRvClassificationRightTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeRvClassificationRightTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
    // layout params here and the view is added explicitly below.
    View root = inflater.inflate(R.layout.itme_rv_classification_right_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeRvClassificationRightTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ll field is the root view itself, so ll and getRoot() return the same LinearLayout; a
      // root of any other type fails this cast.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItmeRvClassificationRightTopBinding((LinearLayout) rootView, ll, tvName);
    }
    // Reached only after a failed lookup; id still holds that view's id, so a missing tv_name
    // gives a message ending in its full resource name, in the form package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
