/*
 * Defines the data binding base for the diag_fragment_auto_diagnose layout: a toolbar, a VIN input
 * with search and clear icons, history rows, region radio buttons, a software list and car-info
 * VIN views. The constructor receives every view already resolved and stores each one in a public
 * final field. Two bindable variables, a scene state and a scene event object from
 * AutoDiagnoseFragment, are read through getters but set through abstract setters, so a concrete
 * subclass decides how new values are stored and applied to the views. The static inflate and bind
 * methods all resolve the layout through ViewDataBinding using the
 * R.layout.diag_fragment_auto_diagnose ID, passing DataBindingUtil's default component when the
 * caller gives none.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.baisc.widget.CarInfoVINView;
import com.evtavo.diagnosebase.ui.AutoDiagnoseFragment;
import com.evtavo.tt.diagnosebases.R;

/**
 * Being abstract, this class is never created directly: inflateInternal and bind in
 * ViewDataBinding return an instance of a concrete subclass for the layout.
 */
public abstract class DiagFragmentAutoDiagnoseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAutoSearch;

  @NonNull
  public final TextView checkVinRenewNow;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ConstraintLayout clOne;

  @NonNull
  public final ConstraintLayout clThree;

  @NonNull
  public final RelativeLayout clToolbar;

  @NonNull
  public final ConstraintLayout clTow;

  @NonNull
  public final TextView fragmentDiagnoseTitle;

  @NonNull
  public final AppCompatImageButton ibtnToolbarLeft;

  @NonNull
  public final AppCompatAutoCompleteTextView inputVin;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDelOne;

  @NonNull
  public final ImageView ivDelTwo;

  @NonNull
  public final ImageView ivHisBandOne;

  @NonNull
  public final ImageView ivHisBandThree;

  @NonNull
  public final ImageView ivHisBandTow;

  @NonNull
  public final ImageView ivHisEdit;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAuto;

  @NonNull
  public final LinearLayout llCarInfo;

  @NonNull
  public final LinearLayout llHistoryOne;

  @NonNull
  public final LinearLayout llHistoryTwo;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llSoftware;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbAmerican;

  @NonNull
  public final RadioButton rbAsian;

  @NonNull
  public final RadioButton rbEuropean;

  @NonNull
  public final TextView readVinInfoObdTest;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RecyclerView rlSoftware;

  @NonNull
  public final RelativeLayout rlVin;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView tvHisNameOne;

  @NonNull
  public final TextView tvHisNameThree;

  @NonNull
  public final TextView tvHisNameTow;

  @NonNull
  public final TextView tvHisVinOne;

  @NonNull
  public final TextView tvHisVinThree;

  @NonNull
  public final TextView tvHisVinTow;

  @NonNull
  public final TextView tvHistoryOne;

  @NonNull
  public final TextView tvHistoryTwo;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final LinearLayout tvVinShow;

  @NonNull
  public final View vStatusBar;

  /**
   * The three CarInfoVINView fields are separate views of the same custom type, distinguished only
   * by their IDs in the layout.
   */
  @NonNull
  public final CarInfoVINView vehicleInfoVinViewMake;

  @NonNull
  public final CarInfoVINView vehicleInfoVinViewModel;

  @NonNull
  public final CarInfoVINView vehicleInfoVinViewYear;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTow;

  /**
   * Bindable variable holding the current scene state; it stays null until setStates stores a
   * value, so getStates can return null.
   */
  @Bindable
  protected AutoDiagnoseFragment.AutoSceneState mStates;

  /**
   * Bindable variable holding the event object; like mStates, it is null until setEvents is
   * called.
   */
  @Bindable
  protected AutoDiagnoseFragment.AutoSceneEvent mEvents;

  /**
   * The first three arguments go straight to ViewDataBinding: the binding component, the root
   * view, and the number of observable local fields that the base class tracks for this layout.
   */
  public DiagFragmentAutoDiagnoseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAutoSearch, TextView checkVinRenewNow, ConstraintLayout clHistory,
      ConstraintLayout clOne, ConstraintLayout clThree, RelativeLayout clToolbar,
      ConstraintLayout clTow, TextView fragmentDiagnoseTitle, AppCompatImageButton ibtnToolbarLeft,
      AppCompatAutoCompleteTextView inputVin, ImageView ivClear, ImageView ivDelOne,
      ImageView ivDelTwo, ImageView ivHisBandOne, ImageView ivHisBandThree,
      ImageView ivHisBandTow, ImageView ivHisEdit, ImageView ivSearch, LinearLayout llAuto,
      LinearLayout llCarInfo, LinearLayout llHistoryOne, LinearLayout llHistoryTwo,
      LinearLayout llInput, LinearLayout llSoftware, RadioButton rbAll, RadioButton rbAmerican,
      RadioButton rbAsian, RadioButton rbEuropean, TextView readVinInfoObdTest, RadioGroup rgType,
      RecyclerView rlSoftware, RelativeLayout rlVin, LinearLayout toolbarLayout,
      TextView tvHisNameOne, TextView tvHisNameThree, TextView tvHisNameTow, TextView tvHisVinOne,
      TextView tvHisVinThree, TextView tvHisVinTow, TextView tvHistoryOne, TextView tvHistoryTwo,
      TextView tvTip, LinearLayout tvVinShow, View vStatusBar, CarInfoVINView vehicleInfoVinViewMake,
      CarInfoVINView vehicleInfoVinViewModel, CarInfoVINView vehicleInfoVinViewYear, View viewOne,
      View viewTow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAutoSearch = btnAutoSearch;
    this.checkVinRenewNow = checkVinRenewNow;
    this.clHistory = clHistory;
    this.clOne = clOne;
    this.clThree = clThree;
    this.clToolbar = clToolbar;
    this.clTow = clTow;
    this.fragmentDiagnoseTitle = fragmentDiagnoseTitle;
    this.ibtnToolbarLeft = ibtnToolbarLeft;
    this.inputVin = inputVin;
    this.ivClear = ivClear;
    this.ivDelOne = ivDelOne;
    this.ivDelTwo = ivDelTwo;
    this.ivHisBandOne = ivHisBandOne;
    this.ivHisBandThree = ivHisBandThree;
    this.ivHisBandTow = ivHisBandTow;
    this.ivHisEdit = ivHisEdit;
    this.ivSearch = ivSearch;
    this.llAuto = llAuto;
    this.llCarInfo = llCarInfo;
    this.llHistoryOne = llHistoryOne;
    this.llHistoryTwo = llHistoryTwo;
    this.llInput = llInput;
    this.llSoftware = llSoftware;
    this.rbAll = rbAll;
    this.rbAmerican = rbAmerican;
    this.rbAsian = rbAsian;
    this.rbEuropean = rbEuropean;
    this.readVinInfoObdTest = readVinInfoObdTest;
    this.rgType = rgType;
    this.rlSoftware = rlSoftware;
    this.rlVin = rlVin;
    this.toolbarLayout = toolbarLayout;
    this.tvHisNameOne = tvHisNameOne;
    this.tvHisNameThree = tvHisNameThree;
    this.tvHisNameTow = tvHisNameTow;
    this.tvHisVinOne = tvHisVinOne;
    this.tvHisVinThree = tvHisVinThree;
    this.tvHisVinTow = tvHisVinTow;
    this.tvHistoryOne = tvHistoryOne;
    this.tvHistoryTwo = tvHistoryTwo;
    this.tvTip = tvTip;
    this.tvVinShow = tvVinShow;
    this.vStatusBar = vStatusBar;
    this.vehicleInfoVinViewMake = vehicleInfoVinViewMake;
    this.vehicleInfoVinViewModel = vehicleInfoVinViewModel;
    this.vehicleInfoVinViewYear = vehicleInfoVinViewYear;
    this.viewOne = viewOne;
    this.viewTow = viewTow;
  }

  /**
   * Declared abstract so the subclass controls both storing into mStates and refreshing any views
   * that depend on it; getStates only reads the field back.
   */
  public abstract void setStates(@Nullable AutoDiagnoseFragment.AutoSceneState states);

  @Nullable
  public AutoDiagnoseFragment.AutoSceneState getStates() {
    return mStates;
  }

  /**
   * Same pattern as setStates: the subclass writes mEvents, and getEvents returns what was last
   * stored.
   */
  public abstract void setEvents(@Nullable AutoDiagnoseFragment.AutoSceneEvent events);

  @Nullable
  public AutoDiagnoseFragment.AutoSceneEvent getEvents() {
    return mEvents;
  }

  /**
   * Delegates to the four-argument overload with the default component, so both paths inflate the
   * same layout ID.
   */
  @NonNull
  public static DiagFragmentAutoDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, through the two-argument overload that passes a
   * null root and false.
   */
  @NonNull
  public static DiagFragmentAutoDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DiagFragmentAutoDiagnoseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentAutoDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.diag_fragment_auto_diagnose and returns the binding that
    // ViewDataBinding creates for it, so the caller receives the views and the binding together.
    return ViewDataBinding.<DiagFragmentAutoDiagnoseBinding>inflateInternal(inflater, R.layout.diag_fragment_auto_diagnose, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiagFragmentAutoDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the inflated view stays detached until the
    // caller adds it to a parent.
    return ViewDataBinding.<DiagFragmentAutoDiagnoseBinding>inflateInternal(inflater, R.layout.diag_fragment_auto_diagnose, null, false, component);
  }

  @Deprecated
  public static DiagFragmentAutoDiagnoseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind method takes the component, the view and the layout ID; its result is cast to
    // this type because that method returns the general ViewDataBinding type.
    return (DiagFragmentAutoDiagnoseBinding)bind(component, view, R.layout.diag_fragment_auto_diagnose);
  }
}
