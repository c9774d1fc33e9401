/*
 * Adapts a permission result from an RxJava stream to one of two static LocationUtil handlers,
 * choosing activity or fragment handling by the type value fixed at construction. The callback,
 * flag, host and listener are stored unchanged and passed on, together with the emitted
 * Permission, on each accept.
 */
package com.evtavo.baselib.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.Permission;
import com.evtavo.baselib.view.PermissionDialog;

import io.reactivex.rxjava3.functions.Consumer;

public final class PermissionResultConsumer implements Consumer {
    public final int type;
    public final PermissionDialog.PermissionCallback callback;
    public final boolean flag;
    public final Object host;
    public final LocationUtil.OnBackListener listener;

    /**
     * The callback and host must match the chosen type: an ActivityPermissionCallback with a
     * FragmentActivity for 0, and a FragmentPermissionCallback with a Fragment otherwise.
     * Otherwise accept throws ClassCastException.
     */
    public PermissionResultConsumer(PermissionDialog.PermissionCallback callback, boolean z, Object obj,
            LocationUtil.OnBackListener onBackListener, int i) {
        this.type = i;
        this.callback = callback;
        this.flag = z;
        this.host = obj;
        this.listener = onBackListener;
    }

    @Override
    public final void accept(Object obj) {
        // type 0: request made from an activity, otherwise from a fragment
        switch (this.type) {
            case 0:
                LocationUtil.ActivityPermissionCallback activityCallback =
                        (LocationUtil.ActivityPermissionCallback) this.callback;
                LocationUtil.ActivityPermissionCallback.onPermissionResult(activityCallback, this.flag,
                        (FragmentActivity) this.host, this.listener, (Permission) obj);
                return;
            // Any type other than 0, not only 1, takes this branch.
            default:
                LocationUtil.FragmentPermissionCallback fragmentCallback =
                        (LocationUtil.FragmentPermissionCallback) this.callback;
                LocationUtil.FragmentPermissionCallback.onPermissionResult(fragmentCallback, this.flag,
                        (Fragment) this.host, this.listener, (Permission) obj);
                return;
        }
    }
}
