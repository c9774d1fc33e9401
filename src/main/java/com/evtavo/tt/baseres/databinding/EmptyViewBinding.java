/*
 * Binds the empty_view layout, a ConstraintLayout root holding one ImageView, to a typed field.
 * Both inflate overloads end in bind, which returns a binding only when the image view is found.
 */
package com.evtavo.tt.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.baseres.R;

public final class EmptyViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv;

    private EmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv) {
        this.rootView = rootView;
        this.iv = iv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent returns the root detached from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so a parent only supplies LayoutParams; when attachToParent is
        // true the parent must be non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View rootView) {
        // Looks up the required child view; a missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.iv;
            // With a single lookup, a failure here always reports R.id.iv's resource name in the
            // exception.
            ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // The cast requires the root view itself to be a ConstraintLayout.
            return new EmptyViewBinding((ConstraintLayout) rootView, iv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
