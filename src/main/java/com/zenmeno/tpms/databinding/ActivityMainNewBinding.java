/*
 * Holds typed, final references to the views of the activity_main_new layout, so callers use
 * fields instead of looking views up by id. The inflate overloads create that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that is already
 * inflated. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones that take it. The class is abstract and its constructor only
 * stores what it is given, so a concrete subclass such as ActivityMainNewBindingImpl must find the
 * views and hand them over in the right order.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ActivityMainNewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout btnAcademy;

    @NonNull
    public final LinearLayout btnArea;

    @NonNull
    public final ImageView btnDisconnect;

    @NonNull
    public final ConstraintLayout btnLayout;

    @NonNull
    public final LinearLayout btnOe;

    @NonNull
    public final LinearLayout btnReport;

    @NonNull
    public final LinearLayout btnVehicle;

    @NonNull
    public final ConstraintLayout connectLayout;

    /**
     * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
     * it references, so those views change together.
     */
    @NonNull
    public final Group group1;

    @NonNull
    public final Group group2;

    /**
     * The six Guideline fields are invisible anchors that other views are constrained to, so
     * moving one shifts every view attached to it.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final ImageView icAcademy;

    @NonNull
    public final ImageView icChooseArea;

    @NonNull
    public final ImageView icChooseCar;

    @NonNull
    public final ImageView icChooseOe;

    @NonNull
    public final ImageView icChooseReport;

    @NonNull
    public final TextView idTitle;

    @NonNull
    public final ImageView imgConnected;

    @NonNull
    public final ImageView imgDevice;

    @NonNull
    public final ImageView imgSetting;

    @NonNull
    public final ImageView imgTheme;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMacDot;

    @NonNull
    public final ImageView ivSnDot;

    @NonNull
    public final LinearLayout llArea;

    @NonNull
    public final LinearLayout llModel;

    @NonNull
    public final LinearLayout llReport;

    @NonNull
    public final ConstraintLayout noConnectLayout;

    @NonNull
    public final TextView tvBleMac;

    @NonNull
    public final TextView tvBleMacTitle;

    @NonNull
    public final TextView tvBleName;

    @NonNull
    public final TextView tvBleNametitle;

    @NonNull
    public final TextView tvConnect;

    @NonNull
    public final TextView tvGoConnect;

    @NonNull
    public final TextView tvNoConnect;

    /**
     * Parameters arrive in a fixed order and many share a type, so a subclass that swaps two
     * LinearLayouts or two TextViews still compiles but binds the wrong views. _localFieldCount
     * tells the base class how many observable fields to track, and ActivityMainNewBindingImpl
     * passes 0.
     */
    public ActivityMainNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout btnAcademy, LinearLayout btnArea, ImageView btnDisconnect,
            ConstraintLayout btnLayout, LinearLayout btnOe, LinearLayout btnReport,
            LinearLayout btnVehicle, ConstraintLayout connectLayout, Group group1, Group group2,
            Guideline guideline, Guideline guidelineBottom, Guideline guidelineCenter,
            Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop,
            ImageView icAcademy, ImageView icChooseArea, ImageView icChooseCar,
            ImageView icChooseOe, ImageView icChooseReport, TextView idTitle, ImageView imgConnected,
            ImageView imgDevice, ImageView imgSetting, ImageView imgTheme, ImageView ivBack,
            ImageView ivMacDot, ImageView ivSnDot, LinearLayout llArea, LinearLayout llModel,
            LinearLayout llReport, ConstraintLayout noConnectLayout, TextView tvBleMac,
            TextView tvBleMacTitle, TextView tvBleName, TextView tvBleNametitle, TextView tvConnect,
            TextView tvGoConnect, TextView tvNoConnect) {
        // Java requires the superclass constructor to run first; each field below is then assigned
        // once and never changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAcademy = btnAcademy;
        this.btnArea = btnArea;
        this.btnDisconnect = btnDisconnect;
        this.btnLayout = btnLayout;
        this.btnOe = btnOe;
        this.btnReport = btnReport;
        this.btnVehicle = btnVehicle;
        this.connectLayout = connectLayout;
        this.group1 = group1;
        this.group2 = group2;
        this.guideline = guideline;
        this.guidelineBottom = guidelineBottom;
        this.guidelineCenter = guidelineCenter;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.icAcademy = icAcademy;
        this.icChooseArea = icChooseArea;
        this.icChooseCar = icChooseCar;
        this.icChooseOe = icChooseOe;
        this.icChooseReport = icChooseReport;
        this.idTitle = idTitle;
        this.imgConnected = imgConnected;
        this.imgDevice = imgDevice;
        this.imgSetting = imgSetting;
        this.imgTheme = imgTheme;
        this.ivBack = ivBack;
        this.ivMacDot = ivMacDot;
        this.ivSnDot = ivSnDot;
        this.llArea = llArea;
        this.llModel = llModel;
        this.llReport = llReport;
        this.noConnectLayout = noConnectLayout;
        this.tvBleMac = tvBleMac;
        this.tvBleMacTitle = tvBleMacTitle;
        this.tvBleName = tvBleName;
        this.tvBleNametitle = tvBleNametitle;
        this.tvConnect = tvConnect;
        this.tvGoConnect = tvGoConnect;
        this.tvNoConnect = tvNoConnect;
    }

    /**
     * root supplies layout parameters for the inflated tree, and attachToRoot true also adds the
     * tree to root; this overload only adds the default component and forwards to the
     * four-argument version.
     */
    @NonNull
    public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so nothing is attached and the caller must add getRoot() to a
     * window or container itself.
     */
    @NonNull
    public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path ends here or in the overload below, both with R.layout.activity_main_new
     * fixed; the component is typed Object, so the compiler does not check what is passed.
     */
    @Deprecated
    @NonNull
    public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainNewBinding>inflateInternal(inflater, R.layout.activity_main_new, root, attachToRoot, component);
    }

    /**
     * Same as the overload above, with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMainNewBinding>inflateInternal(inflater, R.layout.activity_main_new, null, false, component);
    }

    /**
     * Wraps an already inflated view instead of inflating a new one; the view should be the root
     * of an activity_main_new tree, because that layout id is what gets passed along.
     */
    public static ActivityMainNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The library bind method returns the general ViewDataBinding type, so the result is cast
        // to this class.
        return (ActivityMainNewBinding)bind(component, view, R.layout.activity_main_new);
    }
}
