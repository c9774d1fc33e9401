/*
 * Holds one typed, final reference to each view with an id in the layout_tab_home layout, so
 * screen code reads views as fields instead of looking them up by id. A subclass finds the views
 * and hands them to the constructor, which stores them after passing the root and binding
 * component to ViewDataBinding. The static bind and inflate methods are the entry points. The
 * short forms fetch DataBindingUtil's default component and call the longer forms, which pass
 * R.layout.layout_tab_home to ViewDataBinding and cast the result to this type. Fields are set
 * once in the constructor and never reassigned.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belrelix.welderen.df51.home.R;
import com.evtavo.baisc.utils.core.SmartScrollBar;

/**
 * Abstract, so callers get an instance through bind or inflate; the object returned is the
 * subclass the data binding library maps to this layout id, cast to this type.
 */
public abstract class LayoutTabHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivConnectStatus;

  @NonNull
  public final ImageView ivFlashLight;

  @NonNull
  public final ImageView ivGradient;

  @NonNull
  public final ImageView ivHomeCar;

  @NonNull
  public final ImageView ivHomeConnectDevice;

  @NonNull
  public final LinearLayout llAlarmBottom;

  @NonNull
  public final LinearLayout llAutoDiagnoseTest;

  @NonNull
  public final LinearLayout llCarReport;

  @NonNull
  public final LinearLayout llCdlBattery;

  @NonNull
  public final LinearLayout llCdlBrake;

  @NonNull
  public final LinearLayout llCdlOil;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llChartGpt;

  @NonNull
  public final LinearLayout llConnectStatus;

  @NonNull
  public final LinearLayout llConnectSuccessTip;

  @NonNull
  public final LinearLayout llDashBoard;

  @NonNull
  public final LinearLayout llDataStream;

  @NonNull
  public final LinearLayout llHomeBottom327;

  @NonNull
  public final LinearLayout llHomeBottomBottomDiag;

  @NonNull
  public final LinearLayout llHomeBottomTopDiag;

  @NonNull
  public final LinearLayout llHomeBottomTopDriverScan;

  @NonNull
  public final LinearLayout llHomeManual;

  @NonNull
  public final LinearLayout llHomeTop327;

  @NonNull
  public final LinearLayout llHomeVehicle;

  @NonNull
  public final LinearLayout llMaintenance;

  @NonNull
  public final LinearLayout llMillStatusBottom;

  @NonNull
  public final LinearLayout llNoConnectTip;

  @NonNull
  public final LinearLayout llOilPriceDiag;

  @NonNull
  public final LinearLayout llPerformanceBottom;

  @NonNull
  public final LinearLayout llReadCodes;

  /**
   * The type comes from the Lottie library, so the layout must declare a LottieAnimationView at
   * lt_car, or the cast in the subclass fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ltCar;

  @NonNull
  public final NestedScrollView nsvHome;

  @NonNull
  public final RelativeLayout rlAutomaticBottom;

  @NonNull
  public final RelativeLayout rlBattery327;

  /**
   * Declared as LinearLayout although other rl fields are RelativeLayout; callers get only
   * LinearLayout's API, and the view at rl_box must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlBox;

  /**
   * Like rlBox, a LinearLayout; it is filled from slot 54 of the subclass's bindings array, while
   * rlBox comes from slot 62.
   */
  @NonNull
  public final LinearLayout rlBoxDiag;

  @NonNull
  public final RelativeLayout rlObdCheck327;

  @NonNull
  public final RelativeLayout rlOilPrice327;

  @NonNull
  public final RelativeLayout rlOilPriceDiag;

  @NonNull
  public final RelativeLayout rlOilPriceTopDiag;

  @NonNull
  public final RelativeLayout rlSmogCheck327;

  @NonNull
  public final RelativeLayout rlSmogCheckDiag;

  @NonNull
  public final RecyclerView rvCenter;

  /**
   * The scroll bar type comes from a separate utility package; the view at smart_bar must be that
   * class or a subclass, since the reference is taken by cast.
   */
  @NonNull
  public final SmartScrollBar smartBar;

  @NonNull
  public final TextView tvAutomaticBottom;

  @NonNull
  public final TextView tvBatteryLastValue327;

  @NonNull
  public final TextView tvBatteryTitle327;

  @NonNull
  public final TextView tvConnectStatus;

  /**
   * A LinearLayout, not a TextView, despite the tv prefix, so TextView methods such as setText are
   * not available on this field.
   */
  @NonNull
  public final LinearLayout tvDfDiagnose;

  @NonNull
  public final TextView tvFaultBottom;

  @NonNull
  public final TextView tvHomeMake;

  @NonNull
  public final TextView tvHomeMakeTitle;

  @NonNull
  public final TextView tvHomeModel;

  @NonNull
  public final TextView tvHomeModelTitle;

  @NonNull
  public final TextView tvHomeSn;

  @NonNull
  public final TextView tvHomeTopSn;

  @NonNull
  public final TextView tvHomeVin;

  @NonNull
  public final TextView tvHomeYear;

  @NonNull
  public final TextView tvHomeYearTitle;

  @NonNull
  public final TextView tvMilStatus;

  @NonNull
  public final TextView tvObdLastValue;

  @NonNull
  public final TextView tvObdTitle327;

  @NonNull
  public final TextView tvOilPrice327;

  @NonNull
  public final TextView tvOilPriceDiag;

  @NonNull
  public final TextView tvOilPriceTopDiag;

  @NonNull
  public final TextView tvSmogLastValue327;

  @NonNull
  public final TextView tvSmogLastValueDiag;

  @NonNull
  public final TextView tvSmogTitle327;

  @NonNull
  public final TextView tvSmogTitleDiag;

  @NonNull
  public final TextView tvTestBottom;

  @NonNull
  public final TextView tvTitleOil327;

  @NonNull
  public final TextView tvTitleOilDiag;

  @NonNull
  public final TextView tvTitleOilTopDiag;

  @NonNull
  public final TextView tvVehicle;

  /**
   * ivVehicle and cdlVehicle come after tvVehicle rather than with the other iv and layout fields.
   * The constructor keeps this order, and the subclass fills them last from bindings[76] and
   * bindings[77].
   */
  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final ConstraintLayout cdlVehicle;

  /**
   * Takes every view by position, in the same order as the field declarations. Many parameters
   * share a type, so swapping two TextView arguments would still compile but would bind each field
   * to the other's view. A new view must therefore go in at the same position here and in the
   * subclass call.
   */
  public LayoutTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddDevice, ImageView ivConnectStatus, ImageView ivFlashLight,
      ImageView ivGradient, ImageView ivHomeCar, ImageView ivHomeConnectDevice,
      LinearLayout llAlarmBottom, LinearLayout llAutoDiagnoseTest, LinearLayout llCarReport,
      LinearLayout llCdlBattery, LinearLayout llCdlBrake, LinearLayout llCdlOil,
      LinearLayout llCenter, LinearLayout llChartGpt, LinearLayout llConnectStatus,
      LinearLayout llConnectSuccessTip, LinearLayout llDashBoard, LinearLayout llDataStream,
      LinearLayout llHomeBottom327, LinearLayout llHomeBottomBottomDiag,
      LinearLayout llHomeBottomTopDiag, LinearLayout llHomeBottomTopDriverScan,
      LinearLayout llHomeManual, LinearLayout llHomeTop327, LinearLayout llHomeVehicle,
      LinearLayout llMaintenance, LinearLayout llMillStatusBottom, LinearLayout llNoConnectTip,
      LinearLayout llOilPriceDiag, LinearLayout llPerformanceBottom, LinearLayout llReadCodes,
      LottieAnimationView ltCar, NestedScrollView nsvHome, RelativeLayout rlAutomaticBottom,
      RelativeLayout rlBattery327, LinearLayout rlBox, LinearLayout rlBoxDiag,
      RelativeLayout rlObdCheck327, RelativeLayout rlOilPrice327, RelativeLayout rlOilPriceDiag,
      RelativeLayout rlOilPriceTopDiag, RelativeLayout rlSmogCheck327,
      RelativeLayout rlSmogCheckDiag, RecyclerView rvCenter, SmartScrollBar smartBar,
      TextView tvAutomaticBottom, TextView tvBatteryLastValue327, TextView tvBatteryTitle327,
      TextView tvConnectStatus, LinearLayout tvDfDiagnose, TextView tvFaultBottom,
      TextView tvHomeMake, TextView tvHomeMakeTitle, TextView tvHomeModel,
      TextView tvHomeModelTitle, TextView tvHomeSn, TextView tvHomeTopSn, TextView tvHomeVin,
      TextView tvHomeYear, TextView tvHomeYearTitle, TextView tvMilStatus, TextView tvObdLastValue,
      TextView tvObdTitle327, TextView tvOilPrice327, TextView tvOilPriceDiag,
      TextView tvOilPriceTopDiag, TextView tvSmogLastValue327, TextView tvSmogLastValueDiag,
      TextView tvSmogTitle327, TextView tvSmogTitleDiag, TextView tvTestBottom,
      TextView tvTitleOil327, TextView tvTitleOilDiag, TextView tvTitleOilTopDiag,
      TextView tvVehicle, ImageView ivVehicle, ConstraintLayout cdlVehicle) {
    // Java requires this call to run first; it hands the component, the root and the count of
    // observable fields (0 from the subclass) to ViewDataBinding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddDevice = ivAddDevice;
    this.ivConnectStatus = ivConnectStatus;
    this.ivFlashLight = ivFlashLight;
    this.ivGradient = ivGradient;
    this.ivHomeCar = ivHomeCar;
    this.ivHomeConnectDevice = ivHomeConnectDevice;
    this.llAlarmBottom = llAlarmBottom;
    this.llAutoDiagnoseTest = llAutoDiagnoseTest;
    this.llCarReport = llCarReport;
    this.llCdlBattery = llCdlBattery;
    this.llCdlBrake = llCdlBrake;
    this.llCdlOil = llCdlOil;
    this.llCenter = llCenter;
    this.llChartGpt = llChartGpt;
    this.llConnectStatus = llConnectStatus;
    this.llConnectSuccessTip = llConnectSuccessTip;
    this.llDashBoard = llDashBoard;
    this.llDataStream = llDataStream;
    this.llHomeBottom327 = llHomeBottom327;
    this.llHomeBottomBottomDiag = llHomeBottomBottomDiag;
    this.llHomeBottomTopDiag = llHomeBottomTopDiag;
    this.llHomeBottomTopDriverScan = llHomeBottomTopDriverScan;
    this.llHomeManual = llHomeManual;
    this.llHomeTop327 = llHomeTop327;
    this.llHomeVehicle = llHomeVehicle;
    this.llMaintenance = llMaintenance;
    this.llMillStatusBottom = llMillStatusBottom;
    this.llNoConnectTip = llNoConnectTip;
    this.llOilPriceDiag = llOilPriceDiag;
    this.llPerformanceBottom = llPerformanceBottom;
    this.llReadCodes = llReadCodes;
    this.ltCar = ltCar;
    this.nsvHome = nsvHome;
    this.rlAutomaticBottom = rlAutomaticBottom;
    this.rlBattery327 = rlBattery327;
    this.rlBox = rlBox;
    this.rlBoxDiag = rlBoxDiag;
    this.rlObdCheck327 = rlObdCheck327;
    this.rlOilPrice327 = rlOilPrice327;
    this.rlOilPriceDiag = rlOilPriceDiag;
    this.rlOilPriceTopDiag = rlOilPriceTopDiag;
    this.rlSmogCheck327 = rlSmogCheck327;
    this.rlSmogCheckDiag = rlSmogCheckDiag;
    this.rvCenter = rvCenter;
    this.smartBar = smartBar;
    this.tvAutomaticBottom = tvAutomaticBottom;
    this.tvBatteryLastValue327 = tvBatteryLastValue327;
    this.tvBatteryTitle327 = tvBatteryTitle327;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDfDiagnose = tvDfDiagnose;
    this.tvFaultBottom = tvFaultBottom;
    this.tvHomeMake = tvHomeMake;
    this.tvHomeMakeTitle = tvHomeMakeTitle;
    this.tvHomeModel = tvHomeModel;
    this.tvHomeModelTitle = tvHomeModelTitle;
    this.tvHomeSn = tvHomeSn;
    this.tvHomeTopSn = tvHomeTopSn;
    this.tvHomeVin = tvHomeVin;
    this.tvHomeYear = tvHomeYear;
    this.tvHomeYearTitle = tvHomeYearTitle;
    this.tvMilStatus = tvMilStatus;
    this.tvObdLastValue = tvObdLastValue;
    this.tvObdTitle327 = tvObdTitle327;
    this.tvOilPrice327 = tvOilPrice327;
    this.tvOilPriceDiag = tvOilPriceDiag;
    this.tvOilPriceTopDiag = tvOilPriceTopDiag;
    this.tvSmogLastValue327 = tvSmogLastValue327;
    this.tvSmogLastValueDiag = tvSmogLastValueDiag;
    this.tvSmogTitle327 = tvSmogTitle327;
    this.tvSmogTitleDiag = tvSmogTitleDiag;
    this.tvTestBottom = tvTestBottom;
    this.tvTitleOil327 = tvTitleOil327;
    this.tvTitleOilDiag = tvTitleOilDiag;
    this.tvTitleOilTopDiag = tvTitleOilTopDiag;
    this.tvVehicle = tvVehicle;
    this.ivVehicle = ivVehicle;
    this.cdlVehicle = cdlVehicle;
  }

  /**
   * Binds a view that is already inflated, using the default component; the view should be the
   * root inflated from layout_tab_home.
   */
  public static LayoutTabHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the new hierarchy is added to root. When it is false, root only
   * supplies layout parameters for the top view, and a null root supplies none.
   */
  @NonNull
  public static LayoutTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTabHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the library maps R.layout.layout_tab_home to a subclass of this
    // type; bind returns that binding for the given view.
    return (LayoutTabHomeBinding)bind(component, view, R.layout.layout_tab_home);
  }

  @Deprecated
  @NonNull
  public static LayoutTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the given inflater and builds the binding for
    // the new root, with the same attach rules as LayoutInflater.
    return (LayoutTabHomeBinding)inflateInternal(inflater, R.layout.layout_tab_home, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its top view has no parent layout
    // parameters until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false directly instead of calling the three-argument form, so the component
    // given here is used, not the default one.
    return (LayoutTabHomeBinding)inflateInternal(inflater, R.layout.layout_tab_home, null, false, component);
  }
}
