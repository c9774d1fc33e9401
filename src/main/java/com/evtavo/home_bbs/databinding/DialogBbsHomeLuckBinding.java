/*
 * Wraps the dialog_bbs_home_luck layout: inflate builds a RelativeLayout tree and bind resolves
 * two images and three text views from it in a fixed order. bind returns a binding only when every
 * one of them is present and otherwise throws with the missing view's resource name.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.home_bbs.R;

public final class DialogBbsHomeLuckBinding implements ViewBinding {
    @NonNull
    public final ImageView ivCenterBg;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvBtn;
    @NonNull
    public final TextView tvCenter;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only place that creates instances, so every field is non-null once
     * constructed.
     */
    private DialogBbsHomeLuckBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCenterBg, @NonNull ImageView ivClose, @NonNull TextView tvBtn, @NonNull TextView tvCenter, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCenterBg = ivCenterBg;
        this.ivClose = ivClose;
        this.tvBtn = tvBtn;
        this.tvCenter = tvCenter;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogBbsHomeLuckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBbsHomeLuckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps parent's layout params while letting bind see the
        // layout root itself; attaching afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_bbs_home_luck, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBbsHomeLuckBinding bind(@NonNull View rootView) {
        // Lookups run iv_center_bg, iv_close, tv_btn, tv_center, tv_title; the first null stops
        // the chain with id still set to that view.
        int id = R.id.iv_center_bg;
        ImageView ivCenterBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivCenterBg != null) {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R.id.tv_btn;
                TextView tvBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvBtn != null) {
                    id = R.id.tv_center;
                    TextView tvCenter = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvCenter != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            // The root view passed in must be a RelativeLayout, or this cast
                            // throws.
                            return new DialogBbsHomeLuckBinding((RelativeLayout) rootView, ivCenterBg, ivClose, tvBtn, tvCenter, tvTitle);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into a readable package:type/entry name, so a
        // missing tv_btn is reported as id/tv_btn rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
