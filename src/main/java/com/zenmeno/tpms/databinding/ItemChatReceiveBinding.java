/*
 * Gives typed access to the item_chat_receive views: a root ConstraintLayout and one TextView,
 * tvMessage. inflate creates the view tree and passes it to bind. bind looks up tvMessage by id
 * and throws NullPointerException naming that id when it is absent.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeno.tpms.R;

public final class ItemChatReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMessage;

  private ItemChatReceiveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent's layout params still apply. If attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_chat_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReceiveBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control leaves this block with id still set to R.id.tvMessage, the only
    // id checked.
    missingId: {
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Any root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemChatReceiveBinding((ConstraintLayout) rootView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
