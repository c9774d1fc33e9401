/*
 * Holds typed references to the body layout, the keyboard container and the SpecialKeyboardView of
 * the diag_fragment_input_key_window layout. Each inflate and bind entry point comes in two forms.
 * The plain form supplies DataBindingUtil's default component and forwards to a deprecated form
 * that accepts any component object. The deprecated forms call ViewDataBinding, which chooses the
 * concrete subclass that fills the three final fields.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evtavo.diagnosebase.view.widgets.SpecialKeyboardView;

import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding base for the key input window page. Instances come from the static
 * inflate and bind methods, which all pass R.layout.diag_fragment_input_key_window.
 */
public abstract class DiagFragmentInputKeyWindowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ConstraintLayout clKeyBoard;

  @NonNull
  public final SpecialKeyboardView keyboardView;

  /**
   * Stores the three views in the order given, so a subclass must pass the body, the container and
   * then the keyboard.
   */
  public DiagFragmentInputKeyWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bodyLayout,
      ConstraintLayout clKeyBoard,
      SpecialKeyboardView keyboardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLayout = bodyLayout;
    this.clKeyBoard = clKeyBoard;
    this.keyboardView = keyboardView;
  }

  @NonNull
  public static DiagFragmentInputKeyWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentInputKeyWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagFragmentInputKeyWindowBinding>inflateInternal(inflater, R.layout.diag_fragment_input_key_window, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentInputKeyWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated component form, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentInputKeyWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DiagFragmentInputKeyWindowBinding>inflateInternal(inflater, R.layout.diag_fragment_input_key_window, null, false, component);
  }

  public static DiagFragmentInputKeyWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentInputKeyWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The component may be null, as its annotation allows. The layout id passed is always this
    // window's.
    return (DiagFragmentInputKeyWindowBinding)bind(component, view, R.layout.diag_fragment_input_key_window);
  }
}
