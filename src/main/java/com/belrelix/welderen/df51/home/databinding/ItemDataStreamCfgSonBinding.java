/*
 * Binds one item_data_stream_cfg_son layout: a LinearLayout root holding a check box and a
 * description text. Inflating goes through bind, which looks up both children by id, cb first, and
 * throws with the resource name of whichever one is absent. On success, it returns a holder whose
 * getRoot gives the inflated LinearLayout.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.home.R;

public final class ItemDataStreamCfgSonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView tvDesc;

  private ItemDataStreamCfgSonBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.cb = cb;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataStreamCfgSonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataStreamCfgSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the inflater build matching layout
    // params without adding the view, so the returned view is the item root that bind expects.
    View root = inflater.inflate(R.layout.item_data_stream_cfg_son, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataStreamCfgSonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemDataStreamCfgSonBinding((LinearLayout) rootView, cb, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name in package:type/entry
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
