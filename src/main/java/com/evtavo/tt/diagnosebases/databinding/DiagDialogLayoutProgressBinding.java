/*
 * Binds a progress layout of a cancel Button, a ProgressBar and a state TextView under a
 * LinearLayout root. Both inflate overloads end in bind, which requires the three views, throws
 * naming the first absent one, and freezes them in final fields for direct use.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagDialogLayoutProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final ProgressBar pbProgressItem;

    @NonNull
    public final TextView tvStateItem;

    private DiagDialogLayoutProgressBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
            @NonNull ProgressBar pbProgressItem, @NonNull TextView tvStateItem) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.pbProgressItem = pbProgressItem;
        this.tvStateItem = tvStateItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiagDialogLayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent, so the caller must add getRoot() to a dialog or
        // container before it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiagDialogLayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false at inflation, so the return value is the layout root, and
        // attaching, if asked, is done by the explicit addView.
        View root = inflater.inflate(R.layout.diag_dialog_layout_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiagDialogLayoutProgressBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The id comes from the module's own R class, not android.R, so a missing view is
            // reported as "package:id/cancel" rather than under the android package.
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.pb_progress_item;
            ProgressBar pbProgressItem = ViewBindings.findChildViewById(rootView, id);
            if (pbProgressItem == null) {
                break missingId;
            }

            id = R.id.tv_state_item;
            TextView tvStateItem = ViewBindings.findChildViewById(rootView, id);
            if (tvStateItem == null) {
                break missingId;
            }

            // The root passed to bind must be a LinearLayout, or this cast throws
            // ClassCastException after all lookups succeed.
            return new DiagDialogLayoutProgressBinding((LinearLayout) rootView, cancel,
                    pbProgressItem, tvStateItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is raised deliberately to mark a required view absent from the
        // layout; no null reference is dereferenced here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
