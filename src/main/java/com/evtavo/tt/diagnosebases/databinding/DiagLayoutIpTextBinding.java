/*
 * Binds the diag_layout_ip_text layout and exposes its LinearLayout root and four EditText
 * children as fields, so callers skip repeated lookups. Both inflate overloads route into bind,
 * which resolves every child once and builds an immutable holder.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutIpTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText FistText;

  @NonNull
  public final EditText FourText;

  @NonNull
  public final EditText SecondText;

  @NonNull
  public final EditText ThirdText;

  private DiagLayoutIpTextBinding(@NonNull LinearLayout rootView, @NonNull EditText FistText,
      @NonNull EditText FourText, @NonNull EditText SecondText, @NonNull EditText ThirdText) {
    this.rootView = rootView;
    this.FistText = FistText;
    this.FourText = FourText;
    this.SecondText = SecondText;
    this.ThirdText = ThirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutIpTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutIpTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root; attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.diag_layout_ip_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutIpTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order Fist_Text, Four_Text, Second_Text, Third_Text, and the first null
    // ends the search. So with Four_Text and Third_Text both absent, only Four_Text is reported.
    missingId: {
      id = R.id.Fist_Text;
      EditText FistText = ViewBindings.findChildViewById(rootView, id);
      if (FistText == null) {
        break missingId;
      }

      id = R.id.Four_Text;
      EditText FourText = ViewBindings.findChildViewById(rootView, id);
      if (FourText == null) {
        break missingId;
      }

      id = R.id.Second_Text;
      EditText SecondText = ViewBindings.findChildViewById(rootView, id);
      if (SecondText == null) {
        break missingId;
      }

      id = R.id.Third_Text;
      EditText ThirdText = ViewBindings.findChildViewById(rootView, id);
      if (ThirdText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException even when all four children were found.
      return new DiagLayoutIpTextBinding((LinearLayout) rootView, FistText, FourText, SecondText,
          ThirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
