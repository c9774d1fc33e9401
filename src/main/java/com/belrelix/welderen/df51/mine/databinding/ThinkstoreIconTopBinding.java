/*
 * Holds typed references to the five LinearLayout views of R.layout.thinkstore_icon_top and
 * creates or attaches bindings for that layout through the androidx data-binding runtime. Every
 * inflate overload ends in the four-argument one, which passes the layout id to
 * ViewDataBinding.inflateInternal. The bind method wraps a view that is already inflated. The
 * concrete subclass supplies the views to the protected constructor, so each field is set once and
 * never changes afterwards.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.thinkstore_icon_top: one field per view with an id.
 */
public abstract class ThinkstoreIconTopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSoftwareList;

  @NonNull
  public final LinearLayout llResetList;

  @NonNull
  public final LinearLayout llDeviceList;

  @NonNull
  public final LinearLayout llFca;

  @NonNull
  public final LinearLayout llPoint;

  /**
   * Takes the views in the order ThinkstoreIconTopBindingImpl reads them from its bindings array.
   * All five are LinearLayout, so swapping two arguments would compile and silently give one view
   * to the other field.
   */
  protected ThinkstoreIconTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSoftwareList,
      LinearLayout llResetList,
      LinearLayout llDeviceList,
      LinearLayout llFca,
      LinearLayout llPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSoftwareList = llSoftwareList;
    this.llResetList = llResetList;
    this.llDeviceList = llDeviceList;
    this.llFca = llFca;
    this.llPoint = llPoint;
  }

  @NonNull
  public static ThinkstoreIconTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThinkstoreIconTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is not part of any view tree
    // until the caller adds it.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThinkstoreIconTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThinkstoreIconTopBinding>inflateInternal(inflater, R.layout.thinkstore_icon_top, root, attachToRoot, component);
  }

  /**
   * The runtime picks the binding registered for this layout id. The cast throws
   * ClassCastException if that binding is not a ThinkstoreIconTopBinding.
   */
  public static ThinkstoreIconTopBinding bind(@NonNull View view) {
    return (ThinkstoreIconTopBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.thinkstore_icon_top);
  }
}
