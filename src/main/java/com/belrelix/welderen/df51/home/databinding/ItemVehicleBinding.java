/*
 * Binds a RelativeLayout row from item_vehicle to a CheckBox, two ImageViews, two TextViews and
 * the row RelativeLayout. bind() looks up five children by ID in order and throws a
 * NullPointerException naming the first absent one. The sixth reference, rlMyDevice, is not looked
 * up but taken from the root. The inflate() overloads create the view and delegate to bind(),
 * optionally adding it to a parent.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.home.R;

public final class ItemVehicleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cb;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Same object as rootView, so getRoot() and rlMyDevice are interchangeable. bind() needs no
     * lookup or null check for it.
     */
    @NonNull
    public final RelativeLayout rlMyDevice;

    @NonNull
    public final TextView tvCarName;

    @NonNull
    public final TextView tvVin;

    private ItemVehicleBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cb,
                               @NonNull ImageView ivCheck, @NonNull ImageView ivIcon,
                               @NonNull RelativeLayout rlMyDevice, @NonNull TextView tvCarName,
                               @NonNull TextView tvVin) {
        this.rootView = rootView;
        this.cb = cb;
        this.ivCheck = ivCheck;
        this.ivIcon = ivIcon;
        this.rlMyDevice = rlMyDevice;
        this.tvCarName = tvCarName;
        this.tvVin = tvVin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no container layout params are applied to the row.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // parent is used only for layout params during inflation. With attachToParent true, it
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.item_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVehicleBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            id = R.id.cb;
            // Children are checked in the order cb, iv_check, iv_icon, tv_car_name, tv_vin, and
            // only the first absent one is reported.
            CheckBox cb = ViewBindings.findChildViewById(rootView, id);
            if (cb == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // The root layout itself is the device row.
            RelativeLayout rlMyDevice = (RelativeLayout) rootView;

            // The RelativeLayout cast just above runs before this lookup. A root of another type
            // therefore throws ClassCastException rather than reporting a missing tv_car_name or
            // tv_vin.
            id = R.id.tv_car_name;
            TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
            if (tvCarName == null) {
                break missingId;
            }

            id = R.id.tv_vin;
            TextView tvVin = ViewBindings.findChildViewById(rootView, id);
            if (tvVin == null) {
                break missingId;
            }

            return new ItemVehicleBinding((RelativeLayout) rootView, cb, ivCheck, ivIcon, rlMyDevice,
                    tvCarName, tvVin);
        }
        // For example, if cb is present but iv_check is missing, id is R.id.iv_check and the
        // message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
