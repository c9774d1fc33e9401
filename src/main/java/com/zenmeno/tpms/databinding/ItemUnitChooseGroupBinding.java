/*
 * Gives typed access to the single text view of the item_unit_choose_group layout and provides
 * static ways to inflate that layout or bind an existing view. Overloads without a component look
 * up the default binding component and forward to the deprecated overloads, which pass the layout
 * id to ViewDataBinding. A concrete subclass locates the view and passes it in.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ItemUnitChooseGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Keeps the text view found by the subclass; the other arguments go straight to ViewDataBinding.
   */
  public ItemUnitChooseGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemUnitChooseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUnitChooseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUnitChooseGroupBinding>inflateInternal(inflater, R.layout.item_unit_choose_group, null, false, component);
  }

  @NonNull
  public static ItemUnitChooseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUnitChooseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemUnitChooseGroupBinding>inflateInternal(inflater, R.layout.item_unit_choose_group, root, attachToRoot, component);
  }

  public static ItemUnitChooseGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnitChooseGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding ViewDataBinding creates for the view, and the result is
    // cast to this type.
    return (ItemUnitChooseGroupBinding)bind(component, view, R.layout.item_unit_choose_group);
  }
}
