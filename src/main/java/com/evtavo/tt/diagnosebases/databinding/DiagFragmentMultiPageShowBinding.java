/*
 * Holds typed references to a SpecialKeyboardView, a ViewPager and a TabLayout from the
 * diag_fragment_multi_page_show layout. Each inflate and bind form without a component argument
 * fills in DataBindingUtil's default component. It then forwards to a deprecated overload that
 * takes any component object. Those overloads call ViewDataBinding with this layout id, which
 * picks the concrete subclass that sets the three final fields.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.evtavo.diagnosebase.view.widgets.SpecialKeyboardView;
import com.google.android.material.tabs.TabLayout;

import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding base for the multi-page show page. Instances come from the static
 * inflate and bind methods, which all pass R.layout.diag_fragment_multi_page_show.
 */
public abstract class DiagFragmentMultiPageShowBinding extends ViewDataBinding {
  @NonNull
  public final SpecialKeyboardView keyboardView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout table;

  /**
   * Stores the views in the order given, so a subclass must pass the keyboard, the pager and the
   * tab layout in that order.
   */
  public DiagFragmentMultiPageShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpecialKeyboardView keyboardView,
      ViewPager pager,
      TabLayout table) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboardView = keyboardView;
    this.pager = pager;
    this.table = table;
  }

  @NonNull
  public static DiagFragmentMultiPageShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This and the component overload end in the same inflateInternal call, so the layout id is
    // set in one place for this signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentMultiPageShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagFragmentMultiPageShowBinding>inflateInternal(inflater, R.layout.diag_fragment_multi_page_show, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentMultiPageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentMultiPageShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixed to no parent and no attach. Pass a parent through the four-argument form when layout
    // params must resolve against it.
    return ViewDataBinding.<DiagFragmentMultiPageShowBinding>inflateInternal(inflater, R.layout.diag_fragment_multi_page_show, null, false, component);
  }

  public static DiagFragmentMultiPageShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentMultiPageShowBinding bind(@NonNull View view, @Nullable Object component) {
    // A null component is allowed by the annotation and is passed through unchanged.
    return (DiagFragmentMultiPageShowBinding)bind(component, view, R.layout.diag_fragment_multi_page_show);
  }
}
