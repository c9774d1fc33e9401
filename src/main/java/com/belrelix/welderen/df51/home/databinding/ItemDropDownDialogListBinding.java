/*
 * Binds one item_drop_down_dialog_list layout: a LinearLayout root with a single text view exposed
 * as typeT. inflate builds the tree and hands its root to bind. bind looks up that one child and
 * returns the holder, or throws naming the id when the child is absent.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.home.R;

public final class ItemDropDownDialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeT;

  private ItemDropDownDialogListBinding(@NonNull LinearLayout rootView, @NonNull TextView typeT) {
    this.rootView = rootView;
    this.typeT = typeT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropDownDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropDownDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drop_down_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child to resolve, the labeled block has a single exit path: if typeT is missing,
   * id is always R.id.type_t in the message.
   */
  @NonNull
  public static ItemDropDownDialogListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.type_t;
      TextView typeT = ViewBindings.findChildViewById(rootView, id);
      if (typeT == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ItemDropDownDialogListBinding((LinearLayout) rootView, typeT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
