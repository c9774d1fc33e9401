/*
 * Gives callers typed, final references to the 22 id-bearing views of the create-community style
 * layout. Static entry points either inflate that layout or attach to a view already inflated from
 * it. Both paths end in library code that picks the concrete binding class and fills these fields
 * through the constructor, since this class is abstract. The shorter and longer overloads differ
 * only in which binding component is passed.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.evtavo.baisc.widget.FastFlowLayout;

import com.evtavo.home_bbs.R;

/**
 * Typed holder for R.layout.layout_create_communal_style: the views with ids that its scene reads.
 */
public abstract class LayoutCreateCommunalStyleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottombar;
  @NonNull
  public final TextView createCommunalNext;
  @NonNull
  public final FastFlowLayout fflBoardTag;
  @NonNull
  public final FastFlowLayout fflTag;
  @NonNull
  public final ImageView ivCommunalBackground;
  @NonNull
  public final ImageView ivCommunalIcon;
  /**
   * Declared as CheckBox, so the layout must use a CheckBox or a subclass for this id, or the cast
   * made while building the concrete binding fails.
   */
  @NonNull
  public final CheckBox rbEn;
  @NonNull
  public final RelativeLayout rlAgreement;
  @NonNull
  public final RelativeLayout rlSelectBoard;
  @NonNull
  public final RelativeLayout rlSelectCommunityBgPhoto;
  @NonNull
  public final RelativeLayout rlSelectCommunityPhoto;
  @NonNull
  public final RelativeLayout rlSelectTag;
  @NonNull
  public final TextView tvAgreement;
  @NonNull
  public final TextView tvCommunityBgNameDesc;
  @NonNull
  public final TextView tvCommunityBgNameTitle;
  @NonNull
  public final TextView tvCommunityNameDesc;
  @NonNull
  public final TextView tvCommunityNameTitle;
  @NonNull
  public final TextView tvCommunityRules;
  @NonNull
  public final TextView tvSelectCommunityBoardNameDesc;
  @NonNull
  public final TextView tvSelectCommunityBoardNameTitle;
  @NonNull
  public final TextView tvSelectTagDesc;
  @NonNull
  public final TextView tvSelectTagTitle;

  /**
   * Stores each view exactly as given. _localFieldCount is how many observable fields the library
   * tracks for this binding, and the implementation in this package passes 0.
   */
  public LayoutCreateCommunalStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottombar, TextView createCommunalNext, FastFlowLayout fflBoardTag, FastFlowLayout fflTag, ImageView ivCommunalBackground, ImageView ivCommunalIcon, CheckBox rbEn, RelativeLayout rlAgreement, RelativeLayout rlSelectBoard, RelativeLayout rlSelectCommunityBgPhoto, RelativeLayout rlSelectCommunityPhoto, RelativeLayout rlSelectTag, TextView tvAgreement, TextView tvCommunityBgNameDesc, TextView tvCommunityBgNameTitle, TextView tvCommunityNameDesc, TextView tvCommunityNameTitle, TextView tvCommunityRules, TextView tvSelectCommunityBoardNameDesc, TextView tvSelectCommunityBoardNameTitle, TextView tvSelectTagDesc, TextView tvSelectTagTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottombar = bottombar;
    this.createCommunalNext = createCommunalNext;
    this.fflBoardTag = fflBoardTag;
    this.fflTag = fflTag;
    this.ivCommunalBackground = ivCommunalBackground;
    this.ivCommunalIcon = ivCommunalIcon;
    this.rbEn = rbEn;
    this.rlAgreement = rlAgreement;
    this.rlSelectBoard = rlSelectBoard;
    this.rlSelectCommunityBgPhoto = rlSelectCommunityBgPhoto;
    this.rlSelectCommunityPhoto = rlSelectCommunityPhoto;
    this.rlSelectTag = rlSelectTag;
    this.tvAgreement = tvAgreement;
    this.tvCommunityBgNameDesc = tvCommunityBgNameDesc;
    this.tvCommunityBgNameTitle = tvCommunityBgNameTitle;
    this.tvCommunityNameDesc = tvCommunityNameDesc;
    this.tvCommunityNameTitle = tvCommunityNameTitle;
    this.tvCommunityRules = tvCommunityRules;
    this.tvSelectCommunityBoardNameDesc = tvSelectCommunityBoardNameDesc;
    this.tvSelectCommunityBoardNameTitle = tvSelectCommunityBoardNameTitle;
    this.tvSelectTagDesc = tvSelectTagDesc;
    this.tvSelectTagTitle = tvSelectTagTitle;
  }

  @NonNull
  public static LayoutCreateCommunalStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCreateCommunalStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned binding's root view itself.
    return (LayoutCreateCommunalStyleBinding)inflateInternal(inflater, R.layout.layout_create_communal_style, root, attachToRoot, component);
  }

  public static LayoutCreateCommunalStyleBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from layout_create_communal_style.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCreateCommunalStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library uses the view's layout tag to choose which implementation to build for this
    // layout id.
    return (LayoutCreateCommunalStyleBinding)bind(component, view, R.layout.layout_create_communal_style);
  }
}
