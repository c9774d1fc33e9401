/*
 * Holds typed references to the root LinearLayout and four child views of the bottom_pop_dialog
 * layout, so callers need not look them up again. Both inflate overloads end in bind. bind looks
 * up each required child by id and builds the binding only when all four exist. The fields are
 * final and set once in the private constructor, so an instance keeps the views it was bound with.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeno.tpms.R;

public final class BottomPopDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBluetooth;

    @NonNull
    public final LinearLayout llEmail;

    @NonNull
    public final LinearLayout llWeixin;

    @NonNull
    public final TextView shareCancle;

    private BottomPopDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llBluetooth,
            @NonNull LinearLayout llEmail,
            @NonNull LinearLayout llWeixin,
            @NonNull TextView shareCancle) {
        this.rootView = rootView;
        this.llBluetooth = llBluetooth;
        this.llEmail = llEmail;
        this.llWeixin = llWeixin;
        this.shareCancle = shareCancle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomPopDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the view is inflated without parent layout params
        // and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomPopDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand below. A true attachToParent
        // with a null parent therefore throws at parent.addView.
        View root = inflater.inflate(R.layout.bottom_pop_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomPopDialogBinding bind(@NonNull View rootView) {
        // id always holds the id most recently looked up, so after a break it names the child that
        // was missing.
        int id;
        missingId:
        {
            id = R.id.ll_bluetooth;
            LinearLayout llBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (llBluetooth == null) {
                // Leaves the labelled block at once. The remaining lookups and the constructor are
                // skipped.
                break missingId;
            }

            id = R.id.ll_email;
            LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
            if (llEmail == null) {
                break missingId;
            }

            id = R.id.ll_weixin;
            LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
            if (llWeixin == null) {
                break missingId;
            }

            id = R.id.share_cancle;
            TextView shareCancle = ViewBindings.findChildViewById(rootView, id);
            if (shareCancle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new BottomPopDialogBinding(((LinearLayout) rootView), llBluetooth, llEmail,
                    llWeixin, shareCancle);
        }

        // getResourceName turns the numeric id into its package:type/name form. For example, a
        // missing share_cancle makes the message end in id/share_cancle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
