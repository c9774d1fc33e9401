/*
 * Holds direct references to the 34 views of item_5_tire_ui. The fields come in left, middle and
 * right sets. Each set has a blur card with its blur view, an exception icon, a content layout, a
 * text column, and text views for id, position, pressure, temperature and a fail message. On top
 * of these are layoutUiLeft, layoutUiRight, one guideline and the root layoutRootTop. The
 * constructor only stores what the subclass hands it. The static inflate and bind methods create
 * or wrap the view tree, and they default the component to DataBindingUtil.getDefaultComponent().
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.zenmeno.tpms.R;

public abstract class Item5TireUiBinding extends ViewDataBinding {
  /**
   * The three blur views come from slots 2, 6 and 4 of the Impl's bindings array. The middle one
   * is named blurViewMillde, which matches the view id blur_view_millde.
   */
  @NonNull
  public final RealtimeBlurView blurViewLeft;

  @NonNull
  public final RealtimeBlurView blurViewMillde;

  @NonNull
  public final RealtimeBlurView blurViewRight;

  /**
   * This is the only Guideline, and it comes from slot 26.
   */
  @NonNull
  public final Guideline guidelineH13;

  /**
   * The exception icons for left, middle and right come from slots 13, 32 and 22.
   */
  @NonNull
  public final ImageView ivExceptionLeft;

  @NonNull
  public final ImageView ivExceptionMiddle;

  @NonNull
  public final ImageView ivExceptionRight;

  /**
   * The CardView containers come from slots 1, 5 and 3, each listed just before its blur view in
   * the id table.
   */
  @NonNull
  public final CardView layoutBlurLeft;

  @NonNull
  public final CardView layoutBlurMiddle;

  @NonNull
  public final CardView layoutBlurRight;

  /**
   * The left, middle and right content layouts come from slots 15, 25 and 24.
   */
  @NonNull
  public final ConstraintLayout layoutLeft;

  @NonNull
  public final ConstraintLayout layoutMiddle;

  @NonNull
  public final ConstraintLayout layoutRight;

  /**
   * This is the layout's root view, in slot 0, and the Impl clears its tag during construction.
   */
  @NonNull
  public final ConstraintLayout layoutRootTop;

  /**
   * Only left and right have this layout, from slots 7 and 16, and there is no middle counterpart.
   */
  @NonNull
  public final ConstraintLayout layoutUiLeft;

  @NonNull
  public final ConstraintLayout layoutUiRight;

  /**
   * The text columns come from slots 8, 28 and 17.
   */
  @NonNull
  public final LinearLayout textLayoutLeft;

  @NonNull
  public final LinearLayout textLayoutMiddle;

  @NonNull
  public final LinearLayout textLayoutRight;

  /**
   * The fail message views come from slots 14, 33 and 23.
   */
  @NonNull
  public final TextView tvFailMsgLeft;

  @NonNull
  public final TextView tvFailMsgMiddle;

  @NonNull
  public final TextView tvFailMsgRight;

  /**
   * The id views come from slots 9, 29 and 18.
   */
  @NonNull
  public final TextView tvIdLeft;

  @NonNull
  public final TextView tvIdMiddle;

  @NonNull
  public final TextView tvIdRight;

  /**
   * The position views come from slots 12, 27 and 21.
   */
  @NonNull
  public final TextView tvPositionLeft;

  @NonNull
  public final TextView tvPositionMiddle;

  @NonNull
  public final TextView tvPositionRight;

  /**
   * The pressure views come from slots 10, 30 and 19.
   */
  @NonNull
  public final TextView tvPressureLeft;

  @NonNull
  public final TextView tvPressureMiddle;

  @NonNull
  public final TextView tvPressureRight;

  /**
   * The temperature views come from slots 11, 31 and 20.
   */
  @NonNull
  public final TextView tvTemperatureLeft;

  @NonNull
  public final TextView tvTemperatureMiddle;

  @NonNull
  public final TextView tvTemperatureRight;

  /**
   * Arguments arrive in field-declaration order, not slot order, so the subclass must cast each
   * slot into the matching parameter position. Swapping two TextView arguments would still compile
   * but would wire the wrong views to the fields.
   */
  public Item5TireUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RealtimeBlurView blurViewLeft, RealtimeBlurView blurViewMillde,
      RealtimeBlurView blurViewRight, Guideline guidelineH13, ImageView ivExceptionLeft,
      ImageView ivExceptionMiddle, ImageView ivExceptionRight, CardView layoutBlurLeft,
      CardView layoutBlurMiddle, CardView layoutBlurRight, ConstraintLayout layoutLeft,
      ConstraintLayout layoutMiddle, ConstraintLayout layoutRight, ConstraintLayout layoutRootTop,
      ConstraintLayout layoutUiLeft, ConstraintLayout layoutUiRight, LinearLayout textLayoutLeft,
      LinearLayout textLayoutMiddle, LinearLayout textLayoutRight, TextView tvFailMsgLeft,
      TextView tvFailMsgMiddle, TextView tvFailMsgRight, TextView tvIdLeft, TextView tvIdMiddle,
      TextView tvIdRight, TextView tvPositionLeft, TextView tvPositionMiddle,
      TextView tvPositionRight, TextView tvPressureLeft, TextView tvPressureMiddle,
      TextView tvPressureRight, TextView tvTemperatureLeft, TextView tvTemperatureMiddle,
      TextView tvTemperatureRight) {
    // The Impl passes 0 here, since this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurViewLeft = blurViewLeft;
    this.blurViewMillde = blurViewMillde;
    this.blurViewRight = blurViewRight;
    this.guidelineH13 = guidelineH13;
    this.ivExceptionLeft = ivExceptionLeft;
    this.ivExceptionMiddle = ivExceptionMiddle;
    this.ivExceptionRight = ivExceptionRight;
    this.layoutBlurLeft = layoutBlurLeft;
    this.layoutBlurMiddle = layoutBlurMiddle;
    this.layoutBlurRight = layoutBlurRight;
    this.layoutLeft = layoutLeft;
    this.layoutMiddle = layoutMiddle;
    this.layoutRight = layoutRight;
    this.layoutRootTop = layoutRootTop;
    this.layoutUiLeft = layoutUiLeft;
    this.layoutUiRight = layoutUiRight;
    this.textLayoutLeft = textLayoutLeft;
    this.textLayoutMiddle = textLayoutMiddle;
    this.textLayoutRight = textLayoutRight;
    this.tvFailMsgLeft = tvFailMsgLeft;
    this.tvFailMsgMiddle = tvFailMsgMiddle;
    this.tvFailMsgRight = tvFailMsgRight;
    this.tvIdLeft = tvIdLeft;
    this.tvIdMiddle = tvIdMiddle;
    this.tvIdRight = tvIdRight;
    this.tvPositionLeft = tvPositionLeft;
    this.tvPositionMiddle = tvPositionMiddle;
    this.tvPositionRight = tvPositionRight;
    this.tvPressureLeft = tvPressureLeft;
    this.tvPressureMiddle = tvPressureMiddle;
    this.tvPressureRight = tvPressureRight;
    this.tvTemperatureLeft = tvTemperatureLeft;
    this.tvTemperatureMiddle = tvTemperatureMiddle;
    this.tvTemperatureRight = tvTemperatureRight;
  }

  @NonNull
  public static Item5TireUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Item5TireUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Item5TireUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and attachToRoot false return the root unattached, so the caller must add it
    // to a parent.
    return ViewDataBinding.<Item5TireUiBinding>inflateInternal(inflater, R.layout.item_5_tire_ui, null, false, component);
  }

  @NonNull
  @Deprecated
  public static Item5TireUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Item5TireUiBinding>inflateInternal(inflater, R.layout.item_5_tire_ui, root, attachToRoot, component);
  }

  public static Item5TireUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Item5TireUiBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree through the base class, which chooses the binding for
    // R.layout.item_5_tire_ui. The cast depends on that lookup yielding this type.
    return (Item5TireUiBinding)bind(component, view, R.layout.item_5_tire_ui);
  }
}
