/*
 * Wraps the inflated dialog layout, giving typed, non-null handles to ten of its views: a title, a
 * ScrollView, a WebView inside its own container, and two Buttons in a ConstraintLayout group.
 * Callers either call an inflate overload or hand an existing view tree to bind, and both routes
 * end in bind. bind looks each view up once and throws if any is absent. The object it returns
 * never changes: the root and every view field are fixed at construction and read directly by
 * callers.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

/**
 * The constructor is private, so instances come only from bind, and every field is known to be
 * non-null once an object is returned.
 */
public final class DiagDialogDiagnoseWithWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ConstraintLayout llBtnGroup;

    @NonNull
    public final LinearLayout llWebview;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final ScrollView svContent;

    @NonNull
    public final TextView title;

    @NonNull
    public final WebView webView;

    private DiagDialogDiagnoseWithWebviewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout content, @NonNull FrameLayout flContent,
            @NonNull ConstraintLayout llBtnGroup, @NonNull LinearLayout llWebview,
            @NonNull TextView message, @NonNull Button negativeButton,
            @NonNull Button positiveButton, @NonNull ScrollView svContent, @NonNull TextView title,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.content = content;
        this.flContent = flContent;
        this.llBtnGroup = llBtnGroup;
        this.llWebview = llWebview;
        this.message = message;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.svContent = svContent;
        this.title = title;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root as a LinearLayout rather than a View, narrowing ViewBinding.getRoot so
        // callers need no cast.
        return rootView;
    }

    @NonNull
    public static DiagDialogDiagnoseWithWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not resolved against any container,
        // so the caller must place getRoot() into a dialog or hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiagDialogDiagnoseWithWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent, and the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.diag_dialog_diagnose_with_webview, parent, false);
        // Attaching by hand keeps the returned root the layout root; with attachToParent true the
        // parent must be non-null, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiagDialogDiagnoseWithWebviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break leaves this block at the first absent view, with that view's id still in id for
        // the error path below; reaching the return means all ten lookups succeeded.
        missingId: {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.ll_btn_group;
            ConstraintLayout llBtnGroup = ViewBindings.findChildViewById(rootView, id);
            if (llBtnGroup == null) {
                break missingId;
            }

            id = R.id.ll_webview;
            LinearLayout llWebview = ViewBindings.findChildViewById(rootView, id);
            if (llWebview == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.negativeButton;
            Button negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positiveButton;
            Button positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.sv_content;
            ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout; any other root type passed to bind fails
            // here with ClassCastException, after all lookups have passed.
            return new DiagDialogDiagnoseWithWebviewBinding((LinearLayout) rootView, content,
                    flContent, llBtnGroup, llWebview, message, negativeButton, positiveButton,
                    svContent, title, webView);
        }
        // getResourceName turns the numeric id into its full name, so a missing title is reported
        // as "package:id/title". Only the first missing id in lookup order is ever named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
