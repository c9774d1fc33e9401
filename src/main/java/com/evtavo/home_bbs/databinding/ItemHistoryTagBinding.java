/*
 * Binds the item_history_tag layout: a LinearLayout root and the TextView found under tv_info.
 * Callers either inflate through one of the two overloads or call bind on an existing tree, and
 * both routes end in the same single lookup and cast.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.home_bbs.R;

public final class ItemHistoryTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfo;

  private ItemHistoryTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_info;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // so the tv_info id must sit on a view below the root.
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ItemHistoryTagBinding((LinearLayout) rootView, tvInfo);
    }
    // Reached only when tv_info is missing. The resource name, in package:type/name form, makes
    // the NullPointerException message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
