/*
 * Binds the user-expired dialog layout. inflate builds the tree from R.layout.dialog_uer_expired,
 * and bind looks up an ok text, a title and a tips text under the root. The three lookups run in
 * field order, and the first absent view ends binding with a NullPointerException naming that
 * view's id. Otherwise all three are stored with the LinearLayout root.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class DialogUerExpiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTips;

  private DialogUerExpiredBinding(@NonNull LinearLayout rootView, @NonNull TextView ok,
      @NonNull TextView title, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ok = ok;
    this.title = title;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUerExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUerExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. The view is added to it in the next step, and only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_uer_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUerExpiredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, since the cast here fixes the type getRoot returns.
      return new DialogUerExpiredBinding((LinearLayout) rootView, ok, title, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
