/*
 * Declares the typed views and the bindable event of the data stream selection drawer popup, plus
 * the static factories that create the binding. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the diag_popup_drawer_select_data_stream layout,
 * and the default component from DataBindingUtil is used when none is passed.
 * DiagPopupDrawerSelectDataStreamBindingImpl receives the views through this constructor and
 * implements setEvent, which carries the event's close click listener to the close button.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.diagnosebase.ui.popup.SelectDataStreamDrawerPopup;
import com.evtavo.tt.diagnosebases.R;

public abstract class DiagPopupDrawerSelectDataStreamBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout drawerContainer;

  @NonNull
  public final TextView drawerTitle;

  @NonNull
  public final AppCompatImageView imgDrawerTip;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvDataStream;

  /**
   * setEvent in the subclass writes this field and also marks it dirty, so assigning the field
   * directly would skip the rebind and leave the close button's listener stale.
   */
  @Bindable
  protected SelectDataStreamDrawerPopup.SelectDataStreamDrawerPopupEvent mEvent;

  public DiagPopupDrawerSelectDataStreamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout drawerContainer, TextView drawerTitle,
      AppCompatImageView imgDrawerTip, AppCompatImageView ivClose, RecyclerView rvDataStream) {
    // _localFieldCount is the number of observed fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerContainer = drawerContainer;
    this.drawerTitle = drawerTitle;
    this.imgDrawerTip = imgDrawerTip;
    this.ivClose = ivClose;
    this.rvDataStream = rvDataStream;
  }

  /**
   * The implementation must store the event and schedule a rebind, because the close button's
   * listener is read from the event only during executeBindings.
   */
  public abstract void setEvent(@Nullable SelectDataStreamDrawerPopup.SelectDataStreamDrawerPopupEvent event);

  @Nullable
  public SelectDataStreamDrawerPopup.SelectDataStreamDrawerPopupEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static DiagPopupDrawerSelectDataStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set as default on DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagPopupDrawerSelectDataStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagPopupDrawerSelectDataStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the returned root.
    return ViewDataBinding.<DiagPopupDrawerSelectDataStreamBinding>inflateInternal(inflater, R.layout.diag_popup_drawer_select_data_stream, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DiagPopupDrawerSelectDataStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<DiagPopupDrawerSelectDataStreamBinding>inflateInternal(inflater, R.layout.diag_popup_drawer_select_data_stream, root, attachToRoot, component);
  }

  public static DiagPopupDrawerSelectDataStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagPopupDrawerSelectDataStreamBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds view through the binding class registered for this layout id; the cast holds as long
    // as that registration maps to this type.
    return (DiagPopupDrawerSelectDataStreamBinding)bind(component, view, R.layout.diag_popup_drawer_select_data_stream);
  }
}
