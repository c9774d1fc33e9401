package com.evtavo.picture.lib.permissions;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

/**
 * One permission is checked at a time; the request goes to the activity, whose
 * onRequestPermissionsResult gets the answer under the given request code.
 */
public class PermissionChecker {

    public static boolean checkSelfPermission(Context context, String permission) {
        return com.luck.picture.lib.permissions.PermissionChecker.checkSelfPermission(context, new String[]{permission});
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
