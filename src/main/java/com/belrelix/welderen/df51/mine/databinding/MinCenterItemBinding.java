/*
 * Declares the binding for the min_center_item layout: an icon, a name label and the LinearLayout
 * holding them. Static factories either attach to an already-inflated view or inflate the layout.
 * Each factory without a component forwards to its overload with DataBindingUtil's default
 * component. Those overloads pass R.layout.min_center_item to ViewDataBinding's bind or
 * inflateInternal and cast the result.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

public abstract class MinCenterItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout llReadCodes;
    @NonNull
    public final TextView tvName;

    /**
     * Views are stored exactly as passed; the subclass supplies them from its mapped bindings
     * array.
     */
    public MinCenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,ImageView icon, LinearLayout llReadCodes, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.llReadCodes = llReadCodes;
        this.tvName = tvName;
    }

    /**
     * Returns the binding for an existing min_center_item view, creating it if the view has none
     * yet.
     */
    public static MinCenterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MinCenterItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (MinCenterItemBinding)bind(component, view, R.layout.min_center_item);
    }

    /**
     * With attachToRoot true the new views are added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static MinCenterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MinCenterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MinCenterItemBinding)inflateInternal(inflater, R.layout.min_center_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root element's layout_* attributes have no parent params to
     * apply to.
     */
    @NonNull
    public static MinCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MinCenterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MinCenterItemBinding)inflateInternal(inflater, R.layout.min_center_item, null, false, component);
    }
}
