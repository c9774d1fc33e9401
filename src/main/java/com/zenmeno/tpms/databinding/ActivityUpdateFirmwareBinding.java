/*
 * Exposes the views of the activity_update_firmware layout as typed, non-null fields, so activity
 * code can reach them without calling findViewById. Callers get an instance from one of the
 * inflate overloads, which inflate the layout, or from bind, which attaches to a view tree already
 * inflated from that layout. Every overload ends in ViewDataBinding with this layout's resource
 * id, and uses DataBindingUtil's default binding component when none is given. The concrete
 * subclass finds the views and passes them to the constructor, which stores each one once. The
 * layout declares no binding variables, so the binding holds no state beyond these view
 * references.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;
import com.evtavo.baseres.view.CommonTitleBar;
import com.evtavo.baseres.widget.SemicircleView;

public abstract class ActivityUpdateFirmwareBinding extends ViewDataBinding {
    @NonNull
    public final Guideline glH28;
    @NonNull
    public final Group groupChecking;
    @NonNull
    public final Group groupDownloading;
    @NonNull
    public final Group groupUpdateInfo;
    @NonNull
    public final ImageView ivLoading;
    @NonNull
    public final ImageView ivUpdateIcon;
    @NonNull
    public final LinearLayout layoutUpdate;
    @NonNull
    public final SemicircleView pbDownloading;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final TextView tvCheckingMsg;
    @NonNull
    public final TextView tvDownloadingMsg;
    @NonNull
    public final TextView tvNewVersion;
    @NonNull
    public final TextView tvNowVersion;
    @NonNull
    public final TextView tvUpdate;
    @NonNull
    public final TextView tvVersionMsg;

    /**
     * Called by the concrete subclass with views it has already found and cast. Each argument is
     * stored unchanged, so the parameter order must match the order the subclass passes them.
     * _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0.
     */
    public ActivityUpdateFirmwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline glH28, Group groupChecking, Group groupDownloading, Group groupUpdateInfo,
        ImageView ivLoading, ImageView ivUpdateIcon, LinearLayout layoutUpdate,
        SemicircleView pbDownloading, CommonTitleBar titleBar, TextView tvCheckingMsg,
        TextView tvDownloadingMsg, TextView tvNewVersion, TextView tvNowVersion,
        TextView tvUpdate, TextView tvVersionMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glH28 = glH28;
        this.groupChecking = groupChecking;
        this.groupDownloading = groupDownloading;
        this.groupUpdateInfo = groupUpdateInfo;
        this.ivLoading = ivLoading;
        this.ivUpdateIcon = ivUpdateIcon;
        this.layoutUpdate = layoutUpdate;
        this.pbDownloading = pbDownloading;
        this.titleBar = titleBar;
        this.tvCheckingMsg = tvCheckingMsg;
        this.tvDownloadingMsg = tvDownloadingMsg;
        this.tvNewVersion = tvNewVersion;
        this.tvNowVersion = tvNowVersion;
        this.tvUpdate = tvUpdate;
        this.tvVersionMsg = tvVersionMsg;
    }

    @NonNull
    public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in the default binding component. With attachToRoot true the inflated layout is
        // added to root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must place getRoot() in the
        // window itself, for example with setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflating path reaches this call: inflateInternal inflates
        // activity_update_firmware and returns the binding built for it, typed through the generic
        // return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_firmware, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form with root null and attachToRoot false, so no parent
        // layout parameters are applied.
        return ViewDataBinding.<ActivityUpdateFirmwareBinding>inflateInternal(inflater, R.layout.activity_update_firmware, null, false, bindingComponent);
    }

    /**
     * Wraps a view tree that was inflated from activity_update_firmware elsewhere instead of
     * inflating a new one.
     */
    public static ActivityUpdateFirmwareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public static ActivityUpdateFirmwareBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the binding mapper which binding class to build for view. The cast
        // holds because that id is this class's layout.
        return (ActivityUpdateFirmwareBinding)bind(bindingComponent, view, R.layout.activity_update_firmware);
    }
}
