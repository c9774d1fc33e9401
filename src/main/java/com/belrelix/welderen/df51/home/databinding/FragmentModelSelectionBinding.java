/*
 * This is the abstract base of the binding for fragment_model_selection. That layout has no views
 * with ids, so the class holds no view fields and only offers the factories that inflate or bind
 * it.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.R;

/**
 * Binding base for R.layout.fragment_model_selection: one field per view with an id.
 */
public abstract class FragmentModelSelectionBinding extends ViewDataBinding {
  protected FragmentModelSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentModelSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default binding component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentModelSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds the returned root itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModelSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentModelSelectionBinding>inflateInternal(inflater, R.layout.fragment_model_selection, root, attachToRoot, component);
  }

  public static FragmentModelSelectionBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere from fragment_model_selection and returns its
    // binding.
    return (FragmentModelSelectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_model_selection);
  }
}
