/*
 * Binds the diag_item_list_bluetooth layout, whose FrameLayout root carries four TextViews for a
 * device's address, connection status, name and pairing status. The root is exposed twice, through
 * getRoot and through the item field, and both refer to the same FrameLayout object. bind resolves
 * the four TextViews one after another before building the instance, so every field is non-null in
 * a constructed binding. The first absent id aborts with a NullPointerException that names it.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemListBluetoothBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bluetoothAddress;

  @NonNull
  public final TextView bluetoothConnStatus;

  @NonNull
  public final TextView bluetoothName;

  @NonNull
  public final TextView bluetoothPairStatus;

  /**
   * Same object as rootView; it is taken from the root rather than looked up among the children.
   */
  @NonNull
  public final FrameLayout item;

  private DiagItemListBluetoothBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bluetoothAddress, @NonNull TextView bluetoothConnStatus,
      @NonNull TextView bluetoothName, @NonNull TextView bluetoothPairStatus,
      @NonNull FrameLayout item) {
    this.rootView = rootView;
    this.bluetoothAddress = bluetoothAddress;
    this.bluetoothConnStatus = bluetoothConnStatus;
    this.bluetoothName = bluetoothName;
    this.bluetoothPairStatus = bluetoothPairStatus;
    this.item = item;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemListBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemListBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, parent.addView fails with a NullPointerException,
    // so callers that attach must supply a container.
    View root = inflater.inflate(R.layout.diag_item_list_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemListBluetoothBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.bluetooth_address;
      TextView bluetoothAddress = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothAddress == null) {
        break missingId;
      }

      // Reached only after bluetooth_address was found. If connection status is missing too, the
      // message names bluetooth_conn_status and the remaining two ids are never checked.
      id = R.id.bluetooth_conn_status;
      TextView bluetoothConnStatus = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothConnStatus == null) {
        break missingId;
      }

      id = R.id.bluetooth_name;
      TextView bluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothName == null) {
        break missingId;
      }

      id = R.id.bluetooth_pair_status;
      TextView bluetoothPairStatus = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothPairStatus == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root view itself is this field. A root that
      // is not a FrameLayout would throw ClassCastException on this cast.
      FrameLayout item = (FrameLayout) rootView;

      return new DiagItemListBluetoothBinding((FrameLayout) rootView, bluetoothAddress,
          bluetoothConnStatus, bluetoothName, bluetoothPairStatus, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
