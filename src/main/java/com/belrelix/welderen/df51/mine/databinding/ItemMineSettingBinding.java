/*
 * Binds the item_mine_setting layout, a RelativeLayout with one icon and one name text view, to
 * typed fields. inflate builds the tree and passes it to bind. bind needs both children and
 * otherwise throws a NullPointerException that names the first one missing.
 */
package com.belrelix.welderen.df51.mine.databinding;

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

import com.belrelix.welderen.df51.mine.R;

public final class ItemMineSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSettingIcon;

  @NonNull
  public final TextView tvSettingName;

  private ItemMineSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSettingIcon,
      @NonNull TextView tvSettingName) {
    this.rootView = rootView;
    this.ivSettingIcon = ivSettingIcon;
    this.tvSettingName = tvSettingName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineSettingBinding bind(@NonNull View rootView) {
    int id;
    // id records the child currently being looked up, so a break leaves it pointing at the missing
    // view for the message. iv_setting_icon is checked before tv_setting_name.
    missingId: {
      id = R.id.iv_setting_icon;
      ImageView ivSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      id = R.id.tv_setting_name;
      TextView tvSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed.
      return new ItemMineSettingBinding((RelativeLayout) rootView, ivSettingIcon, tvSettingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
