/*
 * Plain view binding for layout_block, with no data binding machinery: inflate builds the view
 * tree and bind looks up the single required title view, throwing if it is absent.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.mine.R;

@SuppressWarnings("unused")
public final class LayoutBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private LayoutBlockBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and adds the root afterward, so attachToParent true needs a
   * non-null parent, otherwise addView throws NullPointerException.
   */
  @NonNull
  public static LayoutBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to LinearLayout, so the root must be one.
   */
  @NonNull
  public static LayoutBlockBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips construction and falls to the error path with id
    // still naming the missing view.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutBlockBinding((LinearLayout) rootView, tvTitle);
    }
    // The resource name makes the message show which view id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
