/*
 * Binds a loading dialog layout under a LinearLayout root: a title inside llHead, two horizontal
 * ProgressBars, a circular area holding loadingProgress, and two message TextViews. Callers call
 * inflate or pass an existing root to bind. bind requires all eight views and throws naming the
 * first absent one. The message view alone uses a framework id rather than one of the module's
 * own, so the layout must tag that TextView with the platform's message id.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagDialogLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * horizontalProgress and horizontalProgressNew are distinct views with distinct ids, and both
     * must be present for bind to succeed.
     */
    @NonNull
    public final ProgressBar horizontalProgress;

    @NonNull
    public final ProgressBar horizontalProgressNew;

    /**
     * Typed RelativeLayout, so the layout must declare layout_circle_progress as a RelativeLayout
     * or a subclass of it.
     */
    @NonNull
    public final RelativeLayout layoutCircleProgress;

    @NonNull
    public final LinearLayout llHead;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView tvShowMessageNew;

    @NonNull
    public final TextView tvTitle;

    private DiagDialogLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar horizontalProgress, @NonNull ProgressBar horizontalProgressNew,
            @NonNull RelativeLayout layoutCircleProgress, @NonNull LinearLayout llHead,
            @NonNull ProgressBar loadingProgress, @NonNull TextView message,
            @NonNull TextView tvShowMessageNew, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.horizontalProgress = horizontalProgress;
        this.horizontalProgressNew = horizontalProgressNew;
        this.layoutCircleProgress = layoutCircleProgress;
        this.llHead = llHead;
        this.loadingProgress = loadingProgress;
        this.message = message;
        this.tvShowMessageNew = tvShowMessageNew;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiagDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach leaves the root free, so the caller places getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiagDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the layout root, not the parent, comes back and is
        // passed to bind.
        View root = inflater.inflate(R.layout.diag_dialog_loading, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiagDialogLoadingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in field order, so if both ll_head and tv_title are missing, only ll_head is
        // named in the error.
        missingId: {
            id = R.id.horizontal_progress;
            ProgressBar horizontalProgress = ViewBindings.findChildViewById(rootView, id);
            if (horizontalProgress == null) {
                break missingId;
            }

            id = R.id.horizontal_progress_new;
            ProgressBar horizontalProgressNew = ViewBindings.findChildViewById(rootView, id);
            if (horizontalProgressNew == null) {
                break missingId;
            }

            id = R.id.layout_circle_progress;
            RelativeLayout layoutCircleProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutCircleProgress == null) {
                break missingId;
            }

            id = R.id.ll_head;
            LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
            if (llHead == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            // android.R.id.message is the platform's id, not the module's, so a layout tagging
            // this TextView with its own message id would fail this lookup.
            id = android.R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.tv_show_message_new;
            TextView tvShowMessageNew = ViewBindings.findChildViewById(rootView, id);
            if (tvShowMessageNew == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The view given to bind must be the LinearLayout root; any other type throws
            // ClassCastException here.
            return new DiagDialogLoadingBinding((LinearLayout) rootView, horizontalProgress,
                    horizontalProgressNew, layoutCircleProgress, llHead, loadingProgress, message,
                    tvShowMessageNew, tvTitle);
        }
        // For the platform id the name resolves to "android:id/message", while the other ids
        // resolve under the app's package, which shows in the error which R class the id came
        // from.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
