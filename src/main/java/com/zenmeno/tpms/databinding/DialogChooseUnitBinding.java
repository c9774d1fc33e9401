/*
 * Abstract data-binding class for the dialog_choose_unit layout, whose single exposed view is a
 * RecyclerView. The inflate overloads pass that layout id and an optional parent to
 * ViewDataBinding.inflateInternal. The bind overloads pass it to the base bind and cast the
 * result. Overloads without a component argument fill in DataBindingUtil's default.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeno.tpms.R;

public abstract class DialogChooseUnitBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * The base constructor records the binding component, root and count of observed fields before
   * rv is stored.
   */
  public DialogChooseUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static DialogChooseUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChooseUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload, which inflates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChooseUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChooseUnitBinding>inflateInternal(inflater, R.layout.dialog_choose_unit, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogChooseUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, inflateInternal adds the inflated view to root.
    return ViewDataBinding.<DialogChooseUnitBinding>inflateInternal(inflater, R.layout.dialog_choose_unit, root, attachToRoot, component);
  }

  public static DialogChooseUnitBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseUnitBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChooseUnitBinding)bind(component, view, R.layout.dialog_choose_unit);
  }
}
