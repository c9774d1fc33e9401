/*
 * Binds the tag item layout. inflate builds the tree from R.layout.dialog_tag_item, and bind casts
 * the root to RelativeLayout and finds the single tv_info TextView under it. The root is stored
 * twice, as the private root for getRoot and as the public llRootView, so both refer to the same
 * view.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class DialogTagItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llRootView;

  @NonNull
  public final TextView tvInfo;

  private DialogTagItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llRootView, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.llRootView = llRootView;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTagItemBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup, so a root of another type fails with ClassCastException
    // rather than with the missing-view error below.
    RelativeLayout llRootView = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new DialogTagItemBinding((RelativeLayout) rootView, llRootView, tvInfo);
    }
    // Reached only when tv_info is absent; id then holds R.id.tv_info, whose resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
