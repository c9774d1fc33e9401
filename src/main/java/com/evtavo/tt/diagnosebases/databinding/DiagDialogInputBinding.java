/*
 * Binds a small input layout: a ClearEditText and a message TextView under a LinearLayout root,
 * reached as fields instead of through repeated lookups. inflate loads the layout and passes its
 * root to bind, which checks both views and throws if either is missing.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.diagnosebase.view.ClearEditText;
import com.evtavo.tt.diagnosebases.R;

public final class DiagDialogInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClearEditText etInput;

    @NonNull
    public final TextView tvMessage;

    private DiagDialogInputBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etInput,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiagDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent-derived layout parameters, and the caller
        // attaches getRoot() wherever it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiagDialogInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.diag_dialog_input, parent, false);
        if (attachToParent) {
            // parent must be non-null here, because addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiagDialogInputBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The lookups run etInput first, then tvMessage, so if both are absent only et_input
        // appears in the error.
        missingId: {
            id = R.id.et_input;
            ClearEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // This succeeds only when the root itself is a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new DiagDialogInputBinding((LinearLayout) rootView, etInput, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
