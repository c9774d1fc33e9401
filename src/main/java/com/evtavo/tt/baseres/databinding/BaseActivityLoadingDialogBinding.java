/*
 * Binds the base_activity_loading_dialog layout to typed references for a progress bar, a result
 * image and a text view under a ConstraintLayout root. Both inflate overloads inflate the layout
 * detached, may add it to a parent, and then pass it to bind, which is also the entry point for
 * views inflated elsewhere. A binding is returned only after all three children are found, so each
 * public field is non-null.
 */
package com.evtavo.tt.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.baseres.R;

public final class BaseActivityLoadingDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar baseLoadingDialogProgress;

    @NonNull
    public final ImageView baseLoadingDialogResultImg;

    @NonNull
    public final TextView baseLoadingDialogText;

    private BaseActivityLoadingDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar baseLoadingDialogProgress,
            @NonNull ImageView baseLoadingDialogResultImg,
            @NonNull TextView baseLoadingDialogText) {
        this.rootView = rootView;
        this.baseLoadingDialogProgress = baseLoadingDialogProgress;
        this.baseLoadingDialogResultImg = baseLoadingDialogResultImg;
        this.baseLoadingDialogText = baseLoadingDialogText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseActivityLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseActivityLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view directly: a parent, if given, only supplies
        // LayoutParams, and addView runs afterwards. A null parent with attachToParent true throws
        // at addView.
        View root = inflater.inflate(R.layout.base_activity_loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseActivityLoadingDialogBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // Lookups run in the order progress bar, result image, text. If several views are missing,
        // only the first in that order is reported; for example, a layout lacking both the image
        // and the text reports base_loading_dialog_result_img.
        missingId: {
            id = R.id.base_loading_dialog_progress;
            ProgressBar baseLoadingDialogProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (baseLoadingDialogProgress == null) {
                break missingId;
            }

            id = R.id.base_loading_dialog_result_img;
            ImageView baseLoadingDialogResultImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (baseLoadingDialogResultImg == null) {
                break missingId;
            }

            id = R.id.base_loading_dialog_text;
            TextView baseLoadingDialogText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (baseLoadingDialogText == null) {
                break missingId;
            }

            // The cast requires the root view itself to be a ConstraintLayout.
            return new BaseActivityLoadingDialogBinding((ConstraintLayout) rootView,
                    baseLoadingDialogProgress, baseLoadingDialogResultImg, baseLoadingDialogText);
        }
        // getResourceName turns the integer id held in id back into its package:type/entry name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
