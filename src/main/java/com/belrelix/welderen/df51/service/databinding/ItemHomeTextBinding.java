/*
 * Binds the item_home_text layout, a single title view under a RelativeLayout root, to a typed
 * field. inflate always passes false to the inflater, adds the root to the parent itself when
 * asked, then delegates to bind. Because there is only one child, bind checks it directly without
 * a labeled block.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.service.R;

public final class ItemHomeTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null because addView below is called on
    // it.
    View root = inflater.inflate(R.layout.item_home_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTextBinding bind(@NonNull View rootView) {
    // With a single lookup there is only one id that could be missing, so it is reported directly.
    int id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with a ClassCastException if the layout's root is not a RelativeLayout.
    return new ItemHomeTextBinding((RelativeLayout) rootView, tvTitle);
  }
}
