/*
 * Binds the item_history_expand_tag layout, a LinearLayout root holding one required image view,
 * iv_expand. inflate builds the tree, optionally adds it to a parent and hands it to bind. bind
 * returns the binding, or throws when the image cannot be found.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderen.mall.R;

public final class ItemHistoryExpandTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivExpand;

    private ItemHistoryExpandTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpand) {
        this.rootView = rootView;
        this.ivExpand = ivExpand;
    }

    @NonNull
    public static ItemHistoryExpandTagBinding bind(@NonNull View view) {
        int id = R.id.iv_expand;
        // The search covers only the views below the root, so a root that itself carries iv_expand
        // does not count.
        ImageView ivExpand = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivExpand == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new ItemHistoryExpandTagBinding((LinearLayout) view, ivExpand);
    }

    @NonNull
    public static ItemHistoryExpandTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryExpandTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies only the root's layout params here; attaching, when requested,
        // happens through addView.
        View view = inflater.inflate(R.layout.item_history_expand_tag, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
