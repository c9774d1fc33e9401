/*
 * Binds diag_activity_main, a RelativeLayout root with two LinearLayouts, a RecyclerView and eight
 * TextViews, to final fields. inflate builds the tree, optionally adds it to a parent, and hands
 * the root to bind. bind resolves eleven ids one after another and builds the holder only when all
 * are present. Nothing in the holder changes after construction, so one instance stays valid for
 * as long as the inflated tree is in use.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagActivityMainBinding implements ViewBinding {
  /**
   * Private root; getRoot exposes it typed as RelativeLayout, matching the cast done in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Only looked up here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView carSoftwareList;

  @NonNull
  public final TextView onClick1;

  @NonNull
  public final TextView onClick2;

  @NonNull
  public final TextView onClick3;

  @NonNull
  public final TextView onClick4;

  @NonNull
  public final TextView onClick5;

  @NonNull
  public final TextView onClick6;

  @NonNull
  public final TextView onClick7;

  @NonNull
  public final TextView onClick8;

  @NonNull
  public final LinearLayout top;

  /**
   * Arguments follow the same order as the lookups in bind, which passes them straight through
   * without further checks.
   */
  private DiagActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RecyclerView carSoftwareList,
      @NonNull TextView onClick1, @NonNull TextView onClick2, @NonNull TextView onClick3,
      @NonNull TextView onClick4, @NonNull TextView onClick5, @NonNull TextView onClick6,
      @NonNull TextView onClick7, @NonNull TextView onClick8, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.carSoftwareList = carSoftwareList;
    this.onClick1 = onClick1;
    this.onClick2 = onClick2;
    this.onClick3 = onClick3;
    this.onClick4 = onClick4;
    this.onClick5 = onClick5;
    this.onClick6 = onClick6;
    this.onClick7 = onClick7;
    this.onClick8 = onClick8;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attach is false here because addView below does
    // the attaching, and that call throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.diag_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups go bottom_layout, car_software_list, onClick1 to onClick8, then top. For a layout
    // lacking both onClick3 and top, the checks stop at onClick3 and only that name appears in the
    // message.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.car_software_list;
      RecyclerView carSoftwareList = ViewBindings.findChildViewById(rootView, id);
      if (carSoftwareList == null) {
        break missingId;
      }

      id = R.id.onClick1;
      TextView onClick1 = ViewBindings.findChildViewById(rootView, id);
      if (onClick1 == null) {
        break missingId;
      }

      id = R.id.onClick2;
      TextView onClick2 = ViewBindings.findChildViewById(rootView, id);
      if (onClick2 == null) {
        break missingId;
      }

      id = R.id.onClick3;
      TextView onClick3 = ViewBindings.findChildViewById(rootView, id);
      if (onClick3 == null) {
        break missingId;
      }

      id = R.id.onClick4;
      TextView onClick4 = ViewBindings.findChildViewById(rootView, id);
      if (onClick4 == null) {
        break missingId;
      }

      id = R.id.onClick5;
      TextView onClick5 = ViewBindings.findChildViewById(rootView, id);
      if (onClick5 == null) {
        break missingId;
      }

      id = R.id.onClick6;
      TextView onClick6 = ViewBindings.findChildViewById(rootView, id);
      if (onClick6 == null) {
        break missingId;
      }

      id = R.id.onClick7;
      TextView onClick7 = ViewBindings.findChildViewById(rootView, id);
      if (onClick7 == null) {
        break missingId;
      }

      id = R.id.onClick8;
      TextView onClick8 = ViewBindings.findChildViewById(rootView, id);
      if (onClick8 == null) {
        break missingId;
      }

      // top is checked last, so a layout missing only this id still runs all ten earlier lookups
      // before failing.
      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new DiagActivityMainBinding((RelativeLayout) rootView, bottomLayout, carSoftwareList,
          onClick1, onClick2, onClick3, onClick4, onClick5, onClick6, onClick7, onClick8, top);
    }
    // id still holds the value that failed, because each assignment happens just before its lookup
    // and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
