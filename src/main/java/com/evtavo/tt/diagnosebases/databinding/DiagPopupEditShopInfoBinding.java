/*
 * Holds final references to the id-bearing views of the diag_popup_edit_shop_info layout: nine
 * ClearEditText fields, one MaterialSpinner, an ImageView, three Buttons, text labels, a Guideline
 * and the NestedScrollView. Every static bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with that layout id, and uses DataBindingUtil's default component when the
 * caller gives none. The class is abstract, so a concrete subclass finds the views and passes them
 * to the constructor here in its fixed parameter order, and the fields are never reassigned after
 * that.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.diagnosebase.view.ClearEditText;
import com.evtavo.diagnosebase.view.spinner.materialspinner.MaterialSpinner;
import com.evtavo.tt.diagnosebases.R;

public abstract class DiagPopupEditShopInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ClearEditText etAddress1;

  @NonNull
  public final ClearEditText etAddress2;

  @NonNull
  public final ClearEditText etAddressState;

  @NonNull
  public final ClearEditText etCity;

  @NonNull
  public final ClearEditText etCustomer;

  @NonNull
  public final ClearEditText etEmail;

  @NonNull
  public final ClearEditText etShopName;

  @NonNull
  public final ClearEditText etTelephone;

  /**
   * Despite the et prefix it shares with the text fields, this is a MaterialSpinner, so code
   * written for ClearEditText does not apply to it.
   */
  @NonNull
  public final MaterialSpinner etTester;

  @NonNull
  public final ClearEditText etZipCode;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivShopPicture;

  /**
   * The subclass in this document fills this from slot 0 of its binding array, so it is the same
   * view passed in as _root.
   */
  @NonNull
  public final NestedScrollView nsvBody;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Typed as a Button even though its name carries the tv prefix.
   */
  @NonNull
  public final Button tvAddTester;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryTitle;

  @NonNull
  public final TextView tvJobNo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view argument is stored unchanged in the matching field. _localFieldCount tells
   * ViewDataBinding how many observable fields to track, and the subclass shown passes 0.
   */
  public DiagPopupEditShopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, Button btnSkip, ClearEditText etAddress1, ClearEditText etAddress2,
      ClearEditText etAddressState, ClearEditText etCity, ClearEditText etCustomer,
      ClearEditText etEmail, ClearEditText etShopName, ClearEditText etTelephone,
      MaterialSpinner etTester, ClearEditText etZipCode, Guideline guideline,
      ImageView ivShopPicture, NestedScrollView nsvBody, TextView textView10, TextView textView11,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8, TextView textView9, Button tvAddTester,
      TextView tvCountry, TextView tvCountryTitle, TextView tvJobNo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.btnSkip = btnSkip;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etAddressState = etAddressState;
    this.etCity = etCity;
    this.etCustomer = etCustomer;
    this.etEmail = etEmail;
    this.etShopName = etShopName;
    this.etTelephone = etTelephone;
    this.etTester = etTester;
    this.etZipCode = etZipCode;
    this.guideline = guideline;
    this.ivShopPicture = ivShopPicture;
    this.nsvBody = nsvBody;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvAddTester = tvAddTester;
    this.tvCountry = tvCountry;
    this.tvCountryTitle = tvCountryTitle;
    this.tvJobNo = tvJobNo;
    this.tvTitle = tvTitle;
  }

  /**
   * Wraps an already inflated view with the default component, which is null unless the app
   * registered one through DataBindingUtil.setDefaultComponent.
   */
  public static DiagPopupEditShopInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated tree is not
   * added to it.
   */
  @NonNull
  public static DiagPopupEditShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagPopupEditShopInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding built for this layout id is this type or a subclass; any other
    // result throws ClassCastException.
    return (DiagPopupEditShopInfoBinding)bind(component, view, R.layout.diag_popup_edit_shop_info);
  }

  @Deprecated
  @NonNull
  public static DiagPopupEditShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DiagPopupEditShopInfoBinding)inflateInternal(inflater, R.layout.diag_popup_edit_shop_info, root, attachToRoot, component);
  }

  @NonNull
  public static DiagPopupEditShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no container layout parameters until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagPopupEditShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is fixed to null and attachToRoot to false, so the returned tree is always detached.
    return (DiagPopupEditShopInfoBinding)inflateInternal(inflater, R.layout.diag_popup_edit_shop_info, null, false, component);
  }
}
