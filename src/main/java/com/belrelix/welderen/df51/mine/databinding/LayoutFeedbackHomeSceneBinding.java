/*
 * Holds typed references to the nineteen views of layout_feedback_home_scene, each assigned once
 * in the constructor. They are six EditTexts, three LinearLayouts, three RadioButtons and a
 * RadioGroup, a CheckBox, a RecyclerView and four TextViews. Every static factory ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.layout_feedback_home_scene and casts the
 * result. Overloads without a component argument use DataBindingUtil.getDefaultComponent(). The
 * class is abstract and keeps no state beyond these fields, so a concrete subclass has to supply
 * the binding cycle.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.mine.R;

public abstract class LayoutFeedbackHomeSceneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBrand;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etFunction;

  @NonNull
  public final EditText etProblem;

  @NonNull
  public final EditText etVhicleModel;

  @NonNull
  public final EditText etYear;

  @NonNull
  public final LinearLayout llDetiles;

  @NonNull
  public final LinearLayout llFollowingConditions;

  @NonNull
  public final LinearLayout llInputInfo;

  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  /**
   * Named with an rb prefix but typed CheckBox, so it toggles on its own and takes no part in a
   * RadioGroup's exclusive selection.
   */
  @NonNull
  public final CheckBox rbUpload;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RecyclerView rvImgs;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvNoYet;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUploadTips;

  /**
   * The nineteen view parameters follow the three base arguments in alphabetical field order.
   * Several share a type (six EditTexts, four TextViews), so a caller that swaps two of the same
   * type still compiles; the caller's order must match this one.
   */
  public LayoutFeedbackHomeSceneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etBrand, EditText etContact, EditText etFunction,
      EditText etProblem, EditText etVhicleModel, EditText etYear, LinearLayout llDetiles,
      LinearLayout llFollowingConditions, LinearLayout llInputInfo, RadioButton rb0, RadioButton rb1,
      RadioButton rb2, CheckBox rbUpload, RadioGroup rg, RecyclerView rvImgs, TextView tvCheck,
      TextView tvNoYet, TextView tvSubmit, TextView tvUploadTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBrand = etBrand;
    this.etContact = etContact;
    this.etFunction = etFunction;
    this.etProblem = etProblem;
    this.etVhicleModel = etVhicleModel;
    this.etYear = etYear;
    this.llDetiles = llDetiles;
    this.llFollowingConditions = llFollowingConditions;
    this.llInputInfo = llInputInfo;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rbUpload = rbUpload;
    this.rg = rg;
    this.rvImgs = rvImgs;
    this.tvCheck = tvCheck;
    this.tvNoYet = tvNoYet;
    this.tvSubmit = tvSubmit;
    this.tvUploadTips = tvUploadTips;
  }

  public static LayoutFeedbackHomeSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFeedbackHomeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFeedbackHomeSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from layout_feedback_home_scene.
    return (LayoutFeedbackHomeSceneBinding)bind(component, view, R.layout.layout_feedback_home_scene);
  }

  @Deprecated
  @NonNull
  public static LayoutFeedbackHomeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Goes through inflateInternal with this layout's id; root may be null, and then no parent
    // layout params apply.
    return (LayoutFeedbackHomeSceneBinding)inflateInternal(inflater, R.layout.layout_feedback_home_scene, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFeedbackHomeSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFeedbackHomeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the returned root to a hierarchy.
    return (LayoutFeedbackHomeSceneBinding)inflateInternal(inflater, R.layout.layout_feedback_home_scene, null, false, component);
  }
}
