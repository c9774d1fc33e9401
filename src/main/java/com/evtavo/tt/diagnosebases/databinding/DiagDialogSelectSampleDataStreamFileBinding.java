/*
 * Binds the layout of the dialog for choosing a sample data stream file, whose RelativeLayout root
 * holds one RecyclerView. inflate and bind follow the same path as the other bindings: inflate
 * without attaching, attach by hand if asked, then bind. bind throws if the list is missing.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagDialogSelectSampleDataStreamFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSampleDataStreamFile;

  private DiagDialogSelectSampleDataStreamFileBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSampleDataStreamFile) {
    this.rootView = rootView;
    this.rvSampleDataStreamFile = rvSampleDataStreamFile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagDialogSelectSampleDataStreamFileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagDialogSelectSampleDataStreamFileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the view.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.diag_dialog_select_sample_data_stream_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagDialogSelectSampleDataStreamFileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one
    int id;
    missingId: {
      // The only required child; the labeled block has a single exit to the throw.
      id = R.id.rv_sample_data_stream_file;
      RecyclerView rvSampleDataStreamFile = ViewBindings.findChildViewById(rootView, id);
      if (rvSampleDataStreamFile == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new DiagDialogSelectSampleDataStreamFileBinding((RelativeLayout) rootView,
          rvSampleDataStreamFile);
    }
    // The error names the id by its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
