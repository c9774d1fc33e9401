/*
 * Base binding for the fragment_setting layout, exposing the logout TextView and the RecyclerView
 * as final fields. Every static inflate overload ends in ViewDataBinding.inflateInternal with the
 * fragment_setting layout id, and bind wraps an already inflated view.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding base for R.layout.fragment_setting: one field per view with an id.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final RecyclerView rv;

  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogout,
      RecyclerView rv) {
    // The base class uses _localFieldCount to size its tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.rv = rv;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default DataBindingComponent, which stays null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_setting and returns the binding registered for
    // that layout id.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_setting; the result is cast to this type.
    return (FragmentSettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_setting);
  }
}
