// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served): the permission names it offers.
package com.hjq.permissions;

/**
 * Only nine permission names and two groups are offered here; the library's Permission class
 * declares many more, such as RECORD_AUDIO and MANAGE_EXTERNAL_STORAGE.
 */
public final class Permission {
    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String BLUETOOTH_SCAN = "android.permission.BLUETOOTH_SCAN";
    public static final String BLUETOOTH_CONNECT = "android.permission.BLUETOOTH_CONNECT";
    public static final String BLUETOOTH_ADVERTISE = "android.permission.BLUETOOTH_ADVERTISE";
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private Permission() {
    }

    public static final class Group {
        public static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        public static final String[] BLUETOOTH = {BLUETOOTH_SCAN, BLUETOOTH_CONNECT, BLUETOOTH_ADVERTISE};

        private Group() {
        }
    }
}
