/*
 * Binds a LinearLayout tag item from item_userinfo_tags to an ImageView ivDelete and a TextView
 * tvName. inflate() creates the view and hands it to bind(), which requires both children,
 * checking iv_delete before tv_name. If either is absent, it throws a NullPointerException naming
 * the first missing one.
 */
package com.belrelix.welderen.df51.home.databinding;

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

import com.belrelix.welderen.df51.home.R;

/**
 * 标签
 */
public final class ItemUserinfoTagsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvName;

    private ItemUserinfoTagsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
                                    @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserinfoTagsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root receives no container layout params here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserinfoTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // parent only supplies layout params during inflation, and attaching happens below.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_userinfo_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserinfoTagsBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout root is not a LinearLayout, even
            // when both children exist.
            return new ItemUserinfoTagsBinding((LinearLayout) rootView, ivDelete, tvName);
        }
        // If only tv_name is missing, id equals R.id.tv_name here, and its full resource name goes
        // into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
