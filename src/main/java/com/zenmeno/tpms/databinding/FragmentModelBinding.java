/*
 * Exposes the single RecyclerView of the model layout as rv and provides static factories. Every
 * inflate overload delegates to the deprecated four-argument form, which passes
 * R.layout.fragment_model to ViewDataBinding.inflateInternal. bind wraps an existing view instead.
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
 * Binding base for R.layout.fragment_model: one field per view with an id.
 */
public abstract class FragmentModelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected FragmentModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the root comes back detached, without any
    // parent's layout parameters applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentModelBinding>inflateInternal(inflater, R.layout.fragment_model, root, attachToRoot, component);
  }

  public static FragmentModelBinding bind(@NonNull View view) {
    // Uses the default binding component and casts the base result to this type.
    return (FragmentModelBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_model);
  }
}
