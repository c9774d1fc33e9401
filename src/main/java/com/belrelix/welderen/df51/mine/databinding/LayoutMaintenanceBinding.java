/*
 * Wraps the view tree of layout_maintenance and exposes a RecyclerView and a state layout as
 * typed, non-null fields. The inflate overloads all reach the four-argument form, which builds the
 * binding from the layout id. The bind method wraps a view that has already been inflated. Both
 * paths pass the default binding component.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.statelayout.StateLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_maintenance: one field per view with an id.
 */
public abstract class LayoutMaintenanceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMaintenance;

  @NonNull
  public final StateLayout slLayout;

  /**
   * Subclasses pass the list and the state layout in this order after finding them in the tree.
   */
  protected LayoutMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMaintenance,
      StateLayout slLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMaintenance = rvMaintenance;
    this.slLayout = slLayout;
  }

  @NonNull
  public static LayoutMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default binding component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller places the root view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id here determines which concrete binding is created.
    return ViewDataBinding.<LayoutMaintenanceBinding>inflateInternal(inflater, R.layout.layout_maintenance, root, attachToRoot, component);
  }

  public static LayoutMaintenanceBinding bind(@NonNull View view) {
    // Returns the binding of an already inflated view of this layout, cast to this type.
    return (LayoutMaintenanceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_maintenance);
  }
}
