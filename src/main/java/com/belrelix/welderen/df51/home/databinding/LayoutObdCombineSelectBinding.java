/*
 * Abstract binding for layout_obd_combine_select that exposes two text views and a list as final
 * public fields. The protected constructor sets them once, in parameter order. The inflate
 * overloads all reach inflateInternal with this layout id, and bind wraps a view already inflated
 * from the same layout.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.R;

/**
 * Binding base for R.layout.layout_obd_combine_select: one field per view with an id.
 */
public abstract class LayoutObdCombineSelectBinding extends ViewDataBinding {
  /**
   * Each field is annotated non-null and assigned only in the constructor.
   */
  @NonNull
  public final TextView combine;

  /**
   * ivSearch is declared as a TextView, so callers get TextView methods on it.
   */
  @NonNull
  public final TextView ivSearch;

  @NonNull
  public final RecyclerView rv;

  /**
   * combine and ivSearch are both TextView, so swapping those two arguments would compile and run
   * but bind each field to the other view.
   */
  protected LayoutObdCombineSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView combine,
      TextView ivSearch,
      RecyclerView rv) {
    // The superclass is set up before the three fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.combine = combine;
    this.ivSearch = ivSearch;
    this.rv = rv;
  }

  @NonNull
  public static LayoutObdCombineSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutObdCombineSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutObdCombineSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every other inflate overload ends here, passing this layout id and the component to
    // inflateInternal.
    return ViewDataBinding.<LayoutObdCombineSelectBinding>inflateInternal(inflater, R.layout.layout_obd_combine_select, root, attachToRoot, component);
  }

  public static LayoutObdCombineSelectBinding bind(@NonNull View view) {
    // The cast assumes the view came from layout_obd_combine_select.
    return (LayoutObdCombineSelectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_obd_combine_select);
  }
}
