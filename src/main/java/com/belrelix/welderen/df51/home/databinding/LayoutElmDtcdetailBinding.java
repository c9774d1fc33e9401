/*
 * Abstract binding for layout_elm_dtcdetail that exposes twenty-three views as final public
 * fields. They are text views, image views and linear layouts, covering a title, type icon and
 * text, reason and suggestion sections, like and dislike controls, share, tag, description and
 * several labels. The protected constructor assigns each field once, in the order of its parameter
 * list. A subclass must pass views in exactly that order, which is not the order of their slots.
 * Instances come from the inflate overloads, which all reach inflateInternal with this layout id,
 * or from bind on an existing view.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.R;

/**
 * Binding base for R.layout.layout_elm_dtcdetail: one field per view with an id.
 */
public abstract class LayoutElmDtcdetailBinding extends ViewDataBinding {
  /**
   * Every field here is annotated non-null and written only in the constructor, so callers can
   * hold the references for the binding's whole life.
   */
  @NonNull
  public final TextView dtcReason;

  @NonNull
  public final TextView dtcSuggest;

  @NonNull
  public final TextView dtcTitle;

  /**
   * dtcTypeIcon is the only ImageView among the dtc fields. A swap with a TextView neighbour would
   * fail its cast at construction rather than silently mis-wire.
   */
  @NonNull
  public final ImageView dtcTypeIcon;

  @NonNull
  public final TextView dtcTypeTxt;

  /**
   * imgDislike and imgLike share a type, so argument order alone keeps them apart.
   */
  @NonNull
  public final ImageView imgDislike;

  @NonNull
  public final ImageView imgLike;

  /**
   * The eight LinearLayout fields, llDescription through llTag, are all one type. The subclass's
   * slot order is the only thing keeping each on its own container.
   */
  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llDislike;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSuggest;

  @NonNull
  public final LinearLayout llTag;

  /**
   * tvAiSearch and tvAiSearch1 are both TextView and kept as separate fields, each bound to its
   * own id.
   */
  @NonNull
  public final TextView tvAiSearch;

  @NonNull
  public final TextView tvAiSearch1;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDislike;

  /**
   * tvId comes after tvDislike and before tvLike in the parameter list, even though its view sits
   * in the last slot.
   */
  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMoreInformation;

  @NonNull
  public final TextView tvTipShareResult;

  /**
   * Thirteen TextView parameters and eight LinearLayout parameters leave many positions where a
   * swap would compile and run but wire the wrong view.
   */
  protected LayoutElmDtcdetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dtcReason,
      TextView dtcSuggest,
      TextView dtcTitle,
      ImageView dtcTypeIcon,
      TextView dtcTypeTxt,
      ImageView imgDislike,
      ImageView imgLike,
      LinearLayout llDescription,
      LinearLayout llDislike,
      LinearLayout llEmpty,
      LinearLayout llLike,
      LinearLayout llReason,
      LinearLayout llShare,
      LinearLayout llSuggest,
      LinearLayout llTag,
      TextView tvAiSearch,
      TextView tvAiSearch1,
      TextView tvDescription,
      TextView tvDislike,
      TextView tvId,
      TextView tvLike,
      TextView tvMoreInformation,
      TextView tvTipShareResult) {
    // The superclass is initialised first, then all twenty-three fields are assigned one by one.
    super(_bindingComponent, _root, _localFieldCount);
    this.dtcReason = dtcReason;
    this.dtcSuggest = dtcSuggest;
    this.dtcTitle = dtcTitle;
    this.dtcTypeIcon = dtcTypeIcon;
    this.dtcTypeTxt = dtcTypeTxt;
    this.imgDislike = imgDislike;
    this.imgLike = imgLike;
    this.llDescription = llDescription;
    this.llDislike = llDislike;
    this.llEmpty = llEmpty;
    this.llLike = llLike;
    this.llReason = llReason;
    this.llShare = llShare;
    this.llSuggest = llSuggest;
    this.llTag = llTag;
    this.tvAiSearch = tvAiSearch;
    this.tvAiSearch1 = tvAiSearch1;
    this.tvDescription = tvDescription;
    this.tvDislike = tvDislike;
    this.tvId = tvId;
    this.tvLike = tvLike;
    this.tvMoreInformation = tvMoreInformation;
    this.tvTipShareResult = tvTipShareResult;
  }

  @NonNull
  public static LayoutElmDtcdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutElmDtcdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutElmDtcdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every other inflate overload lands here with this layout id.
    return ViewDataBinding.<LayoutElmDtcdetailBinding>inflateInternal(inflater, R.layout.layout_elm_dtcdetail, root, attachToRoot, component);
  }

  public static LayoutElmDtcdetailBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from layout_elm_dtcdetail.
    return (LayoutElmDtcdetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_elm_dtcdetail);
  }
}
