/*
 * Gives typed access to the nine views of the diag_item_fault_code layout: six TextViews, the
 * inner LinearLayout ll_value, and the LinearLayout root, which is also exposed as menuListItem.
 * inflate builds the tree and calls bind, which looks up eight ids in a fixed order and returns a
 * full holder or throws on the first missing one. Callers read the public fields and never look
 * views up again.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemFaultCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutSearch;

  @NonNull
  public final TextView btnDs;

  @NonNull
  public final TextView btnFreeze;

  @NonNull
  public final LinearLayout llValue;

  /**
   * The same object as rootView: bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout menuListItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView value;

  /**
   * Private; bind is the only caller and passes no nulls.
   */
  private DiagItemFaultCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutSearch,
      @NonNull TextView btnDs, @NonNull TextView btnFreeze, @NonNull LinearLayout llValue,
      @NonNull LinearLayout menuListItem, @NonNull TextView title, @NonNull TextView tvMore,
      @NonNull TextView tvState, @NonNull TextView value) {
    this.rootView = rootView;
    this.aboutSearch = aboutSearch;
    this.btnDs = btnDs;
    this.btnFreeze = btnFreeze;
    this.llValue = llValue;
    this.menuListItem = menuListItem;
    this.title = title;
    this.tvMore = tvMore;
    this.tvState = tvState;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemFaultCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemFaultCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; the root joins it below only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.diag_item_fault_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, both for the menuListItem cast and for the one in the return.
   */
  @NonNull
  public static DiagItemFaultCodeBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view id that was not found.
    int id;
    missingId: {
      // Ids are checked in the order about_search, btn_ds, btn_freeze, ll_value, title, tv_more,
      // tv_state, value. If btn_ds and value are both missing, only btn_ds is reported, because
      // the block is left at the first failure.
      id = R.id.about_search;
      TextView aboutSearch = ViewBindings.findChildViewById(rootView, id);
      if (aboutSearch == null) {
        break missingId;
      }

      id = R.id.btn_ds;
      TextView btnDs = ViewBindings.findChildViewById(rootView, id);
      if (btnDs == null) {
        break missingId;
      }

      id = R.id.btn_freeze;
      TextView btnFreeze = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeze == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      // No lookup is needed for menuListItem because it is the root itself, so this step cannot
      // send control to the error path. id still holds ll_value here, but it is reassigned before
      // the next check.
      LinearLayout menuListItem = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only after all eight lookups have succeeded.
      return new DiagItemFaultCodeBinding((LinearLayout) rootView, aboutSearch, btnDs, btnFreeze,
          llValue, menuListItem, title, tvMore, tvState, value);
    }
    // The stored id becomes a name such as package:id/tv_more for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
