/*
 * Binds the service_item_city_select layout with plain view binding, exposing a name TextView and
 * the root LinearLayout under two names. Both inflate overloads end in bind, which looks up name_t
 * below the root and throws a NullPointerException naming that id when it is missing. The fields
 * are fixed in the private constructor and never change.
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

public final class ServiceItemCitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameT;

  @NonNull
  public final LinearLayout rootLl;

  private ServiceItemCitySelectBinding(@NonNull LinearLayout rootView, @NonNull TextView nameT,
      @NonNull LinearLayout rootLl) {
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
  public static ServiceItemCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only lends layout parameters; the view is added
    // afterwards, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.service_item_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemCitySelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_t;
      TextView nameT = ViewBindings.findChildViewById(rootView, id);
      if (nameT == null) {
        break missingId;
      }

      // rootLl is the root view itself, not a child lookup, so getRoot and rootLl return the same
      // view. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLl = (LinearLayout) rootView;

      return new ServiceItemCitySelectBinding((LinearLayout) rootView, nameT, rootLl);
    }
    // Reached only after a break, when id holds name_t, the one required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
