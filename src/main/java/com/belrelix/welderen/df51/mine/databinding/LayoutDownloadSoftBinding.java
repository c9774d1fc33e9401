/*
 * Exposes the eleven views of layout_download_soft, among them a MagicIndicator and a ViewPager,
 * as public final fields set once by the constructor. The static factories either bind an already
 * inflated tree or inflate a new one through ViewDataBinding's bind and inflateInternal. Every
 * call uses R.layout.layout_download_soft and casts the result to this type. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrelix.welderen.df51.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LayoutDownloadSoftBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final RelativeLayout clToolbar;

  @NonNull
  public final TextView fragmentDiagnoseTitle;

  @NonNull
  public final ImageView ibtnToolbarLeft;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Despite its iv prefix this field is typed TextView, not ImageView.
   */
  @NonNull
  public final TextView ivFinish;

  @NonNull
  public final ImageView ivToolbarEdit;

  @NonNull
  public final ImageView ivToolbarSearch;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RelativeLayout rlBottomBar;

  @NonNull
  public final ViewPager vp;

  /**
   * Parameters come in alphabetical field order. Several share a type (three ImageViews, three
   * TextViews, two RelativeLayouts), so a caller that swaps two of the same type still compiles
   * and must keep this order exactly.
   */
  public LayoutDownloadSoftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelect, RelativeLayout clToolbar, TextView fragmentDiagnoseTitle,
      ImageView ibtnToolbarLeft, MagicIndicator indicator, TextView ivFinish,
      ImageView ivToolbarEdit, ImageView ivToolbarSearch, TextView ok, RelativeLayout rlBottomBar,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.clToolbar = clToolbar;
    this.fragmentDiagnoseTitle = fragmentDiagnoseTitle;
    this.ibtnToolbarLeft = ibtnToolbarLeft;
    this.indicator = indicator;
    this.ivFinish = ivFinish;
    this.ivToolbarEdit = ivToolbarEdit;
    this.ivToolbarSearch = ivToolbarSearch;
    this.ok = ok;
    this.rlBottomBar = rlBottomBar;
    this.vp = vp;
  }

  public static LayoutDownloadSoftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDownloadSoftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDownloadSoftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from layout_download_soft.
    return (LayoutDownloadSoftBinding)bind(component, view, R.layout.layout_download_soft);
  }

  @Deprecated
  @NonNull
  public static LayoutDownloadSoftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutDownloadSoftBinding)inflateInternal(inflater, R.layout.layout_download_soft, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDownloadSoftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDownloadSoftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and the caller must add it to a hierarchy.
    return (LayoutDownloadSoftBinding)inflateInternal(inflater, R.layout.layout_download_soft, null, false, component);
  }
}
