/*
 * Gives typed access to six views of the item_vehicle111 layout: a ConstraintLayout layoutRoot,
 * the image ivBgRight, the text views tvGuide, tvHeader and tvName, and a plain View viewLine.
 * Static factories either inflate that layout or bind a view that already exists. Overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated
 * overloads, which hand the layout id to ViewDataBinding. A concrete subclass finds the views and
 * passes them to the constructor.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ItemVehicle111Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBgRight;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  /**
   * Parameters run in alphabetical field order, and the caller must pass each view in this exact
   * sequence; the remaining arguments go to ViewDataBinding unchanged.
   */
  public ItemVehicle111Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBgRight, ConstraintLayout layoutRoot, TextView tvGuide, TextView tvHeader,
      TextView tvName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgRight = ivBgRight;
    this.layoutRoot = layoutRoot;
    this.tvGuide = tvGuide;
    this.tvHeader = tvHeader;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemVehicle111Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVehicle111Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // hierarchy.
    return ViewDataBinding.<ItemVehicle111Binding>inflateInternal(inflater, R.layout.item_vehicle111, null, false, component);
  }

  @NonNull
  public static ItemVehicle111Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVehicle111Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemVehicle111Binding>inflateInternal(inflater, R.layout.item_vehicle111, root, attachToRoot, component);
  }

  public static ItemVehicle111Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVehicle111Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that ViewDataBinding creates for the view, and the result
    // is cast down to this type.
    return (ItemVehicle111Binding)bind(component, view, R.layout.item_vehicle111);
  }
}
