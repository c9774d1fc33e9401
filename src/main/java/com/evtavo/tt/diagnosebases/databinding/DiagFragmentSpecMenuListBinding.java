/*
 * Declares the spec menu list binding type, with only a constructor and static entry points that
 * inflate or bind R.layout.diag_fragment_spec_menu_list using
 * DataBindingUtil.getDefaultComponent().
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

/**
 * Binding base for R.layout.diag_fragment_spec_menu_list: its screen reads no view of it.
 */
public abstract class DiagFragmentSpecMenuListBinding extends ViewDataBinding {
  protected DiagFragmentSpecMenuListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DiagFragmentSpecMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters.
    return ViewDataBinding.<DiagFragmentSpecMenuListBinding>inflateInternal(inflater, R.layout.diag_fragment_spec_menu_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagFragmentSpecMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the returned tree has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static DiagFragmentSpecMenuListBinding bind(@NonNull View view) {
    // Expects the root of a tree inflated from this layout; the cast relies on the library
    // returning this type.
    return (DiagFragmentSpecMenuListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_fragment_spec_menu_list);
  }
}
