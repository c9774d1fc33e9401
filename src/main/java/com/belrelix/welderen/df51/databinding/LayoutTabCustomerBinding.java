/*
 * This is the abstract base of the binding for layout_tab_customer. Its inflate and bind factories
 * hand the layout to the data binding library, which builds the concrete subclass. That subclass
 * passes the views it found to the constructor, which stores each one once in a final field.
 */
package com.belrelix.welderen.df51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.hilt.R;

/**
 * Binding base for R.layout.layout_tab_customer: one field per view with an id.
 */
public abstract class LayoutTabCustomerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlFollow;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final RelativeLayout rlServer;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TextView tvUnreadServerNumber;

  /**
   * The subclass passes the views in the order of its id-to-slot table. Swapping two arguments of
   * the same type would bind the wrong view without any error.
   */
  protected LayoutTabCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivSearch,
      RelativeLayout rlComment,
      RelativeLayout rlFollow,
      RelativeLayout rlLike,
      RelativeLayout rlServer,
      RecyclerView rvMessage,
      TextView tvUnreadServerNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.rlComment = rlComment;
    this.rlFollow = rlFollow;
    this.rlLike = rlLike;
    this.rlServer = rlServer;
    this.rvMessage = rvMessage;
    this.tvUnreadServerNumber = tvUnreadServerNumber;
  }

  @NonNull
  public static LayoutTabCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTabCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied and
    // the caller adds getRoot() itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTabCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTabCustomerBinding>inflateInternal(inflater, R.layout.layout_tab_customer, root, attachToRoot, component);
  }

  /**
   * Use this for a view already inflated from layout_tab_customer; the cast expects the library to
   * return the binding for that layout id.
   */
  public static LayoutTabCustomerBinding bind(@NonNull View view) {
    return (LayoutTabCustomerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_tab_customer);
  }
}
