/*
 * Wraps the inflated item_fullmode layout so callers reach its image, text and container views
 * through typed fields instead of repeated lookups. Both inflate overloads funnel into bind, which
 * resolves each child once and either returns a fully populated instance or throws. Because the
 * constructor is private, every instance comes from bind.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.service.R;

public final class ItemFullmodeBinding implements ViewBinding {
    /**
     * Typed as LinearLayout so getRoot can return the narrowed type; bind supplies it by casting
     * the root view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final LinearLayout rlMyDevice;

    @NonNull
    public final TextView tv;

    private ItemFullmodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
        @NonNull LinearLayout rlMyDevice, @NonNull TextView tv) {
      this.rootView = rootView;
      this.iv = iv;
      this.rlMyDevice = rlMyDevice;
      this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemFullmodeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFullmodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the inflater can build the root's layout parameters from it.
      // Attaching is left to the branch below, which needs a non-null parent whenever
      // attachToParent is true.
      View root = inflater.inflate(R.layout.item_fullmode, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemFullmodeBinding bind(@NonNull View rootView) {
      // A missing child leaves the block with its id, which is then reported.
      int id;
      missingId: {
        id = R.id.iv;
        ImageView iv = ViewBindings.findChildViewById(rootView, id);
        if (iv == null) {
          break missingId;
        }

        // The container is the root view itself, not a child, so it is taken without a lookup and
        // can never be the id reported as missing.
        LinearLayout rlMyDevice = (LinearLayout) rootView;

        id = R.id.tv;
        TextView tv = ViewBindings.findChildViewById(rootView, id);
        if (tv == null) {
          break missingId;
        }

        return new ItemFullmodeBinding((LinearLayout) rootView, iv, rlMyDevice, tv);
      }
      // Reached only through a break, so id holds the first child that was not found.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
