/*
 * Binds the item_home layout, which consists of an icon and a title under a RelativeLayout root,
 * to typed fields. inflate always builds the view tree first and then hands it to bind. bind looks
 * up the icon and then the title, and either returns the binding or throws naming the first id it
 * could not find.
 */
package com.belrelix.welderen.df51.service.databinding;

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

import com.belrelix.welderen.df51.service.R;

public final class ItemHomeBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout so getRoot returns the narrowed type; bind supplies it by casting.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    private ItemHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
        @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.ivIcon = ivIcon;
      this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the inflater can build layout parameters. Attaching happens
      // in the branch below, which needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.item_home, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemHomeBinding bind(@NonNull View rootView) {
      // A missing child leaves the block with its id, which is then reported.
      int id;
      missingId: {
        // The icon is checked first, so when both children are absent only iv_icon appears in the
        // error.
        id = R.id.iv_icon;
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon == null) {
          break missingId;
        }

        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        // The cast fails with a ClassCastException if the layout's root is not a RelativeLayout.
        return new ItemHomeBinding((RelativeLayout) rootView, ivIcon, tvTitle);
      }
      // id holds the id from the lookup that broke out of the block.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
