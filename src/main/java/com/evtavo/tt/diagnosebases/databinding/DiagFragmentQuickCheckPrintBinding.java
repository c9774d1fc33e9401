/*
 * Holds typed references to a ProgressBar, a RecyclerView and the diagnose-time TextView of the
 * diag_fragment_quick_check_print layout. The inflate and bind forms without a component fill in
 * DataBindingUtil's default component. They then forward to deprecated overloads that take any
 * component object. Those overloads hand this layout id to ViewDataBinding, which selects the
 * subclass that sets the three final fields.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding base for the quick check print page. Instances come from the static
 * inflate and bind methods, which all pass R.layout.diag_fragment_quick_check_print.
 */
public abstract class DiagFragmentQuickCheckPrintBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDiagnoseTime;

  /**
   * The views arrive in field order: progress bar, list, then time text. Each is stored as passed.
   */
  public DiagFragmentQuickCheckPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pb,
      RecyclerView rv,
      TextView tvDiagnoseTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
    this.rv = rv;
    this.tvDiagnoseTime = tvDiagnoseTime;
  }

  @NonNull
  public static DiagFragmentQuickCheckPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so the four-argument overload holds the only
    // inflateInternal call for this signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentQuickCheckPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagFragmentQuickCheckPrintBinding>inflateInternal(inflater, R.layout.diag_fragment_quick_check_print, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentQuickCheckPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentQuickCheckPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and does not attach. The caller adds the root later, and the root's layout
    // params are not resolved here.
    return ViewDataBinding.<DiagFragmentQuickCheckPrintBinding>inflateInternal(inflater, R.layout.diag_fragment_quick_check_print, null, false, component);
  }

  public static DiagFragmentQuickCheckPrintBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload below does the lookup and the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentQuickCheckPrintBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiagFragmentQuickCheckPrintBinding)bind(component, view, R.layout.diag_fragment_quick_check_print);
  }
}
