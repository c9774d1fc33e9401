/*
 * Exposes the ViewPager2 of the combined-graph replay page to code that inflates or binds that
 * layout. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to
 * the deprecated overloads that take one. Those overloads call the library with the layout id, and
 * the library chooses the concrete class from that id.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding base for the combined-graph replay page. Instances come from the static
 * inflate and bind methods, which all pass R.layout.diag_fragment_replay_combined.
 */
public abstract class DiagFragmentReplayCombinedBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass passes the view it mapped from R.id.view_pager, slot 1 of its binding array.
   */
  public DiagFragmentReplayCombinedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static DiagFragmentReplayCombinedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentReplayCombinedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<DiagFragmentReplayCombinedBinding>inflateInternal(inflater, R.layout.diag_fragment_replay_combined, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentReplayCombinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentReplayCombinedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above with no parent, so the result is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<DiagFragmentReplayCombinedBinding>inflateInternal(inflater, R.layout.diag_fragment_replay_combined, null, false, component);
  }

  public static DiagFragmentReplayCombinedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentReplayCombinedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a tree inflated from this layout; the cast relies on
    // the library returning this type.
    return (DiagFragmentReplayCombinedBinding)bind(component, view, R.layout.diag_fragment_replay_combined);
  }
}
