/*
 * Exposes the alarm-management layout's progress bar and list as the final fields pb and rv. It
 * provides static inflate and bind entry points for that layout. The inflate variants end in
 * inflateInternal with R.layout.layout_alarm_management, and bind wraps an already-inflated root.
 * Setting up the list adapter and toggling the progress bar are left to the caller.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_alarm_management: one field per view with an id.
 */
public abstract class LayoutAlarmManagementBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rv;

  protected LayoutAlarmManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pb,
      RecyclerView rv) {
    // The superclass is initialized before either view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
    this.rv = rv;
  }

  @NonNull
  public static LayoutAlarmManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null if none was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAlarmManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller adds getRoot() to a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAlarmManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here with the alarm-management layout id.
    return ViewDataBinding.<LayoutAlarmManagementBinding>inflateInternal(inflater, R.layout.layout_alarm_management, root, attachToRoot, component);
  }

  public static LayoutAlarmManagementBinding bind(@NonNull View view) {
    // The given view must be a layout_alarm_management root, or the lookup or the cast fails.
    return (LayoutAlarmManagementBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_alarm_management);
  }
}
