/*
 * Declares the binding for the item_tpms_menu_all row, whose one bindable input is a TreeUiState
 * over TpmsMenuAll. Its views stay private to the subclass instead of being exposed as fields.
 * Callers create it through the static factories and then pass the state to setTreeUiState. The
 * subclass implements that setter so the row's title text and click handling follow the state.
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
import com.zenmeno.tpms.db.bean.TpmsMenuAll;
import com.zenmeno.tpms.entity.TreeUiState;

public abstract class ItemTpmsMenuAllBinding extends ViewDataBinding {
  @Bindable
  protected TreeUiState<TpmsMenuAll> mTreeUiState;

  public ItemTpmsMenuAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass can record the change in its dirty flags and schedule a rebind.
   * Assigning mTreeUiState directly would do neither.
   */
  public abstract void setTreeUiState(@Nullable TreeUiState<TpmsMenuAll> treeUiState);

  @Nullable
  public TreeUiState<TpmsMenuAll> getTreeUiState() {
    // Returns the last value set, which is null until setTreeUiState is first called.
    return mTreeUiState;
  }

  @NonNull
  public static ItemTpmsMenuAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTpmsMenuAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTpmsMenuAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The item_tpms_menu_all layout id is what makes the library return this binding type.
    return ViewDataBinding.<ItemTpmsMenuAllBinding>inflateInternal(inflater, R.layout.item_tpms_menu_all, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTpmsMenuAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTpmsMenuAllBinding>inflateInternal(inflater, R.layout.item_tpms_menu_all, null, false, component);
  }

  /**
   * The view has to be inflated from item_tpms_menu_all for the lookup by layout id to succeed.
   */
  public static ItemTpmsMenuAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTpmsMenuAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTpmsMenuAllBinding)bind(component, view, R.layout.item_tpms_menu_all);
  }
}
