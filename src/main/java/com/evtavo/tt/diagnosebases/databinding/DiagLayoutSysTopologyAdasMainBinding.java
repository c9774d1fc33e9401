/*
 * Declares, as public final fields, the views of the ADAS topology main layout: side function
 * list, tab group with two radio buttons, progress bar, pager, and bottom switch area. The class
 * is abstract, and a subclass passes the located views to its constructor. The static inflate and
 * bind overloads forward to ViewDataBinding's internal methods with this layout's resource id.
 * When a caller gives no component, they use the default DataBindingComponent from
 * DataBindingUtil. Each overload returns the binding that the data-binding library builds for that
 * layout, typed as this class.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.diagnosebase.view.InnerProgressBar;
import com.evtavo.diagnosebase.view.NoScrollViewPager;
import com.evtavo.tt.diagnosebases.R;

public abstract class DiagLayoutSysTopologyAdasMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomLayoutAdas;

  @NonNull
  public final CheckBox cbAdasSwitch;

  @NonNull
  public final LinearLayout llFunctionList;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final InnerProgressBar pb;

  @NonNull
  public final RadioButton rbSysList;

  @NonNull
  public final RadioButton rbTopology;

  @NonNull
  public final RadioGroup tabs;

  @NonNull
  public final TextView tvAdasCalibrationFunction;

  @NonNull
  public final TextView tvAdasHealthReport;

  @NonNull
  public final TextView tvAdasSystemScan;

  @NonNull
  public final TextView tvAdasSystemSelect;

  @NonNull
  public final View vLine;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * _bindingComponent and _root go to ViewDataBinding. _localFieldCount is the number of
   * observable local fields the base class tracks, and the subclass passes 0. The remaining
   * arguments must arrive in this declared order, because each one is stored in the field of the
   * same name.
   */
  public DiagLayoutSysTopologyAdasMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomLayoutAdas, CheckBox cbAdasSwitch,
      LinearLayout llFunctionList, LinearLayout llRight, InnerProgressBar pb,
      RadioButton rbSysList, RadioButton rbTopology, RadioGroup tabs,
      TextView tvAdasCalibrationFunction, TextView tvAdasHealthReport, TextView tvAdasSystemScan,
      TextView tvAdasSystemSelect, View vLine, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayoutAdas = bottomLayoutAdas;
    this.cbAdasSwitch = cbAdasSwitch;
    this.llFunctionList = llFunctionList;
    this.llRight = llRight;
    this.pb = pb;
    this.rbSysList = rbSysList;
    this.rbTopology = rbTopology;
    this.tabs = tabs;
    this.tvAdasCalibrationFunction = tvAdasCalibrationFunction;
    this.tvAdasHealthReport = tvAdasHealthReport;
    this.tvAdasSystemScan = tvAdasSystemScan;
    this.tvAdasSystemSelect = tvAdasSystemSelect;
    this.vLine = vLine;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DiagLayoutSysTopologyAdasMainBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent,
    // or null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagLayoutSysTopologyAdasMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the new tree is left unattached and takes no layout
    // params from a container.
    return ViewDataBinding.<DiagLayoutSysTopologyAdasMainBinding>inflateInternal(inflater, R.layout.diag_layout_sys_topology_adas_main, null, false, component);
  }

  @NonNull
  public static DiagLayoutSysTopologyAdasMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagLayoutSysTopologyAdasMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here the caller's root and attachToRoot reach the library unchanged, so when attachToRoot is
    // true the inflated layout is added to root.
    return ViewDataBinding.<DiagLayoutSysTopologyAdasMainBinding>inflateInternal(inflater, R.layout.diag_layout_sys_topology_adas_main, root, attachToRoot, component);
  }

  public static DiagLayoutSysTopologyAdasMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagLayoutSysTopologyAdasMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This calls the static ViewDataBinding.bind with the layout id, so the view is bound as this
    // layout's tree. The result is cast to this abstract type.
    return (DiagLayoutSysTopologyAdasMainBinding)bind(component, view, R.layout.diag_layout_sys_topology_adas_main);
  }
}
