/*
 * Holds the views of pop_jdcitypicker: a LinearLayout root, the TextViews provinceTv, cityTv and
 * areaTv, the LinearLayout chooseTab, the View selectedLine, the MyListView cityListview and the
 * TextView tvSure. inflate creates the layout from its resource and hands the root to bind, which
 * finds all seven children in a fixed order. bind either returns a binding with every field set or
 * throws, and because the fields are final, an instance stays tied to the view tree it was bound
 * from.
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
import com.evtavo.baisc.widget.cityjd.MyListView;

public final class PopJdcitypickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final LinearLayout chooseTab;

  @NonNull
  public final MyListView cityListview;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final TextView provinceTv;

  @NonNull
  public final View selectedLine;

  @NonNull
  public final TextView tvSure;

  private PopJdcitypickerBinding(@NonNull LinearLayout rootView, @NonNull TextView areaTv,
      @NonNull LinearLayout chooseTab, @NonNull MyListView cityListview, @NonNull TextView cityTv,
      @NonNull TextView provinceTv, @NonNull View selectedLine, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.chooseTab = chooseTab;
    this.cityListview = cityListview;
    this.cityTv = cityTv;
    this.provinceTv = provinceTv;
    this.selectedLine = selectedLine;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopJdcitypickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopJdcitypickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attachToRoot false keeps the
    // returned view as the layout's own root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.pop_jdcitypicker, parent, false);
    // The root is attached only after inflation, and addView places it as the last child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopJdcitypickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order area, tab, list, city, province, line, tvSure, and id is reassigned
    // before each one, so on failure it holds the id that came back null; if only city_tv is
    // missing, the message names city_tv after area_tv, choose_tab and city_listview have been
    // found.
    missingId: {
      id = R.id.area_tv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.choose_tab;
      LinearLayout chooseTab = ViewBindings.findChildViewById(rootView, id);
      if (chooseTab == null) {
        break missingId;
      }

      id = R.id.city_listview;
      MyListView cityListview = ViewBindings.findChildViewById(rootView, id);
      if (cityListview == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.province_tv;
      TextView provinceTv = ViewBindings.findChildViewById(rootView, id);
      if (provinceTv == null) {
        break missingId;
      }

      id = R.id.selected_line;
      View selectedLine = ViewBindings.findChildViewById(rootView, id);
      if (selectedLine == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast comes after all seven lookups succeed, so a wrong root type shows up as a
      // ClassCastException only when no child is missing.
      return new PopJdcitypickerBinding((LinearLayout) rootView, areaTv, chooseTab, cityListview,
          cityTv, provinceTv, selectedLine, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
