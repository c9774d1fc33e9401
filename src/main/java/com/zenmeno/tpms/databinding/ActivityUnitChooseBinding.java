/*
 * Declares the typed handle for R.layout.activity_unit_choose, which exposes its one RecyclerView
 * as rv and offers static inflate and bind entry points. Each non-deprecated inflate overload
 * funnels into the four-argument one, which hands the layout to ViewDataBinding.inflateInternal
 * with the default binding component. bind instead wraps a view that was already inflated from
 * that layout.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding base for R.layout.activity_unit_choose: one field per view with an id.
 */
public abstract class ActivityUnitChooseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected ActivityUnitChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static ActivityUnitChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnitChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere and the caller
    // must add it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnitChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnitChooseBinding>inflateInternal(inflater, R.layout.activity_unit_choose, root, attachToRoot, component);
  }

  public static ActivityUnitChooseBinding bind(@NonNull View view) {
    return (ActivityUnitChooseBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_unit_choose);
  }
}
