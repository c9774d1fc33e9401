package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.diagnosebase.view.ClearEditText;
import com.evtavo.diagnosebase.view.LetterIndexView;
import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding base for the country picker popup. Instances come from the static inflate and bind
 * methods, which all pass R.layout.diag_popup_choose_country.
 */
public abstract class DiagPopupChooseCountryBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LetterIndexView letterIndexView;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final TextView tvLetter;

  public DiagPopupChooseCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etSearch, AppCompatImageView ivBack, LetterIndexView letterIndexView,
      RelativeLayout llTitle, RecyclerView rvCountry, TextView tvLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.letterIndexView = letterIndexView;
    this.llTitle = llTitle;
    this.rvCountry = rvCountry;
    this.tvLetter = tvLetter;
  }

  @NonNull
  public static DiagPopupChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagPopupChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagPopupChooseCountryBinding>inflateInternal(inflater, R.layout.diag_popup_choose_country, root, attachToRoot, component);
  }

  @NonNull
  public static DiagPopupChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagPopupChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiagPopupChooseCountryBinding>inflateInternal(inflater, R.layout.diag_popup_choose_country, null, false, component);
  }

  public static DiagPopupChooseCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagPopupChooseCountryBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiagPopupChooseCountryBinding)bind(component, view, R.layout.diag_popup_choose_country);
  }
}
