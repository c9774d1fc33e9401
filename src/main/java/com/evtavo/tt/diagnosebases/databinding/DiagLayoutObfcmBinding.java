/*
 * Gives callers typed access to a layout whose only named view is a RecyclerView. Overloads
 * without a component argument look up DataBindingUtil's default component and forward to the
 * deprecated overloads that take one. As a result, inflation always ends in
 * ViewDataBinding.inflateInternal and wrapping always ends in ViewDataBinding.bind.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding base for the OBFCM page. Instances come from the static
 * inflate and bind methods, which all pass R.layout.diag_layout_obfcm.
 */
public abstract class DiagLayoutObfcmBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from the mapped view tree, so it refers to the same list
   * view for the life of the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the shown subclass passes zero because the
   * layout observes no fields.
   */
  public DiagLayoutObfcmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DiagLayoutObfcmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagLayoutObfcmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new tree is not added to root, though LayoutInflater can still
    // use root for layout parameters.
    return ViewDataBinding.<DiagLayoutObfcmBinding>inflateInternal(inflater, R.layout.diag_layout_obfcm, root, attachToRoot, component);
  }

  @NonNull
  public static DiagLayoutObfcmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagLayoutObfcmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the tree is created detached and the caller must add
    // getRoot() to a container.
    return ViewDataBinding.<DiagLayoutObfcmBinding>inflateInternal(inflater, R.layout.diag_layout_obfcm, null, false, component);
  }

  public static DiagLayoutObfcmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagLayoutObfcmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (DiagLayoutObfcmBinding)bind(component, view, R.layout.diag_layout_obfcm);
  }
}
