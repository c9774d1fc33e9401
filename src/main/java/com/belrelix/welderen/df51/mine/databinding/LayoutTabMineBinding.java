/*
 * Declares typed handles to the views of R.layout.layout_tab_mine, along with static methods that
 * either inflate that layout or wrap a view tree already inflated from it. Both paths go through
 * ViewDataBinding with the layout id. The concrete binding it produces finds the views and passes
 * them into this class's constructor. The public final fields are the only state here, and each is
 * assigned once in the constructor. Fields marked @NonNull can be used directly. Fields marked
 * @Nullable must be checked before use.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.mine.R;
import com.evtavo.baisc.utils.core.SmartScrollBar;

/**
 * Abstract so that callers work with this type while a subclass supplies the located views. This
 * class itself only stores the handles and exposes the factory methods, which return results under
 * this supertype.
 */
public abstract class LayoutTabMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivActivate;

  @NonNull
  public final ImageView ivAuthCar;

  @NonNull
  public final ImageView ivAuthInfluencer;

  @NonNull
  public final ImageView ivAuthTechnician;

  @NonNull
  public final ImageView ivBgColor;

  @Nullable
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivInvitation;

  @Nullable
  public final ImageView ivInvitation1;

  @Nullable
  public final ImageView ivInvitationSingle;

  @NonNull
  public final ImageView ivToolbarShare;

  @NonNull
  public final ImageView ivUserBackground;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout llAuth;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llCommonFunction;

  @Nullable
  public final LinearLayout llDiagnosticReport;

  @Nullable
  public final LinearLayout llFaultCode;

  @Nullable
  public final LinearLayout llFaultLightDescription;

  @Nullable
  public final LinearLayout llGpt;

  @Nullable
  public final LinearLayout llHelpAndFeedback;

  @Nullable
  public final LinearLayout llInvitationSingle;

  @Nullable
  public final LinearLayout llInvitationTwo;

  @Nullable
  public final LinearLayout llMyDevice;

  @Nullable
  public final LinearLayout llMyTestLab;

  @Nullable
  public final LinearLayout llMyVehicle;

  @Nullable
  public final LinearLayout llMyVehicleSoftware;

  @Nullable
  public final LinearLayout llRecallsRecord;

  /**
   * LayoutTabMineBindingImpl passes null for llReport, so any code touching it must guard against
   * null.
   */
  @Nullable
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llStore;

  /**
   * Typed as RelativeLayout even though its neighbours here are LinearLayouts; casting it to
   * LinearLayout would throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout llUserInfo;

  @Nullable
  public final LinearLayout llVehicleSafetyRatings;

  @NonNull
  public final RecyclerView mineDataList;

  @Nullable
  public final NestedScrollView nsvHome;

  @NonNull
  public final RelativeLayout rlCarOwner;

  @NonNull
  public final RelativeLayout rlInfluencer;

  @NonNull
  public final RelativeLayout rlMedals;

  /**
   * Typed as LinearLayout, not RelativeLayout. Like rlMyVehicle, it is set to null by
   * LayoutTabMineBindingImpl.
   */
  @Nullable
  public final LinearLayout rlMyDevice;

  @NonNull
  public final RelativeLayout rlMyPoints;

  @Nullable
  public final RelativeLayout rlMyQuantum;

  @Nullable
  public final LinearLayout rlMyVehicle;

  @NonNull
  public final RelativeLayout rlTechnician;

  /**
   * rvCenter, rvMine, smartBar and tvAllMedals all receive null from LayoutTabMineBindingImpl, so
   * calling a method on any of them through that binding would throw NullPointerException.
   */
  @Nullable
  public final RecyclerView rvCenter;

  @Nullable
  public final RecyclerView rvMine;

  @Nullable
  public final SmartScrollBar smartBar;

  @Nullable
  public final TextView tvAllMedals;

  @NonNull
  public final TextView tvAuthCar;

  @NonNull
  public final TextView tvAuthTechnician;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvInfluencer;

  @NonNull
  public final TextView tvLogin;

  /**
   * tvMedalTitle, tvMedals and tvPointsTitle are also null in LayoutTabMineBindingImpl. The count
   * views tvMedalsNum and tvPoints, by contrast, are always filled there.
   */
  @Nullable
  public final TextView tvMedalTitle;

  @Nullable
  public final TextView tvMedals;

  @Nullable
  public final TextView tvMedalsNum;

  @NonNull
  public final TextView tvMemberTitle;

  @Nullable
  public final TextView tvMyMedals;

  @Nullable
  public final TextView tvMyPoints;

  @Nullable
  public final TextView tvMyQuantum;

  @Nullable
  public final TextView tvMyQuantumNum;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPoints;

  @Nullable
  public final TextView tvPointsTitle;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes every handle in the same order as the field declarations and stores each one as given.
   * Many parameters share a type, so swapping two ImageView or TextView arguments still compiles
   * but silently binds the wrong views. _localFieldCount is handed to ViewDataBinding unchanged;
   * LayoutTabMineBindingImpl passes 0.
   */
  public LayoutTabMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivActivate, ImageView ivAuthCar, ImageView ivAuthInfluencer,
      ImageView ivAuthTechnician, ImageView ivBgColor, ImageView ivCustomer, ImageView ivInvitation,
      ImageView ivInvitation1, ImageView ivInvitationSingle, ImageView ivToolbarShare,
      ImageView ivUserBackground, ImageView ivUserIcon, LinearLayout llAuth, LinearLayout llCenter,
      LinearLayout llCommonFunction, LinearLayout llDiagnosticReport, LinearLayout llFaultCode,
      LinearLayout llFaultLightDescription, LinearLayout llGpt, LinearLayout llHelpAndFeedback,
      LinearLayout llInvitationSingle, LinearLayout llInvitationTwo, LinearLayout llMyDevice,
      LinearLayout llMyTestLab, LinearLayout llMyVehicle, LinearLayout llMyVehicleSoftware,
      LinearLayout llRecallsRecord, LinearLayout llReport, LinearLayout llStore,
      RelativeLayout llUserInfo, LinearLayout llVehicleSafetyRatings, RecyclerView mineDataList,
      NestedScrollView nsvHome, RelativeLayout rlCarOwner, RelativeLayout rlInfluencer,
      RelativeLayout rlMedals, LinearLayout rlMyDevice, RelativeLayout rlMyPoints,
      RelativeLayout rlMyQuantum, LinearLayout rlMyVehicle, RelativeLayout rlTechnician,
      RecyclerView rvCenter, RecyclerView rvMine, SmartScrollBar smartBar, TextView tvAllMedals,
      TextView tvAuthCar, TextView tvAuthTechnician, TextView tvBio, TextView tvInfluencer,
      TextView tvLogin, TextView tvMedalTitle, TextView tvMedals, TextView tvMedalsNum,
      TextView tvMemberTitle, TextView tvMyMedals, TextView tvMyPoints, TextView tvMyQuantum,
      TextView tvMyQuantumNum, TextView tvNickName, TextView tvPoints, TextView tvPointsTitle,
      TextView tvTips) {
    // Records the root view, binding component and local field count in ViewDataBinding before any
    // handle is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActivate = ivActivate;
    this.ivAuthCar = ivAuthCar;
    this.ivAuthInfluencer = ivAuthInfluencer;
    this.ivAuthTechnician = ivAuthTechnician;
    this.ivBgColor = ivBgColor;
    this.ivCustomer = ivCustomer;
    this.ivInvitation = ivInvitation;
    this.ivInvitation1 = ivInvitation1;
    this.ivInvitationSingle = ivInvitationSingle;
    this.ivToolbarShare = ivToolbarShare;
    this.ivUserBackground = ivUserBackground;
    this.ivUserIcon = ivUserIcon;
    this.llAuth = llAuth;
    this.llCenter = llCenter;
    this.llCommonFunction = llCommonFunction;
    this.llDiagnosticReport = llDiagnosticReport;
    this.llFaultCode = llFaultCode;
    this.llFaultLightDescription = llFaultLightDescription;
    this.llGpt = llGpt;
    this.llHelpAndFeedback = llHelpAndFeedback;
    this.llInvitationSingle = llInvitationSingle;
    this.llInvitationTwo = llInvitationTwo;
    this.llMyDevice = llMyDevice;
    this.llMyTestLab = llMyTestLab;
    this.llMyVehicle = llMyVehicle;
    this.llMyVehicleSoftware = llMyVehicleSoftware;
    this.llRecallsRecord = llRecallsRecord;
    this.llReport = llReport;
    this.llStore = llStore;
    this.llUserInfo = llUserInfo;
    this.llVehicleSafetyRatings = llVehicleSafetyRatings;
    this.mineDataList = mineDataList;
    this.nsvHome = nsvHome;
    this.rlCarOwner = rlCarOwner;
    this.rlInfluencer = rlInfluencer;
    this.rlMedals = rlMedals;
    this.rlMyDevice = rlMyDevice;
    this.rlMyPoints = rlMyPoints;
    this.rlMyQuantum = rlMyQuantum;
    this.rlMyVehicle = rlMyVehicle;
    this.rlTechnician = rlTechnician;
    this.rvCenter = rvCenter;
    this.rvMine = rvMine;
    this.smartBar = smartBar;
    this.tvAllMedals = tvAllMedals;
    this.tvAuthCar = tvAuthCar;
    this.tvAuthTechnician = tvAuthTechnician;
    this.tvBio = tvBio;
    this.tvInfluencer = tvInfluencer;
    this.tvLogin = tvLogin;
    this.tvMedalTitle = tvMedalTitle;
    this.tvMedals = tvMedals;
    this.tvMedalsNum = tvMedalsNum;
    this.tvMemberTitle = tvMemberTitle;
    this.tvMyMedals = tvMyMedals;
    this.tvMyPoints = tvMyPoints;
    this.tvMyQuantum = tvMyQuantum;
    this.tvMyQuantumNum = tvMyQuantumNum;
    this.tvNickName = tvNickName;
    this.tvPoints = tvPoints;
    this.tvPointsTitle = tvPointsTitle;
    this.tvTips = tvTips;
  }

  /**
   * Produces a detached tree with no parent and attachToRoot false, using DataBindingUtil's
   * default component.
   */
  @NonNull
  public static LayoutTabMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the new tree is not added to
   * it. With true, the tree is added to root. In either case the returned binding wraps the
   * layout_tab_mine views.
   */
  @NonNull
  public static LayoutTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id and the explicit component go straight to inflateInternal. The non-deprecated
   * overloads reach this point with the default component instead.
   */
  @Deprecated
  @NonNull
  public static LayoutTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTabMineBinding>inflateInternal(inflater, R.layout.layout_tab_mine, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static LayoutTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTabMineBinding>inflateInternal(inflater, R.layout.layout_tab_mine, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_tab_mine, using the default component. The layout id
   * passed on the next call selects the binding that gets built.
   */
  public static LayoutTabMineBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTabMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects ViewDataBinding.bind to return the binding for R.layout.layout_tab_mine.
    // The view should therefore come from that layout.
    return (LayoutTabMineBinding)bind(component, view, R.layout.layout_tab_mine);
  }
}
