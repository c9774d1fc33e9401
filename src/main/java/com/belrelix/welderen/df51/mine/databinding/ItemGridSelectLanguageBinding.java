/*
 * Binds the language choice grid item layout, which has a check box, a selection container and a
 * title under a RelativeLayout root. inflate builds R.layout.item_grid_select_language and passes
 * the root to bind. bind looks up the three views in order and throws on the first one missing, so
 * every returned binding has all fields set.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.mine.R;

public final class ItemGridSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbListSelect;

  /**
   * A container view, separate from the check box, so callers can reach the selection area apart
   * from the CheckBox inside it.
   */
  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final TextView tvListTitle;

  private ItemGridSelectLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbListSelect, @NonNull LinearLayout layoutSelect,
      @NonNull TextView tvListTitle) {
    this.rootView = rootView;
    this.cbListSelect = cbListSelect;
    this.layoutSelect = layoutSelect;
    this.tvListTitle = tvListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false. Otherwise the addView call
    // below throws.
    View root = inflater.inflate(R.layout.item_grid_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridSelectLanguageBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Each lookup is typed by the variable it is assigned to. If cb_list_select exists but is
      // not a CheckBox, the assignment fails with a ClassCastException instead of this method's
      // error.
      id = R.id.cb_list_select;
      CheckBox cbListSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbListSelect == null) {
        break missingId;
      }

      id = R.id.layout_select;
      // Being second, layout_select is named in the error only when cb_list_select was found.
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and a different root type throws ClassCastException
      // before construction.
      return new ItemGridSelectLanguageBinding((RelativeLayout) rootView, cbListSelect, layoutSelect,
          tvListTitle);
    }
    // At this point id is whichever of the three lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
