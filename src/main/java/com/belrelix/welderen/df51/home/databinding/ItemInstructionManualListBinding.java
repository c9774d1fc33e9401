/*
 * Binds one item_instruction_manual_list layout: a RelativeLayout root with an image view and a
 * text view. Callers either inflate, which creates the tree and delegates to bind, or call bind
 * directly on a view already inflated from this layout. bind looks up iv, then tv, and throws with
 * the resource name of the missing view.
 */
package com.belrelix.welderen.df51.home.databinding;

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

import com.belrelix.welderen.df51.home.R;

public final class ItemInstructionManualListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  private ItemInstructionManualListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionManualListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionManualListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Requesting attachToParent requires a non-null parent, since the root is added to it with
    // addView.
    View root = inflater.inflate(R.layout.item_instruction_manual_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionManualListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id first, so a failed lookup leaves the right id for the message after
      // the block.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemInstructionManualListBinding((RelativeLayout) rootView, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
