/*
 * Declares the typed view fields of the active test fragment layout for the data binding library,
 * and the factory methods that create a concrete subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout. Every bind overload ends in
 * ViewDataBinding.bind, which chooses the implementation for the layout. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.tt.diagnosebases.R;

public abstract class DiagFragmentActiveTestNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvActiveTest;

  @NonNull
  public final TextView tvStatue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Public, unlike the view-binding classes, so the concrete implementation can pass in the views
   * it mapped. _localFieldCount is the number of observable fields the binding tracks.
   */
  public DiagFragmentActiveTestNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTitle, RecyclerView rvActiveTest, TextView tvStatue,
      TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvActiveTest = rvActiveTest;
    this.tvStatue = tvStatue;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static DiagFragmentActiveTestNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentActiveTestNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The result is used as this type without a cast, on the assumption that the layout maps to a
    // subclass of it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.diag_fragment_active_test_new, null, false, _bindingComponent);
  }

  @NonNull
  public static DiagFragmentActiveTestNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentActiveTestNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Unlike the plain view bindings, attaching is handed to the library here, and root is passed
    // straight through.
    return ViewDataBinding.inflateInternal(inflater, R.layout.diag_fragment_active_test_new, root, attachToRoot, _bindingComponent);
  }

  public static DiagFragmentActiveTestNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentActiveTestNewBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes the view was inflated from this layout; a view from another layout maps to
    // a different binding class.
    return (DiagFragmentActiveTestNewBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.diag_fragment_active_test_new);
  }
}
