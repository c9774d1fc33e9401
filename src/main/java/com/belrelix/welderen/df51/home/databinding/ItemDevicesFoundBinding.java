/*
 * Binds one item_devices_found layout: a RelativeLayout root with an icon and three text views.
 * inflate builds the tree and passes its root to bind. bind fetches the icon and the texts by id
 * in a fixed order and throws naming the first one missing. The root is exposed twice, through
 * getRoot and through rlMyDevice, and both refer to the same object.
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

public final class ItemDevicesFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Set from the root view itself rather than found by id, so it is always the same instance as
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlMyDevice;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDeviceAddress;

  @NonNull
  public final TextView tvDeviceName;

  private ItemDevicesFoundBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlMyDevice, @NonNull TextView tvAdd,
      @NonNull TextView tvDeviceAddress, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlMyDevice = rlMyDevice;
    this.tvAdd = tvAdd;
    this.tvDeviceAddress = tvDeviceAddress;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevicesFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevicesFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_devices_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevicesFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of a lookup, because findChildViewById searches
      // only beneath the root and would not return the root itself.
      RelativeLayout rlMyDevice = (RelativeLayout) rootView;

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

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

      return new ItemDevicesFoundBinding((RelativeLayout) rootView, ivIcon, rlMyDevice, tvAdd,
          tvDeviceAddress, tvDeviceName);
    }
    // Reached only through a break, with id holding the last id attempted. For example, it holds
    // R.id.tv_device_address if the address view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
