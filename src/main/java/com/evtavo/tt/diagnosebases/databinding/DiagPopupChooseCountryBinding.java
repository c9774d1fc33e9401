/*
 * Typed handle for diag_popup_choose_country, holding a search field, a back image, a letter index
 * view, the country list and a letter TextView. The binding only stores references to these views
 * and links none of them together; any connection between the index view, the list and tvLetter
 * must be made by the caller. inflate builds the tree with DataBindingUtil's default component,
 * while bind wraps an existing root of this layout.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

/**
 * Binding base for R.layout.diag_popup_choose_country: the views its screen reads.
 */
public abstract class DiagPopupChooseCountryBinding extends ViewDataBinding {
  /**
   * A ClearEditText from the diagnosebase view package, stored as that type so callers need no
   * cast.
   */
  @NonNull
  public final com.evtavo.diagnosebase.view.ClearEditText etSearch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBack;

  /**
   * LetterIndexView is a custom type; this binding holds the reference and registers nothing on
   * it.
   */
  @NonNull
  public final com.evtavo.diagnosebase.view.LetterIndexView letterIndexView;

  /**
   * Gets no adapter from this class; the list shows nothing until a caller sets one together with
   * a layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCountry;

  @NonNull
  public final android.widget.TextView tvLetter;

  /**
   * Arguments must come in the same order as the subclass's slot casts, since each is picked by
   * array index.
   */
  protected DiagPopupChooseCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.evtavo.diagnosebase.view.ClearEditText etSearch,
      androidx.appcompat.widget.AppCompatImageView ivBack,
      com.evtavo.diagnosebase.view.LetterIndexView letterIndexView,
      androidx.recyclerview.widget.RecyclerView rvCountry,
      android.widget.TextView tvLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.letterIndexView = letterIndexView;
    this.rvCountry = rvCountry;
    this.tvLetter = tvLetter;
  }

  @NonNull
  public static DiagPopupChooseCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false keeps the tree out of root, though root can still supply layout
    // parameters.
    return ViewDataBinding.<DiagPopupChooseCountryBinding>inflateInternal(inflater, R.layout.diag_popup_choose_country, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagPopupChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached tree that the caller must attach.
    return inflate(inflater, null, false);
  }

  public static DiagPopupChooseCountryBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of this layout.
    return (DiagPopupChooseCountryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_popup_choose_country);
  }
}
