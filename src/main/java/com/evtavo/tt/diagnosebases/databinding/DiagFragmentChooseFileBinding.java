/*
 * Holds typed references to five child views of the choose-file layout, under a RelativeLayout
 * root. Both inflate overloads create the view detached, add it to the parent when asked, and then
 * pass it to bind. bind looks up each required id in turn. The first missing one ends the search
 * with a NullPointerException naming that resource, so an instance exists only when all five views
 * were found.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagFragmentChooseFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearlayoutBottomBtn;

  @NonNull
  public final RecyclerView listReportFile;

  @NonNull
  public final EditText pathEditText;

  @NonNull
  public final TextView titlePath;

  @NonNull
  public final LinearLayout titlePathLayout;

  private DiagFragmentChooseFileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearlayoutBottomBtn, @NonNull RecyclerView listReportFile,
      @NonNull EditText pathEditText, @NonNull TextView titlePath,
      @NonNull LinearLayout titlePathLayout) {
    this.rootView = rootView;
    this.linearlayoutBottomBtn = linearlayoutBottomBtn;
    this.listReportFile = listReportFile;
    this.pathEditText = pathEditText;
    this.titlePath = titlePath;
    this.titlePathLayout = titlePathLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received as the layout root.
    return rootView;
  }

  @NonNull
  public static DiagFragmentChooseFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagFragmentChooseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return the parent instead of the new view, so the view is
    // inflated detached and added by hand, letting bind work on the layout root.
    View root = inflater.inflate(R.layout.diag_fragment_choose_file, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static DiagFragmentChooseFileBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched, so the error path after the block can name
    // it.
    int id;
    // Any break leaves this labelled block and skips the return, landing on the error code below.
    missingId: {
      id = R.id.linearlayout_bottom_btn;
      LinearLayout linearlayoutBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutBottomBtn == null) {
        break missingId;
      }

      id = R.id.list_report_file;
      RecyclerView listReportFile = ViewBindings.findChildViewById(rootView, id);
      if (listReportFile == null) {
        break missingId;
      }

      id = R.id.path_edit_text;
      EditText pathEditText = ViewBindings.findChildViewById(rootView, id);
      if (pathEditText == null) {
        break missingId;
      }

      id = R.id.title_path;
      TextView titlePath = ViewBindings.findChildViewById(rootView, id);
      if (titlePath == null) {
        break missingId;
      }

      id = R.id.title_path_layout;
      LinearLayout titlePathLayout = ViewBindings.findChildViewById(rootView, id);
      if (titlePathLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DiagFragmentChooseFileBinding((RelativeLayout) rootView, linearlayoutBottomBtn,
          listReportFile, pathEditText, titlePath, titlePathLayout);
    }
    // Example: if path_edit_text is absent, the two earlier lookups succeed, id still equals
    // R.id.path_edit_text, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
