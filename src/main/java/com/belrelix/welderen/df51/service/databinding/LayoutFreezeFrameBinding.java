/*
 * Abstract binding for layout_freeze_frame that exposes its one RecyclerView, rvDs, plus inflate
 * and bind factories. The inflate overloads route through the deprecated four-argument form into
 * ViewDataBinding.inflateInternal with R.layout.layout_freeze_frame. A subclass supplies the
 * RecyclerView found in the inflated tree.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.service.R;

/**
 * Binding base for R.layout.layout_freeze_frame: one field per view with an id.
 */
public abstract class LayoutFreezeFrameBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDs;

  /**
   * rvDs is assigned once, after the ViewDataBinding constructor has run.
   */
  protected LayoutFreezeFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDs = rvDs;
  }

  @NonNull
  public static LayoutFreezeFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so a caller only chooses the parent and whether to
    // attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFreezeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller must place the returned root into a
    // container itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFreezeFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Only this overload takes an explicit component; the two simpler ones pass the default and
    // end up here.
    return ViewDataBinding.<LayoutFreezeFrameBinding>inflateInternal(inflater, R.layout.layout_freeze_frame, root, attachToRoot, component);
  }

  public static LayoutFreezeFrameBinding bind(@NonNull View view) {
    // Looks up the binding for an existing view, which must be the root of layout_freeze_frame for
    // the cast to hold.
    return (LayoutFreezeFrameBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_freeze_frame);
  }
}
