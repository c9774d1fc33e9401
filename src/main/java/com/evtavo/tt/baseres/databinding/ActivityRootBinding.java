/*
 * Binds the activity_root layout to typed references for its empty view, content frame, title bar
 * and toolbar stub, all under a ConstraintLayout root. Both inflate overloads end in bind, which
 * also accepts a view inflated elsewhere. bind looks up the four children by id and builds the
 * holder only when all of them are found, so a returned binding has no null field.
 */
package com.evtavo.tt.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baseres.view.CommonTitleBar;
import com.evtavo.baseres.widget.EmptyView;
import com.evtavo.tt.baseres.R;

public final class ActivityRootBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final FrameLayout rlContent;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final ViewStub toolbarRoot;

    private ActivityRootBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView emptyView,
            @NonNull FrameLayout rlContent, @NonNull CommonTitleBar titleBar,
            @NonNull ViewStub toolbarRoot) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.rlContent = rlContent;
        this.titleBar = titleBar;
        this.toolbarRoot = toolbarRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the returned root is detached from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build LayoutParams that
        // fit it, and attaching is then done by hand. When attachToParent is true the parent must
        // be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRootBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup leaves the block with id still holding the id that was not found. For
        // example, a layout without the title bar exits here with id equal to R.id.title_bar, and
        // the exception message names that resource.
        missingId: {
            id = R.id.empty_view;
            EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.rl_content;
            FrameLayout rlContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CommonTitleBar titleBar = (CommonTitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.toolbar_root;
            ViewStub toolbarRoot = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoot == null) {
                break missingId;
            }

            // The root view passed in must itself be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ActivityRootBinding((ConstraintLayout) rootView, emptyView, rlContent,
                    titleBar, toolbarRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
