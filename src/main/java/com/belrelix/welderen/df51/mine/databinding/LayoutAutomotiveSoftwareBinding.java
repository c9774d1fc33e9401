/*
 * Exposes the seven views of layout_automotive_software, a StateLayout, a RecyclerView, a
 * LinearLayout and four TextView entries, as final non-null fields, with static factories that
 * inflate the layout or wrap an inflated view. Every factory resolves through ViewDataBinding with
 * R.layout.layout_automotive_software, and the concrete subclass fills the fields through the
 * constructor in parameter order.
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
import com.drake.statelayout.StateLayout;

@SuppressWarnings("unused")
public abstract class LayoutAutomotiveSoftwareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSoftware;

  @NonNull
  public final RecyclerView rvAutomotiveSoftware;

  @NonNull
  public final StateLayout slLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAmerican;

  @NonNull
  public final TextView tvAsian;

  @NonNull
  public final TextView tvEuropean;

  /**
   * Subclasses pass views positionally, so this parameter order is binding: tvAsian comes before
   * tvEuropean here although their slots run the other way.
   */
  public LayoutAutomotiveSoftwareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSoftware, RecyclerView rvAutomotiveSoftware,
      StateLayout slLayout, TextView tvAll, TextView tvAmerican, TextView tvAsian,
      TextView tvEuropean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSoftware = llSoftware;
    this.rvAutomotiveSoftware = rvAutomotiveSoftware;
    this.slLayout = slLayout;
    this.tvAll = tvAll;
    this.tvAmerican = tvAmerican;
    this.tvAsian = tvAsian;
    this.tvEuropean = tvEuropean;
  }

  /**
   * Inflates unattached with the default component; the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static LayoutAutomotiveSoftwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params, and attachToRoot true also adds the view to it.
   */
  @NonNull
  public static LayoutAutomotiveSoftwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAutomotiveSoftwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component; the three-argument overload forwards here with the default.
    return ViewDataBinding.<LayoutAutomotiveSoftwareBinding>inflateInternal(inflater, R.layout.layout_automotive_software, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAutomotiveSoftwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAutomotiveSoftwareBinding>inflateInternal(inflater, R.layout.layout_automotive_software, null, false, component);
  }

  /**
   * The view must come from layout_automotive_software, since the layout id selects the binding
   * class.
   */
  public static LayoutAutomotiveSoftwareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAutomotiveSoftwareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when that layout id maps to a subclass of this class.
    return (LayoutAutomotiveSoftwareBinding)bind(component, view, R.layout.layout_automotive_software);
  }
}
