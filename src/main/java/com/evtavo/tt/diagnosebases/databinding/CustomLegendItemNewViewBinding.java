/*
 * Binds custom_legend_item_new_view, whose LinearLayout root holds one plain View and three
 * TextViews. inflate always finishes by calling bind, so both entry points share the same checks.
 * Each of the four ids must resolve below the root, in field order, or a NullPointerException
 * names the first one that did not.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class CustomLegendItemNewViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under dot_v; callers needing a subclass
   * must cast it themselves.
   */
  @NonNull
  public final View dotV;

  @NonNull
  public final TextView rangeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  private CustomLegendItemNewViewBinding(@NonNull LinearLayout rootView, @NonNull View dotV,
      @NonNull TextView rangeTv, @NonNull TextView titleTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.dotV = dotV;
    this.rangeTv = rangeTv;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLegendItemNewViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no parent-specific layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLegendItemNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_legend_item_new_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLegendItemNewViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.dot_v;
      View dotV = ViewBindings.findChildViewById(rootView, id);
      if (dotV == null) {
        break missingId;
      }

      id = R.id.range_tv;
      TextView rangeTv = ViewBindings.findChildViewById(rootView, id);
      if (rangeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after dot_v, range_tv and title_tv were all found, so a missing value_tv is
      // still reported even when the rest of the layout is intact.
      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new CustomLegendItemNewViewBinding((LinearLayout) rootView, dotV, rangeTv, titleTv,
          valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
