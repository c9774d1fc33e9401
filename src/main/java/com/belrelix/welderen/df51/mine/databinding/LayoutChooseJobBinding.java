/*
 * Gives typed access to the views of layout_choose_job: a LinearLayout, a TextView and a
 * RecyclerView, which the constructor stores once the layout is inflated or bound. Every static
 * factory ends in one of two ViewDataBinding helpers, bind for an existing view tree or
 * inflateInternal for a new one. Both are called with R.layout.layout_choose_job, and the result
 * is cast to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.belrelix.welderen.df51.mine.databinding;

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

import com.belrelix.welderen.df51.mine.R;

public abstract class LayoutChooseJobBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final TextView createCommunalNext;

  @NonNull
  public final RecyclerView rvJobTag;

  /**
   * Stores the three views exactly as passed; the subclass picks them out of its mapped view array
   * by index, so the order it passes them in must match these parameters.
   */
  public LayoutChooseJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottombar, TextView createCommunalNext, RecyclerView rvJobTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottombar = bottombar;
    this.createCommunalNext = createCommunalNext;
    this.rvJobTag = rvJobTag;
  }

  public static LayoutChooseJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutChooseJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChooseJobBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from layout_choose_job, the layout id handed to
    // bind.
    return (LayoutChooseJobBinding)bind(component, view, R.layout.layout_choose_job);
  }

  @Deprecated
  @NonNull
  public static LayoutChooseJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutChooseJobBinding)inflateInternal(inflater, R.layout.layout_choose_job, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChooseJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChooseJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params and
    // the caller must add it to a hierarchy itself.
    return (LayoutChooseJobBinding)inflateInternal(inflater, R.layout.layout_choose_job, null, false, component);
  }
}
