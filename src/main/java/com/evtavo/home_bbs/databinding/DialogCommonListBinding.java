/*
 * Wraps the dialog_common_list layout: inflate builds a LinearLayout tree and bind resolves a
 * RecyclerView, two text views and a divider view from it. bind throws with the resource name of
 * the first id it cannot find.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.home_bbs.R;

public final class DialogCommonListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rv;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed as plain View, so bind needs no cast and any view class with the v_line id is
     * accepted.
     */
    @NonNull
    public final View vLine;

    private DialogCommonListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv, @NonNull TextView tvCancel, @NonNull TextView tvTitle, @NonNull View vLine) {
        this.rootView = rootView;
        this.rv = rv;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCommonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attaching afterwards keeps bind working on the
        // layout root, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_common_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonListBinding bind(@NonNull View rootView) {
        // Order is rv, tv_cancel, tv_title, v_line; if tv_title is missing, the lookup of v_line
        // never runs and the error names tv_title.
        int id = R.id.rv;
        RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rv != null) {
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel != null) {
                id = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    id = R.id.v_line;
                    View vLine = ViewBindings.findChildViewById(rootView, id);
                    if (vLine != null) {
                        // Reached only after all four lookups succeed; the root must be a
                        // LinearLayout.
                        return new DialogCommonListBinding((LinearLayout) rootView, rv, tvCancel, tvTitle, vLine);
                    }
                }
            }
        }
        // getResourceName renders the failing id as package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
