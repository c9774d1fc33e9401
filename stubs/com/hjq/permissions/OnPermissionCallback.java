// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served): the callback of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions granted; allGranted when every one asked for is. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The permissions refused; doNotAskAgain when the system will not ask again. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
