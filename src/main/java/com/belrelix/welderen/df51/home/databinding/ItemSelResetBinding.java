/*
 * Binds a RelativeLayout row from item_sel_reset to typed references for six required children:
 * one ImageView, four TextViews and one plain View. Both inflate overloads funnel into bind(),
 * which looks up each child by ID in a fixed order and builds the object only when all six are
 * found. Otherwise it throws a NullPointerException naming the first absent ID. The fields are
 * final and set once, so a binding stays tied to the views it was created from.
 */
package com.belrelix.welderen.df51.home.databinding;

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

import com.belrelix.welderen.df51.home.R;

public final class ItemSelResetBinding implements ViewBinding {
    /**
     * Root of the inflated row, private and exposed only through getRoot().
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconBg;

    @NonNull
    public final TextView iconName;

    @NonNull
    public final TextView leftTitle;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView versionCode;

    @NonNull
    public final View view;

    private ItemSelResetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconBg,
                                @NonNull TextView iconName, @NonNull TextView leftTitle,
                                @NonNull TextView name, @NonNull TextView versionCode,
                                @NonNull View view) {
        this.rootView = rootView;
        this.iconBg = iconBg;
        this.iconName = iconName;
        this.leftTitle = leftTitle;
        this.name = name;
        this.versionCode = versionCode;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelResetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the row gets no layout params from a container here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater build the root's layout
        // params from it, and attaching is then done by hand below. When attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_sel_reset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelResetBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            id = R.id.icon_bg;
            // findChildViewById searches below rootView, so the root itself never matches one of
            // these IDs.
            ImageView iconBg = ViewBindings.findChildViewById(rootView, id);
            if (iconBg == null) {
                break missingId;
            }

            id = R.id.icon_name;
            TextView iconName = ViewBindings.findChildViewById(rootView, id);
            if (iconName == null) {
                break missingId;
            }

            id = R.id.left_title;
            TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
            if (leftTitle == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.version_code;
            TextView versionCode = ViewBindings.findChildViewById(rootView, id);
            if (versionCode == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast assumes a RelativeLayout root. Any other root type fails here with a
            // ClassCastException, only after all six lookups succeed.
            return new ItemSelResetBinding((RelativeLayout) rootView, iconBg, iconName, leftTitle, name,
                    versionCode, view);
        }
        // id still holds the last value assigned before the break. For example, if name is absent,
        // id is R.id.name and the message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
