/*
 * Typed binding for a layout with no named views. Callers reach it only through its root, and
 * every helper uses the default data binding component.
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
 * Binding base for R.layout.diag_item_datastrem_value1: its screen reads no view of it.
 */
public abstract class DiagItemDatastremValue1Binding extends ViewDataBinding {
  /**
   * Takes only the base arguments, since there are no view fields to assign.
   */
  protected DiagItemDatastremValue1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DiagItemDatastremValue1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DiagItemDatastremValue1Binding>inflateInternal(inflater, R.layout.diag_item_datastrem_value1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagItemDatastremValue1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned view is unattached.
    return inflate(inflater, null, false);
  }

  public static DiagItemDatastremValue1Binding bind(@NonNull View view) {
    // The view must be the root of diag_item_datastrem_value1. The result is cast to this type.
    return (DiagItemDatastremValue1Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_item_datastrem_value1);
  }
}
