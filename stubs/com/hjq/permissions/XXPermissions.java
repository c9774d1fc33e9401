// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served): a request collects permission names
// and reports which of them the app holds (on this machine nobody answers a system permission dialog, so what is not
// granted is reported refused); the settings page is the app's details screen.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class XXPermissions {
    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) {
            mPermissions.addAll(Arrays.asList(group));
        }
        return this;
    }

    public XXPermissions permission(Collection<String> permissions) {
        mPermissions.addAll(permissions);
        return this;
    }

    /** Skips the manifest check the library does in debug builds. */
    public XXPermissions unchecked() {
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            (isGranted(mContext, permission) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, false);
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
