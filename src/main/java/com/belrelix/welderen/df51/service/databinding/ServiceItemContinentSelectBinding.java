/*
 * Binds service_item_continent_select with plain view binding, wrapping its root LinearLayout and
 * one TextView looked up by name_t. Both inflate overloads go through bind, which either returns a
 * fully filled binding or throws a NullPointerException whose message names the missing id. It
 * works the same way as the city item binding but is tied to its own layout resource.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.service.R;

public final class ServiceItemContinentSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameT;

  @NonNull
  public final LinearLayout rootLl;

  private ServiceItemContinentSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameT, @NonNull LinearLayout rootLl) {
    this.rootView = rootView;
    this.nameT = nameT;
    this.rootLl = rootLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemContinentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemContinentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against a parent without attaching lets the root take the parent's layout
    // parameters while this method does the addView itself. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.service_item_continent_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemContinentSelectBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup skip the return and land on the throw with id still set.
    missingId: {
      id = R.id.name_t;
      TextView nameT = ViewBindings.findChildViewById(rootView, id);
      if (nameT == null) {
        break missingId;
      }

      // Aliases the root rather than searching for a child, so this always succeeds once the cast
      // holds.
      LinearLayout rootLl = (LinearLayout) rootView;

      return new ServiceItemContinentSelectBinding((LinearLayout) rootView, nameT, rootLl);
    }
    // getResourceName turns the int id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
