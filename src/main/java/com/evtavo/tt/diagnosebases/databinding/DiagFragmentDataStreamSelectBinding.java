/*
 * Plain view binding for the data stream selection layout, with no observable state or rebinding.
 * Both inflate overloads inflate without attaching, add the root to parent themselves when asked,
 * and then call bind. bind looks up each required child by id inside a labeled block. The first
 * lookup that returns null breaks out with id still holding that view's id, and the method then
 * throws using that resource name. When every lookup succeeds, it builds the binding with the root
 * cast to LinearLayout.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.diagnosebase.view.ClearEditText;
import com.evtavo.tt.diagnosebases.R;

public final class DiagFragmentDataStreamSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ClearEditText ivSearchivSearchivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout subBtnLayout;

  @NonNull
  public final TextView tvConfirm;

  private DiagFragmentDataStreamSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull ClearEditText ivSearchivSearchivSearch,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout subBtnLayout,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.ivSearchivSearchivSearch = ivSearchivSearchivSearch;
    this.recyclerView = recyclerView;
    this.subBtnLayout = subBtnLayout;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagFragmentDataStreamSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagFragmentDataStreamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and adds the view manually below; parent still supplies layout
    // params during inflation.
    View root = inflater.inflate(R.layout.diag_fragment_data_stream_select, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagFragmentDataStreamSelectBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it holds the id of the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.cb_select_all;
      // findChildViewById searches rootView's subtree for the id and returns null when nothing
      // matches.
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_searchiv_searchiv_search;
      ClearEditText ivSearchivSearchivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchivSearchivSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This field needs no lookup: it is the root itself cast to LinearLayout, so it and getRoot
      // refer to the same view.
      LinearLayout subBtnLayout = (LinearLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DiagFragmentDataStreamSelectBinding((LinearLayout) rootView, cbSelectAll,
          ivSearchivSearchivSearch, recyclerView, subBtnLayout, tvConfirm);
    }
    // Example: if tv_confirm is absent, id still equals R.id.tv_confirm here, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means every binding this method returns has all of its
    // fields non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
