/*
 * Binds the item_my_devices layout, a RelativeLayout row with an icon container, four image views
 * and two text views, to typed fields. inflate creates the tree and passes it to bind, which
 * resolves the children by ID one after another and throws on the first absent one. rlMyDevice is
 * the root itself, so getRoot and rlMyDevice return the same view.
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

public final class ItemMyDevicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout iconRl;

  @NonNull
  public final ImageView ivConnectedTag;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Not found by ID: bind assigns the root view here, so this field and rootView refer to one
   * object.
   */
  @NonNull
  public final RelativeLayout rlMyDevice;

  @NonNull
  public final TextView tvDeviceAddress;

  @NonNull
  public final TextView tvDeviceName;

  private ItemMyDevicesBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout iconRl,
      @NonNull ImageView ivConnectedTag, @NonNull ImageView ivDel, @NonNull ImageView ivEdit,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout rlMyDevice,
      @NonNull TextView tvDeviceAddress, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.iconRl = iconRl;
    this.ivConnectedTag = ivConnectedTag;
    this.ivDel = ivDel;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.rlMyDevice = rlMyDevice;
    this.tvDeviceAddress = tvDeviceAddress;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. Attaching is done explicitly below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDevicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon container is a RelativeLayout found by ID and is separate from the root.
      id = R.id.icon_rl;
      RelativeLayout iconRl = ViewBindings.findChildViewById(rootView, id);
      if (iconRl == null) {
        break missingId;
      }

      id = R.id.iv_connected_tag;
      ImageView ivConnectedTag = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectedTag == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Taken from the root rather than by ID, so it can never trigger the missing-view break.
      // Because it sits between lookups, a root that is not a RelativeLayout throws
      // ClassCastException only after the first five children have been found.
      RelativeLayout rlMyDevice = (RelativeLayout) rootView;

      id = R.id.tv_device_address;
      TextView tvDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAddress == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new ItemMyDevicesBinding((RelativeLayout) rootView, iconRl, ivConnectedTag, ivDel,
          ivEdit, ivIcon, rlMyDevice, tvDeviceAddress, tvDeviceName);
    }
    // For example, if tv_device_address is absent, id was last set to that ID before the break, so
    // the message names tv_device_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
