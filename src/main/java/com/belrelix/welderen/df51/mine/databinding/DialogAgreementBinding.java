/*
 * Binds the dialog_agreement layout with plain view binding. inflate builds the view tree, then
 * bind looks up three required children by id and returns a binding holding them and the root
 * RelativeLayout. Unlike the data binding classes here, it keeps no dirty state and accepts no
 * variables.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.mine.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  private DialogAgreementBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAgree, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so parent must be non-null whenever
    // attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogAgreementBinding((RelativeLayout) rootView, ivClose, tvAgree, tvContent);
    }
    // Turns the missing id into its resource name for the message. If tv_agree is absent, for
    // example, the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
