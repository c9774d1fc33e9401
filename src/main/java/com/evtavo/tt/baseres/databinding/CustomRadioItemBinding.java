/*
 * Binds the custom_radio_item layout, a LinearLayout root holding an icon and a title, to typed
 * fields. Inflation ends in bind, the same path used for a view inflated elsewhere. bind returns a
 * binding only when both child views are found.
 */
package com.evtavo.tt.baseres.databinding;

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

import com.evtavo.tt.baseres.R;

public final class CustomRadioItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemIcon;

    /**
     * This is always the same object as rootView, because bind assigns the root itself instead of
     * searching for it.
     */
    @NonNull
    public final LinearLayout itemRoot;

    @NonNull
    public final TextView itemTitle;

    private CustomRadioItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIcon,
            @NonNull LinearLayout itemRoot, @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.itemIcon = itemIcon;
        this.itemRoot = itemRoot;
        this.itemTitle = itemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomRadioItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation happens with attachToRoot false so the parent only supplies LayoutParams; when
        // attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.custom_radio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomRadioItemBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The icon is looked up first, so when both children are missing, itemIcon is the one
            // named in the error.
            id = R.id.itemIcon;
            ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemIcon == null) {
                break missingId;
            }

            // No lookup is done here; the root itself is used, so this step cannot fail and leaves
            // id unchanged.
            LinearLayout itemRoot = (LinearLayout) rootView;

            id = R.id.itemTitle;
            TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            // rootView and itemRoot refer to the same LinearLayout; a root of any other type
            // throws ClassCastException at either cast.
            return new CustomRadioItemBinding((LinearLayout) rootView, itemIcon, itemRoot,
                    itemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
