/*
 * Gives the quick scan screen typed access to its image view and scan list, and holds two bindable
 * variables: a state object and an event object. Callers get an instance from inflate or bind,
 * which pass R.layout.diag_fragment_quick_scan and the default binding component to the
 * data-binding library. Callers then assign the variables through the abstract setters that the
 * subclass implements.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

/**
 * Binding base for R.layout.diag_fragment_quick_scan: the views its screen reads.
 */
public abstract class DiagFragmentQuickScanBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBottom;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvScan;

  /**
   * Read back by getState; the subclass's setState only writes this field, so assigning it does
   * not schedule a rebind.
   */
  @Bindable
  protected com.evtavo.diagnosebase.ui.QuickScanFragment.QuickScanState mState;

  @Bindable
  protected com.evtavo.diagnosebase.ui.QuickScanFragment.QuickScanEvent mEvent;

  /**
   * Receives views already looked up from the inflated tree; _localFieldCount is how many
   * observable fields the superclass tracks.
   */
  protected DiagFragmentQuickScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBottom,
      androidx.recyclerview.widget.RecyclerView rvScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBottom = ivBottom;
    this.rvScan = rvScan;
  }

  public abstract void setState(@Nullable com.evtavo.diagnosebase.ui.QuickScanFragment.QuickScanState state);

  @Nullable
  public com.evtavo.diagnosebase.ui.QuickScanFragment.QuickScanState getState() {
    return mState;
  }

  public abstract void setEvent(@Nullable com.evtavo.diagnosebase.ui.QuickScanFragment.QuickScanEvent event);

  @Nullable
  public com.evtavo.diagnosebase.ui.QuickScanFragment.QuickScanEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static DiagFragmentQuickScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // returned tree is not added to it.
    return ViewDataBinding.<DiagFragmentQuickScanBinding>inflateInternal(inflater, R.layout.diag_fragment_quick_scan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagFragmentQuickScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DiagFragmentQuickScanBinding bind(@NonNull View view) {
    return (DiagFragmentQuickScanBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_fragment_quick_scan);
  }
}
