/*
 * Ties the dialog_wheel_make layout to typed fields: a search box with a clear icon, a close icon,
 * a search bar container, a list and a title. The inflate methods build the view tree and pass it
 * to bind. bind looks up each required child and either returns a binding holding them or throws,
 * naming the first one that is absent. The fields are final and set once, so a binding stays tied
 * to the tree it was created from.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderen.mall.R;

public final class DialogWheelMakeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivClean;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RelativeLayout llSearch;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvTitle;

    private DialogWheelMakeBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
            @NonNull ImageView ivClean, @NonNull ImageView ivClose, @NonNull RelativeLayout llSearch,
            @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivClean = ivClean;
        this.ivClose = ivClose;
        this.llSearch = llSearch;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogWheelMakeBinding bind(@NonNull View view) {
        // Holds the id of the view being looked up, reported if it is missing
        int id = R.id.et_search;
        // ViewBindings.findChildViewById searches below the root, not the root itself, and returns
        // null when no view has the id.
        EditText etSearch = (EditText) ViewBindings.findChildViewById(view, id);
        // Each lookup runs only if the previous one succeeded, so id ends as the first missing
        // view. If iv_close is absent, ll_search, rv_list and tv_title are never searched and the
        // message names iv_close.
        if (etSearch != null) {
            id = R.id.iv_clean;
            ImageView ivClean = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivClean != null) {
                id = R.id.iv_close;
                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivClose != null) {
                    id = R.id.ll_search;
                    RelativeLayout llSearch = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (llSearch != null) {
                        id = R.id.rv_list;
                        RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (rvList != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvTitle != null) {
                                // The root is cast to RelativeLayout, so a layout whose root is
                                // another view class fails here with ClassCastException.
                                return new DialogWheelMakeBinding((RelativeLayout) view, etSearch, ivClean, ivClose,
                                        llSearch, rvList, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full package:type/entry name for the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogWheelMakeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWheelMakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, but passing the parent still lets the inflater build the
        // root's layout params from it. The view is added by hand below only when asked.
        View view = inflater.inflate(R.layout.dialog_wheel_make, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
