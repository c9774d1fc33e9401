/*
 * Wraps the community_personnel_manager_empty layout: inflate builds the view tree and hands it to
 * bind, which finds the one required TextView and fails fast if it is absent.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.home_bbs.R;

public final class CommunityPersonnelManagerEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances come only from bind, which guarantees that both views are
     * non-null.
     */
    private CommunityPersonnelManagerEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CommunityPersonnelManagerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityPersonnelManagerEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that parent still supplies layout params for the
        // root, then added by hand; passing true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.community_personnel_manager_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityPersonnelManagerEmptyBinding bind(@NonNull View rootView) {
        int id = R.id.tv_title;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        // A missing tv_title is reported by its full resource name, in the form
        // package:id/tv_title, instead of returning a half-built binding.
        if (tvTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
        return new CommunityPersonnelManagerEmptyBinding((LinearLayout) rootView, tvTitle);
    }
}
