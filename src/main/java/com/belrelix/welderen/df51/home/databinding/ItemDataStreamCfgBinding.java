/*
 * Holds typed references into one item_data_stream_cfg layout, rooted at a RelativeLayout. The
 * layout contains a check box, a divider, an expand image, a LinearLayout, a nested RecyclerView
 * and a description text. inflate creates the view tree and hands its root to bind. bind resolves
 * the six children in a fixed order and either returns a fully populated holder or throws naming
 * the first id it could not find. All fields are final, so the holder keeps the views found at
 * bind time.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.home.R;

public final class ItemDataStreamCfgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final LinearLayout r;

  /**
   * bind only locates this nested list and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDsSonCfg;

  @NonNull
  public final TextView tvDesc;

  private ItemDataStreamCfgBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cb,
      @NonNull View divider, @NonNull ImageView expand, @NonNull LinearLayout r,
      @NonNull RecyclerView rvDsSonCfg, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.cb = cb;
    this.divider = divider;
    this.expand = expand;
    this.r = r;
    this.rvDsSonCfg = rvDsSonCfg;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataStreamCfgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataStreamCfgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_data_stream_cfg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataStreamCfgBinding bind(@NonNull View rootView) {
    int id;
    // The id is overwritten before every lookup, so when a lookup returns null and breaks out of
    // this block, id still names that view. For example, in a layout lacking R.id.expand, the
    // lookups for cb and divider succeed first, and the message then names expand.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.r;
      LinearLayout r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.rvDsSonCfg;
      RecyclerView rvDsSonCfg = ViewBindings.findChildViewById(rootView, id);
      if (rvDsSonCfg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemDataStreamCfgBinding((RelativeLayout) rootView, cb, divider, expand, r,
          rvDsSonCfg, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
