/*
 * Binds a loading layout whose ConstraintLayout root holds two ProgressBars and a msgSub TextView.
 * The inflate overloads load the layout and defer to bind. bind requires all three views and
 * throws naming the first absent one, then fixes them in final fields that callers read directly.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagDialogLayoutLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar horizontalProgress;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView msgSub;

    private DiagDialogLayoutLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar horizontalProgress, @NonNull ProgressBar loadingProgress,
            @NonNull TextView msgSub) {
        this.rootView = rootView;
        this.horizontalProgress = horizontalProgress;
        this.loadingProgress = loadingProgress;
        this.msgSub = msgSub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiagDialogLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiagDialogLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root itself; parent, when given, only
        // supplies layout parameters until the manual addView below.
        View root = inflater.inflate(R.layout.diag_dialog_layout_loading, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, since addView is called on it
            // unchecked.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiagDialogLayoutLoadingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Both ProgressBars are required: if horizontal_progress is missing the error names it
        // even when loading_progress is present too.
        missingId: {
            id = R.id.horizontal_progress;
            ProgressBar horizontalProgress = ViewBindings.findChildViewById(rootView, id);
            if (horizontalProgress == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.msg_sub;
            TextView msgSub = ViewBindings.findChildViewById(rootView, id);
            if (msgSub == null) {
                break missingId;
            }

            // The cast needs the view passed to bind to be the ConstraintLayout root; a child view
            // or a different root type throws ClassCastException here.
            return new DiagDialogLayoutLoadingBinding((ConstraintLayout) rootView, horizontalProgress,
                    loadingProgress, msgSub);
        }
        // The numeric id of the first missing view becomes its resource name, such as
        // "package:id/msg_sub", so the failure names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
