/*
 * Holds typed references to the views of the fragment_activate_or_programme layout. It has the
 * same named and typed fields as FragmentActivateBinding, plus a bottom LinearLayout and three
 * text views. The inflate overloads build a fresh tree from the layout, and bind wraps an existing
 * one. The short overloads add DataBindingUtil's default component and forward to the deprecated
 * overloads, which name the layout id and cast the result. Every field is final and set once in
 * the constructor.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeno.tpms.R;
import com.zenmeno.tpms.widget.TireRecyclerView;

/**
 * Abstract, so an instance comes only from a concrete subclass through bind or inflate, and that
 * subclass chooses which inflated view fills each field.
 */
public abstract class FragmentActivateOrProgrammeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout changeLayout;

  @NonNull
  public final ConstraintLayout clCar;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  /**
   * layoutBottom and the three TextView fields further down are the fields this binding has beyond
   * those of FragmentActivateBinding.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ImageView lf;

  @NonNull
  public final ImageView lr;

  @NonNull
  public final ImageView lr2;

  @NonNull
  public final ImageView rf;

  @NonNull
  public final ImageView rr;

  @NonNull
  public final ImageView rr2;

  @NonNull
  public final TireRecyclerView rv;

  @NonNull
  public final ImageView st;

  @NonNull
  public final RecyclerView tableRv;

  @NonNull
  public final ImageView tpmsCarBg;

  @NonNull
  public final TextView tvActivateOrManualCreate;

  @NonNull
  public final TextView tvAutoCreate;

  @NonNull
  public final TextView tvCopyCreate;

  /**
   * The view parameters are sorted by name, the same as the fields, and callers pass them by
   * position. A subclass must therefore list its views in exactly this order.
   */
  public FragmentActivateOrProgrammeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout changeLayout, ConstraintLayout clCar,
      Guideline guideline1, Guideline guideline2, Guideline guideline3, Guideline guideline4,
      Guideline guideline5, Guideline guideline6, Guideline guideline7, Guideline guideline8,
      Guideline guideline9, LinearLayout layoutBottom, ImageView lf, ImageView lr, ImageView lr2,
      ImageView rf, ImageView rr, ImageView rr2, TireRecyclerView rv, ImageView st,
      RecyclerView tableRv, ImageView tpmsCarBg, TextView tvActivateOrManualCreate,
      TextView tvAutoCreate, TextView tvCopyCreate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeLayout = changeLayout;
    this.clCar = clCar;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.layoutBottom = layoutBottom;
    this.lf = lf;
    this.lr = lr;
    this.lr2 = lr2;
    this.rf = rf;
    this.rr = rr;
    this.rr2 = rr2;
    this.rv = rv;
    this.st = st;
    this.tableRv = tableRv;
    this.tpmsCarBg = tpmsCarBg;
    this.tvActivateOrManualCreate = tvActivateOrManualCreate;
    this.tvAutoCreate = tvAutoCreate;
    this.tvCopyCreate = tvCopyCreate;
  }

  public static FragmentActivateOrProgrammeBinding bind(@NonNull View view) {
    // Wraps an already inflated tree from fragment_activate_or_programme, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentActivateOrProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only lends layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentActivateOrProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    // This works the same as passing a null root and false, so the returned tree is not attached
    // to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivateOrProgrammeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentActivateOrProgrammeBinding)bind(component, view, R.layout.fragment_activate_or_programme);
  }

  @Deprecated
  @NonNull
  public static FragmentActivateOrProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentActivateOrProgrammeBinding)inflateInternal(inflater, R.layout.fragment_activate_or_programme, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentActivateOrProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal is given a null parent and false, so the returned root view gets no layout
    // parameters from a parent.
    return (FragmentActivateOrProgrammeBinding)inflateInternal(inflater, R.layout.fragment_activate_or_programme, null, false, component);
  }
}
