/*
 * Declares the data binding type for the job tag item, which has one TextView field. Static
 * inflate overloads all reach ViewDataBinding.inflateInternal with R.layout.item_job_tag, and bind
 * overloads reach ViewDataBinding.bind with the same layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Abstract, so callers get instances only through inflate or bind, which return the subclass the
 * data binding library pairs with this layout.
 */
public abstract class ItemJobTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvJobTag;

  public ItemJobTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvJobTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvJobTag = tvJobTag;
  }

  @NonNull
  public static ItemJobTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates without a parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemJobTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJobTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating, attaching when attachToRoot is true, and creating the binding all happen in
    // inflateInternal for this layout id.
    return ViewDataBinding.<ItemJobTagBinding>inflateInternal(inflater, R.layout.item_job_tag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemJobTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false leaves the tag view detached, without parent layout
    // parameters.
    return ViewDataBinding.<ItemJobTagBinding>inflateInternal(inflater, R.layout.item_job_tag, null, false, component);
  }

  public static ItemJobTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJobTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_job_tag, so the library returns a matching
    // binding.
    return (ItemJobTagBinding)bind(component, view, R.layout.item_job_tag);
  }
}
