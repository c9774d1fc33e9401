/*
 * Holds typed references to the views of the diag_item_system_status layout, so callers can reach
 * a system row's name and status text, its three fault and three health text slots, their title
 * bars, containers and divider without repeated lookups. Callers get an instance from inflate,
 * which builds the layout through a LayoutInflater and hands the new view to bind, or from bind
 * directly on a view already inflated from that layout. bind checks every required id in a fixed
 * order and fails on the first one that is absent. Once the binding is constructed, each field and
 * the root stay fixed for its life.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemSystemStatusBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the layout; getRoot returns it, and it is the view to add to a
   * parent or list cell.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSys;

  @NonNull
  public final LinearLayout llSysItem;

  @NonNull
  public final RelativeLayout rlFaultTitle;

  @NonNull
  public final RelativeLayout rlHealthTitle;

  @NonNull
  public final TextView tvFault1;

  @NonNull
  public final TextView tvFault2;

  @NonNull
  public final TextView tvFault3;

  @NonNull
  public final TextView tvFaultTitle;

  @NonNull
  public final TextView tvHealth1;

  @NonNull
  public final TextView tvHealth2;

  @NonNull
  public final TextView tvHealth3;

  @NonNull
  public final TextView tvHealthTitle;

  @NonNull
  public final TextView tvSystemName;

  @NonNull
  public final TextView tvSystemStatus;

  @NonNull
  public final View vLine;

  /**
   * The constructor is private, so only bind creates instances, and it does so only after every
   * view has been found non-null.
   */
  private DiagItemSystemStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSys,
      @NonNull LinearLayout llSysItem, @NonNull RelativeLayout rlFaultTitle,
      @NonNull RelativeLayout rlHealthTitle, @NonNull TextView tvFault1, @NonNull TextView tvFault2,
      @NonNull TextView tvFault3, @NonNull TextView tvFaultTitle, @NonNull TextView tvHealth1,
      @NonNull TextView tvHealth2, @NonNull TextView tvHealth3, @NonNull TextView tvHealthTitle,
      @NonNull TextView tvSystemName, @NonNull TextView tvSystemStatus, @NonNull View vLine) {
    this.rootView = rootView;
    this.llSys = llSys;
    this.llSysItem = llSysItem;
    this.rlFaultTitle = rlFaultTitle;
    this.rlHealthTitle = rlHealthTitle;
    this.tvFault1 = tvFault1;
    this.tvFault2 = tvFault2;
    this.tvFault3 = tvFault3;
    this.tvFaultTitle = tvFaultTitle;
    this.tvHealth1 = tvHealth1;
    this.tvHealth2 = tvHealth2;
    this.tvHealth3 = tvHealth3;
    this.tvHealthTitle = tvHealthTitle;
    this.tvSystemName = tvSystemName;
    this.tvSystemStatus = tvSystemStatus;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemSystemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_width and layout_height on the root tag are not
    // turned into LayoutParams until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemSystemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, while
    // parent still supplies LayoutParams; attaching is done by hand afterwards. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.diag_item_system_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemSystemStatusBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so when a check breaks out of the block it still
    // names the view that was absent.
    int id;
    // Each lookup searches below rootView, and the first null jumps past the return to the error
    // path. For example, if ll_sys is found but ll_sys_item is not, id is R.id.ll_sys_item when
    // the break happens, and the exception names that id.
    missingId: {
      id = R.id.ll_sys;
      LinearLayout llSys = ViewBindings.findChildViewById(rootView, id);
      if (llSys == null) {
        break missingId;
      }

      id = R.id.ll_sys_item;
      LinearLayout llSysItem = ViewBindings.findChildViewById(rootView, id);
      if (llSysItem == null) {
        break missingId;
      }

      id = R.id.rl_fault_title;
      RelativeLayout rlFaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlFaultTitle == null) {
        break missingId;
      }

      id = R.id.rl_health_title;
      RelativeLayout rlHealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthTitle == null) {
        break missingId;
      }

      id = R.id.tv_fault_1;
      TextView tvFault1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFault1 == null) {
        break missingId;
      }

      id = R.id.tv_fault_2;
      TextView tvFault2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFault2 == null) {
        break missingId;
      }

      id = R.id.tv_fault_3;
      TextView tvFault3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFault3 == null) {
        break missingId;
      }

      id = R.id.tv_fault_title;
      TextView tvFaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultTitle == null) {
        break missingId;
      }

      id = R.id.tv_health_1;
      TextView tvHealth1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth1 == null) {
        break missingId;
      }

      id = R.id.tv_health_2;
      TextView tvHealth2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth2 == null) {
        break missingId;
      }

      id = R.id.tv_health_3;
      TextView tvHealth3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth3 == null) {
        break missingId;
      }

      id = R.id.tv_health_title;
      TextView tvHealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthTitle == null) {
        break missingId;
      }

      id = R.id.tv_system_name;
      TextView tvSystemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemName == null) {
        break missingId;
      }

      id = R.id.tv_system_status;
      TextView tvSystemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemStatus == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes rootView is the root of this layout; a view of another type throws
      // ClassCastException.
      return new DiagItemSystemStatusBinding((LinearLayout) rootView, llSys, llSysItem,
          rlFaultTitle, rlHealthTitle, tvFault1, tvFault2, tvFault3, tvFaultTitle, tvHealth1,
          tvHealth2, tvHealth3, tvHealthTitle, tvSystemName, tvSystemStatus, vLine);
    }
    // getResourceName turns the numeric id into package:type/name form for the message, and the
    // thrown exception means no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
