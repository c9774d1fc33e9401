/*
 * Binding base type for layout_drafts, whose only exposed view is a RecyclerView set by the
 * constructor. Its static factories all go through ViewDataBinding, either bind on an existing
 * tree or inflateInternal for a fresh one, with the layout id R.layout.layout_drafts, and cast the
 * result. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.mine.R;

public abstract class LayoutDraftsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDrafts;

  public LayoutDraftsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDrafts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDrafts = rvDrafts;
  }

  public static LayoutDraftsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDraftsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from layout_drafts.
    return (LayoutDraftsBinding)bind(component, view, R.layout.layout_drafts);
  }

  @Deprecated
  @NonNull
  public static LayoutDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the new tree; attachToRoot decides whether the
    // tree is also added to root.
    return (LayoutDraftsBinding)inflateInternal(inflater, R.layout.layout_drafts, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false, so the caller must
    // add the returned root to a hierarchy.
    return (LayoutDraftsBinding)inflateInternal(inflater, R.layout.layout_drafts, null, false, component);
  }
}
