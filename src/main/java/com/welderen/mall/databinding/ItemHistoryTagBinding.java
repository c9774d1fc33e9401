/*
 * Binds the item_history_tag layout: a LinearLayout root with one required text view, tv_info.
 * Both inflate variants route the new tree through bind, so a layout without tv_info fails at once
 * rather than when a field is first used.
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

public final class ItemHistoryTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvInfo;

    private ItemHistoryTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.tvInfo = tvInfo;
    }

    @NonNull
    public static ItemHistoryTagBinding bind(@NonNull View view) {
        int id = R.id.tv_info;
        TextView tvInfo = (TextView) ViewBindings.findChildViewById(view, id);
        // A null lookup ends in a NullPointerException whose message carries the full resource
        // name of tv_info.
        if (tvInfo == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ItemHistoryTagBinding((LinearLayout) view, tvInfo);
    }

    @NonNull
    public static ItemHistoryTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root uses no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false for attachToRoot keeps the returned view as the inflated root; with true,
        // the inflater would return the parent instead.
        View view = inflater.inflate(R.layout.item_history_tag, parent, false);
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
