/*
 * Binds the item_make_search layout, a LinearLayout root with one required text view, tv_name.
 * inflate creates the tree and calls bind. bind returns a binding holding the root and tv_name, or
 * throws if tv_name cannot be found below the root.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderen.mall.R;

public final class ItemMakeSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvName;

    private ItemMakeSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemMakeSearchBinding bind(@NonNull View view) {
        int id = R.id.tv_name;
        // Null here means no view below the root has the tv_name id.
        TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvName == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root cast requires a LinearLayout; any other root class throws ClassCastException.
        return new ItemMakeSearchBinding((LinearLayout) view, tvName);
    }

    @NonNull
    public static ItemMakeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMakeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_make_search, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it.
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
