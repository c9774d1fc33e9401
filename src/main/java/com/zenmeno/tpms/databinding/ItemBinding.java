/*
 * Declares the abstract data-binding type for the R.layout.item layout, which has one bindable
 * variable, itemUiState. The shorter inflate and bind overloads pass
 * DataBindingUtil.getDefaultComponent() to their longer forms. Those longer forms delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the result is cast to this type.
 * Subclasses keep the state in mItemUiState and decide how setting it refreshes the views.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;
import com.zenmeno.tpms.entity.ItemUiState;

public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public static ItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // A null parent with no attach leaves the view tree detached, and no parent layout params are
    // applied to its root.
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.item, null, false, component);
  }

  public static ItemBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds only for a view that came from R.layout.item.
    return (ItemBinding)bind(component, view, R.layout.item);
  }

  @Nullable
  public ItemUiState<Object> getItemUiState() {
    return mItemUiState;
  }

  /**
   * Implementations must store the value in mItemUiState, because getItemUiState reads only that
   * field.
   */
  public abstract void setItemUiState(@Nullable ItemUiState<Object> itemUiState);

  public ItemBinding(@Nullable final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected ItemUiState<Object> mItemUiState;
}
