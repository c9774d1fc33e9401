/*
 * Declares the data-binding type for the head_thinkstore_top layout, exposing two
 * ShapeableImageViews and two FrameLayouts. It is abstract: the static inflate and bind methods go
 * through ViewDataBinding and DataBindingUtil, which build the concrete subclass tied to this
 * layout, and the result is returned as this type. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads that take one.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class HeadThinkstoreTopBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivActivity;

  @NonNull
  public final ShapeableImageView ivTcode;

  @NonNull
  public final FrameLayout rlActivity;

  @NonNull
  public final FrameLayout rlTcode;

  /**
   * The concrete subclass passes in the four views it has already found in the tree; the first
   * three arguments go to ViewDataBinding unchanged.
   */
  public HeadThinkstoreTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivActivity, ShapeableImageView ivTcode, FrameLayout rlActivity,
      FrameLayout rlTcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActivity = ivActivity;
    this.ivTcode = ivTcode;
    this.rlActivity = rlActivity;
    this.rlTcode = rlTcode;
  }

  @NonNull
  public static HeadThinkstoreTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadThinkstoreTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the inflated root stands alone until the caller adds it to a view
    // group.
    return ViewDataBinding.<HeadThinkstoreTopBinding>inflateInternal(inflater, R.layout.head_thinkstore_top, null, false, component);
  }

  @NonNull
  public static HeadThinkstoreTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadThinkstoreTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attaching to root is left to inflateInternal rather than
    // done by hand.
    return ViewDataBinding.<HeadThinkstoreTopBinding>inflateInternal(inflater, R.layout.head_thinkstore_top, root, attachToRoot, component);
  }

  public static HeadThinkstoreTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadThinkstoreTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by layout id through ViewDataBinding's static bind, then
    // casts the generic result to this type.
    return (HeadThinkstoreTopBinding)bind(component, view, R.layout.head_thinkstore_top);
  }
}
