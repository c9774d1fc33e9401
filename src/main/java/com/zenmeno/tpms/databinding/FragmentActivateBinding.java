/*
 * Holds typed references to the views of the fragment_activate layout: a LinearLayout, a
 * ConstraintLayout, nine guidelines, eight image views, a TireRecyclerView and a plain
 * RecyclerView. Callers get an instance from inflate, which builds a new tree from the layout, or
 * from bind, which wraps a tree that already exists. The short overloads add DataBindingUtil's
 * default component and forward to the deprecated ones that carry the layout id. The constructor
 * assigns every field once, so each reference stays fixed for the life of the binding.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
 * Only a concrete subclass such as FragmentActivateBindingImpl can be created, and it picks which
 * inflated view fills each field.
 */
public abstract class FragmentActivateBinding extends ViewDataBinding {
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

  /**
   * Typed as the project's TireRecyclerView, while tableRv is a plain RecyclerView, so code that
   * reaches rv gets that subclass type without a cast.
   */
  @NonNull
  public final TireRecyclerView rv;

  @NonNull
  public final ImageView st;

  @NonNull
  public final RecyclerView tableRv;

  @NonNull
  public final ImageView tpmsCarBg;

  /**
   * Arguments are stored in the order given. The subclass passes views by this parameter position,
   * not by name, so the two lists must change together.
   */
  public FragmentActivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout changeLayout, ConstraintLayout clCar, Guideline guideline1, Guideline guideline2,
      Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6,
      Guideline guideline7, Guideline guideline8, Guideline guideline9, ImageView lf, ImageView lr,
      ImageView lr2, ImageView rf, ImageView rr, ImageView rr2, TireRecyclerView rv, ImageView st,
      RecyclerView tableRv, ImageView tpmsCarBg) {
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
  }

  public static FragmentActivateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root may be null or only lend layout parameters; with true, the new
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivateBinding bind(@NonNull View view, @Nullable Object component) {
    // The call binds against the fragment_activate layout id, so the view passed in should come
    // from that layout.
    return (FragmentActivateBinding)bind(component, view, R.layout.fragment_activate);
  }

  @Deprecated
  @NonNull
  public static FragmentActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentActivateBinding)inflateInternal(inflater, R.layout.fragment_activate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentActivateBinding)inflateInternal(inflater, R.layout.fragment_activate, null, false, component);
  }
}
