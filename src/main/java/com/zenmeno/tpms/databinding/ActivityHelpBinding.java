/*
 * Keeps the list and title bar of the help layout in final fields and gives the static entry
 * points for getting an instance. All inflate overloads reach the four-argument form, which hands
 * R.layout.activity_help to inflateInternal. bind wraps a view tree already built from that layout
 * rather than inflating a new one.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.evtavo.baseres.view.CommonTitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding base for R.layout.activity_help: one field per view with an id.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Called by the subclass once it has found both views; each is stored a single time.
   */
  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root unattached, so the caller places it,
    // for example as the content view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  public static ActivityHelpBinding bind(@NonNull View view) {
    return (ActivityHelpBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_help);
  }
}
